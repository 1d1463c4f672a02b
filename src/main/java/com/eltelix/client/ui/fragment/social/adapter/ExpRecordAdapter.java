/*
 * Shows a list in a RecyclerView, one row per item. Each row has a title, how many people
 * practised it, the recording date, a nested one-item audio list, a teacher-comment badge, and a
 * like icon with its count. The adapter belongs to either a fragment or an activity, depending on
 * which constructor was used. That owner is passed to each nested RightAudioAdapter and is also
 * used for toasts. Tapping the like icon sends a GET through OkGo; on success, the item's like
 * state and count are overwritten from the response and the whole list is rebound.
 */
package com.eltelix.client.ui.fragment.social.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.clock.UserClockData;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.entity.speak.RecordLikeData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.newspeak.adapter.RightAudioAdapter;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExpRecordAdapter extends BaseAdapter {
    /**
     * Holds the first nested audio adapter created by any bind; later binds never replace it.
     */
    private RightAudioAdapter firstAudioAdapter;
    /**
     * Each constructor sets only one of fragment and activity. bindData and requestLike check
     * fragment first and otherwise use activity.
     */
    private BaseCompatFragment fragment;
    private BaseCompatActivity activity;

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_question_title)
        TextView tvQuestionTitle;
        @BindView(R.id.tv_people_count)
        TextView tvPeopleCount;
        @BindView(R.id.rv_record)
        RecyclerView rvRecord;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.iv_teacher)
        ImageView ivTeacher;
        @BindView(R.id.rl_exp_record_all)
        RelativeLayout rlExpRecordAll;
        @BindView(R.id.rl_record)
        RelativeLayout rlRecord;

        /**
         * Both the row and the like icon start with the holder itself as their click listener.
         * bindData later replaces the like icon's listener with one that calls requestLike.
         */
        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ivLike.setOnClickListener(this);
        }
    }

    public ExpRecordAdapter(BaseCompatFragment fragment, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.fragment = fragment;
    }

    public ExpRecordAdapter(BaseCompatActivity activity, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.activity = activity;
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindData((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate item_exp_record under the parent and share the adapter's item click
        // listener.
        return new ViewHolder(getView(R.layout.item_exp_record, parent), getItemClickListener());
    }

    /**
     * Every element is cast to Part23ExpsBean, so the adapter must hold only that type. A null
     * element hides the whole row instead.
     */
    protected void bindData(ViewHolder holder, final int position) {
        if (getItem(position) != null) {
            // Visibility is set back to VISIBLE because a recycled holder may have been hidden
            // earlier for a null element.
            holder.rlExpRecordAll.setVisibility(View.VISIBLE);
            holder.tvQuestionTitle.setText(((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).getTheme());
            // Counts above 1000 are shown in whole thousands using integer division: 2500 gives 2k
            // and 1999 gives 1k. Exactly 1000 is not above the limit, so it is shown as 1000.
            if (((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).getTestCount() > 1000) {
                int i = ((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).getTestCount() / 1000;
                holder.tvPeopleCount.setText(i + "k人练习>");
            } else {
                holder.tvPeopleCount.setText(((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).getTestCount() + "人练习>");
            }
            // The recording area is shown only when the item has an audio URL.
            if (((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).getAudioUrl() != null) {
                holder.rlRecord.setVisibility(View.VISIBLE);
            } else {
                holder.rlRecord.setVisibility(View.GONE);
            }
            // The creation time goes through Date(long) as milliseconds since the epoch. It is
            // formatted as year, month and day in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            holder.tvTime.setText(sdf.format(new Date(((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).getAudioCreateTime())));

            // Each bind builds a new nested adapter whose list holds one entry with the item's
            // audio URL and nickname, so the nested list always shows a single recording. The two
            // branches differ only in the owner handed to RightAudioAdapter.
            if (fragment != null) {
                RightAudioAdapter audioAdapter = new RightAudioAdapter(fragment, false, true);
                holder.rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
                holder.rvRecord.setAdapter(audioAdapter);
                AudioData testAudioData = new AudioData();
                testAudioData.setDownLoadUrl(((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).getAudioUrl());
                testAudioData.setRecordName(((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).getNickName());
                List<AudioData> audioDataList = new ArrayList<>();
                audioDataList.add(testAudioData);
                audioAdapter.update(audioDataList);
                if (firstAudioAdapter == null) {
                    firstAudioAdapter = audioAdapter;
                }
            } else {
                RightAudioAdapter audioAdapter = new RightAudioAdapter(activity, false, true);
                holder.rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
                holder.rvRecord.setAdapter(audioAdapter);
                AudioData testAudioData = new AudioData();
                testAudioData.setDownLoadUrl(((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).getAudioUrl());
                testAudioData.setRecordName(((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).getNickName());
                List<AudioData> audioDataList = new ArrayList<>();
                audioDataList.add(testAudioData);
                audioAdapter.update(audioDataList);
                if (firstAudioAdapter == null) {
                    firstAudioAdapter = audioAdapter;
                }
            }
            if (((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).isTeacherIsComment()) {
                holder.ivTeacher.setVisibility(View.VISIBLE);
            } else {
                holder.ivTeacher.setVisibility(View.GONE);
            }
            if (((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).isAudioIsLike()) {
                holder.ivLike.setImageResource(R.drawable.good_red);
            } else {
                holder.ivLike.setImageResource(R.drawable.good);
            }
            // A like count of zero leaves the text empty instead of showing 0.
            if (((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).getLikeNum() != 0) {
                holder.tvLikeNum.setText(((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).getLikeNum() + "");
            } else {
                holder.tvLikeNum.setText("");
            }
            // position is captured when the row is bound, so the click acts on whatever item sits
            // at that index when it fires.
            holder.ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestLike(((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).getAudioId(), position);
                }
            });
        } else {
            holder.rlExpRecordAll.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the id directly to the like URL with no separator, so id 42 requests the base URL
     * followed by 42.
     */
    private void requestLike(int id, final int position) {
        OkGo.<String>get(HttpUrl.experienceUserAudioLikeUrl + id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response body is parsed as RecordLikeData. The item's liked flag and
                        // like count are then set from the server's answer, not toggled locally.
                        RecordLikeData recordLikeData = GsonUtil.fromJson(response.body(), RecordLikeData.class);
                        if (recordLikeData.getData().isIsLike()) {
                            ((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).setAudioIsLike(true);
                            ((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).setLikeNum(recordLikeData.getData().getLikeNum());
                            // Only a like, not an unlike, shows a toast, through whichever owner
                            // the adapter was built with.
                            if (fragment != null) {
                                fragment.showToast("点赞成功");
                            } else {
                                activity.showToast("点赞成功");
                            }
                        } else {
                            ((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).setAudioIsLike(false);
                            ((UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean) getItem(position)).setLikeNum(recordLikeData.getData().getLikeNum());
                        }
                        // Rebinds every row so the icon and count show the new values. The
                        // position captured in bindData decides which item was updated.
                        notifyDataSetChanged();
                    }
                });
    }
}
