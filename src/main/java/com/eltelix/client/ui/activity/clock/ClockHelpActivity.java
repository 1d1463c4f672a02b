/*
 * Shows a help page in a WebView, loading either a clock guide or a voice-evaluation guide
 * according to the launching intent, with a back icon that closes the screen.
 */
package com.eltelix.client.ui.activity.clock;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelix.client.R;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseActivity;

public class ClockHelpActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.help_wb)
    WebView helpWb;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_clockhelp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        // Only iv_left is handled here; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Requires intent extras holding a "type" string. Exactly "clock" sets the clock guide title
     * and loads HttpUrl.clockGuideUrl; any other value sets the voice guide title and loads
     * HttpUrl.voiceGuideUrl.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        Bundle b = this.getIntent().getExtras();
        String type = b.getString("type");
        if(type.equals("clock")){
            tvTitle.setText("打卡指导");
            helpWb.loadUrl(HttpUrl.clockGuideUrl);
        }else {
            tvTitle.setText("语音评测指导");
            helpWb.loadUrl(HttpUrl.voiceGuideUrl);
        }
    }
}
