package com.lanvatia.cube.param.request;

import com.lanvatia.cube.pattern.RefText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A text param class.
 */
public class TextParam extends ScoreParam {

    /**
     * Gets inTextMode.
     *
     * @return True if the text mode is used.
     */
    public boolean isInTextMode() {
        return isInTextMode;
    }

    /**
     * Sets whether to use the text mode.
     *
     * @param isInTextMode True if use the text mode.
     */
    public void setInTextMode(boolean isInTextMode) {
        this.isInTextMode = isInTextMode;
    }

    /**
     * The marking whether use the text mode.
     */
    private boolean isInTextMode;

    /**
     * Gets text mode reference text parameters.
     *
     * @return Reference text parameters.
     */
    public RefText getTextModeRefText() {
        return textModeRefText;
    }

    /**
     * Sets text mode reference text parameters.
     *
     * @param textModeRefText  Reference text parameters.
     */
    public void setTextModeRefText(RefText textModeRefText) {
        this.textModeRefText = textModeRefText;
    }

    /**
     * Reference text.
     */
    private RefText textModeRefText;

    /**
     * Converts to json.
     *
     * @return JSON object.
     */
    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        try {
            // In text mode the structured RefText is sent and the plain string is ignored.
            // Otherwise the string is sent, and a null string leaves "refText" out.
            if(isInTextMode()){ // Use text mode.
                json.put("refText", getTextModeRefText().toJsonObject());
            }else{ // Use plain reference text.
                json.put("refText", getRefText());
            }

        }catch (JSONException e) {
            // Only JSONException is caught here. When one occurs, the whole request becomes null.
            return null;
        }

        return json;
    }
}
