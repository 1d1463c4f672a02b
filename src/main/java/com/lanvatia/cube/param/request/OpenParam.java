/*
 * Builds the request parameters for an open scoring request. The constructor fills the base
 * defaults, and toJsonObject adds an optional refText object and requestPath to the base JSON. No
 * core type is set here, so setCoreType must be called before toJsonObject. Otherwise the base
 * serializer fails and returns null, and this method returns null too.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.pattern.RefText;

import org.json.JSONObject;

public class OpenParam extends ScoreParam {


    private RefText openRefText;

    public String getopenchivoxrequestpath() {
        return openchivoxrequestpath;
    }

    private String openchivoxrequestpath;

    public RefText getOpenRefText() {
        return openRefText;
    }

    public void setOpenRefText(RefText openRefText) {
        this.openRefText = openRefText;
    }

    public void setOpenchivoxrequestpath(String openchivoxrequestpath) {
        this.openchivoxrequestpath = openchivoxrequestpath;
    }

    public OpenParam() {
        setRank(Rank.rank100);
        setUserId(getConfig().getUserId());
        setRes(null);
        setAttachAudioUrl(true);
        setRobust(false);
        setPrecision(1.0F);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        if (null == json) {
            return null;
        }
        try {
            // Each key is added only when its value is non-null. A failing put drops the whole
            // result to null, not a partly filled object.
            if(getOpenRefText() != null){
                json.put("refText", getOpenRefText().toJsonObject());
            }

            if(getopenchivoxrequestpath() != null){
                json.put("requestPath", getopenchivoxrequestpath());
            }

        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return json;
    }



}
