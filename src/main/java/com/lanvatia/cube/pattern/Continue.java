package com.lanvatia.cube.pattern;

/**
 * 连读的前后两个单词
 */
public class Continue {

	private final String previous;
	private final String next;

	/**
	 * The words are fixed at construction, previous first, then next. No null check is made.
	 */
	public Continue(String previous, String next) {
		this.previous = previous;
		this.next = next;
	}

	public String getPrevious() {
		return previous;
	}

	public String getNext() {
		return next;
	}
}
