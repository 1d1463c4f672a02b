/*
 * Shows one day's clock-in card inside a day pager: the card's image, day number, one audio item,
 * collapsible text, a timer or ended label, and a main button whose label decides what a tap does.
 * The card bean arrives serialized in the arguments with a page position and an optional isLast
 * flag. The pager comes from newInstance or, when there is no parent SocialFragment, from the
 * hosting ClockDetailActivity. initView fills the views, updateContentView switches the text
 * between collapsed and expanded, onViewClicked routes taps to a practice screen, the host's
 * handler or login, and EventBus play and stop events drive the audio adapter.
 */
package com.eltelix.client.ui.activity.clock;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.clock.ClockListData;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.eventbus.PlayAudioEvent;
import com.eltelix.client.eventbus.StopAudioEvent;
import com.eltelix.client.ui.activity.detaillisten.DetailListenConetentActivity;
import com.eltelix.client.ui.activity.hearhot.ScenePracticeActivity;
import com.eltelix.client.ui.activity.hearhot.adapter.AudioAdapter3;
import com.eltelix.client.ui.activity.hearing.ielts.SectionActivity;
import com.eltelix.client.ui.activity.speak.SpeakPart1Activity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.ui.fragment.social.SocialFragment;
import com.eltelix.client.utils.CountDownTimerUtils;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.widgets.CustomMeasureViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields are filled by the generated binding in onCreateView. clockBean is shared by initView,
 * updateContentView and the click handlers, and the toggles change its isOpen value in place.
 */
@SuppressLint("ValidFragment")
public class ClockDetailDayFragment extends BaseFragment {
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_icon)
    RoundedImageView ivIcon;
    @BindView(R.id.voice_rv)
    RecyclerView voiceRv;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_old)
    TextView tvOld;
    @BindView(R.id.tv_now)
    TextView tvNow;
    /**
     * Non-null when this fragment is nested in a SocialFragment; otherwise activity is set
     * instead. Every host lookup below tries socialFragment first and falls back to activity.
     */
    private SocialFragment socialFragment;
    private ClockDetailActivity activity;
    /**
     * Assigned directly by newInstance rather than through the arguments, so it lives only with
     * this instance; onViewCreated reloads it from the activity when there is no SocialFragment
     * parent.
     */
    private CustomMeasureViewPager viewPager;
    private ClockListData.DataBean.ClockDomainListBean clockBean;
    private AudioAdapter3 audioAdapter;
    /**
     * Card and position go into the arguments so they are kept across recreation, while the pager
     * is set on the field. isLast is not stored here, so initView reads it as false.
     */
    public static ClockDetailDayFragment newInstance(CustomMeasureViewPager viewpager,ClockListData.DataBean.ClockDomainListBean clockDomainListBean, int pos) {
        Bundle args = new Bundle();
        args.putSerializable("clockData", clockDomainListBean);
        args.putInt("pos", pos);
        ClockDetailDayFragment fragment = new ClockDetailDayFragment();
        fragment.setArguments(args);
        fragment.viewPager = viewpager;
        return fragment;

    }
    /**
     * Same as the three-argument factory, but also records isLast, which StartPlay requires before
     * it starts playback.
     */
    public static ClockDetailDayFragment newInstance(CustomMeasureViewPager viewpager,ClockListData.DataBean.ClockDomainListBean clockDomainListBean, int pos,boolean isLast) {
        Bundle args = new Bundle();
        args.putSerializable("clockData", clockDomainListBean);
        args.putInt("pos", pos);
        args.putBoolean("isLast", isLast);
        ClockDetailDayFragment fragment = new ClockDetailDayFragment();
        fragment.setArguments(args);
        fragment.viewPager = viewpager;
        return fragment;

    }
    /**
     * Page index from the arguments; it is the key for the pager's measured view and is passed to
     * the audio adapter.
     */
    private int pos = 0;
    private boolean isLast = false;
    Unbinder unbinder;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clock_detail_day;
    }

    /**
     * Hands the root view to the pager under pos through putMeasuredView. Without a SocialFragment
     * parent, getActivity is cast straight to ClockDetailActivity, so in that case the fragment
     * must be hosted by that activity or the cast throws.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        socialFragment=(SocialFragment)getParentFragment();
        if (socialFragment==null){
            activity=(ClockDetailActivity) getActivity();
            viewPager=activity.getDayPager();
        }
        viewPager.putMeasuredView(view, pos);
    }
    @Override
    protected void initView(View view) {
        // getArguments is read without a null check, which holds when the fragment was built by
        // either newInstance.
        pos = getArguments().getInt("pos");
        isLast = getArguments().getBoolean("isLast",false);
        socialFragment=(SocialFragment)getParentFragment();
        if (socialFragment==null){
            activity=(ClockDetailActivity) getActivity();
        }
        // The same bean object is read by updateContentView and onViewClicked and is written by
        // the toggle listeners below.
        clockBean = (ClockListData.DataBean.ClockDomainListBean) getArguments().getSerializable("clockData");
        GlideUtil.loadUrl(clockBean.getImage(), ivIcon);
        tvDay.setText("DAY"+clockBean.getHmDay());
        ArrayList<AudioData> list=new ArrayList<>();
        voiceRv.setLayoutManager(new LinearLayoutManager(getContext()));
        audioAdapter=new AudioAdapter3(this,pos);
        voiceRv.setAdapter(audioAdapter);
        // The adapter gets a one-element list either way: the card's own AudioData when it has
        // one, otherwise a new AudioData whose only value is the card's audio URL as its download
        // URL.
        if(clockBean.getAudioData()!=null) {
            list.add(clockBean.getAudioData());
            audioAdapter.update(list);
        }else {
            AudioData audioData=new AudioData();
            audioData.setDownLoadUrl(clockBean.getAudio());
            list.add(audioData);
            audioAdapter.update(list);
        }
        // Runs once with the bean's stored isOpen, so a card that arrives already expanded shows
        // expanded.
        updateContentView();
        // Load-more sets isOpen to 1 and collapse sets it to 0, then both redraw, so the text
        // state follows the last toggle.
        tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clockBean.setIsOpen(1);
                updateContentView();
            }
        });
        tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clockBean.setIsOpen(0);
                updateContentView();
            }
        });
        // The label written to tvNow here is what onViewClicked later matches. Today's card
        // (isToDay 1) starts the timer on tvTime with "已结束" (ended) as its label and hides tvOld;
        // if already clocked in, it hides the timer, shows tvOld as "查看原题" (view question) and
        // labels tvNow "今日已打卡" (clocked in today), else "立即打卡" (clock in now). Any other day shows
        // "已结束" in blue, shows tvOld and labels tvNow "回到今日" (back to today).
        if (clockBean.getIsToDay() == 1) {
            CountDownTimerUtils.getTimer(CountDownTimerUtils.getMiao(), tvTime, "已结束");
            tvOld.setVisibility(View.GONE);
            if (clockBean.getIsClock() == 1) {
                tvNow.setText("今日已打卡");
                tvTime.setVisibility(View.GONE);
                tvOld.setVisibility(View.VISIBLE);
                tvOld.setText("查看原题");
            } else {
                tvNow.setText("立即打卡");
                tvTime.setVisibility(View.VISIBLE);
            }
        }
        else {
            tvTime.setText("已结束");
            tvTime.setTextColor(Color.parseColor("#3194f7"));
            tvOld.setVisibility(View.VISIBLE);
            tvNow.setText("回到今日");
        }
    }

    /**
     * Binds the annotated fields on the view returned by BaseFragment and keeps the Unbinder for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The binding's unbind throws IllegalStateException if called a second time, so it must run
     * once for each bind in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * isOpen 0 caps the text at 7 lines and offers load-more; any other value caps it at 30 lines
     * and offers collapse. The text is set again on each call.
     */
    private void updateContentView(){
        if (clockBean.getIsOpen()==0){
            tvContent.setMaxLines(7);
            tvContent.setText(clockBean.getContent());
            tvLoadMore.setVisibility(View.VISIBLE);
            tvUp.setVisibility(View.GONE);
        }
        else {
            tvContent.setMaxLines(30);
            tvContent.setText(clockBean.getContent());
            tvLoadMore.setVisibility(View.GONE);
            tvUp.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Nothing happens unless the user is logged in; otherwise the login screen opens from the
     * SocialFragment host if there is one, else from the activity. Only tv_old and tv_now have
     * cases here, and for tv_now the action depends on the label set in initView.
     */
    @OnClick({R.id.tv_load_more, R.id.tv_up, R.id.tv_old, R.id.tv_now})
    public void onViewClicked(View view) {
        if (AppContext.isLogin){
            switch (view.getId()) {
                case R.id.tv_old:
                    // Reviewing the question opens the same screens as clocking in, keyed by fid.
                    // Type 1 goes to SpeakPart1Activity with a one-entry id list, exam flag 0 and
                    // start position 0; types 2 and 3 both go to SectionActivity with topicType 1
                    // and 2; type 4 goes to ScenePracticeActivity and also sends cardId; type 5
                    // goes to DetailListenConetentActivity. Other types do nothing.
                    switch (clockBean.getType()){
                        case 1:
                            ArrayList<Integer> idList = new ArrayList<>();
                            ArrayList<Integer> examList = new ArrayList<>();
                            idList.add(clockBean.getFid());
                            examList.add(0);
                            Bundle part1Bundle = new Bundle();
                            part1Bundle.putIntegerArrayList("idList", idList);
                            part1Bundle.putIntegerArrayList("examList", examList);
                            part1Bundle.putInt("pos", 0);
                            part1Bundle.putString("type","1");
                            openActivity(SpeakPart1Activity.class, part1Bundle);
                            break;
                        case 2:
                            Bundle part2Bundle = new Bundle();
                            part2Bundle.putInt("id",clockBean.getFid());
                            part2Bundle.putInt("topicType", 1);
                            openActivity(SectionActivity.class,part2Bundle);
                            break;
                        case 3:
                            Bundle part3Bundle = new Bundle();
                            part3Bundle.putInt("id",clockBean.getFid());
                            part3Bundle.putInt("topicType",2);
                            openActivity(SectionActivity.class,part3Bundle);
                            break;
                        case 4:
                            Bundle sceneBundle = new Bundle();
                            sceneBundle.putInt("id",clockBean.getFid());
                            sceneBundle.putInt("cardId",clockBean.getId());
                            openActivity(ScenePracticeActivity.class,sceneBundle);
                            break;
                        case 5:
                            Bundle ldBundle = new Bundle();
                            ldBundle.putInt("id",clockBean.getFid());
                            openActivity(DetailListenConetentActivity.class,ldBundle);
                            break;
                    }
                    break;
                case R.id.tv_now:
                    TextView tv_now = (TextView)view;
                    // This label is set only for cards that are not today's.
                    if (tv_now.getText().toString().equals("回到今日")){
                        // Message.obtain binds code 781753 to the handler so sendToTarget posts it
                        // there. The SocialFragment's handler is preferred; the activity's is used
                        // only when there is no SocialFragment or its handler is null.
                        if (socialFragment!=null&&socialFragment.handler!=null){
                            Message message= Message.obtain(socialFragment.handler, 781753);
                            message.sendToTarget();
                        }else if (activity!=null&&activity.handler!=null){
                            Message message= Message.obtain(activity.handler, 781753);
                            message.sendToTarget();
                        }
                    }
                    else if (tv_now.getText().toString().equals("立即打卡")){
                        // Logs the tap with the card type as the event value before opening the
                        // practice screen.
                        MobclickAgent.onEvent(activity,"Spoken_English_punch_button_immediately",""+clockBean.getType());
                        // Same routing by type as the review branch, except that every type sends
                        // the card id as cardId; types outside 1 to 5 do nothing.
                        switch (clockBean.getType()){
                            case 1:
                                ArrayList<Integer> idList = new ArrayList<>();
                                ArrayList<Integer> examList = new ArrayList<>();
                                idList.add(clockBean.getFid());
                                examList.add(0);
                                Bundle part1Bundle = new Bundle();
                                part1Bundle.putIntegerArrayList("idList", idList);
                                part1Bundle.putIntegerArrayList("examList", examList);
                                part1Bundle.putInt("pos", 0);
                                part1Bundle.putInt("cardId", clockBean.getId());
                                part1Bundle.putString("type","1");
                                openActivity(SpeakPart1Activity.class, part1Bundle);
                                break;
                            case 2:
                                Bundle part2Bundle = new Bundle();
                                part2Bundle.putInt("id",clockBean.getFid());
                                part2Bundle.putInt("cardId",clockBean.getId());
                                part2Bundle.putInt("topicType", 1);
                                openActivity(SectionActivity.class,part2Bundle);
                                break;
                            case 3:
                                Bundle part3Bundle = new Bundle();
                                part3Bundle.putInt("id",clockBean.getFid());
                                part3Bundle.putInt("cardId",clockBean.getId());
                                part3Bundle.putInt("topicType",2);
                                openActivity(SectionActivity.class,part3Bundle);
                                break;
                            case 4:
                                Bundle sceneBundle = new Bundle();
                                sceneBundle.putInt("id",clockBean.getFid());
                                sceneBundle.putInt("cardId",clockBean.getId());
                                openActivity(ScenePracticeActivity.class,sceneBundle);
                                break;
                            case 5:
                                Bundle ldBundle = new Bundle();
                                ldBundle.putInt("id",clockBean.getFid());
                                ldBundle.putInt("cardId",clockBean.getId());
                                openActivity(DetailListenConetentActivity.class,ldBundle);
                                break;
                        }
                    }
                    else if (tv_now.getText().toString().equals("今日已打卡")){
                        if (socialFragment!=null&&socialFragment.handler!=null){
                            Message message= Message.obtain(socialFragment.handler, 781753);
                            message.sendToTarget();
                        }else if (activity!=null&&activity.handler!=null){
                            Message message= Message.obtain(activity.handler, 781753);
                            message.sendToTarget();
                        }
                    }
                    break;
            }
        }else {
            if (socialFragment!=null){
                OneLoginActivity.launchFromFragment(socialFragment,true);
            }else {
                OneLoginActivity.launch(activity,true);
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only logs visibility changes; no loading or playback is tied to this hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint: "+isVisibleToUser);
    }

    private String TAG = "ClockDetailDayFragment";
    /**
     * Runs on the main thread because it reads tvTime. Only a page built with isLast true plays,
     * and only while tvTime does not read "已结束"; it plays the card's audio URL at adapter position
     * 0, the single item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartPlay(PlayAudioEvent event){
        if (audioAdapter!=null){
            if (isLast){
                if (!"已结束".equals(tvTime.getText().toString())){
                    audioAdapter.controlPlaybackSource(0,clockBean.getAudio());
                }
            }
        }
    }

    /**
     * Passes 1 to controlPlayback on each page whose adapter exists, whether or not it is the last
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StopPlay(StopAudioEvent event){
        if (audioAdapter!=null){
            audioAdapter.controlPlayback(1);
        }
    }


}
