/*
 * Handles the server reply to a request that toggles the "collected" mark on one word. On a parsed
 * reply whose msg is "success", it flips the word's isCollect between 1 and 0, shows a toast, and
 * updates the fragment's label and icon if those views still exist. Any other msg is shown as a
 * toast. A network error is reported as the analytics event "net_error".
 */
package com.eltelix.client.ui.activity.detaillisten;

import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.oral.WordPhonetic;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

class AllMessageListenWordCollectCallback extends StringCallback {
  /**
   * The same object the fragment holds, so the flag changed here is what the fragment reads on the
   * next toggle.
   */
  WordPhonetic wordPhonetic;
  AllMessageListenFragment fragment;

  AllMessageListenWordCollectCallback(AllMessageListenFragment fragment, WordPhonetic wordPhonetic) {
    this.fragment = fragment;
    this.wordPhonetic = wordPhonetic;
  }

  @Override
  public void onSuccess(Response<String> response) {
    BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
    // An unparsable body yields null here, and then nothing is shown or changed.
    if (baseData != null) {
      if ("success".equals(baseData.getMsg())) {
        // The server call is a toggle. The current value 1 means the word was collected, so
        // success means it is now uncollected; any other value is treated as not collected.
        if (this.wordPhonetic.getData().getIsCollect() == 1) {
          this.fragment.showToast("已为您取消标记");
          this.wordPhonetic.getData().setIsCollect(0);
          // Only wordCollectText is checked, and wordCollectIcon is used alongside it on the
          // assumption that both are present or both absent.
          if (this.fragment.wordCollectText != null) {
            this.fragment.wordCollectText.setText("标记生词");
            this.fragment.wordCollectIcon.setImageResource(R.drawable.mark_word190505);
          }
        } else {
          this.fragment.showToast("标记成功");
          this.wordPhonetic.getData().setIsCollect(1);
          if (this.fragment.wordCollectText != null) {
            this.fragment.wordCollectText.setText("已标记");
            this.fragment.wordCollectIcon.setImageResource(R.drawable.mark_success190505);
          }
        }
      } else {
        // Any non-"success" message from the server is shown to the user as is.
        this.fragment.showToast(baseData.getMsg());
      }
    }
  }

  @Override
  public void onError(Response<String> response) {
    // Keeps the base callback's error handling before logging the analytics event.
    super.onError(response);
    MobclickAgent.onEvent(this.fragment.getAppContext(), "net_error");
  }
}
