/*
 * Defines the contract for loading a speech engine from a CoreParam and reporting the outcome
 * through Callback, along with integer core-type constants grouped under the existing labels.
 */
package com.lanvatia.core.mini;

import android.content.Context;

import com.lanvatia.cube.param.CoreParam;

public interface Core {

    /**
     * In this package's implementations, code 0 means success with the Engine in params[0], and a
     * nonzero code carries an ErrorCode.ErrorMsg in params[0].
     */
    interface Callback {
        void onResult(int code, Object... params);
    }

    /** 英文词句跟读评测引擎 */
    int CORE_EN_WORD_CHILD = 176,
        CORE_EN_SENT_CHILD = 177,
        CORE_EN_WORD_SCORE = 192,
        CORE_EN_SENT_SCORE = 193,
        CORE_EN_PRED_SCORE = 194,
        CORE_EN_WORD_PRON  = 181,
        CORE_EN_SCNEEX_EXAM = 182,

        CORE_EN_SENT_REC = 197,
        CORE_EN_SENT_RECSCORE = 198,
        CORE_EN_COMM_CONT = 199;

    /** 中文跟读评测引擎 */
    int CORE_CN_PRED_RAW = 183,
        CORE_CN_SENT_RAW_NEW = 178,
        CORE_CN_WORD_RAW_NEW = 179,

        CORE_CN_PRED_SCORE = 184,
        CORE_CN_WORD_SCORE = 195,
        CORE_CN_SENT_SCORE = 196,
        CORE_CN_SENT_REC    = 200;

    /** 语音合成 */
    int CORE_EN_SENT_SYNTH = 213, //英文语音合成引擎
        CORE_CN_SENT_SYNTH = 214, //中文语音合成引擎
        CORE_CN_SENT_RAW = 216, //中文句子跟读评测引擎
        CORE_CN_WORD_RAW = 215;  //中文单词跟读评测引擎

    /** 考试引擎 */
    int CORE_EN_SCNE_EXAM = 226, //场景选择题引擎
        CORE_EN_STRN_EXAM = 225, //词句选择题引擎
        CORE_EN_PQAN_EXAM = 227,
        CORE_EN_OESY_EXAM = 229, //口头复述引擎
        CORE_EN_PICT_EXAM = 230, //图片描述引擎
        CORE_EN_Q3A5_EXAM = 228,
        CORE_EN_PRTL_EXAM = 231,
        CORE_EN_PRTLEX_EXAM = 232;

    /**
     * CoreImpl implements this by choosing the online or native loader; CoreClouds and CoreNative
     * throw here and are driven through their four-argument overloads instead.
     */
    void load(Context context, CoreParam coreParam, Callback callback);

}
