/*
 * Wraps a continuous-speech flag and a SentResultDetails instance. The four detail flags are
 * exposed through forwarding getters and setters, so callers never touch the details object
 * directly. toJsonObject writes the flag as 1 or 0 under "use_contispeech" and nests the details'
 * own JSON under "details".
 */
package com.lanvatia.cube.pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SentResult {

	static final String TAG = SentResult.class.getSimpleName();
	private SentResultDetails _sentResultDetails;
	private boolean useContiSpeech;

	/**
	 * These forwarders rely on the details object created in the constructor; no public method
	 * replaces it.
	 */
	public boolean isResultDetailsPhone() {
		return getResultDetailParam().isPhone();
	}

	public void setResultDetailsPhone(boolean _phone) {
		getResultDetailParam().setPhone(_phone);
	}

	public boolean isResultDetailWord() {
		return getResultDetailParam().isWord();
	}

	public void setResultDetailsWord(boolean _word) {
		getResultDetailParam().setWord(_word);
	}

	public boolean isResultDetailsRaw() {
		return getResultDetailParam().isRaw();
	}

	public void setResultDetailsRaw(boolean _raw) {
		getResultDetailParam().setRaw(_raw);
	}

	public boolean isResultDetailsSym() {
		return getResultDetailParam().isSym();
	}

	public void setResultDetailsSym(boolean _sym) {
		getResultDetailParam().setSym(_sym);
	}

	public SentResult() {
		setUseContiSpeech(false);
		setResultDetailParam(new SentResultDetails());
	}

	private SentResultDetails getResultDetailParam() {
		return _sentResultDetails;
	}

	private void setResultDetailParam(SentResultDetails param) {
		_sentResultDetails = param;
	}

	public boolean isUseContiSpeech() {
		return useContiSpeech;
	}

	public void setUseContiSpeech(boolean useContiSpeech) {
		this.useContiSpeech = useContiSpeech;
	}

	public JSONObject toJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("use_contispeech", isUseContiSpeech() ? 1 : 0);
		// The constructor always sets the details object and only the private setter can change
		// it, so this check passes for every instance built here.
		if (_sentResultDetails != null) {
			jsonObject.put("details", getResultDetailParam().toJsonObject());
		}

		return jsonObject;
	}

}
