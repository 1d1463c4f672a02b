/*
 * Shows and edits a learner's exam goal (five band scores, weak and strong skill, exam date, daily
 * study minutes and a chosen school) and posts it to the server. initView fills the option lists,
 * starts loading the country list and pre-fills the fields from a HomePagerData JSON passed in the
 * intent extras under "jsonString". Clicks go through onViewClicked to pickers whose listeners
 * write the chosen text back into the TextViews. Choosing a school is a chain: a country pick
 * calls loadCities, whose response opens the city picker; a city pick calls loadSchools, whose
 * response opens the target picker. submitSettings builds the request body from the TextViews'
 * current text, not from the index fields.
 */
package com.eltelix.client.ui.activity.me;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.homepage.HomePagerData;
import com.eltelix.client.entity.homepage.TargetDataBody;
import com.eltelix.client.entity.ielts.IndexCityListData;
import com.eltelix.client.entity.ielts.IndexSchoolListData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Test3Activity extends BaseActivity {




    /**
     * Eleven band values from "4" to "9" in steps of 0.5; all five wheels of the score picker use
     * this one list, and findOptionIndex searches it when selectType is 1.
     */
    private List<String> scoreOptions = new ArrayList<>();
    /**
     * Four skill labels filled in initView; both wheels of the skill picker share this list, so
     * index i names the same skill on either wheel.
     */
    private List<String> skillNames = new ArrayList<String>();
    /**
     * Filled only by the response to loadCities(0) from initView; if tv_sign is clicked before
     * that response arrives, the country picker gets an empty list.
     */
    private List<String> countryNames = new ArrayList<String>();
    /**
     * cityNames and schoolNames are cleared at the start of each load and refilled in its response
     * callback before the matching picker opens.
     */
    private List<String> cityNames = new ArrayList<String>();
    private List<String> schoolNames = new ArrayList<String>();
    /**
     * Set in both branches of initView and by the date picker; submitSettings sends its epoch
     * milliseconds, and showExamDatePicker starts its wheels on it when it is not null.
     */
    private Date examDate = null;
    private String logTag = "Test3Activity";
    int weakIndex;
    int goodIndex;
    /**
     * The score indices start at 10, the position of "9" in scoreOptions. The score picker
     * overwrites them, and the country, city and target pickers also write list positions into
     * scoreWriteIndex and scoreListenIndex.
     */
    int scoreAllIndex = 10,scoreSpeakIndex = 10,scoreWriteIndex = 10,scoreListenIndex = 10,scoreReadIndex = 10,spareIndex1=0,spareIndex2=0,spareIndex3=0,spareIndex4=0;


    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.day_all)
    LinearLayout dayAll;
    @BindView(R.id.cl_learnday)
    TextView clLearnday;
    @BindView(R.id.cl_learntime)
    TextView clLearntime;
    @BindView(R.id.cl_min)
    TextView clMin;
    @BindView(R.id.cl_score)
    TextView clScore;
    @BindView(R.id.cl_sign)
    TextView clSign;
    @BindView(R.id.cl_study)
    TextView clStudy;
    @BindView(R.id.line_day)
    TextView lineDay;
    @BindView(R.id.line_days)
    TextView lineDays;
    @BindView(R.id.line_month)
    TextView lineMonth;
    @BindView(R.id.line_score)
    TextView lineScore;
    @BindView(R.id.line_sign)
    TextView lineSign;
    @BindView(R.id.line_study)
    TextView lineStudy;
    @BindView(R.id.line_time)
    TextView lineTime;
    @BindView(R.id.line_year)
    TextView lineYear;
    @BindView(R.id.studycenter_line)
    TextView studycenterLine;

    //目标列表
    @BindView(R.id.score_all)
    TextView scoreAll;
    @BindView(R.id.score_speak)
    TextView scoreSpeak;
    @BindView(R.id.score_write)
    TextView scoreWrite;
    @BindView(R.id.score_listen)
    TextView scoreListen;
    @BindView(R.id.score_read)
    TextView scoreRead;


    @BindView(R.id.tv_weak)
    TextView tvWeak;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.setlearn_year)
    TextView setlearnYear;
    @BindView(R.id.setlearn_day)
    TextView setlearnDay;
    @BindView(R.id.setlearn_month)
    TextView setlearnMonth;
    @BindView(R.id.set_learntime)
    TextView setLearntime;
    @BindView(R.id.learn_submit)
    ImageView learnSubmit;
    /**
     * Holds the fid 0 response; its getData() order matches countryNames, so a country picker
     * index maps back to that entry's id.
     */
    private IndexCityListData countryListData;
    /**
     * Holds the latest response for a nonzero fid, in the same order as cityNames.
     */
    private IndexCityListData cityListData;
    /**
     * Stays null until a country is picked in showCountryPicker.
     */
    private String selectedCountry;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setlearn1;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 1113: 每日学习时长已选定
        if (msg.what == 1113) {
            // The payload's string form replaces the minutes text, which submitSettings later
            // parses with Integer.parseInt.
            setLearntime.setText(msg.obj.toString());
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("我的目标");


        this.scoreOptions.add("4");
        this.scoreOptions.add("4.5");
        this.scoreOptions.add("5");
        this.scoreOptions.add("5.5");
        this.scoreOptions.add("6");
        this.scoreOptions.add("6.5");
        this.scoreOptions.add("7");
        this.scoreOptions.add("7.5");
        this.scoreOptions.add("8");
        this.scoreOptions.add("8.5");
        this.scoreOptions.add("9");

        this.skillNames.add("听力");
        this.skillNames.add("写作");
        this.skillNames.add("口语");
        this.skillNames.add("阅读");

        // fid 0 fetches the top-level list; its response fills countryNames and opens no picker.
        this.loadCities(0);



        // Requires intent extras holding a "jsonString" entry.
        HomePagerData data = GsonUtil.fromJson(getIntent().getExtras().getString("jsonString"), HomePagerData.class);
        // Fields are pre-filled only when the stored target has a non-null reading score;
        // otherwise only the date fields are set, to today, and the rest keep their layout text.
        if (data.getData() != null && data.getData().getTarget() != null &&  data.getData().getTarget().getReading() != null) {
            scoreSpeak.setText(data.getData().getTarget().getSpeaking());
            scoreWrite.setText(data.getData().getTarget().getWriting());
            scoreListen.setText(data.getData().getTarget().getHearing());
            scoreRead.setText(data.getData().getTarget().getReading());
            scoreAll.setText(data.getData().getTarget().getTotalScore());
            // The stored exam time is used as epoch milliseconds.
            examDate = new Date(data.getData().getTarget().getExamTime());



            // Year and day are cut from fixed positions 0–4 and 8–10 of the formatted date string,
            // so that string's layout must keep those positions.
            setlearnYear.setText(DateUtils.a(examDate).substring(0, 4));


            setlearnDay.setText(DateUtils.a(examDate).substring(8, 10));

            setlearnMonth.setText(DateUtils.a(examDate, "M"));

            tvWeak.setText(data.getData().getTarget().getWeak());
            tvSign.setText(data.getData().getTarget().getTarget());
            tvGood.setText(data.getData().getTarget().getMerit());
            // A stored daily time of 0 counts as unset and shows a default of 60 minutes.
            if (data.getData().getTarget().getDayTime() == 0) {
                setLearntime.setText("60");
            } else {
                setLearntime.setText(data.getData().getTarget().getDayTime() + "");
            }
        } else {
            // No stored target, so the exam date defaults to the current moment.
            examDate = new Date(System.currentTimeMillis());

            setlearnYear.setText(DateUtils.a(examDate).substring(0, 4));


            setlearnDay.setText(DateUtils.a(examDate).substring(8, 10));

            setlearnMonth.setText(DateUtils.a(examDate, "M"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler on this activity.
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.iv_left,  R.id.score_all, R.id.score_speak, R.id.score_write, R.id.score_listen, R.id.score_read,
             R.id.tv_weak, R.id.tv_good, R.id.tv_sign, R.id.setlearn_year, R.id.setlearn_day, R.id.setlearn_month,
            R.id.set_learntime, R.id.learn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Both fields open the same two-wheel picker, which sets weak and good together.
            case R.id.tv_weak:
            case R.id.tv_good:
                this.showSkillPicker();
                break;
            case R.id.score_all:
            case R.id.score_speak:
            case R.id.score_write:
            case R.id.score_listen:
            case R.id.score_read:
                this.showScorePicker();
                break;
            case R.id.setlearn_year:
            case R.id.setlearn_day:
            case R.id.setlearn_month:
                this.showExamDatePicker();
                break;
            case R.id.tv_sign:
                // Starts the country, city and school chain, which ends by writing a school name
                // into tvSign.
                this.showCountryPicker(this.countryNames, 0);
                break;
            case R.id.set_learntime: // 点击显示滑动条
                // The current minutes text is passed as the starting value; the new value comes
                // back through handleMessage.
                ShowPopWinowUtil.showSeekBar(this,setLearntime.getText().toString());
                break;
            case R.id.learn_submit:
                submitSettings();
                break;
        }
    }

    /**
     * Two wheels over skillNames: the first sets the weak skill, the second the strong skill.
     * Start positions come from the current texts; for example tvWeak "口语" gives index 2, and text
     * not in the list gives 0.
     */
    private void showSkillPicker() {
        final OptionsPickerView1 pvOptions = new OptionsPickerBuilder1(this, new OnOptionsSelectListener() {
            @Override
            public void a(int option1, int option2, int option3, int options4, View v) {
                tvWeak.setText(Test3Activity.this.skillNames.get(option1));
                tvGood.setText(Test3Activity.this.skillNames.get(option2));

                weakIndex = option1;
                goodIndex = option2;

            }

            @Override
            public void a(int option1, int option2, int option3, int options4, int options5, View v) {

            }
        }).a();;
        pvOptions.a(this.skillNames, this.skillNames, null,null, true);
        pvOptions.a(findOptionIndex(tvWeak.getText().toString(), 2),findOptionIndex(tvGood.getText().toString(), 2));
        pvOptions.d();
    }

    /**
     * Linear search for option's position: selectType 1 searches scoreOptions and 2 searches
     * skillNames. No match, or any other selectType, returns 0, so an unknown score such as ""
     * puts the wheel on "4". Example: "6.5" with selectType 1 returns 5.
     */
    private int findOptionIndex(String option, int selectType) {
        if (selectType == 1) {
            for (int i = 0; i < this.scoreOptions.size(); i++) {
                if (option.equals(this.scoreOptions.get(i))) {
                    return i;
                }
            }
        } else if (selectType == 2) {
            for (int i = 0; i < this.skillNames.size(); i++) {
                if (option.equals(this.skillNames.get(i))) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     * Dates run from now to five years ahead; a start picked on 10 March 2024 allows up to 10
     * March 2029.
     */
    private void showExamDatePicker() {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        date = new Date(System.currentTimeMillis());


        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(date);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(date);
        endDate.add(Calendar.YEAR, 5); //后延五年


        // Splits the chosen date into the year, month and day fields the same way initView does,
        // then stores it for submitSettings.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void a(Date date, View v) {
                setlearnYear.setText(DateUtils.a(date).substring(0, 4));


                setlearnDay.setText(DateUtils.a(date).substring(8, 10));

                setlearnMonth.setText(DateUtils.a(date, "M"));

                examDate = date;
            }

            //选中事件回调
        }).a(new boolean[]{true, true, true, false, false, false})
                .b("取消")
                .a("确定")
                .c("考试日期")
                .a(true)
                .d(0xFF000000)
                .a(0xFF0080FF)
                .b(0xFFB3B3B3)
                .c(0xFFFFFFFF)
                .a(calendarStart)
                .a(calendarStart, endDate)
                .b(false)
                .a();

        // Starts the wheels on the current exam date.
        if (examDate != null) {
            Calendar calendarDefault = Calendar.getInstance();
            calendarDefault.setTime(examDate);
            pvTime.a(calendarDefault);
        }
        pvTime.d();
    }

    /**
     * Five wheels over scoreOptions. In the callback, options1 to options4 set speaking, writing,
     * listening and reading, and options5 sets the total. Start positions are passed in the same
     * order, so a total of "7" places the fifth wheel at index 6.
     */
    private void showScorePicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int options2, int options3, int options4, int options5, View v) {
                scoreAll.setText(Test3Activity.this.scoreOptions.get(options5));
                scoreSpeak.setText(Test3Activity.this.scoreOptions.get(options1));
                scoreWrite.setText(Test3Activity.this.scoreOptions.get(options2));
                scoreListen.setText(Test3Activity.this.scoreOptions.get(options3));
                scoreRead.setText(Test3Activity.this.scoreOptions.get(options4));

                scoreAllIndex = options5;
                scoreSpeakIndex = options1;
                scoreWriteIndex = options2;
                scoreListenIndex = options3;
                scoreReadIndex = options4;

            }

            @Override
            public void a(int option1, int option2, int option3, int option4, View v) {

            }
        }).a();


        pvOptions.a(this.scoreOptions, this.scoreOptions, this.scoreOptions, this.scoreOptions, this.scoreOptions,true);
        pvOptions.a(findOptionIndex(scoreSpeak.getText().toString(), 1),
                findOptionIndex(scoreWrite.getText().toString(), 1),
                findOptionIndex(scoreListen.getText().toString(), 1),
                findOptionIndex(scoreRead.getText().toString(), 1),
                findOptionIndex(scoreAll.getText().toString(), 1));
        pvOptions.d();
    }

    /**
     * Builds the body from the displayed text, the exam date and the session token. A minutes text
     * that is not an integer makes Integer.parseInt throw before the request is sent. Tagging with
     * requestTag groups the request under the activity's tag.
     */
    private void submitSettings() {

        PostRequest postRequest = OkGo.post(HttpUrl.homeAddTargetUrl);
        postRequest.tag(requestTag);
        postRequest.upJson(GsonUtil.toJson(new TargetDataBody(
                examDate.getTime(),
                scoreAll.getText().toString(),
                scoreSpeak.getText().toString(),
                tvGood.getText().toString(),
                scoreRead.getText().toString(),
                scoreListen.getText().toString(),
                tvSign.getText().toString(),
                selectedCountry,
                HttpUrl.sessionToken,
                tvWeak.getText().toString(),
                scoreWrite.getText().toString(),
                Integer.parseInt(setLearntime.getText().toString())
        )));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A msg of exactly "success" shows the done toast and closes the screen; any other
                // msg is shown as a toast and the screen stays open.
                BaseData mBaseData = GsonUtil.fromJson(response.body(), BaseData.class);
                if (mBaseData.getMsg().equals("success")) {
                    Test3Activity.this.showToast("您已完成设定，请朝着目标加油吧！");
                    finish();
                } else {
                    Test3Activity.this.showToast(mBaseData.getMsg());
                }
            }
        });
    }

    /**
     * A pick is ignored if the country data has not loaded or the index is past the list.
     * Otherwise it stores the country name and loads cities for the entry at the same position in
     * countryListData, which depends on countryNames having been built in that order.
     */
    private void showCountryPicker(final List<String> items, int selectedIndex) {
        OptionsPickerView2 pvOptions = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3, int options4, View v) {
                if (countryListData == null || options1 >= items.size()) {
                    return;
                }
                scoreWriteIndex = options1;
                scoreListenIndex = 0;
                String country = items.get(options1);
                selectedCountry = country;

                Test3Activity.this.loadCities(countryListData.getData().get(options1).getId());
            }

            @Override
            public void a(int option1, int option2, int option3, int option4, int option5, View view) {

            }
        }).c(0xFFFFFFFF).a("下一步").b("取消").c("选择国家/地区").f(15).e(13).b(0xFFB3B3B3).a(0xFF0080FF).d(0xFF808080).a();

        pvOptions.a(items);
        // The list always opens on its first entry.
        pvOptions.b(0);
        pvOptions.d();
    }

    /**
     * A city pick loads schools for the entry at the same position in cityListData, which was
     * filled in the same order as cityNames.
     */
    private void showCityPicker(final List<String> items, int selectedIndex) {

        OptionsPickerView2 pvOptions = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3, int options4, View v) {
                scoreListenIndex = options1;
                String city = items.get(options1);
                Test3Activity.this.loadSchools(cityListData.getData().get(options1).getId());
            }

            @Override
            public void a(int option1, int option2, int option3, int option4, int option5, View view) {

            }
        }).c(0xFFFFFFFF).a("确认").b("取消").c("选择城市").f(15).e(13).b(0xFFB3B3B3).a(0xFF0080FF).d(0xFF808080).a();
        pvOptions.a(items);
        pvOptions.b(0);
        pvOptions.d();
    }

    /**
     * The picked school name goes into tvSign, which submitSettings sends as the target text.
     */
    private void showTargetPicker(final List<String> items, int selectedIndex) {

        OptionsPickerView2 pvOptions = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3, int options4, View v) {
                scoreListenIndex = options1;
                String item = items.get(options1);
                tvSign.setText(item);
            }

            @Override
            public void a(int option1, int option2, int option3, int option4, int option5, View view) {

            }
        }).c(0xFFFFFFFF).a("确认").b("取消").c("选择目标").f(15).e(13).b(0xFFB3B3B3).a(0xFF0080FF).d(0xFF808080).a();
        pvOptions.a(items);
        pvOptions.b(0);
        pvOptions.d();
    }

    /**
     * fid 0 stores the result as the country list and fills countryNames. Any other fid stores it
     * as the city list, fills cityNames and opens the city picker. cityNames is cleared here, but
     * countryNames is not.
     */
    private void loadCities(final int fid) {
        this.cityNames.clear();
        GetRequest getRequest = OkGo.get(HttpUrl.institutionsGetStateUrl);

        getRequest.tag(requestTag);
        getRequest.params("fid", fid, new boolean[0]);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                IndexCityListData cityListData = GsonUtil.fromJson(response.body(), IndexCityListData.class);
                // The local cityListData shadows the field, so the else branch must name the field
                // through Test3Activity.this.
                if (fid == 0) {
                    countryListData = cityListData;
                } else {
                    Test3Activity.this.cityListData = cityListData;
                }
                if (fid == 0) {
                    for (int i = 0; i < cityListData.getData().size(); i++) {
                        Test3Activity.this.countryNames.add(cityListData.getData().get(i).getName());
                    }
                } else {
                    for (int i = 0; i < cityListData.getData().size(); i++) {
                        Test3Activity.this.cityNames.add(cityListData.getData().get(i).getName());
                    }
                    Test3Activity.this.showCityPicker(Test3Activity.this.cityNames, 0);
                }
            }
        });
    }

    /**
     * Clears schoolNames, fetches the schools under the city id fid, fills the list with each
     * entry's organization name and opens the target picker.
     */
    private void loadSchools(int fid) {
        this.schoolNames.clear();
        GetRequest getRequest = OkGo.get(HttpUrl.institutionsGetOrganizationUrl);

        getRequest.tag(requestTag);
        getRequest.params("fid", fid, new boolean[0]);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                IndexSchoolListData schoolListData = GsonUtil.fromJson(response.body(), IndexSchoolListData.class);

                for (int i = 0; i < schoolListData.getData().size(); i++) {
                    Test3Activity.this.schoolNames.add(schoolListData.getData().get(i).getOrganization());
                }
                Test3Activity.this.showTargetPicker(Test3Activity.this.schoolNames, 0);
            }
        });
    }
}
