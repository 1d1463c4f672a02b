/*
 * Shows a listening article as rows in a RecyclerView, highlights the sentence whose start time
 * has been reached, runs an elapsed-time counter, toggles a translation and switches text size
 * among 14, 15 and 17. newInstance packs the type, question data and title into arguments, and
 * initView reads them to fill the adapter and start the timer. Most work runs through
 * handleMessage: timer ticks, playback-position messages and text-size changes all arrive as
 * handler messages, and the size buttons post messages instead of resizing directly. selectedIndex
 * and previousIndex are shared by handleMessage and onItemClick, so a tap moves the point from
 * which timed highlighting continues.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.ielts.ArtcleData;
import com.eltelix.client.entity.section.SectionQuestionData;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OriginalFragement extends BaseFragment implements ItemClickListener {


    @BindView(R.id.original_title)
    TextView originalTitle;
    @BindView(R.id.original_fanyi)
    TextView originalFanyi;
    @BindView(R.id.original_rv)
    RecyclerView originalRv;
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
    Unbinder unbinder;


    /**
     * Only 14, 15 and 17 are ever stored here; the click handler and the scroll listener both
     * switch on these exact values, so a new size needs a case in each.
     */
    private int textSize = 15;// 字体大小
    private OriginalListAdapter adapter;
    /**
     * Copied from the "type" argument; only the value 1 turns on timed highlighting and
     * tap-to-select.
     */
    private int mode = -1;
    private boolean translationShown = false;
    private ArtcleData articleData;
    private String tag = "OriginalFragement";
    /**
     * Next sentence to compare against the playback position; it goes to list size plus one once
     * the last highlight is cleared, and then neither branch in handleMessage runs.
     */
    private int selectedIndex = 0;
    /**
     * -1 means no row is currently highlighted.
     */
    private int previousIndex = -1;
    /**
     * Elapsed milliseconds, raised by 1000 on each timer tick.
     */
    private int time = 0;
    /**
     * 1 when the question has no sentence list and the whole article is shown as a single row; the
     * translation button then does nothing.
     */
    private int noOriginalFlag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.original_fragment;
    }

    /**
     * @param type       type类型
     * @param jsonString json字符串
     */
    public static OriginalFragement newInstance(int type, SectionQuestionData jsonString, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("jsonString", jsonString);
        bundle.putString("title", title);
        OriginalFragement fragment = new OriginalFragement();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1650:
                if (mode == 1) {
                    // msg.obj must be an Integer in milliseconds; integer division makes whole
                    // seconds, e.g. 65432 becomes 65.
                    int ms = (int) msg.obj / 1000;
                    // A start time such as "01:05.20" parses to minute 1 and second 5, i.e. 65
                    // seconds; the fraction is ignored in the comparison below.
                    SimpleDateFormat format = new SimpleDateFormat("mm:ss.SS");
                    if (selectedIndex < articleData.getOriginalList().size()) {
                        try {
                            // A sentence with no start time is never passed, so highlighting stays
                            // at that index.
                            if (articleData.getOriginalList().get(selectedIndex).getTimeBeg() != null) {
                                Date date = format.parse(articleData.getOriginalList().get(selectedIndex).getTimeBeg());
                                // At most one sentence advances per message, so a jump ahead of
                                // several sentences takes one message per sentence to catch up.
                                if (ms >= date.getMinutes() * 60 + date.getSeconds()) {
                                    articleData.getOriginalList().get(selectedIndex).setSelectOne(true);
                                    adapter.notifyItemChanged(selectedIndex);
                                    if (previousIndex != -1) {
                                        articleData.getOriginalList().get(previousIndex).setSelectOne(false);
                                        adapter.notifyItemChanged(previousIndex);
                                        previousIndex = selectedIndex;
                                    } else {
                                        previousIndex = selectedIndex;
                                    }
                                    selectedIndex++;
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (selectedIndex == articleData.getOriginalList().size()) {
                        articleData.getOriginalList().get(previousIndex).setSelectOne(false);
                        adapter.notifyItemChanged(previousIndex);
                        previousIndex = -1;
                        selectedIndex++;
                    }
                }
                break;
            case 187171709:
                // The tick reschedules itself only while sectionTime is bound; after onDestroyView
                // unbinds it the field is null and the chain stops.
                time = time + 1000;
                if (sectionTime != null) {
                    sectionTime.setText(TimeUtils.getFormatHMS(time));
                    handler.sendEmptyMessageDelayed(187171709, 1000);
                }
                break;
            case 187181632:
                // Resizes the rows attached now and stores the size so the scroll listener can
                // apply it to rows shown later.
                setTextSizeRecursive(originalRv, 14);
                textSize = 14;
                break;
            case 187181633:
                setTextSizeRecursive(originalRv, 15);
                textSize = 15;
                break;
            case 187181634:
                setTextSizeRecursive(originalRv, 17);
                textSize = 17;
                break;
        }

    }


    @Override
    protected void initView(View view) {
        // Starts the one-second timer chain as soon as the view is set up.
        handler.sendEmptyMessage(187171709);
        mode = getArguments().getInt("type");

        originalRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Titles containing "C10010" are replaced by a fixed label; any other title is shown as
        // given.
        if (getArguments().getString("title").indexOf("C10010") != -1) {
            originalTitle.setText("真经练习");
        } else originalTitle.setText(getArguments().getString("title"));

        adapter = new OriginalListAdapter(this, this);
        originalRv.setAdapter(adapter);
        SectionQuestionData kk = (SectionQuestionData) getArguments().getSerializable("jsonString");
        articleData = new ArtcleData();
        // With a sentence list the rows come from it and the translation button is tinted active;
        // otherwise the article text becomes one row with an empty second value and the button is
        // greyed out.
        if (kk.getData() != null && kk.getData().getOriginalList() != null && kk.getData().getOriginalList().size() > 0) {
            articleData.setOriginalList(kk.getData().getOriginalList());
            originalFanyi.setTextColor(Color.parseColor("#3377ff"));
            adapter.update(articleData.getOriginalList());
            noOriginalFlag = 0;

        } else {
            noOriginalFlag = 1;
            originalFanyi.setTextColor(Color.parseColor("#b3b3b3"));
            originalFanyi.setBackgroundColor(Color.parseColor("#ffffff"));
            List<ArtcleData.OriginalListBean> articleDatas = new ArrayList<>();
            articleDatas.add(new ArtcleData.OriginalListBean(kk.getData().getArticle(), ""));
            articleData.setOriginalList(articleDatas);
            adapter.update(articleData.getOriginalList());

        }

        // setTextSizeRecursive only reaches rows attached at call time, so every scroll event
        // reapplies the current size to the rows now on screen.
        originalRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (textSize == 14) {//字体小号
                    setTextSizeRecursive(originalRv, 14);
                } else if (textSize == 15) {//字体中号
                    setTextSizeRecursive(originalRv, 15);
                } else if (textSize == 17) {//字体大号
                    setTextSizeRecursive(originalRv, 17);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls sectionTime, which also ends the timer chain in handleMessage.
        unbinder.unbind();
    }

    /**
     * Size buttons post the message for the next size step, so handleMessage both resizes the rows
     * and updates textSize.
     */
    @OnClick({R.id.original_fanyi, R.id.section_add, R.id.section_reduce, R.id.section_time, R.id.section_time_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.original_fanyi:
                // A single-article view has no translation, so the tap is ignored.
                if (noOriginalFlag == 1) {
                    // no translation available for a plain article
                } else {
                    // translationShown must stay in step with the adapter; each branch flips both
                    // together with the button background.
                    if (translationShown) {
                        adapter.setShowTranslation(false);
                        translationShown = false;
                        originalFanyi.setBackgroundColor(Color.parseColor("#ffffff"));

                    } else {
                        originalFanyi.setBackgroundResource(R.drawable.section_answer);
                        adapter.setShowTranslation(true);
                        translationShown = true;
                    }
                }

                break;
            case R.id.section_add:
                // Steps up 14 to 15 to 17; at 17 only a toast is shown.
                switch (textSize) {
                    case 14: //小号
                        handler.sendEmptyMessage(187181633);
                        break;

                    case 15: //中号
                        handler.sendEmptyMessage(187181634);
                        break;

                    case 17: //大号
                        showToast("已经是最大了");
                        break;
                }


                break;
            case R.id.section_reduce:
                // Steps down 17 to 15 to 14; at 14 only a toast is shown.
                switch (textSize) {
                    case 14: //小号
                        showToast("已经是最小了");
                        break;
                    case 15://中号
                        handler.sendEmptyMessage(187181632);
                        break;

                    case 17:///大号
                        handler.sendEmptyMessage(187181633);

                        break;
                }


                break;
            // Tapping the time hides it behind an icon and tapping the icon shows it again; the
            // counter keeps running either way.
            case R.id.section_time:
                sectionTime.setVisibility(View.GONE);
                sectionTimeIv.setVisibility(View.VISIBLE);
                break;
            case R.id.section_time_iv:
                sectionTime.setVisibility(View.VISIBLE);
                sectionTimeIv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Walks the view tree depth-first and sets the size in sp on every TextView found, descending
     * into any nested ViewGroup.
     */
    public void setTextSizeRecursive(ViewGroup viewGroup, int size) {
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

    /**
     * In mode 1, a tap highlights the tapped row and makes it the new selectedIndex, so timed
     * highlighting continues from there. The row at the old selectedIndex is cleared unless that
     * index is 0 or past the end. Example: selectedIndex 3, tap row 7: row 3 is cleared, row 7 is
     * highlighted, selectedIndex becomes 7.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (mode == 1) {
            articleData.getOriginalList().get(position).setSelectOne(true);
            adapter.notifyItemChanged(position);
            if (selectedIndex==0 || selectedIndex>=articleData.getOriginalList().size()){
                selectedIndex=position;
            }else{
                articleData.getOriginalList().get(selectedIndex).setSelectOne(false);
                adapter.notifyItemChanged(selectedIndex);
                selectedIndex=position;
            }
            // The cast requires the host to be a SectionActivity; a detached fragment gets null
            // and sends nothing.
            SectionActivity activity = (SectionActivity) getActivity();
            if (null != activity && null != activity.handler) {
                // Hands the tapped sentence's start-time string to the activity's handler with
                // code 1002.
                Message.obtain(activity.handler, 1002, articleData.getOriginalList().get(position).getTimeBeg()).sendToTarget();
            }
        }
    }
}
