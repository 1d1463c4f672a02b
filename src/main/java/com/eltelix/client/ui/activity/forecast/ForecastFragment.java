/*
 * Shows a paged list of forecast items for one month, picked from up to four month buttons, in one
 * of three modes fixed by the "type" argument: mode 1 lists speaking items, and any other mode
 * lists writing items. On start, loadMonths asks the server which months exist, labels the
 * buttons, shows any cached page for the first month, and then calls loadExperiences.
 * loadExperiences fetches 20 items at a time, using the last item's id as a cursor held in lastId.
 * A month click, a pull-to-refresh or a load-more request all go back through loadExperiences, and
 * they share the fields type, month, lastId and experienceData. Each non-empty page is also stored
 * in SharedPreferences under a key built from the mode and the month.
 */
package com.eltelix.client.ui.activity.forecast;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.OnRefreshListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.read.ReadExpDetailData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.forecast.adapter.ForecastSpeakAdapter;
import com.eltelix.client.ui.activity.newspeak.SpeakSentListActivity;
import com.eltelix.client.ui.activity.written.WriteTaskDetailActivity;
import com.eltelix.client.ui.activity.written.adapter.WriteContentListAdapter;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * Acts as its own item-click, refresh and load-more listener, so the adapters and the list view
 * call straight back into the methods below.
 */
public class ForecastFragment extends BaseFragment implements LoadMoreHandler, ItemClickListener, OnRefreshListener {
    @BindView(R.id.forecast_rb1)
    RadioButton forecastRb1;
    @BindView(R.id.forecast_rb2)
    RadioButton forecastRb2;
    @BindView(R.id.forecast_rb3)
    RadioButton forecastRb3;
    @BindView(R.id.forecast_rb4)
    RadioButton forecastRb4;
    @BindView(R.id.forecast_rv)
    OptimumRecyclerView forecastRv;
    Unbinder unbinder;
    @BindView(R.id.radio_gp)
    RadioGroup radioGp;
    private ForecastSpeakAdapter speakAdapter;
    private WriteContentListAdapter writeAdapter;
    /**
     * Mode read from the arguments. 1 selects the speaking adapter, and every other value selects
     * the writing adapter, so only one of the two adapter fields is ever set.
     */
    private int type = -1;
    /**
     * Paging cursor sent as the "id" parameter. 0 asks for the first page, and after each
     * non-empty page it holds the id of that page's last item.
     */
    private int lastId = 0;
    /**
     * Last parsed response, from the server or from the cache. A month click sets it to null, and
     * loadMonths checks it to decide whether cached content is already on screen.
     */
    private ReadExpDetailData experienceData;
    /**
     * Tags every request from this screen so that OkGo can find them as a group.
     */
    private String requestTag = ForecastFragment.class.getSimpleName();
    /**
     * Month number sent as "mon". It is 0 until loadMonths replaces it with the server's first
     * month.
     */
    private int month = 0;
    private LoadingDialog loadingDialog;
    /**
     * Cache store. Keys are "ForecastCache" followed by type and month, so mode 2 with month 5
     * gives "ForecastCache25".
     */
    private SharedPreferences preferences;

    /**
     * Stores the mode in the arguments bundle so that initView can read it back, including when
     * the fragment is recreated.
     */
    public static ForecastFragment newInstance(int indext) {
        Bundle args = new Bundle();
        args.putInt("type", indext);
        ForecastFragment fragment = new ForecastFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speakexp1;
    }

    @Override
    protected void initView(View view) {
        // The dialog is created here but shown only by loadMonths. The callbacks dismiss it later.
        loadingDialog = ShowPopWinowUtil.initDialogNew(this);
        preferences = getContext().getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        // Must run before the adapter choice below and before loadMonths, because both read type.
        type = getArguments().getInt("type");
        radioGp.setVisibility(View.VISIBLE);
        if (type == 1) {
            speakAdapter = new ForecastSpeakAdapter(this);
            forecastRv.setAdapter(speakAdapter);
            forecastRv.setLayoutManager(new LinearLayoutManager(context));
            forecastRv.setRefreshListener(this);
            // Paging is not automatic. The list view decides when to call onLoadMore, and
            // onLoadMore applies its own page-size check.
            forecastRv.getLoadMoreContainer().setAutoLoadMore(false);
            forecastRv.setNumberBeforeMoreIsCalled(1);
            forecastRv.setLoadMoreHandler(this);
        } else if (type == 2) {
            writeAdapter = new WriteContentListAdapter(this);
            forecastRv.setAdapter(writeAdapter);
            forecastRv.setLayoutManager(new LinearLayoutManager(context));
            forecastRv.setRefreshListener(this);
            forecastRv.getLoadMoreContainer().setAutoLoadMore(false);
            forecastRv.setNumberBeforeMoreIsCalled(1);
            forecastRv.setLoadMoreHandler(this);
        } else {
            // Any mode other than 1 or 2 is set up the same way as mode 2. Only the title passed
            // on item click differs.
            writeAdapter = new WriteContentListAdapter(this);
            forecastRv.setAdapter(writeAdapter);
            forecastRv.setLayoutManager(new LinearLayoutManager(context));
            forecastRv.setRefreshListener(this);
            forecastRv.getLoadMoreContainer().setAutoLoadMore(false);
            forecastRv.setNumberBeforeMoreIsCalled(1);
            forecastRv.setLoadMoreHandler(this);
        }
        // Checking the button from code does not fire its click listener, so no list request
        // starts here. The first list load comes from loadMonths.
        forecastRb1.setChecked(true);
        loadMonths();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields from the inflated view. The returned handle must be kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null. The network callbacks may still arrive after this, which
        // is why they check forecastRv for null.
        unbinder.unbind();
    }

    /**
     * Every month button takes the same steps: read the month, reset paging, clear the list, and
     * reload.
     */
    @OnClick({R.id.forecast_rb1, R.id.forecast_rb2, R.id.forecast_rb3, R.id.forecast_rb4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forecast_rb1:
                // The month comes from the button label, which loadMonths sets to the number
                // followed by the "月" suffix. For "11月", indexOf gives 2 and substring(0, 2)
                // parses to 11.
                month = Integer.parseInt(forecastRb1.getText().toString().substring(0, forecastRb1.getText().toString().indexOf("月")));
                // Resetting the cursor makes loadExperiences treat the reply as a first page, so
                // update replaces the list instead of appending to it.
                lastId = 0;
                if (type == 1) {
                    speakAdapter.clear();
                } else {
                    writeAdapter.clear();
                }
                // Drops the previous month's response. No loading dialog is shown for this path.
                experienceData = null;
                loadExperiences();
                break;
            case R.id.forecast_rb2:
                month = Integer.parseInt(forecastRb2.getText().toString().substring(0, forecastRb2.getText().toString().indexOf("月")));
                lastId = 0;
                if (type == 1) {
                    speakAdapter.clear();
                } else {
                    writeAdapter.clear();
                }
                experienceData = null;
                loadExperiences();
                break;
            case R.id.forecast_rb3:
                month = Integer.parseInt(forecastRb3.getText().toString().substring(0, forecastRb3.getText().toString().indexOf("月")));
                lastId = 0;
                if (type == 1) {
                    speakAdapter.clear();
                } else {
                    writeAdapter.clear();
                }
                experienceData = null;
                loadExperiences();
                break;
            case R.id.forecast_rb4:
                month = Integer.parseInt(forecastRb4.getText().toString().substring(0, forecastRb4.getText().toString().indexOf("月")));
                lastId = 0;
                if (type == 1) {
                    speakAdapter.clear();
                } else {
                    writeAdapter.clear();
                }
                experienceData = null;
                loadExperiences();
                break;
        }
    }

    @Override
    public void onItemClick(View convertView, int position) {
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", speakAdapter.getItem(position).getId());
            bundle.putInt("exam", speakAdapter.getItem(position).getIsExamed());
            // The title is the item's theme when it has one, and otherwise its title.
            if (!TextUtils.isEmpty(speakAdapter.getItem(position).getTheme())) {
                bundle.putString("title", speakAdapter.getItem(position).getTheme());
            } else {
                bundle.putString("title", speakAdapter.getItem(position).getTitle());
            }

            openActivity(SpeakSentListActivity.class, bundle);
        } else if (type == 2) {
            // The ids and exam flags are copied in adapter order, so index i in both lists refers
            // to the same item.
            ArrayList<Integer> idList = new ArrayList<>();
            ArrayList<Integer> examList = new ArrayList<>();
            for (int i = 0; i < writeAdapter.getData().size(); i++) {
                idList.add(writeAdapter.getData().get(i).getId());
                examList.add(writeAdapter.getData().get(i).getIsExamed());
            }
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("idList", idList);
            bundle.putIntegerArrayList("examList", examList);
            bundle.putString("title", "大作文");
            bundle.putInt("type", this.type);
            // Here "id" carries the clicked position, not an item id. Together with idList, it
            // lets the detail screen find the item and its neighbours.
            bundle.putInt("id", position);
            openActivity(WriteTaskDetailActivity.class, bundle);
        } else {
            ArrayList<Integer> idList = new ArrayList<>();
            ArrayList<Integer> examList = new ArrayList<>();
            for (int i = 0; i < writeAdapter.getData().size(); i++) {
                idList.add(writeAdapter.getData().get(i).getId());
                examList.add(writeAdapter.getData().get(i).getIsExamed());
            }
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("idList", idList);
            bundle.putIntegerArrayList("examList", examList);
            bundle.putString("title", "小作文");
            bundle.putInt("type", this.type);
            bundle.putInt("id", position);
            openActivity(WriteTaskDetailActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        if (type == 1) {
            // Asks for more only when the loaded count is a positive multiple of the page size 20.
            // With 40 items it loads, but with 35 the last page was short and nothing is sent.
            if (speakAdapter != null && speakAdapter.getData() != null && speakAdapter.getData().size() > 0 && speakAdapter.getData().size() % 20 == 0) {
                loadExperiences();
            }
        } else {
            if (writeAdapter != null && writeAdapter.getData() != null && writeAdapter.getData().size() > 0 && writeAdapter.getData().size() % 20 == 0) {
                loadExperiences();
            }
        }
    }

    /**
     * Keeps the current month and starts again from the first page of it.
     */
    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {
        if (type == 1) {
            lastId = 0;
            speakAdapter.clear();
            loadExperiences();
        } else {
            lastId = 0;
            writeAdapter.clear();
            loadExperiences();
        }
    }

    /*
       获取服务器上月份
    * */
    private void loadMonths() {
        // Shows the dialog, then sends the same request as the list load. At this point lastId and
        // month are both 0, and the reply's month list decides the button labels.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        OkGo.<String>get(HttpUrl.experienceExpectListUrl).tag(requestTag)
                .params("type", type)
                .params("id", lastId)
                .params("size", 20)
                .params("mon", month)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ReadExpDetailData data = GsonUtil.fromJson(response.body(), ReadExpDetailData.class);
                        // An empty or missing month list returns at once, which leaves the dialog
                        // showing and loads no list.
                        if (data.getData().getMonthDomainList() != null && data.getData().getMonthDomainList().size() > 0) {
                            if (forecastRb1 != null && forecastRb2 != null) {
                                switch (data.getData().getMonthDomainList().size()) {
                                    case 1:
                                        // Unused buttons are made INVISIBLE rather than GONE, so
                                        // they keep their place in the layout. With two months,
                                        // buttons 3 and 4 are hidden and buttons 1 and 2 read
                                        // "<m0>月" and "<m1>月".
                                        forecastRb2.setVisibility(View.INVISIBLE);
                                        forecastRb3.setVisibility(View.INVISIBLE);
                                        forecastRb4.setVisibility(View.INVISIBLE);
                                        forecastRb1.setText(String.valueOf(data.getData().getMonthDomainList().get(0)) + "月");
                                        break;
                                    case 2:
                                        forecastRb3.setVisibility(View.INVISIBLE);
                                        forecastRb4.setVisibility(View.INVISIBLE);
                                        forecastRb1.setText(String.valueOf(data.getData().getMonthDomainList().get(0)) + "月");
                                        forecastRb2.setText(String.valueOf(data.getData().getMonthDomainList().get(1)) + "月");
                                        break;
                                    case 3:
                                        forecastRb4.setVisibility(View.INVISIBLE);
                                        forecastRb1.setText(String.valueOf(data.getData().getMonthDomainList().get(0)) + "月");
                                        forecastRb2.setText(String.valueOf(data.getData().getMonthDomainList().get(1)) + "月");
                                        forecastRb3.setText(String.valueOf(data.getData().getMonthDomainList().get(2)) + "月");
                                        break;
                                    case 4:
                                        forecastRb1.setText(String.valueOf(data.getData().getMonthDomainList().get(0)) + "月");
                                        forecastRb2.setText(String.valueOf(data.getData().getMonthDomainList().get(1)) + "月");
                                        forecastRb3.setText(String.valueOf(data.getData().getMonthDomainList().get(2)) + "月");
                                        forecastRb4.setText(String.valueOf(data.getData().getMonthDomainList().get(3)) + "月");
                                        break;
                                }
                            }
                        } else {
                            return;
                        }
                        // The first month matches button 1, which initView already checked.
                        month = data.getData().getMonthDomainList().get(0);
                        if (type == 1) {
                            // A non-empty cached page for this mode and month is shown at once,
                            // before the network reply.
                            if (!preferences.getString("ForecastCache" + type + month, "").equals("")) {
                                experienceData = GsonUtil.fromJson(preferences.getString("ForecastCache" + type + month, ""), ReadExpDetailData.class);
                                speakAdapter.update(experienceData.getData().getExperienceList());
                            }
                        } else if (type == 2) {
                            if (!preferences.getString("ForecastCache" + type + month, "").equals("")) {
                                experienceData = GsonUtil.fromJson(preferences.getString("ForecastCache" + type + month, ""), ReadExpDetailData.class);
                                writeAdapter.update(experienceData.getData().getExperienceList());
                            }
                        } else {
                            if (!preferences.getString("ForecastCache" + type + month, "").equals("")) {
                                experienceData = GsonUtil.fromJson(preferences.getString("ForecastCache" + type + month, ""), ReadExpDetailData.class);
                                writeAdapter.update(experienceData.getData().getExperienceList());
                            }
                        }
                        // The dialog is closed early only when cached content is on screen.
                        // Otherwise it stays until loadExperiences ends.
                        if (experienceData != null) {
                            loadingDialog.dismiss();
                        }
                        // Always fetches fresh data for the first month, with the cursor still at
                        // 0.
                        loadExperiences();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure, only the dialog is closed. The buttons keep their layout
                        // labels and no list request is made.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });

    }

    //获取列表数据
    private void loadExperiences() {
        // Sends the current mode, cursor, page size 20 and month. On a reply, it either replaces
        // the list (cursor 0) or appends to it, then moves the cursor and tells the list view
        // whether more pages may exist.
        OkGo.<String>get(HttpUrl.experienceExpectListUrl).tag(requestTag)
                .params("type", type)
                .params("id", lastId)
                .params("size", 20)
                .params("mon", month)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        experienceData = GsonUtil.fromJson(response.body(), ReadExpDetailData.class);
                        // A missing or empty list ends the refresh when this was a first page, or
                        // ends paging with no more data when it was a later page.
                        if (experienceData == null || experienceData.getData() == null || experienceData.getData().getExperienceList() == null || experienceData.getData().getExperienceList().size() <= 0) {
                            if (lastId == 0) {
                                if (forecastRv != null) {
                                    forecastRv.refreshComplete();
                                }

                            } else {
                                if (forecastRv != null) {
                                    forecastRv.loadMoreFinish(false, false);
                                }
                            }
                        } else {
                            // Stores the raw body of every non-empty page under the same key, so
                            // the cache holds the latest page fetched for this mode and month.
                            // commit writes it synchronously.
                            preferences.edit().putString("ForecastCache" + type + month, response.body()).commit();
                            if (experienceData.getData().getExperienceList() != null && experienceData.getData().getExperienceList().size() > 0) {
                                if (type == 1) {
                                    // A cursor of 0 marks a first page, which replaces the adapter
                                    // contents. A later page is added to the end.
                                    if (lastId == 0) {
                                        speakAdapter.update(experienceData.getData().getExperienceList());
                                    } else {
                                        speakAdapter.addAll(experienceData.getData().getExperienceList());
                                    }
                                } else {
                                    if (lastId == 0) {
                                        writeAdapter.update(experienceData.getData().getExperienceList());
                                    } else {
                                        writeAdapter.addAll(experienceData.getData().getExperienceList());
                                    }
                                }
                            } else {
                                if (forecastRv != null) {
                                    forecastRv.loadMoreFinish(false, false);
                                }
                            }
                            // Moves the cursor to the last item's id. If that id is 812, the next
                            // request sends id=812.
                            lastId = experienceData.getData().getExperienceList().get(experienceData.getData().getExperienceList().size() - 1).getId();
                            // A full page of 20 means another page may exist, so load-more stays
                            // enabled. A short page, for example 7 items, turns it off.
                            if (experienceData.getData().getExperienceList() != null && experienceData.getData().getExperienceList().size() == 20) {
                                if (forecastRv != null) {
                                    forecastRv.loadMoreFinish(false, true);
                                }
                            } else {
                                if (forecastRv != null) {
                                    forecastRv.loadMoreFinish(false, false);
                                }
                            }
                        }
                        // Runs for empty and non-empty replies alike, so the dialog from
                        // loadMonths is closed here.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // After a failed later page, load-more is left enabled so that the user
                        // can try again. A failed first page only ends the refresh.
                        if (forecastRv != null) {
                            if (lastId == 0) {
                                forecastRv.refreshComplete();
                            } else {
                                forecastRv.loadMoreFinish(false, true);
                            }
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
}
