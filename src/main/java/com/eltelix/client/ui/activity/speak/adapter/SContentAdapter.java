/*
 * Binds a list of experience entries to a RecyclerView. Each row shows tags, a numbered title,
 * collect and hot markers, an exam date and place, and a two-slice pie of completed versus
 * remaining topics. getItemViewType picks the layout: row 0 gets the sign-strip layout with
 * SignViewHolder while a clock hint is set, and every other data row gets the plain ViewHolder
 * layout; buildViewHolder inflates the matching one. setClockHint stores the hint and refreshes
 * row 0 so it can switch layouts. The strip's close button notifies the owning fragment through
 * its handler, and tapping the strip opens the clock detail screen.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.read.ReadExpDetailData;
import com.eltelix.client.ui.activity.clock.ClockDetailActivity;
import com.eltelix.client.widgets.ShanXinView;
import com.eltelix.client.widgets.ShanXinViewData;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

public class SContentAdapter extends BaseMixtureAdapter<ReadExpDetailData.DataBean.ExperienceListBean> {
    private String tag = SContentAdapter.class.getSimpleName();
    /**
     * Hint shown in row 0's sign strip; while it is null, row 0 uses the plain layout.
     */
    private ReadExpDetailData.DataBean.ClockHintBean clockHint;
    /**
     * Owning fragment, used for its handler and to start the clock detail activity.
     */
    private BaseCompatFragment fragment;

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public void setClockHint(ReadExpDetailData.DataBean.ClockHintBean clockHint) {
        this.clockHint = clockHint;
        // Only row 0 can show the hint, so only it is refreshed. The rebind re-reads
        // getItemViewType, which depends on clockHint.
        notifyItemChanged(0);
    }


    public SContentAdapter(BaseCompatFragment fragment, ItemClickListener clickListener) {
        super(clickListener);
        this.fragment = fragment;
    }
    /**
     * Each branch sets both the shown and the hidden state of every optional view, because holders
     * are recycled and would otherwise keep the previous row's visibility and text.
     */
    @Override
    protected void bindView(BaseViewHolder holder, final int position) {

        // SignViewHolder is only created for type 0, which getItemViewType returns only while
        // clockHint is set.
        if (holder instanceof SignViewHolder) {
            final SignViewHolder sign = (SignViewHolder) holder;

            sign.ivCloseSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides only this strip view and leaves clockHint unchanged, so
                    // getItemViewType still reports the sign layout for row 0.
                    sign.rlSpeakSign.setVisibility(View.GONE);
                    // tell the fragment that the sign strip was closed
                    Message.obtain(fragment.handler, 241705).sendToTarget();
                }
            });
            sign.tvSpeakSign.setText("" + clockHint.getTitle());
            sign.rlSpeakSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs an analytics event, then opens ClockDetailActivity with the hint's
                    // clock type passed under the ftypeId key.
                    MobclickAgent.onEvent(getContext(), "Oral_card_guide_strip");
                    Bundle bundle = new Bundle();
                    bundle.putInt("ftypeId",clockHint.getClockType());
                    fragment. openActivity(ClockDetailActivity.class,bundle);
                }
            });
            // Pie data: the first slice, in blue, is the completed count and the second, in white,
            // is the remainder. For example, 10 topics with 3 completed gives slices of 3 and 7.
            ArrayList<ShanXinViewData> data = new ArrayList<>();
            ShanXinViewData first = new ShanXinViewData(getData().get(position).getExperienceCompleted(), "");
            first.color = Color.parseColor("#3399ff");
            data.add(first);
            ShanXinViewData sec = new ShanXinViewData(getData().get(position).getExperienceTopicCount() - getData().get(position).getExperienceCompleted(), "");
            sec.color = Color.WHITE;
            data.add(sec);
            sign.shanxin.setData(data);

            if (( getData().get(position)).getGambit()!=null) {
                sign.tag1.setVisibility(View.VISIBLE);
                sign.tag1.setText(getData().get(position).getGambit());
            }else {
                sign.tag1.setVisibility(View.GONE);
            }
            // Titles are numbered from 1 by position and fall back to the theme when the title is
            // null; position 0 with title "Intro" shows "1.Intro".
            if ((getData().get(position)).getTitle()!=null){
                sign.title.setText((position+1)+"."+getData().get(position).getTitle());
            }else {
                sign.title.setText((position+1)+"."+getData().get(position).getTheme());
            }
            // These flags use 1 for set; any other value hides the marker or shows the grey
            // collect icon.
            if (getData().get(position).getIsNewPost() == 1) {
                sign.tag2.setVisibility(View.VISIBLE);
            } else {
                sign.tag2.setVisibility(View.GONE);
            }

            if (getData().get(position).getIsCollection() == 1) {
                sign.speakCollect.setImageResource(R.drawable.collect_yellow190524);
            } else {
                sign.speakCollect.setImageResource(R.drawable.collect_grey190524);
            }
            if (getData().get(position).getIsHot() == 1) {
                sign.ivHot.setVisibility(View.VISIBLE);
            } else {
                sign.ivHot.setVisibility(View.GONE);
            }
            // The date-and-place line needs both an exam domain and an exam point. Date takes
            // getExamTime as epoch milliseconds, and the formatter uses the device's default time
            // zone.
            if (getData().get(position).getExamedDomain()!=null&&getData().get(position).getExamedDomain().getExamPoint()!=null){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                sign.adress.setVisibility(View.VISIBLE);
                String time=simpleDateFormat.format(new Date(getData().get(position).getExamedDomain().getExamTime()));
                // Drops the first two characters, the leading digits of a four-digit year, so
                // output shaped "yyyy/MM/dd" becomes "yy/MM/dd". The plain row below keeps the
                // untrimmed date.
                String trueTime=time.substring(2,time.length());
                sign.adress.setText(trueTime +"      "+getData().get(position).getExamedDomain().getExamPoint());}
            else {
                sign.adress.setVisibility(View.GONE);
            }
            // Quarter numbers 1 to 3 map to four-month ranges of the year; any other value hides
            // the tag.
            if ( getItem(position).getQuarterNum() == 1) {
                sign.tag3.setVisibility(View.VISIBLE);
                sign.tag3.setText("1-4月");
            } else if (getItem(position).getQuarterNum() == 2) {
                sign.tag3.setVisibility(View.VISIBLE);
                sign.tag3.setText("5-8月");
            } else if (getItem(position).getQuarterNum() == 3) {
                sign.tag3.setVisibility(View.VISIBLE);
                sign.tag3.setText("9-12月");
            } else {
                sign.tag3.setVisibility(View.GONE);
            }
        } else {
            // Same binding as above for the plain layout, without the sign strip and with the
            // untrimmed exam date.
            ViewHolder view = (ViewHolder) holder;
            ArrayList<ShanXinViewData> data = new ArrayList<>();
            ShanXinViewData first = new ShanXinViewData(getData().get(position).getExperienceCompleted(), "");
            first.color = Color.parseColor("#3399ff");
            data.add(first);
            ShanXinViewData sec = new ShanXinViewData(getData().get(position).getExperienceTopicCount() - getData().get(position).getExperienceCompleted(), "");
            sec.color = Color.WHITE;
            data.add(sec);
            view.shanxin.setData(data);

            if (( getData().get(position)).getGambit()!=null) {
                view.tag1.setVisibility(View.VISIBLE);
                view.tag1.setText(getData().get(position).getGambit());
            }else {
                view.tag1.setVisibility(View.GONE);
            }
            if ((getData().get(position)).getTitle()!=null){
                view.title.setText((position+1)+"."+getData().get(position).getTitle());
            }else {
                view.title.setText((position+1)+"."+getData().get(position).getTheme());
            }
            if (getData().get(position).getIsNewPost() == 1) {
                view.tag2.setVisibility(View.VISIBLE);
            } else {
                view.tag2.setVisibility(View.GONE);
            }

            if (getData().get(position).getIsCollection() == 1) {
                view.speakCollect.setImageResource(R.drawable.collect_yellow190524);
            } else {
                view.speakCollect.setImageResource(R.drawable.collect_grey190524);
            }
            if (getData().get(position).getIsHot() == 1) {
                view.ivHot.setVisibility(View.VISIBLE);
            } else {
                view.ivHot.setVisibility(View.GONE);
            }
            if (getData().get(position).getExamedDomain()!=null&&getData().get(position).getExamedDomain().getExamPoint()!=null){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                view.adress.setVisibility(View.VISIBLE);
                view.adress.setText(simpleDateFormat.format(new Date(getData().get(position).getExamedDomain().getExamTime())) +"      "+getData().get(position).getExamedDomain().getExamPoint());}
            else {
                view.adress.setVisibility(View.GONE);
            }
            if ( getItem(position).getQuarterNum() == 1) {
                view.tag3.setVisibility(View.VISIBLE);
                view.tag3.setText("1-4月");
            } else if (getItem(position).getQuarterNum() == 2) {
                view.tag3.setVisibility(View.VISIBLE);
                view.tag3.setText("5-8月");
            } else if (getItem(position).getQuarterNum() == 3) {
                view.tag3.setVisibility(View.VISIBLE);
                view.tag3.setText("9-12月");
            } else {
                view.tag3.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Maps getItemViewType's values to layouts: 0 to the sign-strip row and 1 to the plain row.
     * Any other type yields null.
     */
    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SignViewHolder(getView(R.layout.item_speakcontent1, parent), getItemClickListener());
            case 1:
                return new ViewHolder(getView(R.layout.item_speakcontent, parent), getItemClickListener());

        }
        return null;
    }
    @Override
    public int getItemViewType(int position) {
        // Row 0 takes the sign layout only while a hint is set. Other positions inside the data
        // list, and row 0 without a hint, take the plain layout; positions past the data fall back
        // to the base adapter's type.
        if (position == 0 && clockHint != null)return 0;
        if (position<getData().size()){
            return 1;
        }
        return super.getItemViewType(position);
    }


    /**
     * Holder for row 0 while a clock hint is set, with the sign strip views on top of the plain
     * row's fields.
     */
    public class SignViewHolder extends BaseViewHolder {
        @BindView(R.id.tag1)
        TextView tag1;
        @BindView(R.id.tv_speaksign)
        TextView tvSpeakSign;
        @BindView(R.id.tag2)
        TextView tag2;
        @BindView(R.id.tag3)
        TextView tag3;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.speak_collect)
        ImageView speakCollect;
        @BindView(R.id.adress)
        TextView adress;
        @BindView(R.id.iv_present)
        ImageView ivPresent;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.shanxin)
        ShanXinView shanxin;
        @BindView(R.id.iv_close_sign)
        ImageView ivCloseSign;
        @BindView(R.id.rl_speak_sign)
        RelativeLayout rlSpeakSign;
        @BindView(R.id.rl_item_all)
        ShadowLinearLayout rlItemAll;

        public SignViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // Registers this holder as the click listener of the shadow container; the item view
            // itself gets no listener here.
            rlItemAll.setOnClickListener(this);

        }
    }
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tag1)
        TextView tag1;
        @BindView(R.id.tag2)
        TextView tag2;
        @BindView(R.id.tag3)
        TextView tag3;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.speak_collect)
        ImageView speakCollect;
        @BindView(R.id.adress)
        TextView adress;
        @BindView(R.id.iv_present)
        ImageView ivPresent;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.shanxin)
        ShanXinView shanxin;
        public ViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            ButterKnife.bind(this, view);
            // Here the whole row view is the click target, unlike the sign row, which listens on
            // its shadow container.
            view.setOnClickListener(this);
        }
    }
}
