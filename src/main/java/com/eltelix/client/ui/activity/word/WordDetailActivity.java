/*
 * Looks up a single word, passed as the "word" Intent extra, and lists its phonetic data and
 * bilingual examples, with icons that play two recordings of it. After a successful request,
 * wordPhonetic holds the response, and the adapter receives it together with the bilingual list,
 * which has a blank header item added at the front. Taps on the play icons come back through
 * onItemClick. That method toggles an animation on the tapped icon and streams audio through one
 * MediaPlayer, which is created on first use and released in onDestroy.
 */
package com.eltelix.client.ui.activity.word;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.oral.WordPhonetic;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.word.adapter.WordDetailAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

public class WordDetailActivity extends BaseActivity implements ItemClickListener {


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
    @BindView(R.id.rv_word_detail)
    RecyclerView rvWordDetail;
    private WordDetailAdapter adapter;
    /**
     * Set by a successful lookup and read by playAudio for the audio URLs; it stays null until
     * then.
     */
    private WordPhonetic wordPhonetic;
    /**
     * playAudio creates this player the first time it is needed and reuses it for every clip;
     * onDestroy releases it and sets it to null.
     */
    private MediaPlayer player;
    /**
     * The icon whose animation is currently running, kept so stopPlayAnimation can reset it to the
     * idle image.
     */
    private ImageView currentPlayImage;
    private AnimationDrawable playAnimation=null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_worddetail;
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("详细释义/例句");
        String word = getIntent().getExtras().getString("word");
        adapter=new WordDetailAdapter(this,this);
        rvWordDetail.setLayoutManager(new LinearLayoutManager(this));
        rvWordDetail.setAdapter(adapter);
        // No request is made when the word is empty or missing, so the list stays empty.
        if (!TextUtils.isEmpty(word)) {
            loadWordDetail(word);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void loadWordDetail(String word) {
        OkGo.<String>get(HttpUrl.listenGetByWordUrl).tag(requestTag).params("word", word).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                wordPhonetic = GsonUtil.fromJson(response.body(), WordPhonetic.class);
                // Only a msg of exactly "success" counts as success, and any other msg is shown as
                // a toast. A success with null data changes nothing on screen.
                if("success".equals(wordPhonetic.getMsg())){
                    if(wordPhonetic.getData()!=null){
                        adapter.setWordPhonetic(wordPhonetic);
                        // empty first item serves as the header row
                        wordPhonetic.getData().getBilingual().add(0,new WordPhonetic.DataBean.BilingualBean());
                        adapter.update(wordPhonetic.getData().getBilingual());
                    }
                }else{
                    showToast(wordPhonetic.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A released MediaPlayer cannot be used again, so the field is also set to null after
        // release.
        if(player!=null){
            player.release();
            player=null;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Both play icons follow the same rule. If a clip is playing, the tap only stops the
        // animation. Otherwise the tapped icon is animated and its clip plays: iv_play_en plays
        // type 0 and iv_play_ca plays type 1.
        switch (view.getId()) {
            case R.id.iv_play_en:
                ImageView ivPlay = (ImageView) view;
                // With no player yet, nothing can be playing, so both branches lead to playback.
                if (player != null) {
                    if (player.isPlaying()) {
                        stopPlayAnimation();
                    } else {
                        startPlayAnimation(ivPlay);
                        playAudio(0);
                    }
                } else {
                    startPlayAnimation(ivPlay);
                    playAudio(0);
                }
                break;
            case R.id.iv_play_ca:
                ImageView ivPlayCA = (ImageView) view;
                if (player != null) {
                    if (player.isPlaying()) {
                        stopPlayAnimation();
                    } else {
                        startPlayAnimation(ivPlayCA);
                        playAudio(1);
                    }
                } else {
                    startPlayAnimation(ivPlayCA);
                    playAudio(1);
                }
                break;
        }
    }


    /**
     * A type of 0 plays the data's audio URL, and any other value plays its audioAm URL.
     */
    private void playAudio(int type) {
        if(player==null)
            player=new MediaPlayer();
        try {
            // reset returns a reused player to the idle state, which setDataSource requires;
            // without it, the second clip would throw IllegalStateException.
            player.reset();
            if(type==0){
                player.setDataSource(wordPhonetic.getData().getAudio());
            }else{
                player.setDataSource(wordPhonetic.getData().getAudioAm());
            }

            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // prepareAsync returns at once, and onPrepared starts playback when the stream is
            // ready. The completion listener set next restores the idle icon when the clip ends.
            player.prepareAsync();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayAnimation();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * 开始播放动画
     */
    private void startPlayAnimation(ImageView playIv) {
        // Setting the animation resource and then reading the drawable back gives the
        // AnimationDrawable to start. The cast relies on anim_word_play being an animation
        // drawable.
        playIv.setImageResource(R.drawable.anim_word_play);
        playAnimation = (AnimationDrawable) playIv.getDrawable();
        playAnimation.start();
        // The icon is remembered so that the next stop resets this one.
        currentPlayImage = playIv;
    }

    /**
     * 停止播放动画
     */
    private void stopPlayAnimation() {
        // This does nothing before the first startPlayAnimation call. After that, it sets the last
        // animated icon back to voice1 and stops its animation.
        if (currentPlayImage != null) {
            currentPlayImage.setImageResource(R.drawable.voice1);
            if (playAnimation != null) {
                playAnimation.stop();
            }
        }

    }
}
