/*
 * Binds a feed of social posts into a RecyclerView that mixes two row kinds. Items whose parent
 * value is 1 use the social_detail_exp layout with ExpViewHolder, and the rest use
 * social_detail_dy with DyViewHolder. getItemViewType picks type 2 or 1, buildViewHolder inflates
 * the matching holder, and bindView fills it from the item at that position, including a nested
 * list of detail entries. The owning fragment is shared by every row: the nested adapter and the
 * selection dialog receive it, and a delete choice is sent to its handler.
 */
package com.eltelix.client.ui.fragment.social.adapter;

import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.ItemLongListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.social.SocialExperienceData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.social.adapter.DynamicDetailAdpater;
import com.eltelix.client.ui.activity.social.adapter.ExpDetailListAdapter0;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.selectDiglog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

public class RecentNewsAdapter extends BaseMixtureAdapter<SocialExperienceData.DataBean.DynamicDomainBean> {

    private String tag = RecentNewsAdapter.class.getSimpleName();
    /**
     * Owning fragment. It is passed to DynamicDetailAdpater and ShowPopWinowUtil.showDialog, and
     * its handler receives the delete message, so it must stay valid while rows are bound or
     * clicked.
     */
    private BaseCompatFragment fragment;

    /**
     * Both listeners go to the base adapter, which hands them to each view holder through
     * getItemClickListener() and getItemLongListener() in buildViewHolder.
     */
    public RecentNewsAdapter(BaseCompatFragment fragment, ItemClickListener itemClickListener, ItemLongListener itemLongListener) {
        super(itemClickListener, itemLongListener);
        this.fragment = fragment;
    }
    /**
     * Fills a row by holder type: DyViewHolder gets the post layout with an image grid, and
     * ExpViewHolder gets the parent-1 layout with a short entry list. A holder of any other type
     * is left as it is.
     */
    @Override
    protected void bindView(BaseViewHolder baseViewHolder, final int position) {

        // Read once per bind so both branches format the time against the same instant.
        long systemTime = System.currentTimeMillis();
        SocialExperienceData.DataBean.DynamicDomainBean bean = getItem(position);
        if (baseViewHolder instanceof DyViewHolder){
            final DyViewHolder dyViewHolder = ((DyViewHolder) baseViewHolder);
            // The VIP badge shows only when getMembers() is exactly 1; any other value hides it,
            // so a recycled row does not keep an old badge.
            if (bean.getMembers()==1){
                dyViewHolder.expDetailVip.setVisibility(View.VISIBLE);
            }else {
                dyViewHolder.expDetailVip.setVisibility(View.GONE);
            }
            // Chooses the label and colour from getParent(): 3 and 1 get their own text, and any
            // other value, such as 2 or 0, falls through to the red label.
            if (bean.getParent()==3){
                dyViewHolder.expDetailKind.setText("驼星动态");
                dyViewHolder.expDetailKind.setTextColor(Color.parseColor("#1b6cbf"));
            }else if (bean.getParent()==1){
                dyViewHolder.expDetailKind.setText("贡献机经");
                dyViewHolder.expDetailKind.setTextColor(Color.parseColor("#ff9c00"));
            }else {
                dyViewHolder.expDetailKind.setText("官方动态");
                dyViewHolder.expDetailKind.setTextColor(Color.parseColor("#da3034"));
            }
            dyViewHolder.expDetailName.setText(bean.getUserName());
            // The expression reduces to getCreateTime(), so getRelativeTimeSpanString formats the
            // creation time relative to now. A post made five minutes earlier shows a relative
            // span such as "5 minutes ago".
            dyViewHolder.expDetailTime.setText(DateUtils.getRelativeTimeSpanString(systemTime - (systemTime - bean.getCreateTime())));

            if (!TextUtils.isEmpty(bean.getContent())){

            }
            dyViewHolder.dyContent.setText(bean.getContent());

            // Caps the post text at six lines and ends a longer text with an ellipsis.
            dyViewHolder.dyContent.setMaxLines(6);
            dyViewHolder.dyContent.setEllipsize(TextUtils.TruncateAt.END);
            // Appending "" turns the int into a String, so the CharSequence overload of setText
            // runs. setText(int) would treat the count as a resource id.
            dyViewHolder.socialItemComment.setText(bean.getCommentsCount() + "");
            dyViewHolder.socialItemLike.setText(bean.getLikeCount() + "");
            GlideUtil.loadUrl(bean.getUserUrl(), dyViewHolder.expDetailIcon);

            // A new three-column grid manager and a new DynamicDetailAdpater are built on every
            // bind. The nested list therefore always shows this item's getList() and never entries
            // from a recycled row.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3); //网格布局
            dyViewHolder.dyRvDetail.setLayoutManager(layoutManager); //网格布局

            DynamicDetailAdpater dynamicDetailAdpater =
                    new DynamicDetailAdpater(fragment);
            dyViewHolder.dyRvDetail.setAdapter(dynamicDetailAdpater);
            dynamicDetailAdpater.update(bean.getList());

            // A like value of 0 shows the grey icon, and any other value shows the highlighted
            // one.
            if (bean.getLike() == 0) {
                dyViewHolder.socialItemLikeImg.setImageResource(R.drawable.experience_grey_small_like);

            } else {
                dyViewHolder.socialItemLikeImg.setImageResource(R.drawable.experience_highlight_small_like);
            }

            // The menu button shows only when the current session id equals the post's user id.
            // Otherwise it is hidden, so a recycled row loses the button.
            if (HttpUrl.sessionId.equals(getItem(position).getUserId())) {
                dyViewHolder.socialItemMenu.setVisibility(View.VISIBLE);
                final List<String> menuItems = new ArrayList<>();
                menuItems.add("删除");
                dyViewHolder.socialItemMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowPopWinowUtil.showDialog(fragment, new SelectDialog.SelectDialogListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                                switch (which){
                                    case 0:
                                        // Index 0 is the only menu entry. The message carries
                                        // what=825, with arg1 and arg2 both set to the position
                                        // captured when the row was bound.
                                        Message.obtain(fragment.handler,825,position,position).sendToTarget();
                                        break;
                                }
                            }
                        },menuItems);
                    }
                });
            } else {
                dyViewHolder.socialItemMenu.setVisibility(View.GONE);
            }
        }else if (baseViewHolder instanceof ExpViewHolder){
            final ExpViewHolder viewHolder = (ExpViewHolder) baseViewHolder;
            if (bean.getMembers()==1){
                viewHolder.expDetailVip.setVisibility(View.VISIBLE);
            }else {
                viewHolder.expDetailVip.setVisibility(View.GONE);
            }
            // Only parent-1 items reach this holder (see getItemViewType), so the label is fixed
            // rather than chosen as in the other branch.
            viewHolder.expDetailKind.setText("贡献机经");
            viewHolder.expDetailKind.setTextColor(Color.parseColor("#ff9c00"));
            // Joins date, country, city and place with single spaces, for example "2020-01-01 X Y
            // Z". The text is set only when the post domain is present.
            if (bean.getCommunityPostDomain() != null) {
                viewHolder.expTimeAddress.setText(bean.getCommunityPostDomain().getPostDate() + " " +
                        bean.getCommunityPostDomain().getCountries() + " " +
                        bean.getCommunityPostDomain().getCity() + " " +
                        bean.getCommunityPostDomain().getPlace());
            }

            viewHolder.expDetailName.setText(bean.getUserName());
            viewHolder.expDetailTime.setText(DateUtils.getRelativeTimeSpanString(systemTime - (systemTime - bean.getCreateTime())));
            viewHolder.expContent.setText(bean.getContent());
            viewHolder.socialItemComment.setText(bean.getCommentsCount() + "");
            viewHolder.socialItemLike.setText(bean.getLikeCount() + "");
            //机经详情adapter
            viewHolder. exp_list_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            // Removes entries from the end of the bean's own list until at most three remain,
            // which changes the shared data itself. A list of 5 loses index 4, then index 3, and
            // keeps the first three.
            if (bean.getCommunityPostDomain() != null) {
                if (bean.getCommunityPostDomain().getList() != null) {
                    // 最多保留前3条
                    while (bean.getCommunityPostDomain().getList().size() > 3) {
                        bean.getCommunityPostDomain().getList().remove(bean.getCommunityPostDomain().getList().size() - 1);
                    }
                }
            }
            // A fresh adapter is attached on every bind. It is filled only when the post domain
            // and its list exist, so otherwise the nested list stays empty.
            ExpDetailListAdapter0 expDetailListAdapter = new ExpDetailListAdapter0();
            viewHolder.exp_list_rv.setAdapter(expDetailListAdapter);
            if (bean.getCommunityPostDomain() != null) {
                if (bean.getCommunityPostDomain().getList() != null) {
                    expDetailListAdapter.update(bean.getCommunityPostDomain().getList());
                }
            }
            //机经详情adapter end
            GlideUtil.loadUrl(bean.getUserUrl(), viewHolder.expDetailIcon);
           // Same like-icon rule as the other branch: 0 is grey, anything else is highlighted.
           if (bean.getLike() == 0) {
               viewHolder.socialItemLikeImg.setImageResource(R.drawable.experience_grey_small_like);

            } else {
               viewHolder.socialItemLikeImg.setImageResource(R.drawable.experience_highlight_small_like);
            }
            // Same owner check as the other branch. The delete menu appears only on the user's own
            // items and sends the same handler message.
            if (HttpUrl.sessionId.equals(getItem(position).getUserId())) {
                viewHolder.socialItemMenu.setVisibility(View.VISIBLE);
                final List<String> menuItems = new ArrayList<>();
                menuItems.add("删除");
                viewHolder.socialItemMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowPopWinowUtil.showDialog(fragment, new SelectDialog.SelectDialogListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                                switch (which){
                                    case 0:
                                        Message.obtain(fragment.handler,825,position,position).sendToTarget();
                                        break;
                                }
                            }
                        },menuItems);

                    }
                });

            } else {
                viewHolder.socialItemMenu.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflation is delegated to buildViewHolder, so the type-to-layout mapping lives in one
        // place.
        return buildViewHolder(viewGroup, viewType);
    }

    /**
     * Type 1 inflates social_detail_dy and type 2 inflates social_detail_exp, and both pass on the
     * adapter's click and long-click listeners. Any other type returns null here.
     */
    public BaseViewHolder buildViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1:
                return new DyViewHolder(getView(R.layout.social_detail_dy, viewGroup),getItemClickListener(),getItemLongListener());
            case 2:
                return new ExpViewHolder(getView(R.layout.social_detail_exp, viewGroup),getItemClickListener(),getItemLongListener());
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the data list get their own type. A parent of 1 gives 2, which maps to
        // ExpViewHolder. Positions past the end of the data get the base adapter's type unchanged.
        if (position < getData().size()) {
            if (getItem(position).getParent() == 1) {
                return 2;
            }else {
                // For other items the base type is asked first. If it is anything but
                // Integer.MAX_VALUE the row becomes type 1 (DyViewHolder); if it is
                // Integer.MAX_VALUE, that value is returned as is.
                int j = super.getItemViewType(position);
                if (j != Integer.MAX_VALUE){
                    return 1;
                }else {
                    return super.getItemViewType(position);
                }
            }
        }else {
            return super.getItemViewType(position);
        }
    }

    /** 机经的ViewHolder */
    static class ExpViewHolder extends BaseViewHolder{
        @BindView(R.id.exp_detail_icon)
        ImageView expDetailIcon;
        @BindView(R.id.exp_detail_name)
        TextView expDetailName;
        @BindView(R.id.exp_detail_time)
        TextView expDetailTime;
        @BindView(R.id.exp_detail_kind)
        TextView expDetailKind;
        @BindView(R.id.exp_detail_vip)
        ImageView expDetailVip;
        @BindView(R.id.exp_content)
        TextView expContent;
        @BindView(R.id.exp_time_address)
        TextView expTimeAddress;
        @BindView(R.id.social_item_comment)
        TextView socialItemComment;//评论数量
        @BindView(R.id.social_item_like)
        TextView socialItemLike;//点赞数量
        @BindView(R.id.social_item_likeimg)
        ImageView socialItemLikeImg;//点赞 标记
        @BindView(R.id.social_item_menu)
        ImageView socialItemMenu;//菜单按钮
        @BindView(R.id.exp_list_rv)
        RecyclerView exp_list_rv;//机经内容列表
        @BindView(R.id.social_item_likerl)
        RelativeLayout exp_list_rl;//点赞评论删除栏

        /**
         * ButterKnife.bind must run before exp_list_rl is used, because the field is null until
         * then. Clicks on the like/comment bar and on the whole row both go to this holder as
         * listener, and from there to the listeners given to super.
         */
        public ExpViewHolder(View view, ItemClickListener itemClickListener, ItemLongListener itemLongListener) {
            super(view, itemClickListener, itemLongListener);
            ButterKnife.bind(this,view);
            exp_list_rl.setOnClickListener(this);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }
    }
    /** 动态的ViewHolder */
    static class DyViewHolder extends BaseViewHolder{
        /**
         * Uses the same view ids as ExpViewHolder for the header, counters, like icon, menu and
         * like/comment bar, so bindView fills those parts in both branches the same way.
         */
        @BindView(R.id.exp_detail_icon)
        ImageView expDetailIcon;
        @BindView(R.id.exp_detail_name)
        TextView expDetailName;
        @BindView(R.id.exp_detail_time)
        TextView expDetailTime;
        @BindView(R.id.exp_detail_kind)
        TextView expDetailKind;
        @BindView(R.id.dy_content)
        TextView dyContent;
        @BindView(R.id.dy_rv_detail)
        RecyclerView dyRvDetail;
        @BindView(R.id.social_item_comment)
        TextView socialItemComment;//评论数量
        @BindView(R.id.social_item_like)
        TextView socialItemLike;//点赞数量
        @BindView(R.id.social_item_likeimg)
        ImageView socialItemLikeImg;//点赞 标记
        @BindView(R.id.exp_detail_vip)
        ImageView expDetailVip;
        @BindView(R.id.social_item_menu)
        ImageView socialItemMenu;//菜单按钮
        @BindView(R.id.social_item_likerl)
        RelativeLayout exp_list_rl;//点赞评论删除栏

        /**
         * Same binding order and click wiring as ExpViewHolder. The bar and the whole row both
         * report to this holder, which forwards to the adapter's listeners.
         */
        public DyViewHolder(View view, ItemClickListener itemClickListener, ItemLongListener itemLongListener) {
            super(view, itemClickListener, itemLongListener);
            ButterKnife.bind(this,view);
            exp_list_rl.setOnClickListener(this);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }
    }
}
