package com.lanvatia.cube.pattern;

import org.json.JSONObject;

/**
 * 文本模式的参考文本：带读音的单词表 {@link WordList}
 */
public class RefText {

	private final WordList wordList;

	public RefText(WordList wordList) {
		this.wordList = wordList;
	}

	/**
	 * Delegates wholly to the word list, which must not be null.
	 */
	public JSONObject toJsonObject() {
		return wordList.toJsonObject();
	}
}
