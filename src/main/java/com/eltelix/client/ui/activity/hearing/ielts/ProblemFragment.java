/*
 * Shows one section of listening questions, decoded from a JSON argument, in a list with a
 * count-up timer, submit/redo, font-size and answer-reveal controls. newInstance packs the
 * arguments, and initView decodes the question list, starts the timer, sets the title and fills
 * the adapter. The timer reschedules itself once a second on the fragment's handler. A second
 * message either stops the timer or clears the list and restarts it, using the redo button's label
 * as its state. Font steps live in fontLevel and are reapplied on each scroll, while the answer
 * button flips a show-answer flag on every trunk item except in clock-in mode.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.SectionQuestionData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.utils.TimeUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ProblemFragment extends BaseFragment implements ItemClickListener {
    @BindView(R.id.section_title)
    TextView sectionTitle;
    @BindView(R.id.section_redo)
    TextView sectionRedo;
    @BindView(R.id.section_add)
    TextView sectionAdd;
    @BindView(R.id.section_reduce)
    TextView sectionReduce;
    @BindView(R.id.section_time)
    TextView sectionTime;
    @BindView(R.id.section_time_iv)
    ImageView sectionTimeIv;
    @BindView(R.id.section_answer)
    TextView sectionAnswer;
    @BindView(R.id.all)
    LinearLayout all;
    @BindView(R.id.section_rv)
    RecyclerView sectionRv;
    Unbinder binding;
    /**
     * Count-up time shown in sectionTime: it grows by 1000 per tick and is reset to zero on
     * submit. It is public, so it can be read from outside the fragment.
     */
    public long elapsedMillis = 0;
    /**
     * Only -1, 0 and 1 are ever assigned. The add and reduce buttons move it one step at a time
     * and do nothing at either end.
     */
    private int fontLevel = 0;
    //-1  14   0 15  1 17
    private SectionDetailAdapter adapter;
    /**
     * A non-zero value marks clock-in practice: the title is forced, the answer button is greyed
     * and answer reveal is ignored.
     */
    private int clockId = 0;
    /**
     * While true, the next answer-button click reveals every answer and sets this false. While
     * false, the click hides them and sets it back to true.
     */
    private boolean answerShown = true;
    private String tag = "ProblemFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.problem_fragment;
    }

    @Override
    public void onItemClick(View view, int pos) {
    }

    /**
     * 创建实例
     */
    public static ProblemFragment newInstance(int canNum, String title, String jsonString, int clockId) {
        // initView reads all four values back, and it calls indexOf on the title, so title must be
        // present in the Bundle.
        Bundle args = new Bundle();
        args.putInt("canNum", canNum);
        args.putInt("clockId", clockId);
        args.putString("jsonString", jsonString);
        args.putString("title", title);
        ProblemFragment fragment = new ProblemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaced wholesale by the parsed list in initView, cleared on redo, and walked by the answer
     * toggle, which calls getTrunkList on every element.
     */
    private List<SectionQuestionData.DataBean.ThemeDomainListBean> themeDomainList = new ArrayList<>();

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Timer tick: adds one second, shows it and posts itself again after 1000 ms, so
            // counting continues until removeMessages cancels the pending tick. Two queued ticks
            // would each reschedule, doubling the speed.
            case 187171709:
                // 计时
                elapsedMillis = elapsedMillis + 1000;
                sectionTime.setText(TimeUtils.getFormatHMS(elapsedMillis));
                handler.sendEmptyMessageDelayed(187171709, 1000);
                break;
            // The redo button's label chooses the step. While it reads 提交, the timer stops, resets
            // to zero and is hidden behind the icon, and the label becomes 重做. Otherwise the list
            // is cleared, the label is set back and a fresh tick restarts the count from the zero
            // that submit left.
            case 187181517:
                if (sectionRedo.getText().equals("提交")) {
                    handler.removeMessages(187171709);
                    elapsedMillis = 0;
                    sectionTime.setText(TimeUtils.getFormatHMS(elapsedMillis));
                    sectionTime.setVisibility(View.GONE);
                    sectionTimeIv.setVisibility(View.VISIBLE);
                    sectionRedo.setText("重做");
                } else {
                    //重做,清空数据并重新计时
                    themeDomainList.clear();
                    adapter.release();
                    refreshViews();
                    sectionRedo.setText("提交");
                    sectionTime.setVisibility(View.VISIBLE);
                    sectionTimeIv.setVisibility(View.GONE);
                    Message.obtain(handler, 187171709).sendToTarget();

                }
                break;
        }
    }

    @Override
    protected void initView(View view) {
        // Parses the JSON argument into a DataBean and keeps only its theme list, replacing the
        // empty list from the field initializer.
        themeDomainList = GsonUtil.fromJson(getArguments().getString("jsonString"), SectionQuestionData.DataBean.class).getThemeDomainList();
        clockId = getArguments().getInt("clockId", 0);
        // The timer starts as soon as the view is set up, with no user action.
        Message.obtain(handler, 187171709).sendToTarget();
        // Titles containing C10010 get a fixed label. A non-zero clockId overrides either title
        // just below.
        if(getArguments().getString("title").indexOf("C10010")!=-1) {
            sectionTitle.setText("真经练习");
        }else {
            sectionTitle.setText(getArguments().getString("title"));
        }
        if (clockId != 0) {
            sectionTitle.setText("打卡练习");
        }
        sectionRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SectionDetailAdapter(this, this);
        sectionRv.setAdapter(adapter);
        adapter.update(themeDomainList);
        if (clockId != 0) {
            // Greys the answer button in clock-in mode, matching the click handler, which ignores
            // that button whenever clockId is non-zero.
            sectionAnswer.setTextColor(Color.parseColor("#b3b3b3"));
        }
       refreshViews();
        sectionRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // setTextSizeRecursive only reaches rows attached at the time it runs. Reapplying
                // the current step on each scroll gives rows bound later the same size. For
                // example, at fontLevel -1 every visible TextView is set to 14.
                if (fontLevel == 1) {
                    setTextSizeRecursive(sectionRv, 17);
                } else if (fontLevel == 0) {
                    setTextSizeRecursive(sectionRv, 15);
                } else if (fontLevel == -1) {
                    setTextSizeRecursive(sectionRv, 14);
                }
            }
        });
    }

    private void refreshViews() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views and click listeners.
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so handler messages that touch views must not
        // run until the next bind.
        binding.unbind();
    }

    @OnClick({R.id.section_redo, R.id.section_add, R.id.section_reduce, R.id.section_time, R.id.section_time_iv, R.id.section_answer})
    public void onViewClicked(View view) {
        // The cast throws unless the host activity is a SectionActivity. Each message targets that
        // activity's handler rather than this fragment's.
        SectionActivity sectionActivity = (SectionActivity) getActivity();
        Message smallerMsg = Message.obtain(sectionActivity.handler, 187181629);
        Message biggerMsg = Message.obtain(sectionActivity.handler, 187181630);
        Message normalMsg = Message.obtain(sectionActivity.handler, 187181631);


        switch (view.getId()) {
            case R.id.section_redo:
                //重做
                if (sectionRedo.getText().equals("重做")) {
                    ShowPopWinowUtil.showChooseDialog(this, "是否确认重做？", "再想想", "确认重做");
                } else {
                    ShowPopWinowUtil.showChooseDialog(this, "是否确认提交？", "再想想", "确认交卷");
                }

                break;
            // Steps the font up: 15 becomes 17 and 14 becomes 15, each time sending a message to
            // the activity. At 17 nothing happens.
            case R.id.section_add:
                //放大文字
                if (fontLevel == 0) {
                    setTextSizeRecursive(sectionRv, 17);
                    normalMsg.sendToTarget();
                    fontLevel = 1;
                } else if (fontLevel == -1) {
                    setTextSizeRecursive(sectionRv, 15);
                    biggerMsg.sendToTarget();
                    fontLevel = 0;
                }
                break;
            // Steps the font down: 15 becomes 14 and 17 becomes 15. At 14 nothing happens.
            case R.id.section_reduce:
                //缩小文字
                if (fontLevel == 0) {
                    setTextSizeRecursive(sectionRv, 14);
                    smallerMsg.sendToTarget();
                    fontLevel = -1;
                } else if (fontLevel == 1) {
                    setTextSizeRecursive(sectionRv, 15);
                    biggerMsg.sendToTarget();
                    fontLevel = 0;
                }
                break;
            // Tapping the time hides it behind the icon, and tapping the icon shows it again. The
            // timer keeps running either way.
            case R.id.section_time:
                sectionTime.setVisibility(View.GONE);
                sectionTimeIv.setVisibility(View.VISIBLE);
                break;
            case R.id.section_time_iv:
                sectionTime.setVisibility(View.VISIBLE);
                sectionTimeIv.setVisibility(View.GONE);
                break;
            case R.id.section_answer:
                // The button reacts only when clockId is 0.
                if (clockId == 0) {
                    //打卡的情况下禁止查看答案
                    if (answerShown) {
                        // Flags every trunk of every theme, then hands the same list back to the
                        // adapter so the rows redraw with answers.
                        for (int i = 0; i < themeDomainList.size(); i++) {
                            for (int j = 0; j < themeDomainList.get(i).getTrunkList().size(); j++) {
                                themeDomainList.get(i).getTrunkList().get(j).setShowAnswer(true);
                            }
                        }
                        adapter.update(themeDomainList);
                        sectionAnswer.setBackgroundResource(R.drawable.section_answer);
                        answerShown = false;
                        MobclickAgent.onEvent(getContext(), "Read_the_Answer_button", "true");
                    } else {
                        // Before hiding answers, the shared HttpUrl.cachedCategoryTree is emptied
                        // and refilled with as many new empty lists as it held. For example, 3
                        // entries become 3 empty lists, keeping the size but blanking every slot.
                        int n = HttpUrl.cachedCategoryTree.size();
                        HttpUrl.cachedCategoryTree.clear();//清空
                        for (int i = 0; i < n; i++) {
                            List<List<String>> demo = new ArrayList<>();//初始化添加n个空的数组列表
                            HttpUrl.cachedCategoryTree.add(demo);
                        }

                        for (int i = 0; i < themeDomainList.size(); i++) {
                            for (int j = 0; j < themeDomainList.get(i).getTrunkList().size(); j++) {
                                themeDomainList.get(i).getTrunkList().get(j).setShowAnswer(false);
                            }
                        }
                        sectionAnswer.setBackgroundColor(Color.parseColor("#ffffff"));
                        adapter.update(themeDomainList);
                        answerShown = true;
                        MobclickAgent.onEvent(getContext(), "Read_the_Answer_button", "false");
                    }
                }
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the handler from rescheduling after the fragment is
        // gone. The shared cachedCategoryTree is cleared completely here, not resized.
        handler.removeMessages(187171709);
        HttpUrl.cachedCategoryTree.clear();

    }

    /**
     * 重新设置所有的TextView的大小
     *
     * @param viewGroup 视图
     * @param size      新的字体大小
     */
    public void setTextSizeRecursive(ViewGroup viewGroup, int size) {
        // Walks the direct children and recurses into nested groups. EditText extends TextView, so
        // the first check covers both. setTextSize with no unit reads the size as scaled pixels.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView || child instanceof EditText) {
                ((TextView) child).setTextSize(size);
            } else if (child instanceof ViewGroup) {
                setTextSizeRecursive((ViewGroup) child, size);
            }
        }
    }

}
