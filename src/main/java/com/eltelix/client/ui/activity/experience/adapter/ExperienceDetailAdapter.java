/*
 * Drives a mixed RecyclerView that shows one article followed by its comments. getItemViewType
 * pins the first five positions to header rows (head, content, like, next link and section label)
 * and maps later positions to comment rows. buildViewHolder turns each type number into a holder,
 * and bindView fills the holder according to its class. Header rows read the shared articleData
 * set through setArticleData, comment rows read CommentBean items from the base list, and the
 * activity starts screens from article links and hosts the SSL prompt.
 */
package com.eltelix.client.ui.activity.experience.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.eltelix.client.entity.experience.ArticleData;
import com.eltelix.client.entity.experience.CommentBean;
import com.eltelix.client.ui.activity.experience.ExperienceDetailActivity;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.SpannableUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ExperienceDetailAdapter extends BaseMixtureAdapter {
    private String tag = ExperienceDetailAdapter.class.getSimpleName();

    /**
     * This is the article shown by the five header rows; while it fails ValidateUtil.isNotEmpty,
     * those rows are left as they are.
     */
    private ArticleData articleData;
    /**
     * Context for starting activities from article links and for building the SSL dialog.
     */
    private BaseCompatActivity activity;

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * The listeners go to the base adapter; buildViewHolder passes getItemClickListener and
     * getItemLongListener into the holders that take them.
     */
    public ExperienceDetailAdapter(BaseCompatActivity activity, ItemClickListener listener, ItemLongListener longListener) {
        super(listener, longListener);
        this.activity = activity;
    }

    /**
     * 适配html：图片宽度铺满，高度自适应
     */
    private String fitImageWidths(String html){
        // Jsoup parses the fragment into a full document, so the returned string wraps the
        // original markup in html, head and body elements.
        Document document = Jsoup.parse(html);
        for(Element e : document.select("img")){
            // Any existing size is overwritten; for example, width="640" height="480" becomes
            // width="100%" height="auto".
            e.attr("width","100%").attr("height","auto");
        }
        html = document.toString();
        return html;
    }

    @Override
    protected void bindView(BaseViewHolder viewHolder, int position) {
        // The holder's class picks the branch, not the position, so each branch relies on
        // getItemViewType and buildViewHolder agreeing on which holder sits where.
        if (viewHolder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) viewHolder;
            if (ValidateUtil.isNotEmpty(articleData)) {
                headViewHolder.tvTitle.setText(articleData.getData().getTitle());
                headViewHolder.tvAuthor.setText(articleData.getData().getPostAuthorName());
                headViewHolder.tvDate.setText(TimeUtil.formatDate(articleData.getData().getDate(), "yyyy年MM月dd日"));
            }
        } else if (viewHolder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
            if (ValidateUtil.isNotEmpty(articleData)) {
                //支持背景透明
                contentViewHolder.wvLoad.setBackgroundColor(0);
                // A new client is set on every bind, replacing the one a recycled content row had
                // before the new HTML loads.
                contentViewHolder.wvLoad.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Only links with the site prefix, an 'info/' segment and a '.html'
                        // ending, with nothing but digits between those last two, open the article
                        // screen in the app; every other link goes to the system as ACTION_VIEW.
                        if (url.indexOf("http://www.site.example/")!=-1 && url.indexOf("info/")!=-1 && url.endsWith(".html")
                                && url.substring(url.indexOf("info/")+5,url.length() - 5).matches("\\d+")) {
                            // This cuts from just after the first 'info/' to just before '.html'.
                            // For a link ending in info/123.html it yields "123", so article 123
                            // opens. A digit run too long for an int makes parseInt throw
                            // NumberFormatException.
                            String pickUrl = url.substring(url.indexOf("info/")+5,url.length() - 5);
                            int id = Integer.parseInt(pickUrl);
                            ExperienceDetailActivity.startForActivity(activity,id);
                        } else {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(intent);
                        }
                        // Returning true stops the WebView from loading the URL itself, so article
                        // links never navigate inside this row.
                        return true;

                    }
                    @Override
                    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                        //当ssl验证失败后的处理
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // The page load waits on handler until one of these paths answers. None of
                        // them calls proceed: both buttons and a Back release call cancel.
                        builder
                                .setMessage("ssl证书验证失败")
                                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //证书不可信，取消访问网页
                                        handler.cancel();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //取消访问网页
                                        handler.cancel();
                                    }
                                })
                                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(
                                            DialogInterface dialog,
                                            int keyCode,
                                            KeyEvent event) {
                                        // Acting only on the ACTION_UP of Back handles one press
                                        // once rather than for both down and up; returning true
                                        // consumes it, and other keys fall through to the dialog.
                                        if (event.getAction() == KeyEvent.ACTION_UP
                                                && keyCode == KeyEvent.KEYCODE_BACK) {
                                            //取消访问网页
                                            handler.cancel();
                                            dialog.dismiss();
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                        builder.create().show();
                    }
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }
                });
                contentViewHolder.wvLoad.loadDataWithBaseURL(null, fitImageWidths(articleData.getData().getContent()), "text/html", "utf-8",null);

            }
        } else if (viewHolder instanceof LikeViewHolder) {
            LikeViewHolder likeViewHolder = (LikeViewHolder) viewHolder;
            if (ValidateUtil.isNotEmpty(articleData)) {
                // like works as a flag here: 0 shows the grey icon, and any other value shows the
                // highlighted one.
                if (articleData.getData().getLike() == 0) {
                    likeViewHolder.ivArticleLike.setImageResource(R.drawable.experience_grey_like);
                } else {
                    likeViewHolder.ivArticleLike.setImageResource(R.drawable.experience_highlight_like);
                }

                // A zero count shows nothing; otherwise a fixed phrase follows the count, so 12
                // becomes "12人为这篇文章点赞".
                String line = articleData.getData().getLikeCount() == 0 ? "" : String.valueOf(articleData.getData().getLikeCount()) + "人为这篇文章点赞";
                likeViewHolder.tvArticleLikeNum.setText(line);
            }
        } else if (viewHolder instanceof NextViewHolder) {
            NextViewHolder nextViewHolder = (NextViewHolder) viewHolder;
            if (ValidateUtil.isNotEmpty(articleData)) {
                // An empty next title clears the text, so a reused row does not keep an older
                // link.
                if (!TextUtils.isEmpty(articleData.getData().getNextTitle())) {
                    String line = "下一篇：" + articleData.getData().getNextTitle();
                    // The line is the '下一篇：' prefix plus the title, and that prefix goes with a
                    // #333333 span to SpannableUtil.changeTextColor.
                    nextViewHolder.tvArticleNext.setText(SpannableUtil.changeTextColor(line, "下一篇：", new ForegroundColorSpan(Color.parseColor("#333333"))));
                } else {
                    nextViewHolder.tvArticleNext.setText("");
                }
            }
        } else if (viewHolder instanceof TagViewHolder) {
            TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
            if (ValidateUtil.isNotEmpty(articleData)) {
                tagViewHolder.tvTag.setText("战友留言");
            }
        } else if (viewHolder instanceof MsgViewHolder) {
            MsgViewHolder msgViewHolder = (MsgViewHolder) viewHolder;
            // Comments are read straight from the base list at this position, so anything other
            // than a CommentBean there fails the cast with ClassCastException.
            CommentBean commentBean = (CommentBean) getItem(position);
            if(commentBean.getMembers() == 1){
                msgViewHolder.commentVip.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the badge's layout space whether or not the
                // badge shows.
                msgViewHolder.commentVip.setVisibility(View.INVISIBLE);
            }
            int defaultImg = R.drawable.default_headimg20181206;
            GlideUtil.loadUrl(commentBean.getAuthorUrl(), msgViewHolder.ivAvatar,defaultImg);
            msgViewHolder.tvMsgAuthor.setText(commentBean.getAuthorName());
            msgViewHolder.tvMsgDate.setText(TimeUtil.formatDate(commentBean.getDate(), "yyyy-MM-dd"));
            msgViewHolder.tvMsgLikeNum.setText(String.valueOf(commentBean.getLikeCount()));
            // Once liked, the icon is disabled so it stops taking clicks; re-enabling it in the
            // other branch matters because rows are recycled.
            if (commentBean.getLike() == 0) {
                msgViewHolder.ivMsgLike.setEnabled(true);
                msgViewHolder.ivMsgLike.setImageResource(R.drawable.grey_small_like);
            } else {
                msgViewHolder.ivMsgLike.setEnabled(false);
                msgViewHolder.ivMsgLike.setImageResource(R.drawable.highlight_small_like);
            }
            // Both parent fields must be non-empty for the reply form. With parent name N, content
            // "ok" and parent content "hi", the lines read "回复@N:ok" and "@N:hi", each handing N
            // and a #0B87FF span to SpannableUtil.changeTextColor.
            if (!TextUtils.isEmpty(commentBean.getParentName()) && !TextUtils.isEmpty(commentBean.getParentContent())) {
                String line = "回复@" + commentBean.getParentName() + ":" + commentBean.getContent();
                msgViewHolder.tvMsgReply.setText(SpannableUtil.changeTextColor(line, commentBean.getParentName(), new ForegroundColorSpan(Color.parseColor("#0B87FF"))));
                msgViewHolder.tvMsgReplySecond.setVisibility(View.VISIBLE);
                String second = "@" + commentBean.getParentName() + ":" + commentBean.getParentContent();
                msgViewHolder.tvMsgReplySecond.setText(SpannableUtil.changeTextColor(second, commentBean.getParentName(), new ForegroundColorSpan(Color.parseColor("#0B87FF"))));
            } else {
                msgViewHolder.tvMsgReply.setText(commentBean.getContent());
                // GONE here and VISIBLE in the branch above reset the quoted line for recycled
                // rows.
                msgViewHolder.tvMsgReplySecond.setVisibility(View.GONE);
            }
        }
    }

    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Type numbers must match getItemViewType: 0 comment, 1 head, 2 content, 3 like, 4 next, 5
        // tag. Only like, next and comment holders get the click listener, and only the comment
        // holder gets the long-click one; unknown types return null.
        switch (viewType) {
            case 0:
                return new MsgViewHolder(getView(R.layout.item_experience_detail_message, parent), getItemClickListener(), getItemLongListener());
            case 1:
                return new HeadViewHolder(getView(R.layout.item_experience_detail_head, parent));
            case 2:
                return new ContentViewHolder(getView(R.layout.item_experience_detail_content, parent));
            case 3:
                return new LikeViewHolder(getView(R.layout.item_experience_detail_like, parent), getItemClickListener());
            case 4:
                return new NextViewHolder(getView(R.layout.item_experience_detail_next, parent), getItemClickListener());
            case 5:
                return new TagViewHolder(getView(R.layout.item_experience_detail_tag, parent));
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The first five positions are header rows whatever the base adapter reports for them, so
        // comment rows begin at position 5.
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        } else if (position == 2) {
            return 3;
        } else if (position == 3) {
            return 4;
        } else if (position == 4) {
            return 5;
        } else if (super.getItemViewType(position) != Integer.MAX_VALUE) {
            return 0;
        } else {
            return super.getItemViewType(position);
        }
    }

    static class HeadViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_date)
        TextView tvDate;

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
            // This is set after bind because ivArticleLike is null until ButterKnife fills it;
            // clicks on the icon go through the holder to the listener given to super.
            ivArticleLike.setOnClickListener(this);
        }
    }

    static class NextViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_article_next)
        TextView tvArticleNext;

        public NextViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            // Clicks on the next-article text go through the holder's own click handling; bind
            // must run first so the field is set.
            tvArticleNext.setOnClickListener(this);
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

        public MsgViewHolder(View itemView, ItemClickListener listener, ItemLongListener longListener) {
            super(itemView, listener, longListener);
            ButterKnife.bind(this, itemView);
            // Both the whole row and the like icon send clicks through the holder; the long-click
            // listener is handed to super.
            itemView.setOnClickListener(this);
            ivMsgLike.setOnClickListener(this);
        }
    }

    /**
     * This only stores the article. Nothing here notifies the adapter, so the header rows show it
     * only after the caller triggers a rebind.
     */
    public void setArticleData(ArticleData articleData) {
        this.articleData = articleData;
    }

    public ArticleData getArticleData() {
        return articleData;
    }
}
