/*
 * Shows one recorded audio answer together with a teacher's comment on it. initView reads the
 * record id and the audio item from the intent extras and fills the user header, time and like
 * state from that item. It places the item's audio URL in a RightAudioAdapter list, then starts
 * loadComment, which fetches the comment by id and fills the teacher section only when the
 * response names a teacher. Clicks arrive in onViewClicked: back finishes the activity, the like
 * image sends a request whose reply sets the icon and count, and the add image opens a popup with
 * the teacher's codes once a comment has loaded. Playback stops in onStop.
 */
package com.eltelix.client.ui.activity.newspeak;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.eltelix.client.R;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.entity.speak.RecordCommentData;
import com.eltelix.client.entity.speak.RecordLikeData;
import com.eltelix.client.entity.speak.SpeakUserRecordData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.newspeak.adapter.RightAudioAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Date;

public class SpeakRecordCommentActivity extends BaseActivity {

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
    @BindView(R.id.iv_usericon)
    RoundedImageView ivUsericon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_sound)
    RecyclerView rvSound;
    @BindView(R.id.iv_add_wechat)
    ImageView ivAddWechat;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_teacher_icon)
    RoundedImageView ivTeacherIcon;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;

    /**
     * Callers must pass this under the "data" extra, because initView dereferences it immediately
     * to fill the header.
     */
    private SpeakUserRecordData.DataBean.ListBean.AudiosBean audioBean;

    private RightAudioAdapter audioAdapter;
    /**
     * Taken from the "id" extra and 0 when that extra is absent. It is appended to both the
     * comment URL and the like URL.
     */
    private int recordId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speakrecordcomment;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("老师点评详情");
        Bundle arguments = getIntent().getExtras();
        recordId = arguments.getInt("id", 0);
        audioBean = (SpeakUserRecordData.DataBean.ListBean.AudiosBean) arguments.getSerializable("data");


        GlideUtil.loadUrl(audioBean.getUser().getIcon(), ivUsericon);
        tvUserName.setText(audioBean.getUser().getNickName());
        audioAdapter = new RightAudioAdapter(this, false);
        rvSound.setLayoutManager(new LinearLayoutManager(this));
        rvSound.setAdapter(audioAdapter);

        // The adapter takes AudioData items, so the single answer URL is wrapped in one, and the
        // list starts with exactly one row.
        AudioData audioData = new AudioData();
        audioData.setDownLoadUrl(audioBean.getAudioUrl());
        audioAdapter.add(audioData);

        // getCreateTime is passed to the Date constructor, which reads it as epoch milliseconds,
        // and the string that DateUtils.b returns for that Date is displayed.
        String date = DateUtils.b(new Date(audioBean.getCreateTime()));
        tvTime.setText("" + date);
        // Prefixing the count with an empty string turns it into text, because setText with a bare
        // int would look up a string resource with that id.
        tvLikeNum.setText("" + audioBean.getLikeNum());
        if (audioBean.isIsLike()) {
            ivLike.setImageResource(R.drawable.dianzan_red);
        } else {
            ivLike.setImageResource(R.drawable.dianza_grey);
        }

        if (audioBean.isIsComment()) {
            ivTeacher.setVisibility(View.VISIBLE);
        } else {
            ivTeacher.setVisibility(View.GONE);
        }

        // This runs last, so the header already shows the answer's own data while the comment
        // request is still pending.
        loadComment();

    }

    /**
     * Null until loadComment succeeds, and the add image checks it before opening the popup.
     */
    private RecordCommentData commentData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

    private void loadComment() {

        // Tagging with requestTag lets OkGo cancel this request together with the like request by
        // that tag.
        OkGo.<String>get(HttpUrl.experienceInfoUrl + recordId)
                .tag(requestTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        commentData = GsonUtil.fromJson(response.body(), RecordCommentData.class);
                        // When no teacher is present, the comment text, icon and name are left at
                        // their layout defaults.
                        if (commentData.getData().getCommTeacher() != null) {
                            tvComment.setText(commentData.getData().getComment());
                            GlideUtil.loadUrl(commentData.getData().getCommTeacher().getIcon(), ivTeacherIcon);
                            tvTeacherName.setText(commentData.getData().getCommTeacher().getName());
                        }

                    }
                });

    }

    @OnClick({R.id.iv_left, R.id.iv_add_wechat,R.id.iv_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_add_wechat:
                // the comment may not be loaded yet, or have no teacher
                if (commentData == null || commentData.getData().getCommTeacher() == null) {
                    break;
                }
                ShowPopWinowUtil.showWeChatClub(this, commentData.getData().getCommTeacher().getWxCode(), "口语真经", commentData.getData().getCommTeacher().getWxQrCode());
                break;
                case R.id.iv_like:
                toggleLike();
        }
    }

    /**
     * Each tap sends the same GET request. The new icon and count come from the server's reply
     * rather than from local state, so repeated taps simply show whatever the server returns.
     */
    private void toggleLike() {

           OkGo.<String>get(HttpUrl.experienceUserAudioLikeUrl + recordId)
                .tag(requestTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(TAG, "onSuccess: " + response.body());
                        RecordLikeData data = GsonUtil.fromJson(response.body(), RecordLikeData.class);
                        if (data.getData().isIsLike()) {
                            ivLike.setImageResource(R.drawable.dianzan_red);
                        }else{
                            ivLike.setImageResource(R.drawable.dianza_grey);
                        }
                        tvLikeNum.setText(""+data.getData().getLikeNum());
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any audio the adapter's player is running once the activity is no longer visible.
        audioAdapter.getPlayAudioListener().stopPlay();
    }
}
