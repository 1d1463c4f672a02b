package com.eltelix.client.utils;

import android.content.Context;
import android.os.Message;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.speakhot.ScenePraticeListData;
import com.eltelix.client.net.HttpUrl;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * 上传口语练习的录音
 */
public class UpLoadUtil {
    private static final String TAG = "UpLoadUtil";
    /** 打卡录音上传成功：启用“完成打卡”按钮 */
    private static final int WHAT_CLOCK_ENABLE = 1622;
    /** 场景框架录音上传成功：arg1 为条目位置，obj 为服务器保存的录音 */
    private static final int WHAT_FRAME_RECORDED = 201721;

    /**
     * 口语话题（themeId）或题目（topicId）的录音
     */
    public static void UpLoadFile(Context context, File file, String fileName, int themeId, int topicId) {
        // Tagging by context lets pending requests be cancelled with that tag. The response is
        // only logged.
        OkGo.<String>post(HttpUrl.experienceUserRecordUrl)
                .tag(context)
                .params("themeId", themeId)
                .params("topicId", topicId)
                .params("fileName", fileName)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(TAG, response.body(), "experienceUserRecord");
                    }
                });
    }

    /**
     * 打卡中的口语录音，上传成功后通知界面可以完成打卡
     */
    public static void UpLoadFile(Context context, File file, String fileName, int themeId, int topicId,
                                  int cardId, final BaseCompatActivity activity) {
        // Same endpoint as the overload above; cardId is sent under the name clockId.
        OkGo.<String>post(HttpUrl.experienceUserRecordUrl)
                .tag(context)
                .params("themeId", themeId)
                .params("topicId", topicId)
                .params("clockId", cardId)
                .params("fileName", fileName)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseData data = GsonUtil.fromJson(response.body(), BaseData.class);
                        // Only a msg of exactly "success" enables the button. Any other reply
                        // leaves it disabled.
                        if (data != null && "success".equals(data.getMsg())) {
                            // The activity's handler must be non-null when the reply arrives.
                            Message.obtain(activity.handler, WHAT_CLOCK_ENABLE).sendToTarget();
                        }
                    }
                });
    }

    /**
     * 场景练习（expId）中一个框架（frameId，type 为框架类型）的录音，上传成功后把保存的录音交给界面刷新该条
     */
    public static void UpLoadFile(Context context, File file, String fileName, int sceneId, int frameId,
                                  int type, final int position, final BaseCompatFragment fragment) {
        // sceneId is sent under the name expId.
        OkGo.<String>post(HttpUrl.experienceFrameRecordingSaveUserRecordingUrl)
                .tag(context)
                .params("expId", sceneId)
                .params("frameId", frameId)
                .params("type", type)
                .params("fileName", fileName)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed as a tree first, so a missing or non-object data
                        // field is skipped instead of being mapped.
                        JsonObject json = new JsonParser().parse(response.body()).getAsJsonObject();
                        if (json.has("data") && json.get("data").isJsonObject()) {
                            ScenePraticeListData.DataBean.Type1Bean.ExperienceFrameRecordingBean recording = GsonUtil.getGson()
                                    .fromJson(json.get("data"), ScenePraticeListData.DataBean.Type1Bean.ExperienceFrameRecordingBean.class);
                            // position travels as arg1 so the fragment refreshes just that row;
                            // arg2 is unused.
                            Message.obtain(fragment.handler, WHAT_FRAME_RECORDED, position, 0, recording).sendToTarget();
                        }
                    }
                });
    }
}
