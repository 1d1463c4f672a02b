/*
 * Requests share-card data for one clock entry. initView reads the "id" and "type" arguments,
 * issues a GET with them and fills tvContent with fixed text. The response body is only logged.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView. Message 181757
 * calls WxShareUtil.sharePicToWx with the parent fragment's activity.
 */
package com.eltelix.client.ui.activity.clock;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltelix.client.R;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.WxShareUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

public class ClockCardFragment extends BaseFragment {
    private String logTag = "ClockFinishFragment";
    /**
     * Sent as the "type" request parameter; it stays 0 when the argument is missing.
     */
    private int cardType = 0;
    private int dynamicId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clockcardday;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // The parent fragment's activity must be a ClockFinishActivity, or the cast throws
            // ClassCastException.
            case 181757:
                WxShareUtil.sharePicToWx((ClockFinishActivity) getParentFragment().getActivity(), 2);
                break;
        }
    }


    @BindView(R.id.iv_card_bg)
    ImageView ivCardBg;
    @BindView(R.id.iv_invite_icon)
    RoundedImageView ivInviteIcon;
    @BindView(R.id.tv_invite_name)
    TextView tvInviteName;
    @BindView(R.id.rl_card1_head)
    LinearLayout rlCard1Head;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.iv_icon)
    RoundedImageView ivIcon;
    @BindView(R.id.voice_rv)
    RecyclerView voiceRv;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_card1)
    RelativeLayout rlCard1;

    Unbinder unbinder;

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        // Absent keys yield 0 for both dynamicId and cardType, and those values are sent unchanged
        // to the server.
        dynamicId = bundle.getInt("id", 0);
        cardType = bundle.getInt("type", 0);
        requestData();
        tvContent.setText("口语当季话题——Coming home\n以及6个相关高频小话题\n· You should say\n· something you feel nausdaugic\n· something you feel nausdaugic\n· something you miss\n· something you feel nausdaugic\n· something you feel nausdaugic\n· something you miss");
    }

    private void requestData() {
        // The request is tagged with requestTag from BaseFragment so OkGo can cancel it by that
        // tag; dynamicId and cardType go as request parameters.
        OkGo.<String>get(HttpUrl.clockGetShareCardUrl)
                .tag(requestTag)
                .params("dynamicId", dynamicId)
                .params("type", cardType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only success is handled, and only by logging; nothing on screen changes
                        // from the response.
                        Log.i(logTag, "onSuccess: " + response.body());
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
