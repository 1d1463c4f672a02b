/*
 * Shows one practice article with its comment thread and lets a logged-in user react to it. Launch
 * extras are read into articleId, categories, type and slug, and initView then calls
 * requestArticle. When that request succeeds it stores the article and moves articleId to the next
 * article's id, while currentArticleId keeps the one on screen. It then records browse history,
 * refreshes the bottom buttons and fetches comment page 1; later pages come from the list's
 * load-more callback. Like, comment, read, confirm and collect actions each post to the server
 * and, on success, patch the cached article or adapter item, with a ReadRefreshEvent posted for
 * read, confirm and collect.
 */
package com.eltelix.client.ui.activity.experience;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.lib.frame.util.ValidateUtil;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.database.BrowseHistory;
import com.eltelix.client.database.BrowseHistoryDao;
import com.eltelix.client.database.DaoUtil;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.experience.ArticleData;
import com.eltelix.client.entity.experience.CommentAddData;
import com.eltelix.client.entity.experience.CommentBean;
import com.eltelix.client.entity.experience.CommentData;
import com.eltelix.client.entity.netbody.AddCommentBody;
import com.eltelix.client.entity.netbody.ArticleCollectBody;
import com.eltelix.client.entity.netbody.ArticleLikeBody;
import com.eltelix.client.entity.netbody.CommentLikeBody;
import com.eltelix.client.entity.netbody.ExamdBody;
import com.eltelix.client.eventbus.BrowseRefreshEvent;
import com.eltelix.client.eventbus.LoginSucEvent;
import com.eltelix.client.eventbus.ReadRefreshEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.experience.adapter.PracticeDetailAdapter;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.utils.WxShareUtil;
import com.eltelix.client.widgets.toprightmenu.MenuItem;
import com.eltelix.client.widgets.toprightmenu.TopRightMenu;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：机经详情
 */

public class PracticeDetailActivity extends BaseActivity implements LoadMoreHandler, ItemClickListener {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Confirm button; updateActionViews sets its text, enabled state and background from the
     * article's exam flag.
     */
    @BindView(R.id.tv_confirm_use)
    TextView tvConfirmUse;
    /**
     * Read toggle; it shows a different top icon for read and unread, and it is disabled while a
     * read update is in flight.
     */
    @BindView(R.id.tv_read_status)
    TextView tvReadStatus;
    @BindView(R.id.wwe_optimum)
    OptimumRecyclerView mOptimumRecyclerView;

    /**
     * Id sent on the next article request. It holds the launch value at first and the next
     * article's id after each load; 0 means there is no next article.
     */
    private int articleId;
    /**
     * Category sent with the next article request; it advances together with articleId.
     */
    private int categories;
    private int type;
    private String slug;

    /**
     * Id of the article on screen. The comment, like, read, confirm and collect requests use this
     * id, not articleId.
     */
    private int currentArticleId;
    /**
     * Category of the article on screen, kept so that a login refresh can reload the same article.
     */
    private int currentCategories;

    private PracticeDetailAdapter adapter;
    /**
     * Comments of page 1, without the four blank leading rows that buildCommentList adds.
     */
    private List<CommentBean> comments;
    /**
     * Next comment page to fetch. It is reset to 1 when a new article or a login reload starts,
     * and it advances only after a non-empty page.
     */
    private int commentPage = 1;

    /**
     * Last successfully loaded article. It stays null until the first load succeeds, and several
     * click handlers check for that.
     */
    private ArticleData article;

    /**
     * Rebuilt by setupMenu after each load and each collect change, so that its second item
     * matches the current collect state.
     */
    private TopRightMenu topRightMenu;

    private BrowseHistoryDao browseHistoryDao;

    /**
     * The bundle keys here must match the keys read in readArguments.
     */
    public static void start(BaseCompatActivity activity, String slug, int articleId, int categories, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("articleId", articleId);
        bundle.putInt("categories", categories);
        bundle.putInt("type", type);
        bundle.putString("slug", slug);
        activity.openActivity(PracticeDetailActivity.class, bundle);
    }

    /**
     * Same as the activity overload, for callers inside a fragment.
     */
    public static void start(BaseCompatFragment fragment, String slug, int articleId, int categories, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("articleId", articleId);
        bundle.putInt("categories", categories);
        bundle.putInt("type", type);
        bundle.putString("slug", slug);
        fragment.openActivity(PracticeDetailActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_detail;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Missing extras fall back to 1 for the numeric values and to an empty slug, in which case
        // the title shows only its prefix.
        articleId = bundle.getInt("articleId", 1);
        categories = bundle.getInt("categories", 1);
        type = bundle.getInt("type", 1);
        slug = bundle.getString("slug", "");
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        browseHistoryDao = DaoUtil.INSTANCE.getDaoSession().getBrowseHistoryDao();
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_more);
        tvTitle.setText("机经-" + slug.toUpperCase());
        // The activity is passed as the adapter's click listener, so row clicks arrive in
        // onItemClick.
        adapter = new PracticeDetailAdapter(this, this);
        mOptimumRecyclerView.setAdapter(adapter);
        mOptimumRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Auto load-more is off and a threshold of 1 is set, so further comment pages are fetched
        // only through onLoadMore.
        mOptimumRecyclerView.getLoadMoreContainer().setAutoLoadMore(false);
        mOptimumRecyclerView.setNumberBeforeMoreIsCalled(1);
        mOptimumRecyclerView.setLoadMoreHandler(this);

        // Starts the first article request; comments are fetched only after it succeeds.
        refreshArticle();
    }

    /**
     * Single entry point for loading an article; callers reset commentPage, articleId and
     * categories first where needed.
     */
    private void refreshArticle() {
        requestArticle();
    }

    /**
     * Fetches the article for articleId, categories and type. A response with code 0 shifts the
     * ids forward and drives the rest of the page refresh.
     */
    private void requestArticle() {
        OkGo.<String>get(HttpUrl.postsGetUrl)
                .tag(requestTag)
                .params("id", articleId)
                .params("categories", categories)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The parsed result must be non-null with code 0; any other response
                        // leaves the page as it was.
                        ArticleData result = GsonUtil.fromJson(response.body(), ArticleData.class);
                        if (ValidateUtil.isNotEmpty(result) && result.getCode() == 0) {
                            article = result;
                            // Keep the shown ids before articleId and categories are overwritten.
                            // For example, showing id 12 whose nextId is 15 leaves
                            // currentArticleId at 12 and articleId at 15 for the next button.
                            currentArticleId = articleId;
                            currentCategories = categories;
                            articleId = article.getData().getNextId();
                            categories = article.getData().getCategories();

                            adapter.setArticle(article);
                            // 只有用户登录的情况下在记录浏览记录
                            if (AppContext.isLogin) {
                                // Any older history row for this article is removed first, so a
                                // revisit keeps a single record with a fresh read time.
                                List<BrowseHistory> list = browseHistoryDao.queryBuilder().where(BrowseHistoryDao.Properties.ArticleId.eq(currentArticleId)).list();
                                if (ValidateUtil.isNotEmpty(list)) {
                                    BrowseHistory browseHistory = list.get(0);
                                    browseHistoryDao.delete(browseHistory);
                                }

                                BrowseHistory browseHistory = new BrowseHistory();
                                browseHistory.setArticleId(currentArticleId);
                                // The raw JSON body is stored as the detail, so history can later
                                // be shown from it without a new request.
                                browseHistory.setDetail(response.body());
                                browseHistory.setType(1);
                                browseHistory.setUid(HttpUrl.sessionId);
                                browseHistory.setCategories(currentCategories);
                                browseHistory.setSlugTag(slug);
                                browseHistory.setTagType(type);
                                browseHistory.setReadDate(System.currentTimeMillis());
                                browseHistoryDao.insertOrReplace(browseHistory);
                            }

                            // The buttons and the comment request both depend on the article
                            // stored above, so they run after it.
                            updateActionViews();
                            loadComments();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or failure. The menu is built whenever some article
                        // is loaded, which may be the previous article if this request failed.
                        if (article != null) {
                            setupMenu();
                        }
                    }
                });
    }

    /**
     * Fetches page commentPage of ten comments for currentArticleId. Page 1 replaces the list and
     * later pages are appended.
     */
    private void loadComments() {
        OkGo.<String>get(HttpUrl.commentsListUrl)
                .tag(requestTag)
                .params("postId", currentArticleId)
                .params("page", commentPage)
                .params("perPage", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommentData commentData = GsonUtil.fromJson(response.body(), CommentData.class);
                        // Only a non-null result with code 0 changes the list or the page counter.
                        if (ValidateUtil.isNotEmpty(commentData) && commentData.getCode() == 0) {
                            List<CommentBean> commentList = commentData.getData();
                            // Page 1 rebuilds the whole list with its leading blank rows; an empty
                            // page 1 still shows those rows with no comments.
                            if (commentPage == 1) {
                                if (ValidateUtil.isNotEmpty(commentList)) {
                                    comments = commentList;
                                } else {
                                    comments = new ArrayList<>();
                                }
                                adapter.update(buildCommentList());
                            } else {
                                if (ValidateUtil.isNotEmpty(commentList)) {
                                    adapter.addAll(commentList);
                                }
                            }

                            // The page counter moves only when items came back. For example, full
                            // pages 1 and 2 and an empty page 3 leave commentPage at 3, and that
                            // empty page is reported to the container with false.
                            if (ValidateUtil.isNotEmpty(commentList)) {
                                commentPage++;
                                mOptimumRecyclerView.loadMoreFinish(false, true);
                            } else {
                                mOptimumRecyclerView.loadMoreFinish(false, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sets the confirm button and the read icon from the cached article; called after each load
     * and after exam or read changes.
     */
    private void updateActionViews() {
        // An exam value of 0 means not yet confirmed, so the button stays clickable and shows a
        // count label.
        if (article.getData().getExam() == 0) {
            tvConfirmUse.setEnabled(true);
            String buttonText;
            // Count label: 0 or less shows the plain text, 5 shows (5), and 150 is capped to
            // (99+).
            if (article.getData().getExamCount() > 0 && article.getData().getExamCount() <= 99) {
                buttonText = "确认(" + article.getData().getExamCount() + ")";
            } else if (article.getData().getExamCount() > 99) {
                buttonText = "确认(99+)";
            } else {
                buttonText = "确认";
            }
            tvConfirmUse.setText(buttonText);
            tvConfirmUse.setBackgroundResource(R.drawable.bg_experience_submit);
        } else {
            tvConfirmUse.setEnabled(false);
            tvConfirmUse.setText("已确认");
            tvConfirmUse.setBackgroundResource(R.drawable.bg_experience_submit_un);
        }

        Drawable topDrawable;
        if (article.getData().getRead() == 0) {
            topDrawable = ContextCompat.getDrawable(this, R.drawable.icon_read_f);
        } else {
            topDrawable = ContextCompat.getDrawable(this, R.drawable.icon_read_t);
        }
        if (topDrawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the icon's minimum width and
            // height are set first.
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        }
        tvReadStatus.setCompoundDrawables(null, topDrawable, null, null);
    }

    /**
     * Builds the adapter list with four blank CommentBean rows first and the comments after them,
     * so the first comment sits at index 4. postComment relies on that index.
     */
    private List<CommentBean> buildCommentList() {
        List<CommentBean> list = new ArrayList<>();

        CommentBean emptyChart = new CommentBean();
        list.add(emptyChart);

        CommentBean emptyImage = new CommentBean();
        list.add(emptyImage);

        CommentBean empty = new CommentBean();
        list.add(empty);

        CommentBean commentTitle = new CommentBean();
        list.add(commentTitle);

        if (ValidateUtil.isNotEmpty(comments)) {
            list.addAll(comments);
        }

        return list;
    }

    /**
     * Called by the load-more container; it reuses commentPage, so the next unfetched page is
     * requested.
     */
    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        loadComments();
    }

    /**
     * Handles clicks from adapter rows. position indexes the adapter list, including its four
     * leading rows.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_article_like:
                if (AppContext.isLogin) {
                    // The like flag is flipped locally before the request, and the request carries
                    // the new value; for example, a like value of 0 sends 1.
                    if (adapter.getArticle().getData().getLike() == 0) {
                        adapter.getArticle().getData().setLike(1);
                        updateArticleLike(1, position);
                    } else {
                        adapter.getArticle().getData().setLike(0);
                        updateArticleLike(0, position);
                    }
                } else {
                    OneLoginActivity.launch(this, false);
                }
                break;
            case R.id.iv_msg_like:
                if (AppContext.isLogin) {
                    // Passes the comment's server id; the success handler only turns a like on
                    // locally.
                    updateCommentLike(adapter.getItem(position).getId(), position);
                } else {
                    OneLoginActivity.launch(this, false);
                }
                break;
            default:
                // Any other row click opens a reply to that comment and passes its id as the reply
                // target. Logged-out users get no action here.
                if (AppContext.isLogin) {
                    showReplyPopup(adapter.getItem(position).getId(), position);
                }
        }
    }

    /**
     * Handles the title bar and bottom bar buttons.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_speak, R.id.tv_read_status, R.id.tv_confirm_use, R.id.tv_help, R.id.tv_next})
    public void onViewClicked(View view) {
        // Actions that read article are ignored until the first load succeeds; back, speak and
        // next still work before then.
        if (article == null && (view.getId() == R.id.iv_right || view.getId() == R.id.tv_read_status
                || view.getId() == R.id.tv_confirm_use || view.getId() == R.id.tv_help)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                if (AppContext.isLogin) {
                    // The menu exists once an article has loaded, which the guard above ensures.
                    topRightMenu.showAsDropDown(ivRight, -50, 5);
                } else {
                    OneLoginActivity.launch(this, false);
                }
                break;
            case R.id.tv_speak:
                if (AppContext.isLogin) {
                    // Reply target 0 posts a top-level message, and position -1 skips the reply
                    // hint.
                    showReplyPopup(0, -1);
                } else {
                    OneLoginActivity.launch(this, false);
                }
                break;
            case R.id.tv_read_status:
                if (AppContext.isLogin) {
                    // Sends the opposite of the current read flag.
                    if (article.getData().getRead() == 0) {
                        updateReadStatus(1);
                    } else {
                        updateReadStatus(0);
                    }
                } else {
                    OneLoginActivity.launch(this, false);
                }
                break;
            case R.id.tv_confirm_use:
                if (AppContext.isLogin) {
                    submitExam();
                } else {
                    OneLoginActivity.launch(this, false);
                }
                break;
            case R.id.tv_help:
                // Sets the share source before handing off to the share helper; this button needs
                // no login.
                HttpUrl.shareFrom = 4;
                WxShareUtil.shareUrl(this, article.getData().getTitle(), article.getData().getContent(), article.getData().getLink());
                break;
            case R.id.tv_next:
                // articleId already holds the next article's id, so 0 means the shown article has
                // no successor.
                if (articleId == 0) {
                    showToast("暂无下一题");
                } else {
                    // Comments restart from page 1 for the new article.
                    commentPage = 1;
                    refreshArticle();
                }
                break;
            default:
                break;
        }
    }

    /**
     * replyType is 0 for a new top-level message, or else the id of the comment being answered. A
     * commentPosition other than -1 supplies the author name for the hint.
     */
    private void showReplyPopup(final int replyType, int commentPosition) {
        View parentView = LayoutInflater.from(this).inflate(R.layout.layout_input_reply, null);
        final EditText editText = parentView.findViewById(R.id.et_message);
        final TextView confirmView = parentView.findViewById(R.id.tv_confirm);
        if (replyType == 0) {
            confirmView.setText("留言");
        } else {
            confirmView.setText("回复");
            if (commentPosition != -1) {
                editText.setHint("回复@" + adapter.getItem(commentPosition).getAuthorName());
            }
        }
        final String text = "";
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            editText.setSelection(text.length());
        }

        // The popup is focusable so its input gets the keyboard, and it has a background so an
        // outside touch dismisses it. Adjust-resize keeps it above the keyboard.
        final PopupWindow popupWindow = new PopupWindow(parentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(mOptimumRecyclerView, Gravity.BOTTOM, 0, 0);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String replyText = editText.getText().toString();
                // Blank or whitespace-only input is not posted, but the popup is closed either
                // way.
                if (!TextUtils.isEmpty(replyText.trim())) {
                    postComment(replyText, replyType);
                }
                popupWindow.dismiss();

            }
        });

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard for the popup's input field.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Posts the text as a comment on currentArticleId, with replyTo as the parent comment id or 0
     * for a top-level message.
     */
    private void postComment(String comment, int replyTo) {
        OkGo.<CommentAddData>post(HttpUrl.commentsAddUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(new AddCommentBody(comment, replyTo, currentArticleId, 1)))
                .execute(new NetCallback<CommentAddData>(this) {
                    @Override
                    protected void onCallResponse(CommentAddData response) {
                        onCommentAdded(response);
                    }

                    protected void onCommentAdded(CommentAddData commentAddData) {
                        showToast("评论成功");
                        CommentBean comment1 = commentAddData.getData();
                        // Index 4 comes right after the four blank leading rows, so the new
                        // comment appears first among the comments.
                        adapter.insert(comment1, 4);
                    }

                    @Override
                    protected void onCallError(int errorCode, String errorMsg, Call call, Exception e) {
                        PracticeDetailActivity.this.showToast(errorMsg);
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }

    /**
     * Marks the shown article as confirmed. On success the exam flag becomes 1, the button turns
     * disabled, and an event of kind 2 carries the new value.
     */
    private void submitExam() {
        OkGo.<BaseData>post(HttpUrl.postsExaminedUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(new ExamdBody(currentArticleId, 1)))
                .execute(new NetCallback<BaseData>(this) {
                    @Override
                    protected void onCallResponse(BaseData response) {
                        onExamSubmitted(response);
                    }

                    protected void onExamSubmitted(BaseData baseData) {
                        article.getData().setExam(1);
                        updateActionViews();
                        postEvent(new ReadRefreshEvent(article.getData().getId(), 2, type, article.getData().getExam()));
                    }

                    @Override
                    protected void onCallError(int errorCode, String errorMsg, Call call, Exception e) {
                        PracticeDetailActivity.this.showToast(errorMsg);
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }

    /**
     * The read button is disabled until the request finishes with success or error, so taps made
     * during the request do nothing.
     */
    private void updateReadStatus(final int read) {
        tvReadStatus.setEnabled(false);
        OkGo.<BaseData>post(HttpUrl.postsReadUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(new ExamdBody(currentArticleId, read)))
                .execute(new NetCallback<BaseData>(this) {
                    @Override
                    protected void onCallResponse(BaseData response) {
                        onReadStatusUpdated(response);
                    }

                    protected void onReadStatusUpdated(BaseData baseData) {
                        article.getData().setRead(read);
                        updateActionViews();
                        // Kind 0 in the event marks a read change; collect uses kind 1 and confirm
                        // uses kind 2.
                        postEvent(new ReadRefreshEvent(article.getData().getId(), 0, type, article.getData().getRead()));
                    }

                    @Override
                    protected void onCallError(int errorCode, String errorMsg, Call call, Exception e) {
                        PracticeDetailActivity.this.showToast(errorMsg);
                    }

                    @Override
                    protected void onAfter() {
                        tvReadStatus.setEnabled(true);
                    }
                });
    }

    /**
     * Posts the collect flag for the shown article while the menu icon is disabled. Success stores
     * the flag and posts an event of kind 1.
     */
    private void updateCollect(final int collect) {
        ivRight.setEnabled(false);
        OkGo.<BaseData>post(HttpUrl.postsCollectUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(new ArticleCollectBody(currentArticleId, 1, collect)))
                .execute(new NetCallback<BaseData>(this) {
                    @Override
                    protected void onCallResponse(BaseData response) {
                        onCollectUpdated(response);
                    }

                    protected void onCollectUpdated(BaseData collectInfoData) {
                        article.getData().setCollect(collect);
                        updateActionViews();
                        postEvent(new ReadRefreshEvent(article.getData().getId(), 1, type, article.getData().getCollect()));
                    }

                    @Override
                    protected void onCallError(int errorCode, String errorMsg, Call call, Exception e) {
                        PracticeDetailActivity.this.showToast(errorMsg);
                    }

                    @Override
                    protected void onAfter() {
                        ivRight.setEnabled(true);
                    }
                });
    }

    /**
     * 更新文章点赞
     */
    private void updateArticleLike(final int stats, final int position) {
        // On success the like flag is set and the count moves by one; for example, 7 becomes 8 on
        // a like and 6 on an unlike. The row is then redrawn.
        OkGo.<BaseData>post(HttpUrl.postsLikeUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(new ArticleLikeBody(currentArticleId, 1, stats)))
                .execute(new NetCallback<BaseData>(this) {
                    @Override
                    protected void onCallResponse(BaseData response) {
                        onArticleLikeUpdated(response);
                    }

                    protected void onArticleLikeUpdated(BaseData baseData) {
                        adapter.getArticle().getData().setLike(stats);
                        int api = adapter.getArticle().getData().getLikeCount();
                        if (stats == 1) {
                            api += 1;
                        } else {
                            api -= 1;
                        }
                        adapter.getArticle().getData().setLikeCount(api);
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    protected void onCallError(int errorCode, String errorMsg, Call call, Exception e) {
                        PracticeDetailActivity.this.showToast(errorMsg);
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }

    /**
     * 更新评论点赞
     */
    private void updateCommentLike(final int commentId, final int position) {
        // Sends only the comment id, with no like value. The success handler only turns an unliked
        // comment into a liked one and bumps its count; a comment that is already liked is just
        // redrawn.
        OkGo.<BaseData>post(HttpUrl.commentsLikeUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(new CommentLikeBody(commentId, 1)))
                .execute(new NetCallback<BaseData>(this) {
                    @Override
                    protected void onCallResponse(BaseData response) {
                        onCommentLikeUpdated(response);
                    }

                    protected void onCommentLikeUpdated(BaseData baseData) {
                        if (adapter.getItem(position).getLike() == 0) {
                            adapter.getItem(position).setLike(1);
                            int likeCount = adapter.getItem(position).getLikeCount();
                            likeCount++;
                            adapter.getItem(position).setLikeCount(likeCount);
                        }
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    protected void onCallError(int errorCode, String errorMsg, Call call, Exception e) {
                        PracticeDetailActivity.this.showToast(errorMsg);
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }

    /**
     * Builds a two-item menu. Index 0 shares, and index 1 collects or uncollects depending on the
     * cached collect flag.
     */
    private void setupMenu() {
        topRightMenu = new TopRightMenu(this);
        final List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(R.drawable.cancel_collect_jijing, "分享"));
        if (article.getData().getCollect() == 0) {
            items.add(new MenuItem(R.drawable.cancel_collect_jijing, "收藏"));
        } else {
            items.add(new MenuItem(R.drawable.cancel_collect_jijing, "取消收藏"));
        }
        topRightMenu
                .showIcon(false).dimBackground(false).needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(items)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        if (AppContext.isLogin) {
                            if (position == 0) {
                                WxShareUtil.shareUrl(PracticeDetailActivity.this, article.getData().getTitle(), article.getData().getContent(), article.getData().getLink());
                            } else {
                                // The toast appears right after the request is sent. Message 41 or
                                // 42 then updates the flag and rebuilds the menu without waiting
                                // for the server.
                                if (article.getData().getCollect() == 0) {
                                    updateCollect(1);
                                    showToast("收藏成功");
                                    handler.sendEmptyMessage(41);
                                    // The old item list is emptied because handleMessage builds a
                                    // fresh menu with a new list.
                                    items.clear();
                                } else {
                                    updateCollect(0);
                                    showToast("取消收藏成功");
                                    handler.sendEmptyMessage(42);
                                    items.clear();
                                }
                            }
                        } else {
                            OneLoginActivity.launch(PracticeDetailActivity.this, false);
                        }
                    }
                });
    }

    /**
     * Message 41 marks the article as collected and 42 as uncollected; both rebuild the menu so
     * its second label matches.
     */
    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case 41:
                article.getData().setCollect(1);
                setupMenu();
                break;
            case 42:
                article.getData().setCollect(0);
                setupMenu();
                break;
        }
    }

    /**
     * Tells other screens to reload browse history, which requestArticle may have changed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        postEvent(new BrowseRefreshEvent());
    }

    /**
     * After login the same article is reloaded from page 1. articleId and categories are reset to
     * the shown values because they had already advanced to the next article.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSucEvent loginEvent) {
        commentPage = 1;
        articleId = currentArticleId;
        categories = currentCategories;
        refreshArticle();
    }

    /**
     * Shows the share popup when a share type is pending and the pop state is not 1. Clearing the
     * type afterwards stops the popup from appearing again on the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (HttpUrl.sharePopState != 1) {
            if (HttpUrl.sharePopType != 0) {
                ShowPopWinowUtil.showSharePopWinow(this, HttpUrl.sharePopType, "分享机经福利");
                HttpUrl.sharePopType = 0;
            }
        }
    }
}
