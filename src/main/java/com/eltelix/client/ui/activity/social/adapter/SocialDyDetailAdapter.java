/*
 * Lays out one social post's detail screen as a single list. The post's author header, body with
 * image grid, like bar and comment-section label come first, followed by comment rows. The header
 * rows all read the shared dynamicDomain field, which setDynamicDomain must supply before binding.
 * The comment rows read CommentBean items from the adapter's own data. getItemViewType picks the
 * row kind from the position, buildViewHolder inflates the matching holder, and bindView fills it
 * by checking the holder's class. For the post author, the header row also offers a delete menu
 * that sends a request and closes the activity.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.util.TimeUtil;
import com.dreamliner.lib.frame.util.ValidateUtil;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.ItemLongListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.experience.CommentBean;
import com.eltelix.client.entity.social.SocialExperienceData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.utils.SpannableUtil;
import com.eltelix.client.widgets.selectDiglog.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SocialDyDetailAdapter extends BaseMixtureAdapter {
    /**
     * Used for the delete dialog, the request tag, the success toast and finishing the screen, and
     * passed on to the image grid adapter.
     */
    private BaseCompatActivity activity;
    /**
     * Shared by the header, body, like and tag rows; comment rows never read it.
     */
    private SocialExperienceData.DataBean.DynamicDomainBean dynamicDomain;

    public SocialDyDetailAdapter(BaseCompatActivity activity, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.activity = activity;
    }

    /**
     * Only stores the reference, so rows that are already bound keep their old content until they
     * are bound again.
     */
    public void setDynamicDomain(SocialExperienceData.DataBean.DynamicDomainBean dynamicDomain) {
        this.dynamicDomain = dynamicDomain;
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = buildViewHolder(parent, viewType);
        return holder;
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // Read once per bind, but only the header branch uses it.
        long currentTimeMillis = System.currentTimeMillis();
        if (holder instanceof LikeViewHolder) {
            LikeViewHolder likeViewHolder = (LikeViewHolder) holder;
            if (ValidateUtil.isNotEmpty(dynamicDomain)) {
                // Any nonzero like value counts as liked and shows the highlighted icon.
                if (dynamicDomain.getLike() == 0) {
                    likeViewHolder.ivArticleLike.setImageResource(R.drawable.experience_grey_like);
                } else {
                    likeViewHolder.ivArticleLike.setImageResource(R.drawable.experience_highlight_like);
                }
                String tvLike = "";
                // A zero count shows fixed placeholder text; otherwise the count is embedded in
                // the message, e.g. 5 gives the phrase with "5" inside.
                if (dynamicDomain.getLikeCount() == 0) {
                    tvLike = "还没有人为这个动态点赞";
                } else {
                    tvLike = "已收割" + String.valueOf(dynamicDomain.getLikeCount()) + "人大拇指";
                }
                likeViewHolder.tvArticleLikeNum.setText(tvLike);
            }
        } else if (holder instanceof TagViewHolder) {
            TagViewHolder tagViewHolder = (TagViewHolder) holder;
            if (ValidateUtil.isNotEmpty(dynamicDomain)) {
                tagViewHolder.tvTag.setText("战友留言");
            }
        } else if (holder instanceof MsgViewHolder) {
            MsgViewHolder msgViewHolder = (MsgViewHolder) holder;
            // Comment rows take their data from the adapter's items, which must be CommentBean
            // instances or this cast throws.
            CommentBean data = (CommentBean) getItem(position);
            // INVISIBLE rather than GONE keeps the badge's space, so author names line up whether
            // or not the badge shows.
            if (data.getMembers() == 1) {
                msgViewHolder.commentVip.setVisibility(View.VISIBLE);
            } else {
                msgViewHolder.commentVip.setVisibility(View.INVISIBLE);

            }

            GlideUtil.loadUrl(data.getAuthorUrl(), msgViewHolder.ivAvatar, R.drawable.default_headimg20181206);
            msgViewHolder.tvMsgAuthor.setText(data.getAuthorName());
            msgViewHolder.tvMsgDate.setText(TimeUtil.formatDate(data.getDate(), "yyyy-MM-dd"));
            msgViewHolder.tvMsgLikeNum.setText(String.valueOf(data.getLikeCount()));
            // Once liked, the icon is disabled; a disabled view does not deliver the click
            // registered in MsgViewHolder, so the comment cannot be liked twice.
            if (data.getLike() == 0) {
                msgViewHolder.ivMsgLike.setEnabled(true);
                msgViewHolder.ivMsgLike.setImageResource(R.drawable.grey_small_like);
            } else {
                msgViewHolder.ivMsgLike.setEnabled(false);
                msgViewHolder.ivMsgLike.setImageResource(R.drawable.highlight_small_like);
            }
            // A comment counts as a reply only when both parent name and parent content are
            // present; otherwise the plain content shows and the quoted second line is hidden.
            if (TextUtils.isEmpty(data.getParentName()) || TextUtils.isEmpty(data.getParentContent())) {
                msgViewHolder.tvMsgReply.setText(data.getContent());
                msgViewHolder.tvMsgReplySecond.setVisibility(View.GONE);
            } else {
                // For parent "A" and content "hi", the first line reads the reply prefix followed
                // by "@A:hi", with "A" passed on to be colored #0B87FF. The second line then
                // quotes "@A:" plus the parent's text.
                String temp = "回复@" + data.getParentName() + ":" + data.getContent();
                msgViewHolder.tvMsgReply.setText(SpannableUtil.changeTextColor(temp, data.getParentName(), new ForegroundColorSpan(Color.parseColor("#0B87FF"))));
                msgViewHolder.tvMsgReplySecond.setVisibility(View.VISIBLE);
                temp = "@" + data.getParentName() + ":" + data.getParentContent();
                msgViewHolder.tvMsgReplySecond.setText(SpannableUtil.changeTextColor(temp, data.getParentName(), new ForegroundColorSpan(Color.parseColor("#0B87FF"))));
            }
        } else if (holder instanceof IconViewHolder) {
            IconViewHolder iconViewHolder = (IconViewHolder) holder;
            // Without post data the header is left as inflated, unlike the body branch below,
            // which reads dynamicDomain unchecked.
            if (!ValidateUtil.isNotEmpty(dynamicDomain)) return;
            GlideUtil.loadUrl(dynamicDomain.getUserUrl(), iconViewHolder.ivIcon, R.drawable.default_headimg20181206);
            iconViewHolder.tvName.setText(dynamicDomain.getUserName());
            iconViewHolder.tvKind.setText("驼星动态");
            if (dynamicDomain.getMembers() == 1) {
                iconViewHolder.expDetailVip.setVisibility(View.VISIBLE);
            } else {
                iconViewHolder.expDetailVip.setVisibility(View.INVISIBLE);

            }
            // The menu appears only when the signed-in session id matches the post's user id, so
            // only the author sees the delete option.
            if (HttpUrl.sessionId.equals(dynamicDomain.getUserId())) {
                iconViewHolder.menu.setVisibility(View.VISIBLE);
                // The list holds a single entry, so position 0 in the dialog callback always means
                // delete.
                List<String> list = new ArrayList<>();
                list.add("删除");
                iconViewHolder.menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowPopWinowUtil.showDialog(activity, new SelectDialog.SelectDialogListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0:
                                        // The request is tagged with the activity's requestTag,
                                        // grouping it with that activity's other requests. On
                                        // success it shows a toast and finishes the activity,
                                        // leaving the detail screen.
                                        OkGo.<String>get(HttpUrl.dynamicDelDynamicUrl).tag(activity.requestTag)
                                                .params("dynamicId", dynamicDomain.getDynamicId())
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        SocialDyDetailAdapter.this.activity.showToast("删除成功");
                                                        activity.finish();

                                                    }
                                                });
                                        break;
                                }
                            }
                        }, list);
                    }
                });
            } else {
                iconViewHolder.menu.setVisibility(View.GONE);
            }
            // The arithmetic cancels to the creation time itself, e.g. now 1000 and createTime 400
            // give 1000 - 600 = 400.
            long specificTime = currentTimeMillis - (currentTimeMillis - dynamicDomain.getCreateTime());
            // Formats the creation time relative to the current moment, such as a phrase for a few
            // minutes ago.
            iconViewHolder.tvTime.setText(DateUtils.getRelativeTimeSpanString(specificTime));

        } else if (holder instanceof DyViewHolder) {
            DyViewHolder dyViewHolder = (DyViewHolder) holder;
            dyViewHolder.tvDyContent.setText(dynamicDomain.getContent());
            // A fresh three-column grid layout and adapter are attached on every bind, so a
            // recycled row never keeps a previous grid's adapter.
            dyViewHolder.rvDy.setLayoutManager(new GridLayoutManager(getContext(), 3));
            DynamicDetailAdpater adpater = new DynamicDetailAdpater(activity);
            dyViewHolder.rvDy.setAdapter(adpater);
            adpater.update(dynamicDomain.getList());

        }
    }


    /**
     * Both the whole row and the like icon route clicks through the holder to the adapter's item
     * click listener, which can tell them apart by view.
     */
    static
    class MsgViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @BindView(R.id.comment_vip)
        ImageView commentVip;
        @BindView(R.id.tv_msg_author)
        TextView tvMsgAuthor;
        @BindView(R.id.tv_msg_date)
        TextView tvMsgDate;
        @BindView(R.id.tv_msg_like_num)
        TextView tvMsgLikeNum;
        @BindView(R.id.iv_msg_like)
        ImageView ivMsgLike;
        @BindView(R.id.tv_msg_reply)
        TextView tvMsgReply;
        @BindView(R.id.tv_msg_reply_second)
        TextView tvMsgReplySecond;

        public MsgViewHolder(View itemView, ItemClickListener itemClickListener, ItemLongListener itemLongListener) {
            super(itemView, itemClickListener, itemLongListener);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ivMsgLike.setOnClickListener(this);
        }


    }


    /**
     * View types 0 to 4 map to comment, header, body, like bar and tag rows; getItemViewType only
     * produces 0 to 4 or whatever the superclass returns.
     */
    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:  //评论区
                return new MsgViewHolder(getView(R.layout.item_experience_detail_message, parent),
                        getItemClickListener(),
                        getItemLongListener());
            case 1:  //头像区
                return new IconViewHolder(getView(R.layout.item_experience_detail_icon, parent));
            case 2:  //文章区
                return new DyViewHolder(getView(R.layout.item_dynamic_list, parent));
            case 3:     //点赞区
                return new LikeViewHolder(getView(R.layout.item_experience_detail_like, parent),
                        getItemClickListener());
            case 4:     //评论列表头部标签
                return new TagViewHolder(getView(R.layout.item_experience_detail_tag, parent));
            default:
                // Any other type yields no holder.
                return null;
        }
    }





    /**
     * Positions 0 to 3 are always header, body, like bar and tag, in that order, so the comment
     * rows start at position 4.
     */
    @Override
    public int getItemViewType(int position) {
        Log.i("log1", "getItemViewType: " + position);
        if (position == 0) return 1;
        else if (position == 1) return 2;
        else if (position == 2) return 3;
        else if (position == 3) return 4;
        // A superclass result of Integer.MAX_VALUE is passed through unchanged; any other value
        // becomes the comment type 0.
        int superViewType = super.getItemViewType(position);
        if (superViewType != Integer.MAX_VALUE) {
            return 0;
        }
        return super.getItemViewType(position);
    }


    /**
     * 文章区
     */
    static class DyViewHolder extends BaseViewHolder {
        /**
         * Shows the post text above a grid of the post's list entries.
         */
        @BindView(R.id.dy_content)
        TextView tvDyContent;
        @BindView(R.id.dy_rv_detail)
        RecyclerView rvDy;

        public DyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 文章头像区
     */
    static class IconViewHolder extends BaseViewHolder {
        /**
         * Header views: avatar, name, relative time, kind label, member badge and the author-only
         * menu.
         */
        @BindView(R.id.exp_detail_icon)
        ImageView ivIcon;
        @BindView(R.id.exp_detail_name)
        TextView tvName;
        @BindView(R.id.exp_detail_time)
        TextView tvTime;
        @BindView(R.id.exp_detail_kind)
        TextView tvKind;
        @BindView(R.id.exp_detail_vip)
        ImageView expDetailVip;
        @BindView(R.id.social_item_menu)
        ImageView menu;

        public IconViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 文章点赞区
     */
    static class LikeViewHolder extends BaseViewHolder {
        /**
         * The like bar's icon and count text; the icon's look follows dynamicDomain's like value.
         */
        @BindView(R.id.iv_article_like)
        ImageView ivArticleLike;
        @BindView(R.id.tv_article_like_num)
        TextView tvArticleLikeNum;

        public LikeViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // Only the icon is clickable, not the whole bar.
            ivArticleLike.setOnClickListener(this);
        }
    }

    /**
     * 列表前的评论标签
     */
    static class TagViewHolder extends BaseViewHolder {
        /**
         * Shows the fixed label above the comment list.
         */
        @BindView(R.id.tv_tag)
        TextView tvTag;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
