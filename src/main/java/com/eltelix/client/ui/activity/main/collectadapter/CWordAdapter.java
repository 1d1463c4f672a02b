/*
 * Adapter for collected words, grouped under sticky date headers. bindData fills each row with the
 * word, the translation and up to two phonetic lines. Each line gets a play button only when audio
 * exists, and the translation is hidden unless the item's show flag is set. getHeaderId maps each
 * item to the local midnight of its creation day, so items from the same day share a header.
 * onBindHeaderViewHolder writes that date and the section size, which countSectionWords finds by
 * scanning outward from the position.
 */
package com.eltelix.client.ui.activity.main.collectadapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.collector.CollectorWordData;
import com.jiang.android.lib.adapter.expand.StickyRecyclerHeadersAdapter;
import com.jiang.android.lib.widget.SwipeItemLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CWordAdapter extends BaseAdapter<CollectorWordData.DataBean, BaseViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private String tag = "SContentAdapter";
    private BaseCompatFragment fragment;
    private TextView headerView;
    /**
     * Swipe rows that closeAll walks; the list is emptied after each walk.
     */
    private List<SwipeItemLayout> swipeLayouts = new ArrayList<>();
    private List<Integer> sectionPositions = new ArrayList<>();
    private int lastSectionPosition = 0;

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindData((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CWordAdapter(BaseCompatFragment fragment, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.fragment = fragment;
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(getView(R.layout.item_word_collector, parent), getItemClickListener());
    }


    protected void bindData(final ViewHolder mHolder, int position) {
        final CollectorWordData.DataBean item = getItem(position);
        mHolder.tvWord.setText(item.getWord() + "");
        // The translation text is set on every bind, but whether it shows is decided at the end
        // from isShowTran.
        mHolder.tvWordTrans.setText(item.getTranslation());
        // A null or empty phonetic hides both the line and its play button with INVISIBLE, which
        // keeps the row height steady.
        if (item.getPhonetic() != null && !TextUtils.isEmpty(item.getPhonetic())) {
            mHolder.tvPhoneticEn.setVisibility(View.VISIBLE);
            // A phonetic that already contains "[" is shown as it is; otherwise it is wrapped, so
            // xyz becomes 英  [xyz].
            if (item.getPhonetic().indexOf("[") != -1) {
                mHolder.tvPhoneticEn.setText("英  " + item.getPhonetic());
            } else {
                mHolder.tvPhoneticEn.setText("英  " + "[" + item.getPhonetic() + "]");
            }
            // The play button appears only when the matching audio value is non-null, whatever its
            // content.
            if (item.getAudio() != null) {
                mHolder.ivPlayEn.setVisibility(View.VISIBLE);
            } else {
                mHolder.ivPlayEn.setVisibility(View.INVISIBLE);
            }
        } else {
            mHolder.tvPhoneticEn.setVisibility(View.INVISIBLE);
            mHolder.ivPlayEn.setVisibility(View.INVISIBLE);
        }
        // The second line follows the same rules as the first, using the 美 label and getAudioAm.
        if (item.getPhoneticAm() != null && !TextUtils.isEmpty(item.getPhoneticAm())) {
            mHolder.tvPhoneticCa.setVisibility(View.VISIBLE);
            if (item.getPhoneticAm().indexOf("[") != -1) {
                mHolder.tvPhoneticCa.setText("美  " + item.getPhoneticAm());
            } else {
                mHolder.tvPhoneticCa.setText("美  " + "[" + item.getPhoneticAm() + "]");
            }
            if (item.getAudioAm() != null) {
                mHolder.ivPlayCa.setVisibility(View.VISIBLE);
            } else {
                mHolder.ivPlayCa.setVisibility(View.INVISIBLE);
            }
        } else {
            mHolder.tvPhoneticCa.setVisibility(View.INVISIBLE);
            mHolder.ivPlayCa.setVisibility(View.INVISIBLE);
        }
        if (getData().get(position).isShowTran()) {
            mHolder.tvWordTrans.setVisibility(View.VISIBLE);
        } else {
            mHolder.tvWordTrans.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.tv_phonetic_en)
        TextView tvPhoneticEn;
        @BindView(R.id.iv_play_en)
        ImageView ivPlayEn;
        @BindView(R.id.tv_phonetic_ca)
        TextView tvPhoneticCa;
        @BindView(R.id.iv_play_ca)
        ImageView ivPlayCa;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.tv_show_tran)
        TextView tvShowTran;
        @BindView(R.id.tv_word_trans)
        TextView tvWordTrans;

        public ViewHolder(View view, ItemClickListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);
            // All five views use this holder as their click listener, so one onClick receives
            // clicks from each of them together with the view that was tapped.
            ivPlayEn.setOnClickListener(this);
            ivPlayCa.setOnClickListener(this);
            ivCollect.setOnClickListener(this);
            tvShowTran.setOnClickListener(this);
            view.setOnClickListener(this);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, leaving the epoch
        // millis of local midnight. Items created at 09:00 and at 21:30 on one day therefore get
        // the same id and sit under one header.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String humanReadableTime = sdf.format(new Date(getData().get(position).getCreateTime()));
        long mHeaderId = 0;
        try {
            mHeaderId = sdf.parse(humanReadableTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mHeaderId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The header row is used as a bare TextView in onBindHeaderViewHolder; the empty anonymous
        // subclass is needed because RecyclerView.ViewHolder is abstract.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView mTextView = (TextView) holder.itemView;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String humanReadableTime = sdf.format(new Date(getData().get(position).getCreateTime())) + "    ";
        // Show the word count of this section in its header
        mTextView.setText(humanReadableTime + countSectionWords(position) + "个单词");
        // Remembers the header view bound last; position 0 also resets lastSectionPosition to 0.
        if (position == 0) {
            headerView = (TextView) holder.itemView;
            lastSectionPosition = 0;
        } else {
            lastSectionPosition = position;
            headerView = mTextView;
        }
    }

    /**
     * Counts the items sharing this position's header id by walking backward and forward until the
     * id changes, which assumes same-day items sit next to each other. For ids A, A, B, B, B at
     * position 3, start moves to 2 and end to 4, giving 4 - 2 + 1 = 3. Each step calls
     * getHeaderId, which builds a new date format, so the cost grows with section size.
     */
    private int countSectionWords(int position) {
        long headerId = getHeaderId(position);
        int start = position;
        while (start > 0 && getHeaderId(start - 1) == headerId) {
            start--;
        }
        int end = position;
        while (end + 1 < getData().size() && getHeaderId(end + 1) == headerId) {
            end++;
        }
        return end - start + 1;
    }

    public void closeAll() {
        for (SwipeItemLayout s : swipeLayouts) {
            s.a();
        }
        // Clearing after the loop makes a second closeAll do nothing until layouts are added
        // again.
        swipeLayouts.clear();
    }

}
