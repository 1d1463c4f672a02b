/*
 * Word-lookup activity base. queryWord fetches a word's phonetic data and, on a "success" message,
 * opens a full-window popup with the 英 and 美 phonetics, the translation, the mark state, play
 * buttons and a link to WordDetailActivity; any other message is shown as a toast. The popup's
 * mark button posts the opposite mark state to the collect endpoint, and on success flips the same
 * WordPhonetic's isCollection and updates the mark views kept in fields. The play buttons stream
 * the chosen audio through one reused MediaPlayer while a frame animation runs until playback
 * completes.
 */
package com.eltelix.client.ui.base;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.netbody.CollectWordBody;
import com.eltelix.client.entity.oral.WordPhonetic;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.word.WordDetailActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseWordActivity extends BaseActivity {
    /**
     * Public, static and non-final, used as the log tag in queryWord.
     */
    public static String TAG = "BaseWordActivity";

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

    public BaseWordActivity getSelf() {
        return this;
    }

    /**
     * Routes through getSelf, so a subclass that overrides getSelf also changes what getSelf2
     * returns.
     */
    @Override
    public BaseActivity getSelf2() {
        return getSelf();
    }

    @Override
    protected void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sends the word as a query parameter. On a network error onError only runs the default
     * callback, so the user sees nothing.
     */
    public void queryWord(String word) {
        OkGo.<String>get(HttpUrl.listenGetByWordUrl)
                .params("word", word)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(TAG, response.body(), "");
                        WordPhonetic phonetic = GsonUtil.fromJson(response.body(), WordPhonetic.class);
                        // Only the exact message "success" opens the popup; any other message text
                        // goes to showToast.
                        if ("success".equals(phonetic.getMsg())) {
                            showWordPopup(phonetic);
                        } else {
                            showToast(phonetic.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    private void showWordPopup(WordPhonetic wordPhonetic) {
        // Each successful lookup builds a new popup that fills the window over a translucent
        // background. Being focusable, it takes key input such as back.
        PopupWindow popupWindow = new PopupWindow(BaseWordActivity.this);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_style29, null);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x11000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Gravity.BOTTOM with a y offset raises the popup from the bottom edge by the value from
        // getNavigationBarHeight.
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(this));  // 设置layout在PopupWindow中显示的位置
        TextView tv_pop29_back = contentView.findViewById(R.id.tv_pop29_back);
        LinearLayout rl_collect_word = contentView.findViewById(R.id.rl_collect_word);
        TextView tv_back = contentView.findViewById(R.id.tv_back);
        // Kept in fields rather than locals so toggleCollect's callback can update them. They
        // always refer to the most recently opened popup.
        tv_collect_word = contentView.findViewById(R.id.tv_collect_word);
        iv_collect_word = contentView.findViewById(R.id.iv_collect_word);
        TextView tv_postdetail = contentView.findViewById(R.id.tv_postdetail);
        TextView tv_pop29_word = contentView.findViewById(R.id.tv_pop29_word);
        TextView tv_pop29_phonetic = contentView.findViewById(R.id.tv_pop29_phonetic);
        ImageView iv_play_en = contentView.findViewById(R.id.iv_play_en);
        ImageView iv_play_ca = contentView.findViewById(R.id.iv_play_ca);
        TextView tv_pop29_phonetic_ca = contentView.findViewById(R.id.tv_pop29_phonetic_ca);
        TextView tv_pop29_translate = contentView.findViewById(R.id.tv_pop29_translate);
        // A play button stays visible only when both its audio URL and its phonetic are present.
        // INVISIBLE keeps the button's space in the layout.
        if (wordPhonetic.getData().getAudio() == null) {
            iv_play_en.setVisibility(View.INVISIBLE);
        }
        if (wordPhonetic.getData().getAudioAm() == null) {
            iv_play_ca.setVisibility(View.INVISIBLE);
        }
        if (wordPhonetic.getData().getPhonetic() != null) {
            tv_pop29_phonetic.setText("英    " + wordPhonetic.getData().getPhonetic());
        } else {
            tv_pop29_phonetic.setVisibility(View.INVISIBLE);
            iv_play_en.setVisibility(View.INVISIBLE);
        }
        if (wordPhonetic.getData().getPhoneticAm() != null) {
            tv_pop29_phonetic_ca.setText("美    " + wordPhonetic.getData().getPhoneticAm());
        } else {
            tv_pop29_phonetic_ca.setVisibility(View.INVISIBLE);
            iv_play_ca.setVisibility(View.INVISIBLE);
        }
        // Null and empty translations both fall back to the placeholder text.
        if (wordPhonetic.getData().getTranslation() != null && !TextUtils.isEmpty(wordPhonetic.getData().getTranslation())) {
            tv_pop29_translate.setText(wordPhonetic.getData().getTranslation());
        } else {
            tv_pop29_translate.setText("暂无释义");
        }

        // Only 1 counts as marked; any other value leaves the text and icon as inflated.
        if (wordPhonetic.getData().getIsCollection() == 1) {
            tv_collect_word.setText("已标记");
            iv_collect_word.setImageResource(R.drawable.mark_success190505);
        }
        rl_collect_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same object that toggleCollect updates, so repeated taps alternate
                // between mark and unmark requests.
                toggleCollect(wordPhonetic);
            }
        });
        tv_pop29_word.setText(wordPhonetic.getData().getWord());
        tv_pop29_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_postdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("word", wordPhonetic.getData().getWord());
                // The detail screen gets the word under the "word" key, and the popup closes after
                // the screen is opened.
                openActivity(WordDetailActivity.class, bundle);
                popupWindow.dismiss();
            }
        });
        iv_play_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 plays getAudio, the 英 line; 1 plays getAudioAm. The animation starts as
                // soon as preparation is requested, before sound begins.
                playAudio((ImageView) v, 0, wordPhonetic);
                startPlayAnimation((ImageView) v);
            }
        });
        iv_play_ca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio((ImageView) v, 1, wordPhonetic);
                startPlayAnimation((ImageView) v);
            }
        });
    }

    /**
     * One player is shared by every popup and button. It is created lazily and reset on each play,
     * which also stops anything still playing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Only the most recently started animation is kept, and stopPlayAnimation stops that one.
     */
    private AnimationDrawable frameAnimation;

    private void playAudio(ImageView iv_play, int type, WordPhonetic wordPhonetic) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            // reset returns the player to idle, which setDataSource requires after a previous
            // play.
            mediaPlayer.reset();
            if (type == 0) {
                mediaPlayer.setDataSource(wordPhonetic.getData().getAudio());
            } else {
                mediaPlayer.setDataSource(wordPhonetic.getData().getAudioAm());
            }
            // Set before prepareAsync, so the listener is in place when asynchronous preparation
            // finishes and playback starts.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
            // On completion, the tapped button goes back to the voice1 icon and the stored
            // animation stops.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayAnimation(iv_play);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startPlayAnimation(ImageView iv_play) {
        iv_play.setImageResource(R.drawable.anim_word_play);
        // The cast requires anim_word_play to be an animation-list drawable; any other drawable
        // type throws ClassCastException.
        frameAnimation = (AnimationDrawable) iv_play.getDrawable();
        frameAnimation.start();
    }

    private void stopPlayAnimation(ImageView iv_play) {
        if (iv_play != null) {
            iv_play.setImageResource(R.drawable.voice1);
            if (frameAnimation != null) {
                frameAnimation.stop();
            }
        }

    }

    private TextView tv_collect_word;
    private ImageView iv_collect_word;

    /**
     * Requests the inverse of the current state: isCollection 1 sends 0, any other value sends 1,
     * each with a one-word list. Local state and views change only after the server replies
     * "success".
     */
    private void toggleCollect(WordPhonetic wordPhonetic) {
        CollectWordBody collectWordBody;
        List<String> words = new ArrayList<>();
        words.add(wordPhonetic.getData().getWord());
        if (wordPhonetic.getData().getIsCollection() == 1) {
            collectWordBody = new CollectWordBody(0, words);
        } else {
            collectWordBody = new CollectWordBody(1, words);
        }
        OkGo.<String>post(HttpUrl.listenWordsCollectUrl)
                .upJson(GsonUtil.toJson(collectWordBody))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                        // A body that parses to null is ignored. Any message other than "success"
                        // is toasted and leaves the state unchanged.
                        if (baseData != null) {
                            if ("success".equals(baseData.getMsg())) {
                                // Example: a word with isCollection 1 that gets "success" becomes
                                // 0 and shows the unmarked text and icon; the next tap then sends
                                // 1.
                                if (wordPhonetic.getData().getIsCollection() == 1) {
                                    showToast("已为您取消标记");
                                    wordPhonetic.getData().setIsCollection(0);
                                    // The null check covers a toggle made before any popup set the
                                    // fields. Both views are assigned together, so checking one is
                                    // enough.
                                    if (tv_collect_word != null) {
                                        tv_collect_word.setText("标记生词");
                                        iv_collect_word.setImageResource(R.drawable.mark_word190505);
                                    }
                                } else {
                                    showToast("标记成功");
                                    wordPhonetic.getData().setIsCollection(1);
                                    if (tv_collect_word != null) {
                                        tv_collect_word.setText("已标记");
                                        iv_collect_word.setImageResource(R.drawable.mark_success190505);
                                    }
                                }
                            } else {
                                showToast(baseData.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}
