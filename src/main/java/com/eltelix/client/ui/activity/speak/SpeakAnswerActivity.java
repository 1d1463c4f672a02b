/*
 * Shows reference answers as a list of questions that can be expanded to reveal their answers. The
 * question list, answer list and index of the question to open arrive as intent extras. initView
 * hands them to the adapter along with one expand flag per question. Taps on a row's down or up
 * arrow change that row's flag in the adapter's data and redraw just that row, so this flag list
 * is the state the activity and adapter share.
 */
package com.eltelix.client.ui.activity.speak;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.ui.activity.speak.adapter.SpeakAnswerAdapter;
import com.eltelix.client.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 参考答案
 */

public class SpeakAnswerActivity extends BaseActivity implements ItemClickListener {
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
    @BindView(R.id.rv_speak_answer)
    RecyclerView rvSpeakAnswer;
    private SpeakAnswerAdapter adapter;
    /**
     * Replaced in initView by the "quest" extra, which is null when the key is absent; the loop
     * below allows for that.
     */
    private ArrayList<String> quests = new ArrayList<>();
    private ArrayList<String> answers = new ArrayList<>();
    private String logTag = "SpeakAnswerActivity";
    /**
     * Stays -1 until initView reads the "index" extra. Bundle.getInt returns 0 for a missing key,
     * so a missing index opens the first question.
     */
    private int questionIndex = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_speakanswer;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("参考答案");
        quests = getIntent().getExtras().getStringArrayList("quest");
        questionIndex = getIntent().getExtras().getInt("index");
        Log.i(logTag, "initViews: " + (quests == null ? 0 : quests.size()));
        answers = getIntent().getExtras().getStringArrayList("answer");
        rvSpeakAnswer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpeakAnswerAdapter(this);
        rvSpeakAnswer.setAdapter(adapter);
        // 1 marks the expanded question, 0 a collapsed one
        List<Integer> integers = new ArrayList<Integer>();
        // One flag per question, in question order. For example, three questions with index 1 give
        // [0, 1, 0]. With no questions the flag list stays empty.
        if (quests != null && quests.size() > 0) {
            for (int i = 0; i < quests.size(); i++) {
                if(questionIndex == i){
                    integers.add(1);
                }else {
                    integers.add(0);
                }
            }
        }
        // Answers and titles are passed to the adapter as parallel lists. The flag list is handed
        // over last, and onItemClick later edits it through getData by the same row position.
        adapter.setContents(answers);
        adapter.setTitles(quests);
        adapter.update(integers);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The row position equals the flag index because one flag was added per question. Setting only
     * that flag and notifying that one row leaves other rows as they were. Clicks on any other
     * view id do nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_down:
                adapter.getData().set(position, 1);
                adapter.notifyItemChanged(position);
                break;
            case R.id.iv_up:
                adapter.getData().set(position, 0);
                adapter.notifyItemChanged(position);
                break;
        }
    }
}
