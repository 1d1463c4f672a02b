/*
 * Pairs a word with its Pron array and serializes them as a JSON object. The object has a "word"
 * key and a "pron" array built from each non-null pron's toJsonArray.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class WordPron {

	private String word;
	private Pron[] prons;

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public Pron[] getProns() {
		return prons;
	}

	public void setProns(Pron[] prons) {
		this.prons = prons;
	}

	public WordPron() {
	}

	public WordPron(String word, Pron[] prons) {
		setWord(word);
		setProns(prons);
	}

	public JSONObject toJsonObject() {
		// Returns null when either field is missing, while an empty prons array yields an object
		// holding only the word, with no "pron" key.
		if (word == null || prons == null)
			return null;
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("word", word);
			if (prons.length == 0)
				return jsonObject;

			JSONArray jsonArray = new JSONArray();
			for (int i = 0; i < prons.length; i++) {
				if (prons[i] != null)
					jsonArray.put(prons[i].toJsonArray());
			}
			jsonObject.put("pron", jsonArray);

		} catch (Exception e) {
		}
		return jsonObject;

	}
}
