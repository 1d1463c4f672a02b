/*
 * Holds one word span: its text, its start and end positions, two flags and an optional link to a
 * parent span.
 */
package com.lanvatia.cube.xml;

public class WordItem {
	private int start;// 词的开始位置
	private int end;// 词的结束位置
	private String text;// 词对应的文本
	/**
	 * The constructor sets this flag; completed starts false and parent starts null until their
	 * setters are called.
	 */
	private boolean marked;
	private boolean completed;
	private WordItem parent;// 父

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isMarked() {
		return marked;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public boolean isCompleted() {
		return completed;
	}

	public void setParent(WordItem parent) {
		this.parent = parent;
	}

	public WordItem getParent() {
		return parent;
	}

	public WordItem(int start, int end, String text, boolean marked) {
		super();
		this.setStart(start);
		this.setEnd(end);
		this.setText(text);
		this.setMarked(marked);
	}

	/**
	 * Formats as text[start,end] marked completed; for example "ab" at 0..2, marked, not
	 * completed, gives "ab[0,2] true false".
	 */
	public String toString() {
		StringBuilder wordItem = new StringBuilder();
		wordItem.append(this.text).append("[").append(this.start).append(",")
				.append(this.end).append("] ").append(this.marked).append(" ")
				.append(this.completed);
		return wordItem.toString();
	}
}
