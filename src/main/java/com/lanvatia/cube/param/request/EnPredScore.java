package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Rank;

import org.json.JSONObject;

/**
 * en.pred.exam 段落朗读请求参数
 */
public class EnPredScore extends TextParam {

    private boolean clientParamsExtSubitemRank4;
    private boolean clientParamsExtWordDetails;
    private boolean clientParamsExtPhnDetails;
    private boolean clientParamsExtCurSnt;
    private String lm;
    private String qid;

    public boolean isClientParamsExtSubitemRank4() { return clientParamsExtSubitemRank4; }

    public void setClientParamsExtSubitemRank4(boolean value) { clientParamsExtSubitemRank4 = value; }

    public boolean isClientParamsExtWordDetails() { return clientParamsExtWordDetails; }

    public void setClientParamsExtWordDetails(boolean value) { clientParamsExtWordDetails = value; }

    public boolean isClientParamsExtPhnDetails() { return clientParamsExtPhnDetails; }

    public void setClientParamsExtPhnDetails(boolean value) { clientParamsExtPhnDetails = value; }

    public boolean isClientParamsExtCurSnt() { return clientParamsExtCurSnt; }

    public void setClientParamsExtCurSnt(boolean value) { clientParamsExtCurSnt = value; }

    /** 语言模型名称 */
    public String getLm() { return lm; }

    public void setLm(String lm) { this.lm = lm; }

    /** 评测类id */
    public String getQid() { return qid; }

    public void setQid(String qid) { this.qid = qid; }

    /**
     * Defaults: en_pred_score core, rank 100, precision 1.0, audio URL attached. All four ext
     * flags start false, and lm and qid start null.
     */
    public EnPredScore(String refText) {
        setInTextMode(false);
        setCoreType(CoreType.en_pred_score);
        setRank(Rank.rank100);
        setUserId(getConfig().getUserId());
        setPrecision(1.0F);
        setAttachAudioUrl(true);
        setRefText(refText);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        // A null base object is passed on unchanged.
        if (null == json) {
            return null;
        }
        try {
            JSONObject clientParams = new JSONObject();
            // Each flag is sent as 1 or 0, never as a boolean, e.g. all false gives four zeros.
            clientParams.put("ext_subitem_rank4", isClientParamsExtSubitemRank4() ? 1 : 0);
            clientParams.put("ext_word_details", isClientParamsExtWordDetails() ? 1 : 0);
            clientParams.put("ext_phn_details", isClientParamsExtPhnDetails() ? 1 : 0);
            clientParams.put("ext_cur_snt", isClientParamsExtCurSnt() ? 1 : 0);
            json.put("client_params", clientParams);
            // When lm is set, the refText key is replaced by an object holding only lm. When lm is
            // null, refText is left as the base wrote it.
            if (getLm() != null) {
                json.put("refText", new JSONObject().put("lm", getLm()));
            }
            // A null qid removes the key rather than writing null.
            json.put("qid", getQid());
        }
        catch (Exception e) {
            // The exception is printed and the partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }
}
