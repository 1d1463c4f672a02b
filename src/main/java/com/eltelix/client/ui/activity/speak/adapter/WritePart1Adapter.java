/*
 * Shows questions in a mixed RecyclerView. The second-to-last position is a horizontal strip, the
 * last is a bottom list, and every earlier position is a question row. getItemViewType picks the
 * type from a position's distance to the end of getData(). createItemViewHolder inflates the
 * matching layout, and bindView fills it. A question row starts collapsed to its tvQ label and
 * expands when tapped, storing that in the item's showDetail flag and messaging the hosting
 * activity's handler. The activity is captured when a holder is first created and is used by later
 * binds and clicks.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.ielts.HearDetailData;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.oral.adapter.AudioAdapter;
import com.eltelix.client.ui.activity.oral.adapter.AudioAdapter1;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.widgets.fabbutton.FabButton;

import java.util.ArrayList;
import java.util.List;

public class WritePart1Adapter extends BaseMixtureAdapter {
    /**
     * Stays null if the parent's context is not a BaseActivity; the layout managers and the tvQ
     * click handler read it.
     */
    private BaseActivity activity; //持有Activity的引用

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // Only the first BaseActivity context is kept; later parents do not replace it.
        if (activity == null && parent.getContext() instanceof BaseActivity) {
            activity = (BaseActivity) parent.getContext();
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindView(BaseViewHolder holder, final int position) {

        // Each bind gives the strip a new adapter and a horizontal LinearLayoutManager, built from
        // a list of two identical strings.
        if (holder instanceof hViewHolder) {
            hViewHolder vh = (hViewHolder) holder;
            List<String> list = new ArrayList<>();
            list.add("23");
            list.add("23");
            PracticeHScrollRvAdapter adapter = new PracticeHScrollRvAdapter(activity, list);
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            vh.asqHrv.setLayoutManager(manager);
            vh.asqHrv.setAdapter(adapter);
        } else if (holder instanceof vViewHolder) { //底部列表

        } else {
            // Each bind wraps the item's question audio and user audio in one-element lists and
            // gives them fresh AudioAdapter and AudioAdapter1 instances. A recycled holder
            // therefore shows only this row's audio. A null user AudioData is still added; the
            // visibility code below hides userSound in that case.
            ArrayList<AudioData> audiodatalist = new ArrayList<>();
            ArrayList<AudioData> userAudiodatalist = new ArrayList<>();
            final ViewHolder itemHolder = (ViewHolder) holder;
            // Labels are one-based without a space, so position 0 shows Question1.
            itemHolder.tvQ.setText("Question" + (position + 1));
            itemHolder.qSound.setLayoutManager(new LinearLayoutManager(activity));
            itemHolder.userSound.setLayoutManager(new LinearLayoutManager(activity));
            AudioData audioData = ((HearDetailData.DataBean.TopicListBean) getData().get(position)).getAudioData();
            AudioData audioDataUser = ((HearDetailData.DataBean.TopicListBean) getData().get(position)).getAudioDataUser();

            // The user icon loads from HttpUrl.channelName, the same value on every row.
            GlideUtil.loadUrl(HttpUrl.channelName, itemHolder.usericon);

            audiodatalist.add(audioData);
            userAudiodatalist.add(audioDataUser);
            AudioAdapter adapter = new AudioAdapter();
            AudioAdapter1 adapter1 = new AudioAdapter1();
            itemHolder.qSound.setAdapter(adapter);
            itemHolder.userSound.setAdapter(adapter1);
            adapter.update(audiodatalist);
            adapter1.update(userAudiodatalist);
            // Tapping qTv reveals the item's questions text in the #333333 color. This reveal is
            // not recorded on the item.
            itemHolder.qTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemHolder.qTv.setText(((HearDetailData.DataBean.TopicListBean) getData().get(position)).getQuestions());
                    itemHolder.qTv.setTextColor(Color.parseColor("#333333"));
                }
            });
            // showDetail picks the branch, so a row stays expanded across scrolling. Each branch
            // sets all nine toggled views, so a recycled holder carries no visibility over.
            if (((HearDetailData.DataBean.TopicListBean) getData().get(position)).isShowDetail()) {
                itemHolder.tvQ.setVisibility(View.GONE);
                itemHolder.icon.setVisibility(View.VISIBLE);
                itemHolder.qTag.setVisibility(View.VISIBLE);
                itemHolder.qTv.setVisibility(View.VISIBLE);
                itemHolder.qRecord.setVisibility(View.VISIBLE);
                itemHolder.qSign.setVisibility(View.VISIBLE);
                itemHolder.usericon.setVisibility(View.VISIBLE);
                itemHolder.qSound.setVisibility(View.VISIBLE);
                if (((HearDetailData.DataBean.TopicListBean) getData().get(position)).getAudioDataUser() != null) {
                    itemHolder.userSound.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.userSound.setVisibility(View.GONE);
                }
            } else {
                itemHolder.tvQ.setVisibility(View.VISIBLE);
                itemHolder.icon.setVisibility(View.GONE);
                itemHolder.qTag.setVisibility(View.GONE);
                itemHolder.qTv.setVisibility(View.GONE);
                itemHolder.qRecord.setVisibility(View.GONE);
                itemHolder.qSign.setVisibility(View.GONE);
                itemHolder.usericon.setVisibility(View.GONE);
                itemHolder.qSound.setVisibility(View.GONE);
                itemHolder.userSound.setVisibility(View.GONE);
            }
            // Expanding repeats the visible branch above directly on the views, then sets
            // showDetail so later binds keep the row open. The handler receives what 1539 with the
            // captured position as obj.
            itemHolder.tvQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Message.obtain(activity.handler, 1539, position).sendToTarget();
                    itemHolder.tvQ.setVisibility(View.GONE);
                    itemHolder.icon.setVisibility(View.VISIBLE);
                    itemHolder.qTag.setVisibility(View.VISIBLE);
                    itemHolder.qTv.setVisibility(View.VISIBLE);
                    itemHolder.qRecord.setVisibility(View.VISIBLE);
                    itemHolder.qSign.setVisibility(View.VISIBLE);
                    itemHolder.usericon.setVisibility(View.VISIBLE);
                    itemHolder.qSound.setVisibility(View.VISIBLE);
                    if (((HearDetailData.DataBean.TopicListBean) getData().get(position)).getAudioDataUser() != null) {
                        itemHolder.userSound.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.userSound.setVisibility(View.GONE);
                    }
                    ((HearDetailData.DataBean.TopicListBean) getData().get(position)).setShowDetail(true);
                }
            });

        }


    }

    /**
     * Values match getItemViewType: 0 is a question row, 1 the strip, 2 the bottom list, and
     * anything else returns null. Only the question row receives the ItemClickListener.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ViewHolder(getView(R.layout.item_speakpart1, parent), getItemClickListener());
            case 1:
                return new hViewHolder(getView(R.layout.item_voice_hrv, parent));
            case 2:
                return new vViewHolder(getView(R.layout.item_voice_vrv, parent));

            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {

        int itemtype = 0;
        // Example with 5 items: positions 0 to 2 are type 0, 3 is type 1, and 4 is type 2. With
        // one item, position 0 equals size minus 1 and becomes type 2. With two items, the
        // size-minus-2 test runs first, so position 0 is type 1.
        if (position == getData().size() - 2) {
            itemtype = 1;
        } else if (position == getData().size() - 1) {
            itemtype = 2;
        }


        return itemtype;
    }

    /**
     * Question row holder. Its fields are filled by ButterKnife.bind in the constructor, which
     * must run before ivRecord is used.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_q)
        TextView tvQ;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.q_sound)
        RecyclerView qSound;
        @BindView(R.id.q_tag)
        TextView qTag;
        @BindView(R.id.q_tv)
        TextView qTv;
        @BindView(R.id.iv_record)
        FabButton ivRecord;
        @BindView(R.id.q_record)
        LinearLayout qRecord;
        @BindView(R.id.q_sign)
        TextView qSign;
        @BindView(R.id.uicon)
        ImageView usericon;
        @BindView(R.id.user_sound)
        RecyclerView userSound;

        public ViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            ButterKnife.bind(this, view);
            // Only ivRecord uses the holder as its click listener. tvQ and qTv get their own
            // listeners in bindView.
            ivRecord.setOnClickListener(this);
        }

    }

    public class hViewHolder extends BaseViewHolder {
        @BindView(R.id.complete_num)
        TextView completeNum;
        @BindView(R.id.asq_hrv)
        RecyclerView asqHrv;

        /**
         * Built without an ItemClickListener, unlike the question row.
         */
        public hViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class vViewHolder extends BaseViewHolder {

        /**
         * Named asqHrv like hViewHolder's field but bound to examed_rv. bindView leaves this
         * holder as inflated.
         */
        @BindView(R.id.examed_rv)
        RecyclerView asqHrv;

        public vViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
