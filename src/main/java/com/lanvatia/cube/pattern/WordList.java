/*
 * Wraps an array of WordPron entries and serializes them under a "wordlist" key. It returns null
 * instead of an object when the array is null or empty.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class WordList {

	private WordPron[] wordProns;

	public WordPron[] getWordProns() {
		return wordProns;
	}

	public void setWordProns(WordPron[] wordProns) {
		this.wordProns = wordProns;
	}

	public WordList() {
	}

	public WordList(final WordPron[] wordProns) {
		setWordProns(wordProns);
	}

	public JSONObject toJsonObject() {
		if (wordProns == null || wordProns.length == 0)
			return null;

		JSONObject wordList = new JSONObject();
		try {
			JSONArray jsonArray = new JSONArray();
			// Null entries are skipped, so the JSON array can hold fewer items than wordProns.
			for (int i = 0; i < wordProns.length; i++) {
				if (wordProns[i] != null)
					jsonArray.put(wordProns[i].toJsonObject());
			}
			wordList.put("wordlist", jsonArray);

		} catch (Exception e) {
		}
		return wordList;
	}
}
