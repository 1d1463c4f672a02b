package com.eltelix.client.utils;

import android.os.Message;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.eltelix.client.entity.scores.DetailListenRecordData;
import com.eltelix.client.net.HttpUrl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 保存跟读句子的测评结果
 */
public class UploadRecordUtil {
    /** 保存成功：obj 为服务器返回的测评记录 */
    private static final int WHAT_RECORD_SAVED = 11942;

    /**
     * 提交一句（listenId，属于 sectionId）的跟读录音地址、各项得分与逐词详情
     */
    public static void postVoiceTest(String genre, int wavetime, String recordId, int fluency, int overall,
                                     int pronunciation, int integrity, int listenId, int sectionId, String audioUrl,
                                     String words, Object tag, final BaseCompatFragment fragment, int type) {
        // listenId is sent as fid and audioUrl as recordPath. words carries the per-word detail as
        // one string.
        OkGo.<String>post(HttpUrl.SENTENCE_RECORD)
                .tag(tag)
                .params("genre", genre)
                .params("wavetime", wavetime)
                .params("recordId", recordId)
                .params("fluency", fluency)
                .params("overall", overall)
                .params("pronunciation", pronunciation)
                .params("integrity", integrity)
                .params("fid", listenId)
                .params("sectionId", sectionId)
                .params("recordPath", audioUrl)
                .params("words", words)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DetailListenRecordData recordData = GsonUtil.fromJson(response.body(), DetailListenRecordData.class);
                        // This is posted whatever the body held, so recordData is null for an
                        // empty body and the fragment must allow for that.
                        Message.obtain(fragment.handler, WHAT_RECORD_SAVED, recordData).sendToTarget();
                    }
                });
    }
}
