/*
 * Shows the sentences of a listening text as a RecyclerView list, optionally with their
 * translations, and turns a tap on a word into a dictionary lookup. A tapped word goes to
 * fetchWordDetail, and its network reply feeds showWordPopup. That popup then drives audio
 * playback with its animation, and the mark toggle through toggleCollectWord. The adapter keeps
 * one MediaPlayer and one animation for all popups, and keeps the mark label and icon of the
 * latest popup in fields so the toggle's reply can update them. The owning fragment supplies
 * toasts and screen navigation.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.ielts.ArtcleData;
import com.eltelix.client.entity.netbody.CollectWordBody;
import com.eltelix.client.entity.oral.WordPhonetic;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.word.WordDetailActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.widgets.MyClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OriginalListAdapter extends BaseAdapter {
    /**
     * Read by bindOriginalItem for every row. Change it through setShowTranslation so that rows
     * already on screen are rebound.
     */
    private boolean showTranslation = false;
    private String logTag = "OriginalListAdapter";
    /**
     * Created on the first playback and reused for every later one. It is reset before each new
     * source.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Drawable of the last started play animation, kept so a finished clip can stop it.
     */
    private AnimationDrawable playAnimation;

    private BaseCompatFragment baseFragment;
    /**
     * Set each time showWordPopup runs, so they point at the views of the popup shown last.
     * toggleCollectWord's reply writes to whichever popup that is.
     */
    private TextView collectWordTv;
    private ImageView collectWordIv;

    /**
     * Both overrides route the base adapter's hooks to the typed helpers below. The cast relies on
     * holders coming from createCustomViewHolder.
     */
    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindOriginalItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The fragment is kept for toasts and for opening the word detail screen. Request replies use
     * it, so it is needed as long as a request can still answer.
     */
    public OriginalListAdapter(ItemClickListener itemClickListener, BaseCompatFragment c) {
        super(itemClickListener);
        this.baseFragment = c;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row layout and hands the base adapter's click listener to the holder.
        return new ViewHolder(getView(R.layout.origain_item, parent), getItemClickListener());
    }

    /**
     * Fills the row from the OriginalListBean at position: the sentence, the translation when
     * showTranslation is on and the bean has one, and a highlight background for the selected
     * sentence. Each branch sets the state both ways because holders are recycled. A row that
     * earlier showed a translation or a highlight must be reset.
     */
    protected void bindOriginalItem(ViewHolder holder, int position) {
        holder.originalTv.setText(((ArtcleData.OriginalListBean) getData().get(position)).getOriginal());
        if (showTranslation) {
            if (((ArtcleData.OriginalListBean) getData().get(position)).getTranslation() != null) {
                holder.fanyiTv.setText("" + ((ArtcleData.OriginalListBean) getData().get(position)).getTranslation());
                holder.fanyiTv.setVisibility(View.VISIBLE);
            } else {
                holder.fanyiTv.setVisibility(View.GONE);
            }
        } else {
            holder.fanyiTv.setVisibility(View.GONE);
        }
        if (((ArtcleData.OriginalListBean) getData().get(position)).isSelectOne()) {
            holder.originalAll.setBackgroundResource(R.drawable.orginal_choose);
        } else {
            holder.originalAll.setBackgroundColor(Color.parseColor("#f7f7f7"));
        }

        // A new touch listener is built on every bind and reports tapped text through onTextTap.
        // Single and double taps do nothing here.
        MyClickListener myClickListener = new MyClickListener(new MyClickListener.MyClickCallBack() {
            @Override
            public void onTextTap(String word) {
                // Taps that yield a single space or an empty string are dropped, so no lookup
                // request is sent for them.
                if (!" ".equals(word) && !"".equals(word))
                    fetchWordDetail(word);
            }

            @Override
            public void onSingleTap() {

            }

            @Override
            public void onDoubleTap() {

            }
        });

        holder.originalTv.setOnTouchListener(myClickListener);
    }

    /**
     * Sends the word as a GET parameter to the word endpoint, which replies with phonetics, audio
     * and translation. A reply whose msg is "success" opens the popup, and any other msg is shown
     * as a toast. On a network error only the base callback's onError runs.
     */
    private void fetchWordDetail(String word) {
        Log.i(logTag, "getClickWordDetail: " + word);
        GetRequest<String> request = OkGo.<String>get(HttpUrl.listenGetByWordUrl).params("word", word);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                LogUtil.printJson(logTag, stringResponse.body(), "");
                final WordPhonetic wordPhonetic = GsonUtil.fromJson(stringResponse.body(), WordPhonetic.class);
                if ("success".equals(wordPhonetic.getMsg())) {
                    showWordPopup(wordPhonetic);
                } else {
                    baseFragment.showToast(wordPhonetic.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Switches translation display for every row and rebinds the whole list so visible rows change
     * at once.
     */
    public void setShowTranslation(boolean showTranslation) {
        this.showTranslation = showTranslation;
        notifyDataSetChanged();
    }

    /**
     * Builds a full-screen, focusable popup for one looked-up word, placed at the bottom and
     * raised by the navigation bar's height. A missing UK or US phonetic hides both that label and
     * its play button. A missing audio URL hides just the play button. INVISIBLE rather than GONE
     * keeps the other views in place. The mark row, the detail link and both back buttons all act
     * on this same popupWindow.
     */
    private void showWordPopup(final WordPhonetic wordPhonetic) {
        //设置contentView
        final PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popupwindow_style29, null);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x11000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(getContext()));
        TextView backView = (TextView) contentView.findViewById(R.id.tv_pop29_back);
        TextView backTopView = (TextView) contentView.findViewById(R.id.tv_back);
        collectWordTv = (TextView) contentView.findViewById(R.id.tv_collect_word);
        collectWordIv = (ImageView) contentView.findViewById(R.id.iv_collect_word);
        LinearLayout collectWord = (LinearLayout) contentView.findViewById(R.id.rl_collect_word);
        TextView postDetailView = (TextView) contentView.findViewById(R.id.tv_postdetail);
        final TextView wordView = (TextView) contentView.findViewById(R.id.tv_pop29_word);
        TextView phoneUKView = (TextView) contentView.findViewById(R.id.tv_pop29_phonetic);
        ImageView inputUKView = (ImageView) contentView.findViewById(R.id.iv_play_en);
        ImageView inputUSView = (ImageView) contentView.findViewById(R.id.iv_play_ca);
        TextView phoneUSView = (TextView) contentView.findViewById(R.id.tv_pop29_phonetic_ca);
        TextView translationView = (TextView) contentView.findViewById(R.id.tv_pop29_translate);
        if (wordPhonetic.getData().getAudio() == null) {
            inputUKView.setVisibility(View.INVISIBLE);
        }
        if (wordPhonetic.getData().getAudioAm() == null) {
            inputUSView.setVisibility(View.INVISIBLE);
        }
        if (wordPhonetic.getData().getPhonetic() != null) {
            phoneUKView.setText("英    " + wordPhonetic.getData().getPhonetic());
        } else {
            phoneUKView.setVisibility(View.INVISIBLE);
            inputUKView.setVisibility(View.INVISIBLE);
        }
        if (wordPhonetic.getData().getPhoneticAm() != null) {
            phoneUSView.setText("美    " + wordPhonetic.getData().getPhoneticAm());
        } else {
            phoneUSView.setVisibility(View.INVISIBLE);
            inputUSView.setVisibility(View.INVISIBLE);
        }
        // A null or empty translation falls back to a fixed placeholder text.
        if (wordPhonetic.getData().getTranslation() != null && !TextUtils.isEmpty(wordPhonetic.getData().getTranslation())) {
            translationView.setText(wordPhonetic.getData().getTranslation());
        } else {
            translationView.setText("暂无释义");
        }

        // Only the marked state is set here. An unmarked word keeps the layout's default label and
        // icon.
        if (wordPhonetic.getData().getIsCollection() == 1) {
            collectWordTv.setText("已标记");
            collectWordIv.setImageResource(R.drawable.mark_success190505);
        }

        collectWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click passes the same WordPhonetic object. Its isCollection flag, flipped
                // after a successful reply, decides which way the next click goes.
                toggleCollectWord(wordPhonetic);
            }
        });

        wordView.setText(wordPhonetic.getData().getWord());
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        };
        backTopView.setOnClickListener(listener);
        backView.setOnClickListener(listener);


        // Opens the word detail screen through the fragment, with the word under the "word" key,
        // and then closes the popup.
        postDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至单词详情页
                Bundle bundle = new Bundle();
                bundle.putString("word", wordPhonetic.getData().getWord());
                baseFragment.openActivity(WordDetailActivity.class, bundle);
                popupWindow.dismiss();
            }
        });


        // Type 0 plays the UK audio URL and type 1 the US one. The animation starts right away,
        // before preparation finishes.
        inputUKView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio((ImageView) v, 0, wordPhonetic);
                startPlayAnimation((ImageView) v);
            }
        });

        inputUSView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio((ImageView) v, 1, wordPhonetic);
                startPlayAnimation((ImageView) v);
            }
        });
    }

    /**
     * Plays one pronunciation through the shared MediaPlayer. reset clears any earlier source so
     * that setDataSource is allowed again. prepareAsync then loads the URL without blocking the UI
     * thread, and the prepared listener starts playback. An IOException from setDataSource is only
     * printed.
     */
    private void playAudio(final ImageView view, int type, WordPhonetic wordPhonetic) {
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            if (type == 0)
                mediaPlayer.setDataSource(wordPhonetic.getData().getAudio());
            else
                mediaPlayer.setDataSource(wordPhonetic.getData().getAudioAm());
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
            // Listeners are set again on every call, so completion restores the icon of the button
            // pressed last.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayAnimation(view);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放音频动画
     */
    private void startPlayAnimation(ImageView imageView) {
        imageView.setImageResource(R.drawable.anim_word_play);
        playAnimation = (AnimationDrawable) imageView.getDrawable();
        playAnimation.start();
    }

    /**
     * 停止音频播放动画
     */
    private void stopPlayAnimation(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.voice1);
            if (playAnimation != null) {
                playAnimation.stop();
            }
        }
    }

    /**
     * 标记/取消标记生词
     */
    private void toggleCollectWord(final WordPhonetic wordPhonetic) {
        List<String> words = new ArrayList<>();
        words.add(wordPhonetic.getData().getWord());
        CollectWordBody wordBody;
        if (wordPhonetic.getData().getIsCollection() == 1) {//取消标记
            wordBody = new CollectWordBody(0, words);
        } else {//标记
            wordBody = new CollectWordBody(1, words);
        }
        PostRequest request = OkGo.post(HttpUrl.listenWordsCollectUrl).upJson(GsonUtil.toJson(wordBody));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                if (baseData != null) {
                    if ("success".equals(baseData.getMsg())) {
                        if (wordPhonetic.getData().getIsCollection() == 1) {
                            baseFragment.showToast("已为您取消标记");
                            wordPhonetic.getData().setIsCollection(0);
                            // The icon is updated under the label's null check because
                            // showWordPopup sets both fields together.
                            if (collectWordTv != null) {
                                collectWordTv.setText("标记生词");
                                collectWordIv.setImageResource(R.drawable.mark_word190505);
                            }
                        } else {
                            baseFragment.showToast("标记成功");
                            wordPhonetic.getData().setIsCollection(1);
                            if (collectWordTv != null) {
                                collectWordTv.setText("已标记");
                                collectWordIv.setImageResource(R.drawable.mark_success190505);
                            }
                        }
                    } else {
                        baseFragment.showToast(baseData.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Holds the four row views bound by ButterKnife. The holder itself is set as the item view's
     * click listener, so row clicks reach its onClick from BaseViewHolder.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.original_tv)
        TextView originalTv;
        @BindView(R.id.fanyi_tv)
        TextView fanyiTv;
        @BindView(R.id.original_sign)
        ImageView originalSign;
        @BindView(R.id.original_all)
        RelativeLayout originalAll;

        ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
    }
}
