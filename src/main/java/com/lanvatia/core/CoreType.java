/*
 * Enumerates the evaluation core kinds, each pairing a numeric value with a dotted type string.
 * getValue and getType expose the pair, getCoreType maps a number back to its constant, and
 * toString yields the dotted string, so concatenating a constant into text gives, for example,
 * "en.word.child". Values are unique but not in declaration order; en_scneex_exam, declared last,
 * holds 182.
 */
package com.lanvatia.core;

/**
 * 评测内核的类型
 */
public enum CoreType {
    /**
     * 单字接口
     */
    en_word_child(176, "en.word.child"),
    /**
     * 跟读单句接口
     */
    en_sent_child(177, "en.sent.child"),
    /**
     * 单词发音接口
     */
    en_word_pron(181, "en.word.pron"),
    /**
     * 单字专家模型输出接口
     * 主要是为第三方提供认读专家模型的输出
     */
    cn_pred_raw(183, "cn.pred.raw"),
    /**
     * 单词专家模型评分接口
     * 可以提供给需要单字专家模型输出的用户
     */
    cn_pred_score(184, "cn.pred.score"),
    /**
     * 单字评测接口
     */
    en_word_score(192, "en.word.score"),
    /**
     * 跟读单句接口
     */
    en_sent_score(193, "en.sent.score"),
    /**
     * 考试预测接口
     */
    en_pred_score(194, "en.pred.exam"),
    /**
     * 认读预测接口
     */
    cn_word_score(195, "cn.word.score"),
    /**
     * 认读单句预测接口
     */
    cn_sent_score(196, "cn.sent.score"),
    /**
     * 语音识别返回结果json
     */
    en_sent_rec(197, "en.sent.rec"),
    /**
     * 句子评测和语音识别返回结果json
     */
    en_sent_recscore(198, "en.sent.recscore"),
    /**
     * 自由说评测接口
     */
    en_comm_cont(199, "en.comm.cont"),
    /**
     * 单句跟读评测语音识别
     */
    cn_sent_rec(200, "cn.sent.rec"),
    /**
     * 合成接口
     */
    en_sent_syn(213, "en.syn.sent"),
    /**
     * 合成接口
     */
    cn_sent_syn(214, "cn.syn.sent"),
    /**
     * 认读机辅接口-句子
     */
    cn_sent_raw_new(178, "cn.sent.raw.new"),
    /**
     * 认读机辅接口-字和词
     */
    cn_word_raw_new(179, "cn.word.raw.new"),
    /**
     * 机辅接口-句子
     */
    cn_sent_raw(216, "cn.sent.raw"),
    /**
     * 认读机辅接口-字和词
     */
    cn_word_raw(215, "cn.word.raw"),
    /**
     * 朗读短文接口
     */
    en_strn_exam(225, "en.strn.exam"),
    /**
     * 情景问答接口
     */
    en_scne_exam(226, "en.scne.exam"),
    /**
     * 话题问答接口
     */
    en_pqan_exam(227, "en.pqan.exam"),
    /**
     * 样句跟读接口
     */
    en_q3a5_exam(228, "en.q3a5.exam"),
    /**
     * 口语回答接口
     */
    en_oesy_exam(229, "en.oesy.exam"),
    /**
     * 看图说话接口
     */
    en_pict_exam(230, "en.pict.exam"),
    /**
     * PART 1
     */
    en_prtl_exam(231, "en.prtl.exam"),
    /**
     * （泛）情景问答
     */
    en_prtlex_exam(232, "en.prtlex.exam"),
    /**
     * 场景跟读接口（长段内容跟读）
     */
    en_scneex_exam(182, "en.scneex.exam");

    /**
     * Numeric code set by the constructor and matched by the switch in getCoreType.
     */
    private int value;
    /**
     * Dotted name returned by getType and toString. It can differ from the constant's name:
     * en_pred_score holds "en.pred.exam" and en_sent_syn holds "en.syn.sent".
     */
    private String type;

    public int getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    CoreType(int value, String type) {
        this.value = value;
        this.type = type;
    }

    /**
     * Looks up a constant by its numeric code through an explicit switch rather than the stored
     * values, so a newly added constant also needs a case here. Any code with no case, such as 180
     * or a negative number, returns en_word_score (192) instead of null, so an unknown code and
     * 192 give the same result.
     */
    public static CoreType getCoreType(int value) {
        switch (value) {
            case 176:
                return en_word_child;
            case 177:
                return en_sent_child;
            case 181:
                return en_word_pron;
            case 183:
                return cn_pred_raw;
            case 184:
                return cn_pred_score;
            case 192:
                return en_word_score;
            case 193:
                return en_sent_score;
            case 194:
                return en_pred_score;
            case 195:
                return cn_word_score;
            case 196:
                return cn_sent_score;
            case 200:
                return cn_sent_rec;
            case 197:
                return en_sent_rec;
            case 198:
                return en_sent_recscore;
            case 199:
                return en_comm_cont;
            case 213:
                return en_sent_syn;
            case 214:
                return cn_sent_syn;
            case 178:
                return cn_sent_raw_new;
            case 179:
                return cn_word_raw_new;

            case 216:
                return cn_sent_raw;
            case 215:
                return cn_word_raw;
            case 225:
                return en_strn_exam;
            case 226:
                return en_scne_exam;
            case 227:
                return en_pqan_exam;
            case 228:
                return en_q3a5_exam;
            case 229:
                return en_oesy_exam;
            case 230:
                return en_pict_exam;
            case 231:
                return en_prtl_exam;
            case 232:
                return en_prtlex_exam;
            case 182:
                return en_scneex_exam;
        }
        // Reached for every value that no case matches.
        return en_word_score;
    }

    @Override
    public String toString() {
        // Returns the dotted type, so en_comm_cont prints "en.comm.cont"; name() still gives the
        // constant name.
        return type;
    }
}
