/*
 * Shows one writing task requested by the "id" extra: the prompt text, an optional picture and
 * sample answers. initView first attaches a touch listener that looks up a tapped word, then
 * requests the detail. On success, text items are joined into the prompt view and an image item
 * sets the picture. Example items are joined into a string that is shown on demand. Clicks on the
 * picture and on the answer button open pop-ups with values stored by that response, so before it
 * arrives they get the initial field values.
 */
package com.eltelix.client.ui.activity.ieltswriting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelix.client.R;
import com.eltelix.client.entity.ielts.IeltsWriteData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseWordActivity;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.MyClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

public class IeltsWritingDetailActivity extends BaseWordActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.detail_content)
    TextView detailContent;
    @BindView(R.id.detail_img)
    RoundedImageView detailImg;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    private String logTag = "IeltsWritingDetailActivity";
    private int articleId;
    /**
     * Collects every text item of the response; it is only ever appended to, which works because
     * loadDetail runs once per activity.
     */
    private String contentText = "";
    /**
     * Example answers, one per line, shown by the answer button.
     */
    private String answerText = "";
    /**
     * URL of the last accepted image item, opened full size when the picture is clicked.
     */
    private String imageUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ieltswrite_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for three views, told apart by id.
     */
    @OnClick({R.id.iv_left, R.id.detail_img, R.id.tv_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.detail_img:
                ShowPopWinowUtil.showLargeImage(IeltsWritingDetailActivity.this, imageUrl);
                break;
            case R.id.tv_answer:
                ShowPopWinowUtil.showWriteAnswer(IeltsWritingDetailActivity.this, answerText);
                break;
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // getInt without a default gives 0 when the extra is absent.
        articleId = getIntent().getExtras().getInt("id");

        detailContent.setOnTouchListener(new MyClickListener(new MyClickListener.MyClickCallBack() {
            @Override
            public void onDoubleTap() {

            }

            @Override
            public void onSingleTap() {

            }

            @Override
            public void onTextTap(String content) {
                // Taps that return an empty string or a single space are ignored, so only real
                // text reaches the word lookup.
                if (!" ".equals(content) && !"".equals(content)) {
                    queryWord(content);
                }
            }
        }));

        loadDetail();
    }

    private void loadDetail() {
        OkGo.<String>get(HttpUrl.ieltsCategoryWritingInfoUrl)
                .tag(requestTag)
                .params("id", articleId)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        IeltsWriteData writeData = GsonUtil.fromJson(response.body(), IeltsWriteData.class);

                        // Nothing is shown unless the response has at least one content item;
                        // examples alone do not fill the screen.
                        if (writeData.getData() != null && writeData.getData().getContents() != null && writeData.getData().getContents().size() > 0) {

                            // The title bar shows the item's serial number.
                            tvTitle.setText(writeData.getData().getSerialNumber());

                            // valueType 1 is text to append, valueType 2 is an image URL
                            for (int i = 0; i < writeData.getData().getContents().size(); i++) {
                                IeltsWriteData.DataBean.ContentsBean contentsBean = writeData.getData().getContents().get(i);
                                if (contentsBean.getValueType() == 1) {
                                    contentText += contentsBean.getValue();
                                } else if (contentsBean.getValueType() == 2) {
                                    // Accepts a value longer than 15 characters that contains .png
                                    // or .jpg anywhere. For example, a 30-character value ending
                                    // in .jpg is loaded, while a.png (5 characters) hides the
                                    // picture. With several image items, each one sets visibility
                                    // again, but imageUrl changes only on accepted items.
                                    if (contentsBean.getValue().length() > 15 && (contentsBean.getValue().indexOf(".png") != -1 || contentsBean.getValue().indexOf(".jpg") != -1)) {
                                        GlideUtil.loadUrl(contentsBean.getValue(), detailImg);
                                        imageUrl = contentsBean.getValue();
                                        detailImg.setVisibility(View.VISIBLE);
                                    } else {
                                        detailImg.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // The null check sits in the loop condition, so a missing examples
                            // list just skips the loop. Each example ends with a newline: examples
                            // A and B give A, newline, B, newline.
                            for (int i = 0; writeData.getData().getExamples() != null && i < writeData.getData().getExamples().size(); i++) {
                                IeltsWriteData.DataBean.ExamplesBean examplesBean = writeData.getData().getExamples().get(i);
                                answerText += examplesBean.getValue()+"\n";
                            }

                            // Set once after the loop, so all text items appear together.
                            detailContent.setText(contentText);
                        }
                    }
                });
    }
}
