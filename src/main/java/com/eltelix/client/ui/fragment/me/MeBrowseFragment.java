/*
 * Shows the logged-in user's browsing history, read from the local greenDAO table with the newest
 * entry first, and opens the matching detail screen when a row is tapped. initView and both
 * event-bus handlers make the same check: if logged in, history is loaded; otherwise the list
 * shows the empty state, and tapping it starts login. Loading filters rows by the current session
 * id, trims the table to ten rows and reverses them before handing them to the adapter.
 */
package com.eltelix.client.ui.fragment.me;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.database.BrowseHistory;
import com.eltelix.client.database.BrowseHistoryDao;
import com.eltelix.client.database.DaoUtil;
import com.eltelix.client.eventbus.BrowseRefreshEvent;
import com.eltelix.client.eventbus.MeRefreshEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.experience.ExperienceDetailActivity;
import com.eltelix.client.ui.activity.experience.PracticeDetailActivity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.ui.fragment.me.adpter.HistoryBrowseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeBrowseFragment extends BaseFragment implements View.OnClickListener, ItemClickListener {

    @BindView(R.id.optimum_rv)
    OptimumRecyclerView mOptimumRecyclerView;

    private BrowseHistoryDao historyDao;//浏览历史记录数据库操作对象

    HistoryBrowseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_browse;
    }

    @Override
    protected void initView(View rootView) {
        // The DAO must be set before the first load, because loadBrowseHistory queries through it.
        historyDao = DaoUtil.INSTANCE.getDaoSession().getBrowseHistoryDao();
        adapter = new HistoryBrowseAdapter(this);
        mOptimumRecyclerView.setEmptyOnClick(this);
        mOptimumRecyclerView.setAdapter(adapter);
        mOptimumRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (AppContext.isLogin) {
            loadBrowseHistory();
        } else {
            mOptimumRecyclerView.setEmptyType(2147483635);
        }
    }

    private void loadBrowseHistory() {
        // Without a session id no query runs, and the adapter keeps whatever it showed before.
        if (TextUtils.isEmpty(HttpUrl.sessionId)) {
            return;
        }
        List<BrowseHistory> list = historyDao.queryBuilder().where(BrowseHistoryDao.Properties.Uid.eq(HttpUrl.sessionId)).list();
        List<BrowseHistory> ten = new ArrayList<>();
        // 只保留最近10条记录
        if (list.size() > 10) {
            // Keeps the last ten rows of the query result; with 13 rows, i runs from 3 to 12.
            for (int i = list.size() - 10; i < list.size(); i++) {
                ten.add(list.get(i));
            }
            // deleteAll clears every row in the table, and then the ten kept rows are written back
            // in one transaction.
            historyDao.deleteAll();
            historyDao.insertOrReplaceInTx(ten);
        } else {
            ten.addAll(list);
        }
        // 倒序，最新的在前
        List<BrowseHistory> temp = new ArrayList<>();
        // Walking from the end builds the reversed copy, so rows at indexes 0 to 9 come out in the
        // order 9 down to 0.
        for (int i = ten.size(); i > 0; i--) {
            temp.add(ten.get(i - 1));
        }

        adapter.update(temp);
    }

    @Override
    public void onClick(View v) {
        if (!AppContext.isLogin) {
            OneLoginActivity.launchFromFragment(this, true);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        BrowseHistory browseHistory = (BrowseHistory) adapter.getItem(position);
        // Type 1 opens the practice detail with its slug, categories and tag type; every other
        // type opens the experience detail by article id.
        if (browseHistory.getType() == 1) {
            PracticeDetailActivity.start(this, browseHistory.getSlugTag(), browseHistory.getArticleId(), browseHistory.getCategories(), browseHistory.getTagType());
        } else {
            ExperienceDetailActivity.startForFragment(this, browseHistory.getArticleId());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(MeRefreshEvent event) {
        if (AppContext.isLogin) {
            loadBrowseHistory();
        } else {
            adapter.clear();
            mOptimumRecyclerView.setEmptyType(2147483635);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void browseRefresh(BrowseRefreshEvent event) {
        if (AppContext.isLogin) {
            loadBrowseHistory();
        } else {
            adapter.clear();
            mOptimumRecyclerView.setEmptyType(2147483635);
        }
    }
}
