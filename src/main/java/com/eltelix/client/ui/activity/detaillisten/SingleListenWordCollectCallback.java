/*
 * Handles the server's answer to a collect-or-uncollect request for one word, then updates the
 * word's flag, the toast and the fragment's label and icon to match.
 */
package com.eltelix.client.ui.activity.detaillisten;

import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.oral.WordPhonetic;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

// Toggles the word's collected state once the server confirms the request.
class SingleListenWordCollectCallback extends StringCallback {

  /**
   * Both fields must be set before the request is sent. onSuccess reads them without a null check.
   */
  WordPhonetic wordPhonetic;
  SingleListenFragment fragment;

  @Override public void onSuccess(Response<String> response) {
    BaseData exerciseStatus = GsonUtil.fromJson(response.body(), BaseData.class);
    // If the body does not parse, nothing happens, with no toast and no state change.
    if (exerciseStatus != null) {
      if ("success".equals(exerciseStatus.getMsg())) {

        // A value of 1 means the word is collected. Any other value is treated as not collected,
        // so the word flips to 1.
        if (wordPhonetic.getData().getIsCollect() == 1) {
          fragment.showToast("已为您取消收藏");
          wordPhonetic.getData().setIsCollect(0);
          // The label and icon are updated only when the fragment has created its label view. The
          // flag on the word changes either way.
          if (fragment.collectWordText != null) {
            fragment.collectWordText.setText("标记生词");
            fragment.collectWordIcon.setImageResource(R.drawable.mark_word190505);
          }
        } else {
          fragment.showToast("收藏成功");
          wordPhonetic.getData().setIsCollect(1);
          if (fragment.collectWordText != null) {
            fragment.collectWordText.setText("已收藏");
            fragment.collectWordIcon.setImageResource(R.drawable.mark_success190505);
          }
        }
      } else {
        // Any message other than success is shown to the user as it is, and the collected flag
        // stays unchanged.
        fragment.showToast(exerciseStatus.getMsg());
      }
    }
  }
}
