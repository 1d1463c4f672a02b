/*
 * Shows every topic tag from the GambitTypeData passed in the launching intent as a tappable
 * "#name#" chip in a flow layout. The intent's "type" extra decides what a tap does. With type 1,
 * it opens ClockGambitTypeActivity for that tag's id. With any other value, it flags the tapped
 * tag as selected, cuts the list down to six entries that include it, and returns the list as the
 * "gambitData" result together with the tapped position. initView reads the intent extras without
 * null checks, so the launcher must supply them.
 */
package com.eltelix.client.ui.activity.clock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelix.client.R;
import com.eltelix.client.entity.clock.GambitTypeData;
import com.eltelix.client.ui.base.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有分类
 */
public class GambitTypeMoreActivity extends BaseActivity implements TagFlowLayout.OnTagClickListener {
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
    @BindView(R.id.labelList)
    TagFlowLayout labelList;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private String tag = "GambitTypeMoreActivity";
    private LayoutInflater inflater;
    private int type = 0;
    private GambitTypeData gambitTypeData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_label;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        inflater = getLayoutInflater();
        tvTitle.setText("选择标签");
        // When the bundle has no "type" key, the mode falls back to 1, which opens the tag detail.
        type = getIntent().getExtras().getInt("type", 1);
        gambitTypeData = (GambitTypeData) getIntent().getExtras().getSerializable("data");
        labelList.setOnTagClickListener(this);
        setupTags(gambitTypeData.getData());

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void setupTags(List<GambitTypeData.DataBean> tags) {
        // A null or empty list leaves the flow layout without an adapter, so no chips appear.
        if (tags != null && tags.size() > 0) {
            TagAdapter<GambitTypeData.DataBean> tagAdapter = new TagAdapter<GambitTypeData.DataBean>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, GambitTypeData.DataBean gambitBean) {
                    // The chip is inflated against labelList but not attached, so its layout
                    // params come from the flow layout.
                    TextView tv = (TextView) inflater.inflate(R.layout.item_tv_gambit_large, labelList, false);
                    tv.setText("#" + gambitBean.getGambit() + "#");
                    return tv;
                }
            };
            labelList.setAdapter(tagAdapter);
            tagAdapter.notifyDataChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // 1-跳转到话题标签详情，其他-把选中的标签返回给上一页
        if (type==1){
            Bundle bundle = new Bundle();
            bundle.putInt("typeId", gambitTypeData.getData().get(position).getId());
            openActivity(ClockGambitTypeActivity.class, bundle);
        } else {
            Intent intent = new Intent();
            // A tag past the first six moves to the front, followed by entries 0 to 4. For
            // example, tapping position 8 returns entries 8, 0, 1, 2, 3, 4.
            if (position>=6){
                List<GambitTypeData.DataBean> dataBeans = new ArrayList<>();
                // setIsSelection changes the bean inside gambitTypeData itself, not a copy.
                gambitTypeData.getData().get(position).setIsSelection(1);
                dataBeans.add(gambitTypeData.getData().get(position));
                for (int i=0;i<5;i++){
                    dataBeans.add(gambitTypeData.getData().get(i));
                }
                // gambitTypeData's list is replaced with the six-item list, so this activity's
                // data changes before it finishes.
                gambitTypeData.setData(dataBeans);
                intent.putExtra("gambitData", gambitTypeData);
            } else {
                // The tapped tag is already among the first six, so those six are returned in
                // order with it flagged. The loop needs at least six entries.
                List<GambitTypeData.DataBean> dataBeans = new ArrayList<>();
                gambitTypeData.getData().get(position).setIsSelection(1);
                for (int i=0;i<6;i++){
                    dataBeans.add(gambitTypeData.getData().get(i));
                }
                gambitTypeData.setData(dataBeans);
                intent.putExtra("gambitData", gambitTypeData);
            }
            // The caller also gets the original position. For taps at 6 or above, this no longer
            // matches an index in the returned list.
            intent.putExtra("click", position);
            setResult(RESULT_OK, intent);
            finish();
        }
        return true;
    }
}
