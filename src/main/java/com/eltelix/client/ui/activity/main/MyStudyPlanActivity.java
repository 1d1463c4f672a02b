/*
 * Shows and edits an exam-preparation plan form covering goals, English level, current and last
 * scores, strong and weak skills, target country, city and institution, exam date and study time,
 * and posts it to the server. initView fills the fixed pick lists, requests the country list and
 * then the saved plan, whose response goes through applyPlanData into the widgets and the index
 * fields. Each user change goes through a picker callback, the tag listener or the radio listener,
 * which stores an index, clears planConfirmed and calls updateCommitButton to relabel the commit
 * button from hasPlan and planConfirmed. Committing runs buildPlanBody and buildPlanJson, which
 * drop unanswered fields by name through excludedFields, then posts the JSON. Choosing a target is
 * a chain: each picker's confirm sends the next request, and that response opens the next picker.
 */
package com.eltelix.client.ui.activity.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder1;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder2;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.OptionsPickerView1;
import com.bigkoo.pickerview.view.OptionsPickerView2;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.homepage.HomePagerData;
import com.eltelix.client.entity.homepage.PlanTargetData;
import com.eltelix.client.entity.ielts.IndexCityListData;
import com.eltelix.client.entity.ielts.IndexSchoolListData;
import com.eltelix.client.entity.netbody.UpPlanTargetBody;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyStudyPlanActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, TagFlowLayout.OnTagClickListener {
    /**
     * Filled only by the parentId 0 response; positions picked in countryNames are used as indexes
     * into its data list to get country ids, so both lists must keep the same order.
     */
    private IndexCityListData countryData;//国家数据
    /**
     * Replaced by every non-zero loadCityList response; the city picker's chosen position indexes
     * into its data list to get the city id passed to loadSchools.
     */
    private IndexCityListData cityData;//城市数据
    private TagAdapter tagAdapter;
    /**
     * 头部
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    /**
     *设置你的目标
     */
    @BindView(R.id.rg_target)
    RadioGroup rgTarget;
    @BindView(R.id.rb_target_1)
    RadioButton rbTarget1;
    @BindView(R.id.rb_target_2)
    RadioButton rbTarget2;
    @BindView(R.id.rb_target_3)
    RadioButton rbTarget3;

    /**
     *你的雅思基础
     */
    @BindView(R.id.tv_weak)
    TextView tvWeak;//弱项title
    @BindView(R.id.tv_good)
    TextView tvGood;//强项title
    /**
     *学习目标
     */
    @BindView(R.id.tv_target_country)
    TextView tvTargetCountry;//国家/地区
    @BindView(R.id.tv_target_country_cl)
    TextView tvTargetCountryCl;//国家箭头
    @BindView(R.id.tv_target_adress)
    TextView tvTargetAdress;//地点
    @BindView(R.id.tv_target_adress_cl)
    TextView tvTargetAdressCl;//地点箭头
    @BindView(R.id.setlearn_year)
    TextView setlearnYear;//考试时间年份
    @BindView(R.id.studycenter_line)
    TextView studycenterLine;
    @BindView(R.id.setlearn_month)
    TextView setlearnMonth;//考试时间月份
    @BindView(R.id.setlearn_day)
    TextView setlearnDay;//考试时间日期
    @BindView(R.id.tv_plan_commit)
    TextView tvPlanCommit;//学习目标底部提交按钮
    @BindView(R.id.tv_plan_share)
    TextView tvPlanShare;//计划分享按钮

    /**
     *系统推荐
     */
    @BindView(R.id.iv_study_ad)
    ImageView ivStudyAd;
    /**
     * 当前成绩
     */
    @BindView(R.id.score_all)
    TextView scoreAll;//总分
    @BindView(R.id.score_speak)
    TextView scoreSpeak;//口语
    @BindView(R.id.score_write)
    TextView scoreWrite;//写作
    @BindView(R.id.score_listen)
    TextView scoreListen;//听力
    @BindView(R.id.score_read)
    TextView scoreRead;//阅读
    @BindView(R.id.rl_score_group)
    LinearLayout rlScoreGroup;
    @BindView(R.id.rg_join)
    RadioGroup rgJoin;
    @BindView(R.id.rb_join_yes)
    RadioButton rbJoinYes;
    @BindView(R.id.rb_join_no)
    RadioButton rbJoinNo;
    @BindView(R.id.rg_train)
    RadioGroup rgTrain;
    @BindView(R.id.rb_train_yes)
    RadioButton rbTrainYes;
    @BindView(R.id.rb_train_no)
    RadioButton rbTrainNo;
    /**
     * 上次成绩
     */
    @BindView(R.id.rl_last_test_score_title)
    RelativeLayout rlLastTestScoreTitle;
    @BindView(R.id.score_all_last)
    TextView scoreAllLast;//上次总分
    @BindView(R.id.score_speak_last)
    TextView scoreSpeakLast;//上次口语
    @BindView(R.id.score_write_last)
    TextView scoreWriteLast;//上次写作
    @BindView(R.id.score_listen_last)
    TextView scoreListenLast;//上次听力
    @BindView(R.id.score_read_last)
    TextView scoreReadLast;//上次阅读
    @BindView(R.id.rl_last_test_score)
    LinearLayout rlLastTestScore;

    /**
     * 雅思基础
     */
    @BindView(R.id.rg_time)
    RadioGroup rgTime;//你每周有多少时间学习雅思
    @BindView(R.id.rb_time_1)
    RadioButton rbTime1;
    @BindView(R.id.rb_time_2)
    RadioButton rbTime2;
    @BindView(R.id.rb_time_3)
    RadioButton rbTime3;
    @BindView(R.id.rb_time_4)
    RadioButton rbTime4;
    @BindView(R.id.rg_day)
    RadioGroup rgDay;//你打算从开始准备雅思到考试会需要多长时间
    @BindView(R.id.rb_day_1)
    RadioButton rbDay1;
    @BindView(R.id.rb_day_2)
    RadioButton rbDay2;
    @BindView(R.id.rb_day_3)
    RadioButton rbDay3;
    @BindView(R.id.rb_day_4)
    RadioButton rbDay4;
    /**
     * 学习目标底部的线
     */
    @BindView(R.id.line_month)
    TextView lineMonth;
    @BindView(R.id.line_year)
    TextView lineYear;
    @BindView(R.id.line_days)
    TextView lineDays;
    /**
     * 考试日期
     */
    @BindView(R.id.day_all)
    LinearLayout dayAll;
    @BindView(R.id.tag_list)
    TagFlowLayout tagList;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Assigned in initView before the tag adapter is built, because the adapter's getView inflates
     * each tag with it.
     */
    private LayoutInflater layoutInflater;

    // 英语基础列表数据
    private List<String> levelNames = new ArrayList<>(Arrays.asList(new String[]{"零基础", "高中", "大学四级", "大学六级", "雅思7.0/PTE65"}));
    // 成绩列表数据
    private List<String> scoreNames = new ArrayList<>();
    // 技能列表数据
    private List<String> skillNames = new ArrayList<>();
    // 国家列表
    private List<String> countryNames = new ArrayList<>();
    //城市列表
    private List<String> cityNames = new ArrayList<>();
    // 学校列表
    private List<String> schoolNames = new ArrayList<>();

    /**
     * Null until the date picker or saved plan data sets it; null leaves examTime out of the
     * submitted body and leaves the date picker at its own default position.
     */
    private Date examDate = null;

    /**
     * True once the server returns plan data or a save succeeds; together with planConfirmed it
     * decides the commit label and whether the share button shows.
     */
    private boolean hasPlan = false;

    // 学习计划是否修改并保存到服务器，默认未修改
    private boolean planConfirmed = false;
    //成绩选择框 索引值
    int scoreAllIndex = -1;
    int scoreSpeakIndex = -1;
    int scoreWriteIndex = -1;
    int scoreListenIndex = -1;
    int scoreReadIndex = -1;

    /**
     * Same meaning as the current-score indexes, for the last test; set by showLastScorePicker or
     * by applyPlanData.
     */
    int lastScoreAllIndex = -1;
    int lastScoreSpeakIndex = -1;
    int lastScoreWriteIndex = -1;
    int lastScoreListenIndex = -1;
    int lastScoreReadIndex = -1;

    //强弱项 选择框 索引值
    int weakIndex = -1;
    int goodIndex = -1;
    //目标 选择框 索引值
    int countryIndex = -1;
    int targetIndex = -1;

    private String logTag = "MyStudyPlanActivity";

    // 学习目标
    private int studyGoalIndex = -1;
    // 英语基础
    private int englishBasicsIndex = -1;
    // 你每周有多少时间学习雅思
    private int studyTimeIndex = -1;
    // 你打算从开始准备雅思到考试会需要多长时间
    private int prepareExamIndex = -1;
    // 你是否参加过雅思考试
    private int ieltsExamIndex = -1;
    // 你是否参加过语言强化训练
    private int languageTrainIndex = -1;

    // 提交字段中的空字段列表
    private List<String> excludedFields = new ArrayList<>();

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("我的备考计划");
        // Eleven scores from 4 to 9 in half steps, so index 0 is "4", index 5 is "6.5" and index
        // 10 is "9"; the score pickers and indexOfScore rely on this order.
        scoreNames.add("4");
        scoreNames.add("4.5");
        scoreNames.add("5");
        scoreNames.add("5.5");
        scoreNames.add("6");
        scoreNames.add("6.5");
        scoreNames.add("7");
        scoreNames.add("7.5");
        scoreNames.add("8");
        scoreNames.add("8.5");
        scoreNames.add("9");
        // Four skill names; their positions become weakIndex and goodIndex.
        skillNames.add("听力");
        skillNames.add("写作");
        skillNames.add("口语");
        skillNames.add("阅读");
        layoutInflater = getLayoutInflater();
        tagList.setOnTagClickListener(this);
        // A parent id of 0 requests the country list; that response only fills countryNames and
        // countryData and opens no picker.
        loadCityList(0);
        initTagAdapter(levelNames);

        // One listener serves all five radio groups; it is registered before loadPlan, so the
        // setChecked calls in applyPlanData also run onCheckedChanged and set the index fields.
        rgTarget.setOnCheckedChangeListener(this);
        rgTime.setOnCheckedChangeListener(this);
        rgDay.setOnCheckedChangeListener(this);
        rgJoin.setOnCheckedChangeListener(this);
        rgTrain.setOnCheckedChangeListener(this);

        Log.i(logTag, "initViews: " + HttpUrl.isPushEnabled);
        loadPlan();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_studyplan;
    }

    /**
     * Binds the annotated view fields and click handlers to this activity after the base class has
     * created it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_plan_commit, R.id.tv_plan_share, R.id.tv_target_country, R.id.tv_target_adress
            , R.id.day_all, R.id.rb_join_no, R.id.rb_join_yes, R.id.rl_score_group
            , R.id.rl_last_test_score, R.id.tv_weak, R.id.tv_good})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回，显示放弃备考计划弹窗
            case R.id.iv_left:
                // The commit label doubles as state: when it shows the guidance text the plan is
                // saved and confirmed, so back closes at once; otherwise a dialog asks whether to
                // leave the unfinished plan.
                if ("获取备考计划指导".equals(tvPlanCommit.getText().toString())) {
                    finish();
                } else {
                    ShowPopWinowUtil.showChooseDialog(this, "还未完成我的备考计划\n学霸养成就差一步啦~", "退出", "继续");
                }
                break;
            case R.id.tv_plan_commit:
                savePlan();
                break;
            case R.id.tv_plan_share:
                // Sharing is allowed when a plan exists on the server or was just confirmed;
                // AppContext.isDebug only chooses between the debug and release share address, and
                // HttpUrl.maxRetries is appended as the id parameter.
                if (hasPlan == true) {
                    if (AppContext.isDebug) {
                        ShowPopWinowUtil.showShareLink(this, "http://dev.studyplan.example/appPageIelts/preparationPlan/preparationPlan.html?id=" + HttpUrl.maxRetries, "这是我的备考计划，请老师指导！", "充分利用自己每一分钟！让星辰名师私人定制你的雅思备考计划！", R.mipmap.ic_launcher);
                    } else {
                        ShowPopWinowUtil.showShareLink(this, "http://studyplan.example/appPageIelts/preparationPlan/preparationPlan.html?id=" + HttpUrl.maxRetries, "这是我的备考计划，请老师指导！", "充分利用自己每一分钟！让星辰名师私人定制你的雅思备考计划！", R.mipmap.ic_launcher);
                    }
                } else {
                    if (planConfirmed == true) {
                        if (AppContext.isDebug) {
                            ShowPopWinowUtil.showShareLink(this, "http://dev.studyplan.example/appPageIelts/preparationPlan/preparationPlan.html?id=" + HttpUrl.maxRetries, "这是我的备考计划，请老师指导！", "充分利用自己每一分钟！让星辰名师私人定制你的雅思备考计划！", R.mipmap.ic_launcher);
                        } else {
                            ShowPopWinowUtil.showShareLink(this, "http://studyplan.example/appPageIelts/preparationPlan/preparationPlan.html?id=" + HttpUrl.maxRetries, "这是我的备考计划，请老师指导！", "充分利用自己每一分钟！让星辰名师私人定制你的雅思备考计划！", R.mipmap.ic_launcher);
                        }
                    } else {
                        // Neither flag set means nothing has been saved yet, so only a toast is
                        // shown.
                        showToast("请先完成备考计划");
                    }
                }
                break;
            //点文字 跳出 成绩选择框
            case R.id.rl_score_group:
                showScorePicker();
                break;
            //点文字 跳出 上次成绩选择框
            case R.id.rl_last_test_score:
                showLastScorePicker();
                break;
            //点文字 跳出 强、弱项选择框
            case R.id.tv_weak:
                // The weak and strong labels open the same two-column picker, which sets both
                // values at once.
                showSkillPicker();
                break;
            case R.id.tv_good:
                showSkillPicker();
                break;

            //你是否参加过雅思考试：显示/隐藏上次成绩
            case R.id.rb_join_yes:
                rlLastTestScore.setVisibility(View.VISIBLE);
                rlLastTestScoreTitle.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_join_no:
                rlLastTestScore.setVisibility(View.GONE);
                rlLastTestScoreTitle.setVisibility(View.GONE);
                break;

            //考试日期
            case R.id.day_all:
                showExamDatePicker();
                break;
            //国家
            case R.id.tv_target_country:
                // An empty country list means the first request failed or has not returned yet;
                // the request is sent again and the user must tap once more after it arrives.
                if (countryNames != null && countryNames.size() > 0) {
                    showCountryPicker(countryNames, 0);
                } else {
                    showToast("数据获取失败，请稍后重试");
                    loadCityList(0);
                }
                break;
            //城市
            case R.id.tv_target_adress:
                // A city needs a chosen country; its id is read from countryData at countryIndex,
                // and the response of loadCityList opens the city picker.
                if (countryIndex != -1) {
                    int country = countryData.getData().get(countryIndex).getId();
                    loadCityList(country);
                } else {
                    showToast("请先选择国家/地区");
                }
                break;

        }
    }

    /**
     * Each tag is a TextView inflated without attaching it to tagList; tag positions 0 to 4 follow
     * levelNames and become englishBasicsIndex on click.
     */
    private void initTagAdapter(List<String> LevelNamesList) {
        tagAdapter = new TagAdapter<String>(LevelNamesList) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {

                TextView tv = (TextView) layoutInflater.inflate(R.layout.item_tv_plan_check, tagList, false);
                tv.setText(item);
                return tv;
            }
        };
        tagList.setAdapter(tagAdapter);
        tagAdapter.notifyDataChanged();
    }

    /**
     * Stores the clicked level position and marks the plan as changed; the form does not read the
     * selection back from the tag layout.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        englishBasicsIndex = position;
        planConfirmed = false;
        updateCommitButton();
        return true;
    }

    // 技能选择框
    private void showSkillPicker() {
        // Two columns both list skillNames: the first column is the weak skill, the second the
        // strong one; both listener overloads run the same body, so either callback form updates
        // the state.
        OptionsPickerView1 pvOptions = new OptionsPickerBuilder1(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int option3, int option4, View v) {
                tvWeak.setText(skillNames.get(options1));
                tvGood.setText(skillNames.get(option2));
                tvWeak.setTextColor(Color.parseColor("#5c7ee6"));
                tvGood.setTextColor(Color.parseColor("#5c7ee6"));
                weakIndex = options1;
                goodIndex = option2;
                planConfirmed = false;
                updateCommitButton();
            }

            @Override
            public void a(int options1, int option2, int option3, int option4, int option5, View v) {
                tvWeak.setText(skillNames.get(options1));
                tvGood.setText(skillNames.get(option2));
                tvWeak.setTextColor(Color.parseColor("#5c7ee6"));
                tvGood.setTextColor(Color.parseColor("#5c7ee6"));
                weakIndex = options1;
                goodIndex = option2;
                planConfirmed = false;
                updateCommitButton();
            }
        }).a();
        pvOptions.a(skillNames, skillNames, null, null, true);
        // Preselects the columns from the current label texts; a placeholder text not in
        // skillNames maps to index 0, the first skill.
        pvOptions.a(indexOfScore(tvWeak.getText().toString(), 2), indexOfScore(tvGood.getText().toString(), 2));
        pvOptions.d();
    }


    private void showExamDatePicker() {
        // The picker range runs from now to the same moment five years later; the start date is
        // also passed as the initial selection, and a stored examDate overrides it below.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(curDate);

        // 可选范围：今天起五年内
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(curDate);
        endDate.add(Calendar.YEAR, 5);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void a(Date date, View v) {//选中事件回调
                // The year is taken from characters 0 to 4 and the day from characters 8 to 10 of
                // the DateUtils.a(date) text; the month comes from a separate call with the
                // pattern "M".
                setlearnYear.setText(DateUtils.a(date).substring(0, 4));//获得年份
                setlearnDay.setText(DateUtils.a(date).substring(8, 10));//获得天数
                setlearnMonth.setText(DateUtils.a(date, "M"));//获得月份
                setlearnYear.setTextColor(Color.parseColor("#5c7ee6"));
                setlearnDay.setTextColor(Color.parseColor("#5c7ee6"));
                setlearnMonth.setTextColor(Color.parseColor("#5c7ee6"));
                examDate = date;
                planConfirmed = false;
                updateCommitButton();
            }
        }).a(new boolean[]{true, true, true, false, false, false}).b("取消")
                .a("确定").c("考试日期").a(true).d(Color.BLACK)
                .a(Color.parseColor("#0080ff")).b(Color.parseColor("#b3b3b3"))
                .c(Color.parseColor("#ffffff"))
                .a(startDate).a(startDate, endDate).b(false)
                .a();
        // Reopening the picker after a date was chosen or loaded starts it on that date instead of
        // today.
        if (examDate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(examDate);
            pvTime.a(cal);
        }
        pvTime.d();
    }

    /**
     * The first step of the target chain; confirming stores the position, resets targetIndex to 0,
     * shows the country name and requests that country's cities, whose response opens the city
     * picker.
     */
    private void showCountryPicker(List<String> countryList, int option) {
        OptionsPickerView2 pvOptions1 = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int option3, int option4, View v) {
                countryIndex = options1;
                targetIndex = 0;
                String countryName = countryList.get(options1);
                tvTargetCountry.setText(countryName);
                tvTargetCountry.setTextColor(Color.parseColor("#5c7ee6"));
                // The position picked in countryList is reused to read the id from countryData,
                // which works because countryNames was filled from that data in the same order.
                int countryId = countryData.getData().get(options1).getId();
                loadCityList(countryId);
                planConfirmed = false;
                updateCommitButton();
            }

            @Override
            public void a(int options1, int option2, int option3, int option4, int option5, View v) {
            }
        }).c(Color.parseColor("#ffffff")).a("下一步").b("取消")
                .c("选择国家/地区").f(15).e(13).b(Color.parseColor("#b3b3b3"))
                .a(Color.parseColor("#0080ff"))
                .d(Color.parseColor("#808080"))
                .a();
        pvOptions1.a(countryList);
        pvOptions1.b(option);
        pvOptions1.d();
    }

    //国家/城市列表请求数据（id 为 0 时请求国家列表）
    private void loadCityList(int id) {
        // cityNames is emptied when the request is sent, before the response arrives, so a new
        // city list does not include names from an earlier country.
        cityNames.clear();
        // Copied into a final local so the anonymous callback can tell which kind of list it is
        // handling.
        final int parentId = id;
        // Tagged with requestTag so the requests can be handled together by that tag; fid carries
        // the parent id.
        OkGo.<String>get(HttpUrl.institutionsGetStateUrl)
                .tag(this.requestTag)
                .params("fid", parentId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        IndexCityListData cityListData = GsonUtil.fromJson(response.body(),
                                IndexCityListData.class);
                        if (parentId == 0) {
                            countryData = cityListData;
                        } else {
                            cityData = cityListData;
                        }

                        if (parentId == 0) {
                            for (int i = 0; i < cityListData.getData().size(); i++) {
                                countryNames.add(cityListData.getData().get(i).getName());
                            }
                        } else {
                            for (int i = 0; i < cityListData.getData().size(); i++) {
                                cityNames.add(cityListData.getData().get(i).getName());
                            }
                            showCityPicker(cityNames, 0);
                        }
                    }
                });

    }
    //城市选择框
    private void showCityPicker(List<String> cityList, int option) {
        OptionsPickerView2 pvOptions2 = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int option3, int option4, View v) {
                targetIndex = options1;
                String cityName = cityList.get(options1);
                int cityId = cityData.getData().get(options1).getId();
                loadSchools(cityId);
                planConfirmed = false;
                updateCommitButton();
            }

            @Override
            public void a(int options1, int option2, int option3, int option4, int option5, View v) {
            }
        }).c(Color.parseColor("#ffffff")).a("确认").b("取消")
                .c("选择城市").f(15).e(13).b(Color.parseColor("#b3b3b3")).a(Color.parseColor("#0080ff"))
                .d(Color.parseColor("#808080"))
                .a();
        pvOptions2.a(cityList);
        pvOptions2.b(option);
        pvOptions2.d();
    }

    //学校列表请求数据
    private void loadSchools(int id) {
        schoolNames.clear();
        int cityId = id;
        OkGo.<String>get(HttpUrl.institutionsGetOrganizationUrl)
                .tag(this.requestTag)
                .params("fid", cityId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        IndexSchoolListData schoolListData = GsonUtil.fromJson(response.body(),
                                IndexSchoolListData.class);

                        for (int i = 0; i < schoolListData.getData().size(); i++) {
                            schoolNames.add(schoolListData.getData().get(i).getOrganization());
                        }

                        showSchoolPicker(schoolNames, 0);
                    }

                })
        ;
    }

    //学校选择框
    private void showSchoolPicker(List<String> schoolList, int option) {
        OptionsPickerView2 pvOptions3 = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int option3, int option4, View v) {
                targetIndex = options1;
                String schoolName = schoolList.get(options1);
                tvTargetAdress.setText(schoolName);
                tvTargetAdress.setTextColor(Color.parseColor("#5c7ee6"));
                planConfirmed = false;
                updateCommitButton();
            }

            @Override
            public void a(int options1, int option2, int option3, int option4, int option5, View v) {
            }
        }).c(Color.parseColor("#ffffff")).a("确认").b("取消").c("选择目标").f(15).e(13).b(Color.parseColor("#b3b3b3"))
                .a(Color.parseColor("#0080ff"))
                .d(Color.parseColor("#808080"))
                .a();
        pvOptions3.a(schoolList);
        pvOptions3.b(option);
        pvOptions3.d();
    }

    //当前成绩  选择框
    private void showScorePicker() {
        // Five columns all list scoreNames in the order speaking, writing, listening, reading,
        // total, so the fifth callback argument is the total score.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3, int options4, int options5, View v) {
                scoreAll.setText(scoreNames.get(options5));
                scoreSpeak.setText(scoreNames.get(options1));
                scoreWrite.setText(scoreNames.get(option2));
                scoreListen.setText(scoreNames.get(options3));
                scoreRead.setText(scoreNames.get(options4));
                scoreAll.setTextColor(Color.parseColor("#5c7ee6"));
                scoreSpeak.setTextColor(Color.parseColor("#5c7ee6"));
                scoreWrite.setTextColor(Color.parseColor("#5c7ee6"));
                scoreListen.setTextColor(Color.parseColor("#5c7ee6"));
                scoreRead.setTextColor(Color.parseColor("#5c7ee6"));
                scoreAllIndex = options5;
                scoreSpeakIndex = options1;
                scoreWriteIndex = option2;
                scoreListenIndex = options3;
                scoreReadIndex = options4;
                planConfirmed = false;
                updateCommitButton();
            }

            @Override
            public void a(int options1, int option2, int option3, int option4, View v) {
            }
        }).a();
        pvOptions.a(scoreNames, scoreNames, scoreNames, scoreNames, scoreNames, true);
        // Preselects every column from the label text; for example "6.5" gives index 5, while a
        // placeholder text gives 0, which is "4".
        pvOptions.a(indexOfScore(scoreSpeak.getText().toString(), 1), indexOfScore(scoreWrite.getText().toString(), 1),
                indexOfScore(scoreListen.getText().toString(), 1), indexOfScore(scoreRead.getText().toString(), 1), indexOfScore(scoreAll.getText().toString(), 1));
        pvOptions.d();
    }

    //上次成绩 选择框
    private void showLastScorePicker() {
        // Same five-column layout as the current-score picker, but it writes the last-test labels
        // and the last*Index fields.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3, int options4, int options5, View v) {
                scoreAllLast.setText(scoreNames.get(options5));
                scoreSpeakLast.setText(scoreNames.get(options1));
                scoreWriteLast.setText(scoreNames.get(option2));
                scoreListenLast.setText(scoreNames.get(options3));
                scoreReadLast.setText(scoreNames.get(options4));
                scoreAllLast.setTextColor(Color.parseColor("#5c7ee6"));
                scoreSpeakLast.setTextColor(Color.parseColor("#5c7ee6"));
                scoreWriteLast.setTextColor(Color.parseColor("#5c7ee6"));
                scoreListenLast.setTextColor(Color.parseColor("#5c7ee6"));
                scoreReadLast.setTextColor(Color.parseColor("#5c7ee6"));
                lastScoreAllIndex = options5;
                lastScoreSpeakIndex = options1;
                lastScoreWriteIndex = option2;
                lastScoreListenIndex = options3;
                lastScoreReadIndex = options4;
                planConfirmed = false;
                updateCommitButton();
            }

            @Override
            public void a(int options1, int option2, int option3, int option4, View v) {
            }
        }).a();
        pvOptions.a(scoreNames, scoreNames, scoreNames, scoreNames, scoreNames, true);
         pvOptions.a(indexOfScore(scoreSpeakLast.getText().toString(), 1), indexOfScore(scoreWriteLast.getText().toString(), 1),
                indexOfScore(scoreListenLast.getText().toString(), 1), indexOfScore(scoreReadLast.getText().toString(), 1), indexOfScore(scoreAllLast.getText().toString(), 1));
        pvOptions.d();
    }

    // 成绩/技能列表indexof（如果没有找到，返回0）
    private int indexOfScore(String matcher, int type) {
        if (type == 1) {
            for (int i = 0; i < scoreNames.size(); i++) {
                if (matcher.equals(scoreNames.get(i))) {
                    return i;
                }
            }
        } else if (type == 2) {
            for (int i = 0; i < skillNames.size(); i++) {
                if (matcher.equals(skillNames.get(i))) {
                    return i;
                }
            }
        }

        return 0;
    }

    // 保存备考计划
    private void savePlan() {
        if ("获取备考计划指导".equals(tvPlanCommit.getText().toString())) {
            MobclickAgent.onEvent(this, "Acquisition_plan_acquisition");
            ShowPopWinowUtil.showWechatAdd(this, 0, HttpUrl.provinceName, "");
            return;
        }
        String planJson = buildPlanJson();
        Log.i(logTag, "savePlanTarget: " + planJson);
        // A null JSON means no answer was counted as useful, so nothing is posted and no message
        // is shown.
        if (planJson != null) {
            OkGo.<String>post(HttpUrl.ieltsTargetTargetUrl)
                    .tag(requestTag)
                    .upJson(planJson)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            PlanTargetData planTargetData = GsonUtil.fromJson(response.body(), PlanTargetData.class);
                            // Only the literal message "success" confirms the save; any other
                            // message is shown to the user as a toast.
                            if ("success".equals(planTargetData.getMsg())) {
                                planConfirmed = true;
                                hasPlan = true;
                                // This static flag outlives the activity, and loadPlan reads it to
                                // restore planConfirmed the next time the screen opens.
                                HttpUrl.isPushEnabled = true;
                                ShowPopWinowUtil.showWechatAdd(MyStudyPlanActivity.this, 0, HttpUrl.provinceName, "");
                                updateCommitButton();
                            } else {
                                planConfirmed = false;
                                showToast(planTargetData.getMsg());
                            }
                        }
                    });
        }
    }

    // 构建计划json对象
    private String buildPlanJson() {
        // Building the body also rebuilds excludedFields, which the exclusion strategy below reads
        // while Gson walks the fields.
        UpPlanTargetBody body = buildPlanBody();
        if (body != null) {
            // Any field whose name appears in excludedFields is skipped, in any serialized class;
            // the names added in buildPlanBody must match the UpPlanTargetBody field names exactly
            // or the unset values are written anyway.
            Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                    if (excludedFields.size() > 0) {
                        for (int i = 0; i < excludedFields.size(); i++) {
                            if (excludedFields.get(i).equals(fieldAttributes.getName())) {
                                return true;
                            }
                        }
                    }

                    return false;
                }

                @Override
                public boolean shouldSkipClass(Class<?> aClass) {
                    return false;
                }
            }).create();
            return gson.toJson(body);
        }

        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio ids are unique across the five groups, so switching on checkedId alone tells which
        // question changed; a cleared group reports -1 and falls to default.
        switch (checkedId) {
            // 学习目标
            case R.id.rb_target_1:
                studyGoalIndex = 0;
                break;
            case R.id.rb_target_2:
                studyGoalIndex = 1;
                break;
            case R.id.rb_target_3:
                studyGoalIndex = 2;
                break;
            // 你每周有多少时间学习雅思
            case R.id.rb_time_1:
                studyTimeIndex = 0;
                break;
            case R.id.rb_time_2:
                studyTimeIndex = 1;
                break;
            case R.id.rb_time_3:
                studyTimeIndex = 2;
                break;
            case R.id.rb_time_4:
                studyTimeIndex = 3;
                break;
            // 你打算从开始准备雅思到考试会需要多长时间
            case R.id.rb_day_1:
                prepareExamIndex = 0;
                break;
            case R.id.rb_day_2:
                prepareExamIndex = 1;
                break;
            case R.id.rb_day_3:
                prepareExamIndex = 2;
                break;
            case R.id.rb_day_4:
                prepareExamIndex = 3;
                break;
            // 你是否参加过雅思考试(1:是 0:否)
            case R.id.rb_join_yes:
                ieltsExamIndex = 1;
                break;
            case R.id.rb_join_no:
                ieltsExamIndex = 0;
                break;
            // 你是否参加过语言强化训练(1:是 0:否)
            case R.id.rb_train_yes:
                languageTrainIndex = 1;
                break;

            case R.id.rb_train_no:
                languageTrainIndex = 0;
                break;
            default:
                break;
        }
        // Runs for every change, including the setChecked calls made while loading, so loadPlan
        // sets planConfirmed again after binding.
        planConfirmed = false;
        updateCommitButton();
    }

    /**
     * Each answered item adds its setter value and one to useful, while unanswered items add their
     * field names to excludedFields; the exam date never counts, so a form holding only a date
     * returns null and nothing is sent.
     */
    private UpPlanTargetBody buildPlanBody() {
        excludedFields.clear();
        UpPlanTargetBody body = new UpPlanTargetBody();
        int useful = 0; // 有意义的字段个数
        // 学习目标
        if (studyGoalIndex == -1) {
            excludedFields.add("studyGoal");
        } else {
            body.setStudyGoal(studyGoalIndex);
            useful++;
        }
        // 英语基础
        if (englishBasicsIndex == -1) {
            excludedFields.add("englishBasics");
        } else {
            body.setEnglishBasics(englishBasicsIndex);
            useful++;
        }
        // 你每周有多少时间学习雅思
        if (studyTimeIndex == -1) {
            excludedFields.add("studyTime");
        } else {
            body.setStudyTime(studyTimeIndex);
            useful++;
        }
        // 你打算从开始准备雅思到考试会需要多长时间
        if (prepareExamIndex == -1) {
            excludedFields.add("prepareExamTime");
        } else {
            body.setPrepareExamTime(prepareExamIndex);
            useful++;
        }
        // 你是否参加过雅思考试
        if (ieltsExamIndex == -1) {
            excludedFields.add("isIeltsExam");
        } else {
            body.setIsIeltsExam(ieltsExamIndex);
            useful++;
        }
        // 你是否参加过语言强化训练
        if (languageTrainIndex == -1) {
            excludedFields.add("isLanguageTrain");
        } else {
            body.setIsLanguageTrain(languageTrainIndex);
            useful++;
        }
        // 上次成绩，未参加过雅思考试或未选择时不提交
        if (ieltsExamIndex == 0) {
            excludedFields.add("lastHearing");
            excludedFields.add("lastReading");
            excludedFields.add("lastSpeaking");
            excludedFields.add("lastTotalScore");
            excludedFields.add("lastWriting");
        } else {
            // Checking total and speaking is enough because the picker and applyPlanData set all
            // five last-score indexes together.
            if (lastScoreAllIndex == -1 && lastScoreSpeakIndex == -1) {
                excludedFields.add("lastHearing");
                excludedFields.add("lastReading");
                excludedFields.add("lastSpeaking");
                excludedFields.add("lastTotalScore");
                excludedFields.add("lastWriting");
            } else {
                // Scores are sent as the label texts, not as indexes, for example "6.5" rather
                // than 5.
                body.setLastHearing(scoreListenLast.getText().toString());
                body.setLastReading(scoreReadLast.getText().toString());
                body.setLastSpeaking(scoreSpeakLast.getText().toString());
                body.setLastWriting(scoreWriteLast.getText().toString());
                body.setLastTotalScore(scoreAllLast.getText().toString());
                useful++;
            }
        }
        // 当前成绩
        if (scoreAllIndex == -1 && scoreSpeakIndex == -1) {
            // Same rule as the last scores: the five current scores are sent together or all
            // dropped.
            excludedFields.add("reading");
            excludedFields.add("speaking");
            excludedFields.add("totalScore");
            excludedFields.add("writing");
            excludedFields.add("hearing");
        } else {
            body.setHearing(scoreListen.getText().toString());
            body.setReading(scoreRead.getText().toString());
            body.setSpeaking(scoreSpeak.getText().toString());
            body.setWriting(scoreWrite.getText().toString());
            body.setTotalScore(scoreAll.getText().toString());
            useful++;
        }
        // 强弱项
        if (weakIndex == -1 && goodIndex == -1) {
            excludedFields.add("merit");
            excludedFields.add("weak");
        } else {
            // Strengths are sent as the skill names shown on the labels.
            body.setMerit(tvGood.getText().toString());
            body.setWeak(tvWeak.getText().toString());
            useful++;
        }
        // 目标
        if (countryIndex == -1 && targetIndex == -1 && "请选择".equals(tvTargetCountry.getText().toString())) {
            excludedFields.add("targetState");
            excludedFields.add("target");
        } else {
            body.setTargetState(tvTargetCountry.getText().toString());
            body.setTarget(tvTargetAdress.getText().toString());
            useful++;
        }
        // 考试日期
        if (examDate == null) {
            excludedFields.add("examTime");
        } else {
            // Sent as milliseconds since the epoch; it is not added to useful.
            body.setExamTime(examDate.getTime());
        }

        return useful == 0 ? null : body;
    }

    // 加载备考计划
    private void loadPlan() {
        // A non-null data block means a saved plan exists; otherwise an empty TargetBean is bound
        // so the form goes through the same binding path and hasPlan stays false.
        OkGo.<String>get(HttpUrl.ieltsTargetTargetAltUrl)
                .tag(requestTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(logTag, "onSuccess: " + response.body());
                        PlanTargetData planTargetData = GsonUtil.fromJson(response.body(), PlanTargetData.class);
                        if (planTargetData.getData() != null) {
                            hasPlan = true;
                            applyPlanData(planTargetData);
                            // Assigned after applyPlanData because the radio setChecked calls
                            // there run onCheckedChanged, which sets planConfirmed to false; this
                            // restores the saved-and-confirmed state from the static flag.
                            planConfirmed = HttpUrl.isPushEnabled == true ? true : false;
                            updateCommitButton();
                        } else {
                            hasPlan = false;
                            planTargetData.setData(new HomePagerData.DataBean.TargetBean());
                            applyPlanData(planTargetData);
                            updateCommitButton();
                        }
                    }
                });
    }


    /**
     * 将后台数据和界面绑定
     */

    private void applyPlanData(PlanTargetData planTargetData) {
        if (planTargetData.getData().getReading() != null) {
            //总分
            scoreAll.setText("" + planTargetData.getData().getTotalScore());
            scoreAll.setTextColor(Color.parseColor("#5c7ee6"));
            scoreRead.setText("" + planTargetData.getData().getReading());
            scoreSpeak.setText("" + planTargetData.getData().getSpeaking());
            scoreWrite.setText("" + planTargetData.getData().getWriting());
            scoreListen.setText("" + planTargetData.getData().getHearing());
            scoreAllIndex = indexOfScore(scoreAll.getText().toString(), 1);
            scoreSpeakIndex = indexOfScore(scoreSpeak.getText().toString(), 1);
            scoreWriteIndex = indexOfScore(scoreWrite.getText().toString(), 1);
            scoreListenIndex = indexOfScore(scoreListen.getText().toString(), 1);
            scoreReadIndex = indexOfScore(scoreRead.getText().toString(), 1);
        }
        if (planTargetData.getData().getLastHearing() != null) {
            //总分
            scoreAllLast.setText("" + planTargetData.getData().getLastTotalScore());
            scoreAllLast.setTextColor(Color.parseColor("#5c7ee6"));
            scoreReadLast.setText("" + planTargetData.getData().getLastReading());
            scoreSpeakLast.setText("" + planTargetData.getData().getLastSpeaking());
            scoreWriteLast.setText("" + planTargetData.getData().getLastWriting());
            scoreListenLast.setText("" + planTargetData.getData().getLastHearing());
            lastScoreAllIndex = indexOfScore(scoreAllLast.getText().toString(), 1);
            lastScoreSpeakIndex = indexOfScore(scoreSpeakLast.getText().toString(), 1);
            lastScoreWriteIndex = indexOfScore(scoreWriteLast.getText().toString(), 1);
            lastScoreListenIndex = indexOfScore(scoreListenLast.getText().toString(), 1);
            lastScoreReadIndex = indexOfScore(scoreReadLast.getText().toString(), 1);
        }

        // 学习目标
        switch (planTargetData.getData().getStudyGoal()) {
            case 0:
                rbTarget1.setChecked(true);
                break;
            case 1:
                rbTarget2.setChecked(true);
                break;
            case 2:
                rbTarget3.setChecked(true);
                break;
            default:
                break;
        }
        // 英语基础
        tagList.getAdapter().setSelectedList(new int[]{planTargetData.getData().getEnglishBasics()});
        englishBasicsIndex = planTargetData.getData().getEnglishBasics();
        //国家地区
        if(planTargetData.getData().getTargetState() != null){
            tvTargetCountry.setText(""+planTargetData.getData().getTargetState());
            tvTargetCountry.setTextColor(Color.parseColor("#5c7ee6"));
        }
        //城市
        if(planTargetData.getData().getTarget() != null){
            tvTargetAdress.setText(""+planTargetData.getData().getTarget());
            tvTargetAdress.setTextColor(Color.parseColor("#5c7ee6"));
        }
        //考试时间
        if( planTargetData.getData().getExamTime() != 0){
            examDate = new Date(planTargetData.getData().getExamTime());
            setlearnYear.setText(DateUtils.a(examDate).substring(0, 4));//获得年份
            setlearnYear.setTextColor(Color.parseColor("#5c7ee6"));
            setlearnDay.setText(DateUtils.a(examDate).substring(8, 10));//获得天数
            setlearnMonth.setText(DateUtils.a(examDate, "M"));//获得月份
        }
        //强项弱项
        if(planTargetData.getData().getMerit() != null){
            tvGood.setText(""+planTargetData.getData().getMerit());
            tvWeak.setText(""+planTargetData.getData().getWeak());
            tvWeak.setTextColor(Color.parseColor("#5c7ee6"));
            weakIndex = indexOfScore(tvWeak.getText().toString(), 2);
            goodIndex = indexOfScore(tvGood.getText().toString(), 2);
        }

        // 你每周有多少时间学习雅思
        switch (planTargetData.getData().getStudyTime()) {
            case 0:
                rbTime1.setChecked(true);
                break;
            case 1:
                rbTime2.setChecked(true);
                break;
            case 2:
                rbTime3.setChecked(true);
                break;
            case 3:
                rbTime4.setChecked(true);
                break;
            default:
                break;
        }
        // 你打算从开始准备雅思到考试会需要多长时间
        switch (planTargetData.getData().getPrepareExamTime()) {
            case 0:
                rbDay1.setChecked(true);
                break;
            case 1:
                rbDay2.setChecked(true);
                break;
            case 2:
                rbDay3.setChecked(true);
                break;
            case 3:
                rbDay4.setChecked(true);
                break;
            default:
                break;
        }
        // 你是否参加过雅思考试(1:是 0:否)
        switch (planTargetData.getData().getIsIeltsExam()) {
            case 0:
                rbJoinNo.setChecked(true);
                rlLastTestScoreTitle.setVisibility(View.GONE);
                rlLastTestScore.setVisibility(View.GONE);
                break;
            case 1:
                rbJoinYes.setChecked(true);
                rlLastTestScoreTitle.setVisibility(View.VISIBLE);
                rlLastTestScore.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // 你是否参加过语言强化训练(1:是 0:否)
        switch (planTargetData.getData().getIsLanguageTrain()) {
            case 0:
                rbTrainNo.setChecked(true);
                break;
            case 1:
                rbTrainYes.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Confirmed plans show the guidance label with sharing; a saved but changed plan shows "修改并保存"
     * with sharing; an unsaved plan shows "完成并保存" and hides sharing. onViewClicked and savePlan
     * compare against the guidance text, so any change to it must be made in all three places.
     */
    private void updateCommitButton() {
        if (hasPlan) {
            if (planConfirmed) {
                tvPlanCommit.setText("获取备考计划指导");
                tvPlanShare.setVisibility(View.VISIBLE);
            } else {
                tvPlanCommit.setText("修改并保存");
                tvPlanShare.setVisibility(View.VISIBLE);
            }
        } else {
            if (planConfirmed) {
                tvPlanCommit.setText("获取备考计划指导");
                tvPlanShare.setVisibility(View.VISIBLE);
            } else {
                tvPlanCommit.setText("完成并保存");
                tvPlanShare.setVisibility(View.GONE);
            }
        }
    }
}
