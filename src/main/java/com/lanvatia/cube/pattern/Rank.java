package com.lanvatia.cube.pattern;

/**
 * 满分设置
 */
public enum Rank {
	/**
	 * rank() gives the full-mark score, 100 for this constant.
	 */
	rank100(100);

	private final int rank;

	Rank(int rank) {
		this.rank = rank;
	}

	public int rank() {
		return rank;
	}
}
