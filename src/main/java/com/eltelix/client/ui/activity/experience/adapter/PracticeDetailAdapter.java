/*
 * Drives a RecyclerView that shows one article and its comments: four fixed rows at the top
 * (header, HTML body, like bar, comments label), then one row per comment. getItemViewType maps a
 * position to a view type, buildViewHolder turns that type into a holder, and bindView fills the
 * holder from the shared article or from the comment at that position. The article is stored
 * through setArticle and read by every fixed row, so it must be set before the list binds. The
 * like row and comment rows get the constructor's click listener.
 */
package com.eltelix.client.ui.activity.experience.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.util.TimeUtil;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.experience.ArticleData;
import com.eltelix.client.entity.experience.CommentBean;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.SpannableUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class PracticeDetailAdapter extends BaseMixtureAdapter<CommentBean> {
    /**
     * Source for the header, body and like rows; it stays null until setArticle, and bindView
     * dereferences it without a check.
     */
    private ArticleData article;
    private BaseCompatActivity mActivity;

    public PracticeDetailAdapter(BaseCompatActivity activity, ItemClickListener listener) {
        super(listener);
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * 替换文章中的图片大小
     */
    private String resizeImagesInHtml(String htmlContent) {
        // Jsoup wraps the fragment in a full html/head/body document, and toString writes that
        // whole document back, so the WebView receives a complete page.
        Document doc = Jsoup.parse(htmlContent);
        // 选择所有的<img>标签
        for (Element img : doc.select("img")) {
            // 设置宽度为100%，高度自适应
            img.attr("width", "100%")
                    .attr("height", "auto");
        }

        // Any existing width or height on an img is overwritten; content without img tags still
        // goes through the parse and comes back as a full document.
        return doc.toString();
    }

    @Override
    protected void bindView(final BaseViewHolder holder, final int position) {
        // The holder's class, chosen by buildViewHolder from the view type, decides which branch
        // runs; the branches test unrelated classes, so at most one applies per call.
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder itemHolder = (HeadViewHolder) holder;
            String date1 = TimeUtil.formatDate(article.getData().getDate(), "yyyy-MM-dd");
            final String by = date1 + " by " + article.getData().getPostAuthorName();
            itemHolder.tvAuthor.setText(by);
            itemHolder.tvTitle.setText(article.getData().getTitle());
            itemHolder.tvCate.setText(article.getData().getCategoryName());
            itemHolder.tvNum.setText(String.valueOf(article.getData().getPostNumber()));
        }
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder itemHolder = (ContentViewHolder) holder;
            // Zero is a fully transparent colour, so the row's own background shows behind the
            // page.
            itemHolder.wvLoad.setBackgroundColor(0); // 设置背景色

            String temp = resizeImagesInHtml(article.getData().getContent());//替换图片内容
            // With a null base URL the WebView uses about:blank, so relative image paths and links
            // do not resolve; each bind parses and reloads the whole body again.
            itemHolder.wvLoad.loadDataWithBaseURL(null, temp, "text/html", "utf-8", null);
        }
        if (holder instanceof LikeViewHolder) {
            LikeViewHolder itemHolder = (LikeViewHolder) holder;
            // A like flag of 0 shows the grey icon; any other value shows the highlighted one.
            if (article.getData().getLike() == 0) {
                itemHolder.ivArticleLike.setImageResource(R.drawable.experience_grey_like);
            } else {
                itemHolder.ivArticleLike.setImageResource(R.drawable.experience_highlight_like);
            }
            // Zero likes gives the fixed no-likes sentence; otherwise the count is the prefix,
            // e.g. 5 yields "5人为这篇文章点赞".
            String num = article.getData().getLikeCount() == 0 ? "还没有人为这篇文章点赞" : String.valueOf(article.getData().getLikeCount()) + "人为这篇文章点赞";
            itemHolder.tvArticleLikeNum.setText(num);
        }
        if (holder instanceof TagViewHolder) {
            TagViewHolder itemHolder = (TagViewHolder) holder;
            String tag = "战友留言";
            itemHolder.tvTag.setText(tag);
        }
        if (holder instanceof MsgViewHolder) {
            MsgViewHolder itemHolder = (MsgViewHolder) holder;
            CommentBean commentBean = getItem(position);

            // Only members equal to 1 shows the badge; other values use INVISIBLE rather than
            // GONE, so the badge keeps its space and the row layout does not shift.
            if (commentBean.getMembers() == 1) {
                itemHolder.commentVip.setVisibility(View.VISIBLE);
            } else {
                itemHolder.commentVip.setVisibility(View.INVISIBLE);
            }

            GlideUtil.loadUrl(commentBean.getAuthorUrl(), itemHolder.ivAvatar, R.drawable.default_headimg20181206);
            itemHolder.tvMsgAuthor.setText(commentBean.getAuthorName());
            itemHolder.tvMsgDate.setText(TimeUtil.formatDate(commentBean.getDate(), "yyyy-MM-dd"));
            // Cleared on every bind, so a recycled holder never shows text left from another
            // comment.
            itemHolder.tvMsgLikeNum.setText("");
            // An unliked comment keeps its like icon enabled; once liked, the icon is disabled and
            // no longer reports clicks.
            if (commentBean.getLike() == 0) {
                itemHolder.ivMsgLike.setEnabled(true);
                itemHolder.ivMsgLike.setImageResource(R.drawable.grey_small_like);
            } else {
                itemHolder.ivMsgLike.setEnabled(false);
                itemHolder.ivMsgLike.setImageResource(R.drawable.highlight_small_like);
            }
            // A reply needs both parent name and parent content; if either is null or empty the
            // comment shows as plain text and the quoted line is GONE, which also resets a
            // recycled row that last showed a reply.
            if (TextUtils.isEmpty(commentBean.getParentName()) || TextUtils.isEmpty(commentBean.getParentContent())) {
                itemHolder.tvMsgReply.setText(commentBean.getContent());
                itemHolder.tvMsgReplySecond.setVisibility(View.GONE);
            } else {
                // For parent name "ab" and content "hi" this builds "@ab:hi"; the parent name and
                // a blue span go to SpannableUtil.changeTextColor.
                String msg = "@" + commentBean.getParentName() + ":" + commentBean.getContent();
                itemHolder.tvMsgReply.setText(SpannableUtil.changeTextColor(msg, commentBean.getParentName()
                        , new ForegroundColorSpan(Color.parseColor("#0B87FF"))));
                itemHolder.tvMsgReplySecond.setVisibility(View.VISIBLE);
                String msg1 = "@" + commentBean.getParentName() + ":" + commentBean.getParentContent();
                itemHolder.tvMsgReplySecond.setText(SpannableUtil.changeTextColor(msg1, commentBean.getParentName()
                        , new ForegroundColorSpan(Color.parseColor("#0B87FF"))));
            }
        }
    }

    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // Types 1 to 4 are the fixed rows and 0 is a comment; any other type, including
        // Integer.MAX_VALUE from getItemViewType, leaves holder null.
        switch (viewType) {
            case 1://主创作者信息
                holder = new HeadViewHolder(getView(R.layout.item_practice_detail_head, parent));
                break;
            case 2://文章内容
                holder = new ContentViewHolder(getView(R.layout.item_experience_detail_content, parent));
                break;
            case 3://点赞信息
                holder = new LikeViewHolder(getView(R.layout.item_experience_detail_like, parent), getItemClickListener());
                break;
            case 4://留言标签
                holder = new TagViewHolder(getView(R.layout.item_experience_detail_tag, parent));
                break;
            case 0://留言
                holder = new MsgViewHolder(getView(R.layout.item_experience_detail_message, parent), getItemClickListener());
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 always map to types 1 to 4, whatever the base adapter reports there.
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        } else if (position == 2) {
            return 3;
        } else if (position == 3) {
            return 4;
        } else {
            // From position 4 on, every base type becomes 0 except Integer.MAX_VALUE, which passes
            // through unchanged; e.g. a base type of 0 stays 0, while a MAX_VALUE row keeps
            // MAX_VALUE.
            if (super.getItemViewType(position) != Integer.MAX_VALUE) {
                return 0;
            } else {
                return super.getItemViewType(position);
            }
        }
    }

    public ArticleData getArticle() {
        return article;
    }

    public void setArticle(ArticleData article) {
        this.article = article;
    }

    static class HeadViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_cate)
        TextView tvCate;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_author)
        TextView tvAuthor;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ContentViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.wv_load)
        WebView wvLoad;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class LikeViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_article_like)
        ImageView ivArticleLike;
        @BindView(R.id.tv_article_like_num)
        TextView tvArticleLikeNum;

        public LikeViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            // The holder registers itself on the like icon only, so tapping elsewhere in the row
            // produces no click.
            ivArticleLike.setOnClickListener(this);
        }
    }

    static class TagViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_tag)
        TextView tvTag;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class MsgViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_avatar)
        RoundedImageView ivAvatar;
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
        @BindView(R.id.comment_vip)
        ImageView commentVip;


        public MsgViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            // Both the like icon and the whole row register the holder as click listener; after a
            // like disables the icon, only row clicks remain.
            ivMsgLike.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }
    }
}
