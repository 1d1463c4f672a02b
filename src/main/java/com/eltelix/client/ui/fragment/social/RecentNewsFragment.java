/*
 * Shows a paged feed of social posts in a pull-to-refresh list. Paging is done with a cursor, the
 * id of the last post received. loadData sends it as dynamicId, and a value of 1 marks a fresh
 * first page. Refresh, resume and delete all go through loadData or the shared dynamicList, which
 * mirrors the adapter's rows so positions match for deletion. Taps toggle likes or open a detail
 * screen, and long presses copy a post's text to the clipboard.
 */
package com.eltelix.client.ui.fragment.social;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.dreamliner.lib.frame.util.ValidateUtil;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.ItemLongListener;
import com.dreamliner.rvhelper.interfaces.OnRefreshListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.social.SocialDyLike;
import com.eltelix.client.entity.social.SocialExperienceData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.social.ExpDetailActivity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.ui.fragment.social.adapter.RecentNewsAdapter;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.selectDiglog.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The fragment itself serves as the click, item-click, long-click, refresh and load-more listener
 * for the list and its adapter.
 */
@SuppressLint("ValidFragment")
public class RecentNewsFragment extends BaseFragment implements View.OnClickListener, LoadMoreHandler, ItemClickListener, ItemLongListener,OnRefreshListener {


    @BindView(R.id.optimum_rv)
    OptimumRecyclerView mOptimumRecyclerView;

    /**
     * The adapter receives this fragment three times in its constructor, once for each listener
     * role.
     */
    RecentNewsAdapter adapter;

    /**
     * Paging cursor: 1 asks for the first page, and any other value is sent as dynamicId so the
     * server continues after that post.
     */
    private int lastDynamicId;

    /**
     * Only 2 triggers a reload in onResume. The fragment sets it to 1 on first resume and on
     * refresh, and the field is public.
     */
    public int resumeState;

    /**
     * Sent as the parentType parameter with every feed request. Nothing in this class assigns it,
     * so it stays 0.
     */
    private int parentType;

    /**
     * Must list the same posts in the same order as the adapter, because a delete removes by
     * adapter position from this list.
     */
    private List<SocialExperienceData.DataBean.DynamicDomainBean>dynamicList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_browse;
    }




    @Override
    public void onClick(View v) {

    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // For message 825, arg1 holds the adapter position of the post to delete.
        if(msg.what==825){//删除动态
            final int delPosition = msg.arg1;
            // The post is removed locally only after the server reports success, so a failed
            // delete leaves the list as it was.
            OkGo.<String>get(HttpUrl.dynamicDelDynamicUrl)//
                    .tag(requestTag)//
                    .params("dynamicId",dynamicList.get(delPosition).getDynamicId())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dynamicList.remove(delPosition);
                            // The shortened list is pushed back to the adapter, so rows after the
                            // deleted one move up by one.
                            adapter.update(dynamicList);
                        }
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            MobclickAgent.onEvent(getAppContext(), "net_error");
                        }
                    });
        }
    }

    @Override
    protected void initView(View inflate) {

        // The adapter is created before any data arrives. The list fills only when loadData's
        // callback calls update or addAll.
        adapter = new RecentNewsAdapter(this, this,this);

        mOptimumRecyclerView.setEmptyOnClick(this);
        mOptimumRecyclerView.setAdapter(adapter);
        mOptimumRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mOptimumRecyclerView.setRefreshListener(this);
        // With auto load-more turned off, the next page is requested only when the load-more
        // container calls onLoadMore.
        mOptimumRecyclerView.getLoadMoreContainer().setAutoLoadMore(false);
        mOptimumRecyclerView.setNumberBeforeMoreIsCalled(1);
        mOptimumRecyclerView.setLoadMoreHandler(this);
        // On the first call lastDynamicId is still 0, not 1, so the paging branch runs with
        // dynamicId 0 and handleFeed appends to the empty adapter.
        loadData();

    }
    @Override
    public void onItemClick(View itemView, int position) {
        // A tap on the like area toggles the like. A tap anywhere else opens the post's detail
        // screen.
        if(itemView.getId()==R.id.social_item_likerl){//点赞
            if (AppContext.isLogin) {
                // The request asks for the opposite of the current state: 0 sends like 1, and
                // anything else sends 0.
                if(adapter.getData().get(position).getLike()==0){//未点赞
                    likeDynamic(adapter.getData().get(position).getDynamicId(),1,position);
                }else {//已点赞
                    likeDynamic(adapter.getData().get(position).getDynamicId(),0,position);

                }
            } else {
                // Guests are sent to the login screen and no request is made.
                OneLoginActivity.launchFromFragment(this, false);
            }
        }else {//详情
            Bundle bundle = new Bundle();
            // Posts with parent 1 pass only their id, so the detail screen reloads them. Other
            // posts pass the whole bean, which must implement Serializable or the cast fails.
            if(adapter.getData().get(position).getParent()==1){
                bundle.putInt("dynamicId",adapter.getData().get(position).getDynamicId());
                bundle.putInt("parent",1);
            }else {
                bundle.putSerializable("data",(Serializable) adapter.getData().get(position));
                bundle.putInt("parent",adapter.getData().get(position).getParent());
            }

            // The parent fragment's handler is told with what 826 before the detail screen opens,
            // so the parent must be a SocialFragment or the cast throws.
            Message.obtain(((SocialFragment)getParentFragment()).handler, 826).sendToTarget();
            openActivity(ExpDetailActivity.class,bundle);
        }

    }

    private void loadData() {
        if (lastDynamicId == 1) {
            // First-page request: no dynamicId is sent, so the server returns the newest ten
            // posts.
            OkGo.<SocialExperienceData>get(HttpUrl.dynamicGetListUrl)//
                    .tag(requestTag)//
                    .params("perPage", 10)
                    .params("parentType", parentType)
                    .execute(new NetCallback<SocialExperienceData>(this) {
                        @Override
                        protected void onCallResponse(SocialExperienceData data) {
                            handleFeed(data);
                        }

                        protected void handleFeed(SocialExperienceData data) {
                            // Checked when the response arrives, not when the request was sent. A
                            // refresh that starts mid-request therefore changes which branch
                            // handles the reply.
                            if(lastDynamicId==1){
                                if(ValidateUtil.isNotEmpty(data.getData().getDynamicDomain())){
                                    // On a first page the adapter's rows are replaced and
                                    // dynamicList points to the response list. An empty page
                                    // switches the list to its empty view.
                                    adapter.update(data.getData().getDynamicDomain());
                                    dynamicList=data.getData().getDynamicDomain();

                                }else {
                                    dynamicList=new ArrayList<>();
                                    mOptimumRecyclerView.setEmptyType(2147483632);//空数据
                                }

                            }else {
                                if(ValidateUtil.isNotEmpty(data.getData().getDynamicDomain())){
                                    adapter.addAll(data.getData().getDynamicDomain());
                                    // On later pages the new posts are appended and dynamicList
                                    // becomes a fresh copy of all adapter rows, so its positions
                                    // keep matching the adapter.
                                    dynamicList=new ArrayList<>(adapter.getData());

                                }

                            }
                            if(ValidateUtil.isNotEmpty(data.getData().getDynamicDomain())){
                                // The cursor moves to the id of the last post on this page. For
                                // example, a page with ids 50, 48 and 45 makes the next request
                                // send dynamicId 45.
                                lastDynamicId = data.getData().getDynamicDomain().get(data.getData().getDynamicDomain().size()-1).getDynamicId();
                                // The second argument is true only when this page had posts, and
                                // false after an empty page.
                                mOptimumRecyclerView.loadMoreFinish(false, true);
                            }else {
                                mOptimumRecyclerView.loadMoreFinish( false, false);
                            }
                            // Covers a paging response that leaves the list empty, such as the
                            // first call with cursor 0 returning nothing.
                            if(dynamicList==null||dynamicList.size()==0){
                                mOptimumRecyclerView.setEmptyType(2147483632);//空数据
                            }
                        }

                        @Override
                        protected void onCallError(int errorCode, String error_msg, Call call, Exception e) {
                            // Every server error is shown as a toast except the one token message,
                            // which is left silent.
                            if (!error_msg.equals("token不能为空"))
                                showToast(error_msg);
                        }

                        @Override
                        protected void onAfter() {
                            // Stops the pull-to-refresh indicator once the request finishes,
                            // whether it came from a refresh or from paging.
                            mOptimumRecyclerView.refreshComplete();
                        }

                    });
        } else {
            // Same handling as the first-page request. The only difference is the dynamicId
            // cursor, so later pages start after the last post already shown.
            OkGo.<SocialExperienceData>get(HttpUrl.dynamicGetListUrl)//
                    .tag(requestTag)//
                    .params("perPage", 10)
                    .params("dynamicId", lastDynamicId)
                    .params("parentType", parentType)
                    .execute(new NetCallback<SocialExperienceData>(this) {
                        @Override
                        protected void onCallResponse(SocialExperienceData data) {
                            handleFeed(data);
                        }

                        protected void handleFeed(SocialExperienceData data) {
                            if(lastDynamicId==1){
                                if(ValidateUtil.isNotEmpty(data.getData().getDynamicDomain())){
                                    adapter.update(data.getData().getDynamicDomain());
                                    dynamicList=data.getData().getDynamicDomain();

                                }else {
                                    dynamicList=new ArrayList<>();
                                    mOptimumRecyclerView.setEmptyType(2147483632);//空数据
                                }

                            }else {
                                if(ValidateUtil.isNotEmpty(data.getData().getDynamicDomain())){
                                    adapter.addAll(data.getData().getDynamicDomain());
                                    dynamicList=new ArrayList<>(adapter.getData());

                                }

                            }
                            if(ValidateUtil.isNotEmpty(data.getData().getDynamicDomain())){
                                lastDynamicId = data.getData().getDynamicDomain().get(data.getData().getDynamicDomain().size()-1).getDynamicId();
                                mOptimumRecyclerView.loadMoreFinish(false, true);
                            }else {
                                mOptimumRecyclerView.loadMoreFinish( false, false);
                            }
                            if(dynamicList==null||dynamicList.size()==0){
                                mOptimumRecyclerView.setEmptyType(2147483632);//空数据
                            }

                        }

                        @Override
                        protected void onCallError(int errorCode, String error_msg, Call call, Exception e) {
                            if (!error_msg.equals("token不能为空"))
                                showToast(error_msg);
                        }

                        @Override
                        protected void onAfter() {
                            mOptimumRecyclerView.refreshComplete();
                        }
                    });
        }


    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        // Each load-more asks for the page after the current cursor.
        loadData();
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        resumeState=1;
        // Resetting the cursor to 1 makes loadData request the first page and makes handleFeed
        // replace the rows instead of appending.
        lastDynamicId = 1;
        // dynamicList is null until the first response arrives, so it is checked before clearing.
        if(dynamicList!=null){
            dynamicList.clear();
        }
        loadData();
    }

    /**
     * position is the adapter row to update when the server accepts the change. like is 1 to like
     * and 0 to unlike.
     */
    private void likeDynamic(int dynamicId,int like,final int  position){
        OkGo.<BaseData>post(HttpUrl.dynamicAddDynamicLikeUrl)//
                .tag(requestTag)//
                .upJson(GsonUtil.toJson(new SocialDyLike(dynamicId,like)))
                .execute(new NetCallback<BaseData>(this) {
                    @Override
                    protected void onCallResponse(BaseData data) {
                        handleLikeResult(data);

                    }
                    protected void handleLikeResult(BaseData data) {
                        // The count changes only after success, by one either way. For example,
                        // count 5 with like 1 becomes 6, and count 5 with like 0 becomes 4.
                        int num=adapter.getData().get(position).getLikeCount();
                        if(like==1){
                            num=num+1;
                        }else {
                            num=num-1;
                        }
                        adapter.getData().get(position).setLike(like);
                        adapter.getData().get(position).setLikeCount(num);
                        // Only this row is redrawn, so the rest of the list keeps its scroll
                        // position and its views.
                        adapter.notifyItemChanged(position);

                    }

                    @Override
                    protected void onAfter() {

                    }

                    @Override
                    protected void onCallError(int errorCode, String error_msg, Call call, Exception e) {

                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only records that the fragment has started, because initView already
        // loaded the feed.
        if(resumeState==0){
            resumeState=1;
        }else if(resumeState==1){

        }else if(resumeState==2){
            // A state of 2 reloads from the first page, the same way a pull-to-refresh does, and
            // then returns the state to 1.
            lastDynamicId = 1;
            if(dynamicList!=null){
                dynamicList.clear();
            }
            resumeState=1;
            loadData();
        }
    }

    @Override
    public boolean onItemLongClick(View itemView, final int position) {
        List<String> items = new ArrayList<>();

        items.add("一键复制");
        // The dialog offers a single copy option, index 0, and it applies to the long-pressed
        // row's position.
        ShowPopWinowUtil.showDialog(this, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                if(position1==0){
                    ClipboardManager cbm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                    // For parent 1 the clipboard gets each community post's label, title and
                    // content, each followed by a newline. Two posts give
                    // "L1\nT1\nC1\nL2\nT2\nC2\n".
                    if(adapter.getItem(position).getParent()==1){
                        String country = "";
                        for(int i=0;i< adapter.getItem(position).getCommunityPostDomain().getList().size();i++){
                            SocialExperienceData.DataBean.DynamicDomainBean.CommunityPostDomainBean.ListBean listBean=adapter.getItem(position).getCommunityPostDomain().getList().get(i);
                            country = country+listBean.getLabel()+"\n"+listBean.getTitle()+"\n"+listBean.getContent()+"\n";
                        }
                        cbm.setText(country);
                        showToast("复制成功");

                    }else{
                        // Other posts copy only their content. When the content is null or empty,
                        // nothing is copied and a no-content toast is shown instead.
                        if(adapter.getItem(position).getContent()!=null&&!TextUtils.isEmpty(adapter.getItem(position).getContent())){
                            cbm.setText(adapter.getItem(position).getContent());
                            showToast("复制成功");
                        }else {
                            showToast("这条动态没有内容哦");
                        }


                    }
                }
            }
        },items);
        // Returning true marks the long press as handled.
        return true;
    }


}
