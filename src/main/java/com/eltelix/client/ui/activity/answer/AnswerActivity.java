/*
 * Shows one answer text under the fixed title "Answer". readArguments stores the "answer" extra in
 * answerText and initView then writes it into tvContent, so the extra must be read before the view
 * is set up. The back arrow and the hide label both close the screen.
 */
package com.eltelix.client.ui.activity.answer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltelix.client.R;
import com.eltelix.client.ui.base.BaseActivity;

public class AnswerActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String answerText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    protected void readArguments(Bundle extras) {
        super.readArguments(extras);
        // A missing "answer" key falls back to an empty string, which leaves tvContent blank
        // rather than null.
        answerText = extras.getString("answer","");
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("Answer");
        tvContent.setText(answerText);
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                break;
            case R.id.tv_hide:
                finish();
                break;
        }
    }
}
