/*
 * Shows one article with a paged comment list below it, along with like, collect, share and
 * comment actions, and can step forward to the next article. readArguments stores the launch id in
 * nextArticleId, and loadArticle fetches that id. handleArticle then promotes it to
 * currentArticleId, keeps the server's next id, records browse history when logged in, refreshes
 * the bottom bar and starts loading comments. The adapter list holds five empty CommentBean
 * placeholders ahead of the real comments, so index 5 is the first comment row. commentPage is
 * shared by every load path and must be reset to 1 before an article reload so that the first page
 * replaces the list. Like, collect and comment actions open OneLoginActivity when the user is not
 * logged in, and a login event reloads the current article.
 */
package com.eltelix.client.ui.activity.experience;

import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.dreamliner.rvhelper.interfaces.ItemLongListener;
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
import com.eltelix.client.eventbus.BrowseRefreshEvent;
import com.eltelix.client.eventbus.LoginSucEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.experience.adapter.ExperienceDetailAdapter;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.WxShareUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExperienceDetailActivity extends BaseActivity implements LoadMoreHandler, ItemClickListener, ItemLongListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.optimum_rv)
    OptimumRecyclerView mOptimumRecyclerView;
    @BindView(R.id.iv_like_second)
    ImageView ivLikeSecond;
    @BindView(R.id.tv_like_num_second)
    TextView tvLikeNumSecond;
    @BindView(R.id.tv_send_msg)
    TextView tvSendMsg;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    private ExperienceDetailAdapter adapter;
    /**
     * Id of the article on screen, set only once its load succeeds. Comments, likes, collects and
     * new comments all target this id.
     */
    private int currentArticleId;
    /**
     * Stays null until the first article arrives; onViewClicked checks for that before touching
     * it.
     */
    private ArticleData article;
    /**
     * Id the next loadArticle call will fetch. It is the launch id before the first load, then the
     * server's next id after each load, and loginSuc points it back at the current article.
     */
    private int nextArticleId;

    /**
     * Page the next comment request asks for. A value of 1 makes handleComments replace the list
     * rather than append to it.
     */
    private int commentPage = 1;
    private List<String> stringList = new ArrayList<>();
    /**
     * Holds the first page of comments, which buildCommentList places after the placeholder rows.
     */
    private List<CommentBean> comments;
    private BrowseHistoryDao browseHistoryDao;

    /**
     * Both starters write the "articleId" key that readArguments reads back.
     */
    public static void startForActivity(BaseCompatActivity activity, int articleId) {
        Bundle bundle = new Bundle();
        bundle.putInt("articleId", articleId);
        activity.openActivity(ExperienceDetailActivity.class, bundle);
    }

    public static void startForFragment(BaseCompatFragment fragment, int articleId) {
        Bundle bundle = new Bundle();
        bundle.putInt("articleId", articleId);
        fragment.openActivity(ExperienceDetailActivity.class, bundle);
    }

    @Override
    protected void readArguments(Bundle argument) {
        super.readArguments(argument);
        // Falls back to 1 when the bundle has no "articleId".
        nextArticleId = argument.getInt("articleId", 1);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        browseHistoryDao = DaoUtil.INSTANCE.getDaoSession().getBrowseHistoryDao();
        tvTitle.setText("文章");
        adapter = new ExperienceDetailAdapter(this, this, this);
        mOptimumRecyclerView.setAdapter(adapter);
        mOptimumRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Automatic loading is turned off, and this activity, as the LoadMoreHandler, fetches the
        // next comment page in onLoadMore.
        mOptimumRecyclerView.getLoadMoreContainer().setAutoLoadMore(false);
        mOptimumRecyclerView.setNumberBeforeMoreIsCalled(1);
        mOptimumRecyclerView.setLoadMoreHandler(this);
        reloadArticle();
    }

    private void reloadArticle() {
        loadArticle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_detail;
    }

    private void loadArticle() {
        // The category slug and type are fixed request values here. Failures only show the server
        // message, and the article on screen, if any, stays.
        OkGo.<ArticleData>get(HttpUrl.postsGetUrl).tag(requestTag)
                .params("id", nextArticleId)
                .params("categoriesSlug", "pte")
                .params("type", 1)
                .execute(new NetCallback<ArticleData>(this) {
                    @Override
                    protected void onCallResponse(ArticleData response) {
                        ArticleData articleData = response;
                        handleArticle(articleData);
                    }

                    @Override
                    protected void onCallError(int code, String message, Call call, Exception ex) {
                        showToast(message);
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }

    protected void handleArticle(ArticleData articleData) {
        article = articleData;
        // This order matters because currentArticleId must take the requested id before
        // nextArticleId is overwritten. For example, launching with 42 and a returned nextId of 43
        // gives current 42 and next 43, so tapping "next" then loads 43.
        currentArticleId = nextArticleId;
        nextArticleId = articleData.getData().getNextId();
        adapter.setArticleData(articleData);
        if (AppContext.isLogin) {
            // Any existing history row for this article is found and the first match deleted
            // before a fresh row is inserted with the current time as its read date. The whole
            // article is stored as JSON in the detail field.
            List<BrowseHistory> temps = browseHistoryDao.queryBuilder()
                    .where(BrowseHistoryDao.Properties.ArticleId.eq(currentArticleId))
                    .list();

            if (ValidateUtil.isNotEmpty(temps)) {
                BrowseHistory temp = temps.get(0);
                browseHistoryDao.delete(temp);
            }
            BrowseHistory history = new BrowseHistory();
            history.setArticleId(currentArticleId);
            history.setDetail(GsonUtil.toJson(articleData));
            history.setType(0);
            history.setUid(HttpUrl.sessionId);
            history.setReadDate(System.currentTimeMillis());
            browseHistoryDao.insertOrReplace(history);
        }
        // This runs after article has been assigned, because updateLikeCollectViews reads it.
        updateLikeCollectViews();
        // Comments are requested only after the article arrives, since the request needs
        // currentArticleId.
        loadComments();
    }

    private void loadComments() {
        // Requests ten comments per page for the current article, at page commentPage.
        OkGo.<CommentData>get(HttpUrl.commentsListUrl).tag(requestTag)
                .params("postId", currentArticleId)
                .params("page", commentPage)
                .params("perPage", 10)
                .execute(new NetCallback<CommentData>(this) {
                    @Override
                    protected void onCallResponse(CommentData response) {
                        CommentData commentData = response;
                        handleComments(commentData);
                    }

                    @Override
                    protected void onCallError(int code, String message, Call call, Exception ex) {
                        showToast(message);
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }

    protected void handleComments(CommentData commentData) {
        List<CommentBean> commentBeanList = commentData.getData();
        // Page 1 rebuilds the whole list as five placeholders plus these comments, and a null or
        // empty page gives just the placeholders. Later pages are appended to the end.
        if (commentPage == 1) {
            if (ValidateUtil.isNotEmpty(commentBeanList)) {
                comments = commentBeanList;
            } else {
                comments = new ArrayList<>();
            }
            adapter.update(buildCommentList());

        } else {
            if (ValidateUtil.isNotEmpty(commentBeanList)) {
                adapter.addAll(commentBeanList);
            }
        }
        // A non-empty page advances commentPage, so the next onLoadMore asks for the following
        // page. For example, 10 comments on page 1 set it to 2, and an empty page 2 leaves it at 2
        // and passes false as loadMoreFinish's second argument.
        if (ValidateUtil.isNotEmpty(commentBeanList)) {
            commentPage++;
            mOptimumRecyclerView.loadMoreFinish(false, true);
        } else {
            mOptimumRecyclerView.loadMoreFinish(false, false);
        }
    }

    // The first five entries are placeholders for the article header rows.
    private List<CommentBean> buildCommentList() {
        List<CommentBean> commentBeanList = new ArrayList<>();
        for (int j = 0; j < 5; j++) {
            commentBeanList.add(new CommentBean());
        }
        if (ValidateUtil.isNotEmpty(comments)) {
            commentBeanList.addAll(comments);
        }
        return commentBeanList;
    }

    private void updateLikeCollectViews() {
        // Collect and like treat 0 as off and any other value as on, choosing between the plain
        // and highlighted icons.
        if (article.getData().getCollect() == 0) {
            ivCollect.setImageResource(R.drawable.experience_collect);
        } else {
            ivCollect.setImageResource(R.drawable.experience_highlight_collect);
        }
        if (article.getData().getLike() == 0) {
            ivLikeSecond.setImageResource(R.drawable.experience_grey_small_like);
        } else {
            ivLikeSecond.setImageResource(R.drawable.experience_highlight_small_like);
        }
        tvLikeNumSecond.setText(String.valueOf(article.getData().getLikeCount()));
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        loadComments();
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.tv_article_next:
            // The page is reset so the incoming first page replaces the old article's comments,
            // and reloadArticle then fetches nextArticleId.
            commentPage = 1;
            reloadArticle();
                break;
            case R.id.iv_article_like:
                if (AppContext.isLogin) {
                    // Toggles the like: a current value of 0 sends 1, and anything else sends 0.
                    // The row position is passed on so handleLike can redraw that row.
                    if (adapter.getArticleData().getData().getLike() == 0) {
                        likeArticle(1, position);
                    } else {
                        likeArticle(0, position);
                    }
                } else {
                    OneLoginActivity.launch(this, false);
                }
                break;
            case R.id.iv_msg_like:
                if (AppContext.isLogin) {
                    // Likes the comment in that row. The request and handleCommentLike only ever
                    // turn a like on.
                    likeComment(((CommentBean) adapter.getItem(position)).getId(), position);
                } else {
                    OneLoginActivity.launch(this, false);
                }
                break;
            default:
                // Any other click inside a row opens a reply to that row's comment. When not
                // logged in it does nothing, unlike the branches above.
                if (AppContext.isLogin) {
                    showReplyInput(((CommentBean) adapter.getItem(position)).getId(), position);
                }
        }
    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    private void collectArticle(int collect) {
        // Errors are ignored without a toast. On success the requested value is written locally,
        // and the response body is not read.
        OkGo.<BaseData>post(HttpUrl.postsCollectUrl).tag(this.requestTag)
                .upJson(GsonUtil.toJson(new ArticleCollectBody(currentArticleId, 0, collect)))
                .execute(new NetCallback<BaseData>(this) {
                    @Override
                    protected void onCallResponse(BaseData response) {
                        BaseData baseData = response;
                        handleCollect(baseData, collect);
                    }

                    @Override
                    protected void onCallError(int code, String message, Call call, Exception ex) {
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }

    protected void handleCollect(BaseData baseData, int collect) {
        article.getData().setCollect(collect);
        updateLikeCollectViews();
    }

    private void likeArticle(int like, int position) {
        OkGo.<BaseData>post(HttpUrl.postsLikeUrl).tag(this.requestTag)
                .upJson(GsonUtil.toJson(new ArticleLikeBody(currentArticleId, 0, like)))
                .execute(new NetCallback<BaseData>(this) {
                    @Override
                    protected void onCallResponse(BaseData response) {
                        BaseData baseData = response;
                        handleLike(baseData, like, position);
                    }

                    @Override
                    protected void onCallError(int code, String message, Call call, Exception ex) {
                        showToast(message);
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }

    protected void handleLike(BaseData baseData, int like, int position) {
        // The count is adjusted locally rather than re-read from the server. For example, 7 likes
        // become 8 when liking and 6 when unliking.
        int likeCount = article.getData().getLikeCount();
        if (like == 1) {
            likeCount += 1;
        } else {
            likeCount -= 1;
        }
        article.getData().setLike(like);
        article.getData().setLikeCount(likeCount);
        // The adapter gets the updated article again and redraws the given row. Calls from the
        // bottom bar pass position 0.
        adapter.setArticleData(article);
        adapter.notifyItemChanged(position);
        updateLikeCollectViews();
    }

    private void likeComment(int commendId, int postion) {
        OkGo.<BaseData>post(HttpUrl.commentsLikeUrl).tag(this.requestTag)
                .upJson(GsonUtil.toJson(new CommentLikeBody(commendId, 1)))
                .execute(new NetCallback<BaseData>(this) {
                    @Override
                    protected void onCallResponse(BaseData response) {
                        BaseData baseData = response;
                        handleCommentLike(baseData, postion);
                    }

                    @Override
                    protected void onCallError(int code, String message, Call call, Exception ex) {
                        showToast(message);
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }

    protected void handleCommentLike(BaseData baseData, int postion) {
        // Increments only when the comment is not already liked, so repeated taps add at most one
        // to the local count.
        if (((CommentBean) adapter.getItem(postion)).getLike() == 0) {
            ((CommentBean) adapter.getItem(postion)).setLike(1);
            int count = ((CommentBean) adapter.getItem(postion)).getLikeCount() + 1;
            ((CommentBean) adapter.getItem(postion)).setLikeCount(count);
        }
        adapter.notifyItemChanged(postion);
    }

    private void addComment(String content, int parentId) {
        OkGo.<CommentAddData>post(HttpUrl.commentsAddUrl).tag(requestTag)
                .upJson(GsonUtil.toJson(new AddCommentBody(content, parentId, currentArticleId, 0)))
                .execute(new NetCallback<CommentAddData>(this) {
                    @Override
                    protected void onCallResponse(CommentAddData response) {
                        CommentAddData baseData = response;
                        handleAddComment(baseData);
                    }

                    @Override
                    protected void onCallError(int code, String message, Call call, Exception ex) {
                        showToast(message);
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }

    protected void handleAddComment(CommentAddData baseData) {
        showToast("评论成功");
        CommentBean newComment = baseData.getData();
        // Index 5 is just past the five placeholder rows, so a new comment appears first among the
        // comments.
        adapter.insert(newComment, 5);
    }


    private void showReplyInput(int parentId, int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_input_reply, null);
        EditText et_message = view.findViewById(R.id.et_message);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        // A parentId of 0 makes a top-level comment. Otherwise it is a reply, and the hint names
        // the comment's author whenever a row position is known; the bottom button passes -1.
        if (parentId == 0) {
            tv_confirm.setText("留言");
        } else {
            tv_confirm.setText("回复");
            if (position != -1) {
                et_message.setHint("回复@" + ((CommentBean) adapter.getItem(position)).getAuthorName());
            }
        }

        if (!TextUtils.isEmpty("")) {
            et_message.setText("");
            et_message.setSelection("".length());
        }
        final PopupWindow popupWindow =
                new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the EditText receive keyboard input, and ADJUST_RESIZE keeps the
        // bottom-anchored popup above the keyboard.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(mOptimumRecyclerView, Gravity.BOTTOM, 0, 0);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentText = et_message.getText().toString();
                // Text that is only whitespace sends nothing, yet the popup closes either way.
                // When text is sent, it is sent untrimmed.
                if (!TextUtils.isEmpty(commentText.trim())) {
                    addComment(commentText, parentId);
                }
                popupWindow.dismiss();
            }
        });
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it shows while the popup opens.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @OnClick({R.id.iv_left, R.id.iv_like_second, R.id.iv_share, R.id.iv_collect, R.id.tv_send_msg})
    public void onViewClicked(View view) {
        // Like, share and collect read article, so before the first load succeeds they are
        // ignored. Back and the send-message button still work.
        if (article == null && (view.getId() == R.id.iv_like_second || view.getId() == R.id.iv_share
                || view.getId() == R.id.iv_collect)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_like_second:
                if (AppContext.isLogin) {
                    if (article.getData().getLike() == 0) {
                        // Position 0 is passed, so handleLike redraws the first row of the
                        // adapter.
                        likeArticle(1, 0);
                    } else {
                        likeArticle(0, 0);
                    }
                } else {
                    OneLoginActivity.launch(this, false);
                }
                break;
            case R.id.iv_share:
                WxShareUtil.shareUrl(this, article.getData().getTitle(), article.getData().getContent(), article.getData().getLink());
                break;
            case R.id.iv_collect:
                if (AppContext.isLogin) {
                    if (article.getData().getCollect() == 0) {
                        collectArticle(1);
                    } else {
                        collectArticle(0);
                    }
                } else {
                    OneLoginActivity.launch(this, false);
                }
                break;
            case R.id.tv_send_msg:
                if (AppContext.isLogin) {
                    showReplyInput(0, -1);
                } else {
                    OneLoginActivity.launch(this, false);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSucEvent event) {
        // Refetches the same article from comment page 1 by pointing nextArticleId back at
        // currentArticleId.
        commentPage = 1;
        nextArticleId = currentArticleId;
        reloadArticle();
    }

    @Override
    protected void onDestroy() {
        // The event is posted on every destroy, including when no history row was written because
        // the user was not logged in.
        postEvent(new BrowseRefreshEvent());
        super.onDestroy();
    }
}
