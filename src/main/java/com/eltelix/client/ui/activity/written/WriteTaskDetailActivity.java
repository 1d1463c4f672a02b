/*
 * Shows one writing-task question picked from an id list passed in the launching intent, and lets
 * the user step backward and forward through that list. It also offers popups for the user's own
 * text, guidance, a reference example, comment lists and a full-size image. initView reads the id
 * list and the matching examined flags, then loadWriteDetail fetches the current question. On
 * success it fills the page and rebuilds the task popup with two or three top pages, depending on
 * whether a reference example exists. Shared fields such as questionIndex, detailData, partType
 * and the two fragment lists tie these steps together, so every navigation clears the old popup
 * state before reloading. Marking a question as examined runs a chain of date, city and exam-point
 * pickers that ends in a submit request, while collect and share are separate requests keyed by
 * the current question.
 */
package com.eltelix.client.ui.activity.written;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder2;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView2;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.ExamAdressList;
import com.eltelix.client.entity.ShareBackData;
import com.eltelix.client.entity.written.WriteDetailData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.main.PopCommentFragment;
import com.eltelix.client.ui.activity.main.PopEditFragment;
import com.eltelix.client.ui.activity.main.adapter.HomePageAdapter;
import com.eltelix.client.ui.activity.speak.adapter.AdressAdapter;
import com.eltelix.client.ui.activity.speak.adapter.PracticeHScrollRvAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.eltelix.client.widgets.DragViewGroup;
import com.eltelix.client.widgets.MyTextView;
import com.eltelix.client.widgets.NestRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Views marked with BindView are filled by ButterKnife in onCreate. The private fields after them
 * hold per-question state that each successful loadWriteDetail replaces, and picker state that
 * persists across questions.
 */
public class WriteTaskDetailActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.write_center_line)
    TextView writeCenterLine;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.kaoguo)
    ImageView kaoguo;
    @BindView(R.id.rl_speak_bottom)
    LinearLayout rlSpeakBottom;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.detail_tag2)
    TextView detailTag2;
    @BindView(R.id.detail_tag1)
    TextView detailTag1;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.detail_content)
    TextView detailContent;
    @BindView(R.id.we_edit_tv)
    TextView weEditTv;
    @BindView(R.id.we_show_edit)
    MyTextView weShowEdit;
    @BindView(R.id.detail_img)
    ImageView detailImg;
    @BindView(R.id.detail_comit)
    TextView detailComit;
    @BindView(R.id.detail_ck)
    TextView detailCk;
    @BindView(R.id.hrv_hot)
    ImageView hrvHot;
    @BindView(R.id.complete_num)
    TextView completeNum;
    @BindView(R.id.tv_rv_line)
    TextView tvRvLine;
    @BindView(R.id.rl_speak_hrv)
    LinearLayout rlSpeakHrv;
    @BindView(R.id.rl_detail_ck)
    RelativeLayout rlDetailCk;
    @BindView(R.id.rl_hrv_hot)
    RelativeLayout rlHrvHot;
    @BindView(R.id.hrv_ask)
    RecyclerView asqHrv;
    @BindView(R.id.examed_rv)
    NestRecyclerView examedRv;
    @BindView(R.id.rl_speak_exam)
    RelativeLayout rlSpeakExam;
    /**
     * Set only when a loaded question has a non-empty image URL. It is read when the thumbnail is
     * tapped, and the thumbnail is hidden whenever no URL is present.
     */
    private String imageUrl = "";
    /**
     * Becomes 1 or 2 from the question's part field and is -1 before the first load. A part value
     * other than "1" or "2" leaves the previous value in place. It picks the title, the button
     * text and the popup tab labels.
     */
    private int partType = -1;
    /**
     * Null until the first successful load, then replaced on every load by initTwoTabPopup or
     * initThreeTabPopup.
     */
    private PopupWindow taskPopupWindow;
    private PopupWindow picPopupWindow;
    private ImageView popPicImage;
    private LinearLayout popAllLayout;
    /**
     * Both pagers are looked up from the newly inflated popup view on each rebuild, so they always
     * belong to the current taskPopupWindow.
     */
    private CustomViewPager topViewPager;//两栏中的上栏
    private CustomViewPager bottomViewPager;//两栏中的下栏
    private ArrayList<Fragment> commentFragments = new ArrayList<>();
    private ArrayList<Fragment> editFragments = new ArrayList<>();
    private PopCommentFragment commentFragmentFirst, commentFragmentSecond;
    private ArrayList<String> tabTitles = new ArrayList<>();
    private PopEditFragment editFragmentFirst, editFragmentSecond, editFragmentThird;
    /**
     * Root view of the latest task popup. Once it is non-null, the findViewById override redirects
     * the pager and tab ids to it.
     */
    private View popView;
    private WriteDetailData.DataBean detailData;
    private LoadingDialog loadingDialog;
    private ExamAdressList adressList;
    private HomePageAdapter homePageAdapter;
    private MyPagerAdapter myPagerAdapter;
    private AppBarLayout appBarLayout;
    private int tabIndex = -1;
    /**
     * Position of the last chosen city in cityNames, or -1 before any choice. It is handed back to
     * the city picker each time that picker is built.
     */
    private int cityIndex = -1;
    /**
     * Position of the chosen exam point within the current city's list. It is reset to 0 whenever
     * a city is chosen.
     */
    private int examPointIndex = -1;
    /**
     * Holds city names in the same order as adressList.getAdressDataList(), so a picker position
     * indexes that list directly.
     */
    List<String> cityNames = new ArrayList<>();
    List<String> examPoints = new ArrayList<>();
    /**
     * Date chosen in the time picker. It is kept across picker runs and questions, and its
     * millisecond value is sent by submitExamInfo.
     */
    Date examDate = null;
    private String pageName = "WriteTaskDetailActivity";
    private int dateIndex = -1;
    /**
     * A position in questionIds and examedFlags, not a question id. Every request converts it with
     * questionIds.get(questionIndex).
     */
    private int questionIndex = -1;
    private List<Integer> questionIds = new ArrayList<>();
    /**
     * Runs parallel to questionIds: an entry of 1 marks that question as already examined, and any
     * other value means not examined.
     */
    private List<Integer> examedFlags = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_task_detail;
    }

    /**
     * Runs the UI work posted through the inherited handler. toggleCollect sends 1005 after
     * flipping detailData's collection flag, so that branch only redraws the star from the flag.
     * 2240 closes the task popup and makes its content layout visible. 1241 copies msg.obj's text
     * into weShowEdit, which later seeds the first edit page of a rebuilt popup.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1005:
                if (detailData.getIsCollection() == 1) {
                    ivCollect.setImageResource(R.drawable.collect_yellow190703);
                } else {
                    ivCollect.setImageResource(R.drawable.collect_black190703);
                }
                break;
            case 2240:
                taskPopupWindow.dismiss();
                popAllLayout.setVisibility(View.VISIBLE);
                break;
            case 1241:
                weShowEdit.setText(msg.obj.toString());
                break;
            default:
                break;
        }

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        loadingDialog = ShowPopWinowUtil.initDialog(this);
        ivRight.setVisibility(View.INVISIBLE);
        // The "id" extra is read as an index into idList. For example, id 2 with idList [7, 9, 12]
        // loads question 12.
        questionIndex = getIntent().getExtras().getInt("id");
        questionIds = getIntent().getExtras().getIntegerArrayList("idList");
        examedFlags = getIntent().getExtras().getIntegerArrayList("examList");
        // The picture popup is built once here and reused for every question. The task popup, by
        // contrast, waits for question data.
        initPicPopup();
        // JSON array of cities, each holding a list of exam-point names. It is parsed into
        // adressList, and the entry order fixes the indices that both pickers use.
        String examAdres = "{\"adressDataList\":[{\"adress\":[\"中国农业大学\",\"北京外国语大学IELTS考试中心\",\"北京市教育考试指导中心\",\"北京语言大学\",\"首都经济贸易大学IELTS考试中心\",\"国试考试中心\",\"雅思北京机考中心\",\"对外贸易大学IELTS考试中心\",\"北京爱迪学校本校\",\"北京大学IELTS考试中心\",\"首都师范大学国际考试中心\"],\"city\":\"北京\"},{\"adress\":[\"吉林大学\"],\"city\":\"长春\"},{\"adress\":[\"湖南大众传媒学院\"],\"city\":\"长沙\"},{\"adress\":[\"四川大学\",\"电子科技大学\",\"西华大学\"],\"city\":\"成都\"},{\"adress\":[\"四川外国语大学\",\"重庆大学\",\"西南大学\",\"重庆机考中心\"],\"city\":\"重庆\"},{\"adress\":[\"辽宁师范大学\",\"大连教育学院雅思考试中心\"],\"city\":\"大连\"},{\"adress\":[\"福建师范大学\"],\"city\":\"福州\"},{\"adress\":[\"广州外语外贸大学\",\"广州雅思考试中心（仲恺农业工程学院）\",\"广州雅思考试中心（体育职业技术学院）\",\"雅思广州机考中心\"],\"city\":\"广州\"},{\"adress\":[\"贵州大学\"],\"city\":\"贵阳\"},{\"adress\":[\"安徽中澳科技职业学院\",\"合肥工业大学（翡翠湖校区）\"],\"city\":\"合肥\"},{\"adress\":[\"浙江教育考试服务中心（杭州）\",\"杭州电子科技大学\"],\"city\":\"杭州\"},{\"adress\":[\"内蒙古师范大学\"],\"city\":\"呼和浩特\"},{\"adress\":[\"哈尔滨工业大学IELTS考试中心\",\"黑龙江大学\",\"哈尔滨工程大学雅思考试中心\"],\"city\":\"哈尔滨\"},{\"adress\":[\"海南大学\"],\"city\":\"海口\"},{\"adress\":[\"济南IELTS考试中心\",\"山东大学\",\"齐鲁工业大学雅思考试中心\"],\"city\":\"济南\"},{\"adress\":[\"河南大学雅思考试中心\"],\"city\":\"开封\"},{\"adress\":[\"云南财经大学\"],\"city\":\"昆明\"},{\"adress\":[\"兰州IELTS考试中心\"],\"city\":\"兰州\"},{\"adress\":[\"东南大学\",\"东南大学（九龙湖校区）\",\"南京理工大学\"],\"city\":\"南京\"},{\"adress\":[\"广西大学\"],\"city\":\"南宁\"},{\"adress\":[\"南昌大学\"],\"city\":\"南昌\"},{\"adress\":[\"农博大学\"],\"city\":\"宁波\"},{\"adress\":[\"中国海洋大学\"],\"city\":\"青岛\"},{\"adress\":[\"上海对外经贸大学（古北校区）\",\"上海应用技术学院（徐汇校区）\",\"上海财经大学（武川路校区）\",\"华东师范大学\",\"上海外国语大学\",\"东华大学\",\"上海对外经贸大学\",\"上海财经大学（ukvi）\",\"雅思上海机考中心\"],\"city\":\"上海\"},{\"adress\":[\"西交利物浦大学\"],\"city\":\"苏州\"},{\"adress\":[\"沈阳师范大学\",\"辽宁大学\"],\"city\":\"沈阳\"},{\"adress\":[\"石家庄信息工程职业学院（北院）\"],\"city\":\"石家庄\"},{\"adress\":[\"深圳赛格人才培训中心\"],\"city\":\"深圳\"},{\"adress\":[\"天津外国语大学\",\"南开大学IELTS考试中心\",\"天津大学IELTS考试中心\"],\"city\":\"天津\"},{\"adress\":[\"太原理工大学\"],\"city\":\"太原\"},{\"adress\":[\"浙江教育考试服务中心（温州）\"],\"city\":\"温州\"},{\"adress\":[\"新疆财经大学\"],\"city\":\"乌鲁木齐\"},{\"adress\":[\"湖北大学考场\",\"武外大学考场\",\"武外英中IELTS考场\",\"武昌实验中学IELTS考场\",\"中国地质大学（武汉）\"],\"city\":\"武汉\"},{\"adress\":[\"先外国语大学\",\"西北工业大学雅思考试中心\",\"西安交通大学\",\"陕西师范大学\"],\"city\":\"西安\"},{\"adress\":[\"厦门大学\",\"厦门理工学院集美校区\",\"厦门理工学院\"],\"city\":\"厦门\"},{\"adress\":[\"郑州轻工业大学\"],\"city\":\"郑州\"},{\"adress\":[\"中山职业技术学院\"],\"city\":\"中山\"},{\"adress\":[\"江苏师范大学\"],\"city\":\"徐州\"},{\"adress\":[\"扬州大学\"],\"city\":\"扬州\"},{\"adress\":[\"中国民用航空飞行学院\"],\"city\":\"德阳\"},{\"adress\":[\"常州大学\"],\"city\":\"常州\"},{\"adress\":[\"西南医科大学\"],\"city\":\"泸州\"},{\"adress\":[\"西南医科大学\"],\"city\":\"其他海外\"},{\"adress\":[\"香港考场\"],\"city\":\"中国香港\"},{\"adress\":[\"台湾考场\"],\"city\":\"中国台湾\"},{\"adress\":[\"新西兰考场\"],\"city\":\"新西兰\"},{\"adress\":[\"澳大利亚考场\"],\"city\":\"澳大利亚\"},{\"adress\":[\"北美考场\"],\"city\":\"北美\"}]}";
        adressList = GsonUtil.fromJson(examAdres, ExamAdressList.class);
        // Copies each city name in list order, so picker position i maps to
        // getAdressDataList().get(i).
        for (int i = 0; i < adressList.getAdressDataList().size(); i++) {
            cityNames.add(adressList.getAdressDataList().get(i).getCity());
        }
        // An examined question shows the alternate kaoguo image up front. For example, examList
        // [0, 1] with id 1 shows it immediately.
        if (examedFlags.get(questionIndex) == 1) {
            kaoguo.setImageResource(R.drawable.kaoguo2_190703);
        }

        loadWriteDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * One handler covers every bound clickable view; the iv_right case does nothing.
     */
    @OnClick({R.id.kaoguo, R.id.iv_left, R.id.iv_right, R.id.iv_collect, R.id.iv_share, R.id.tv_next, R.id.tv_last, R.id.we_show_edit, R.id.detail_comit, R.id.detail_img, R.id.detail_ck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kaoguo:
                // Already examined questions ignore the tap, so the picker chain only runs for
                // questions whose flag is not 1.
                if (examedFlags.get(questionIndex) == 1) {
                    return;
                }
                showDatePicker();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                break;
            case R.id.iv_collect:
                toggleCollect();
                break;
            case R.id.iv_share:
                // The share button stays disabled until the share request's onSuccess re-enables
                // it, which prevents stacked requests while one is pending.
                ivShare.setEnabled(false);
                shareTheme();
                break;
            case R.id.tv_next:
                // Moves forward only below the last index. With 5 ids, index 4 shows the
                // last-question toast, while index 2 becomes 3 and reloads.
                if (questionIndex != questionIds.size() - 1) {
                    questionIndex++;
                    weEditTv.setText("写下我的思路");
                    weShowEdit.setText("");
                    if (examedFlags.get(questionIndex) == 1) {
                        kaoguo.setImageResource(R.drawable.kaoguo2_190703);
                    } else {
                        kaoguo.setImageResource(R.drawable.kaoguo_190703);
                    }
                    // The old popup views and fragment lists are cleared before reloading because
                    // the popup builders append to editFragments and commentFragments. Without
                    // clearing, the new adapters would also page through the previous question's
                    // fragments.
                    popAllLayout.removeAllViews();
                    bottomViewPager.removeAllViewsInLayout();
                    topViewPager.removeAllViewsInLayout();
                    commentFragments.clear();
                    editFragments.clear();
                    loadWriteDetail();
                } else {
                    showToast("已经是最后一题了");
                }
                break;
            case R.id.tv_last:
                // Mirrors the forward case: index 0 shows the first-question toast, and any higher
                // index steps back by one and reloads.
                if (questionIndex != 0) {
                    questionIndex--;
                    weEditTv.setText("写下我的思路");
                    weShowEdit.setText("");
                    popAllLayout.removeAllViews();
                    bottomViewPager.removeAllViewsInLayout();
                    topViewPager.removeAllViewsInLayout();
                    commentFragments.clear();
                    editFragments.clear();
                    if (examedFlags.get(questionIndex) == 1) {
                        kaoguo.setImageResource(R.drawable.kaoguo2_190703);
                    } else {
                        kaoguo.setImageResource(R.drawable.kaoguo_190703);
                    }
                    loadWriteDetail();
                } else {
                    showToast("已经是第一题了");
                }
                break;
            case R.id.we_show_edit:
                // The argument is a top-pager page: 0 is the user's own text, 1 is guidance and 2
                // is the reference example. Page 2 exists only in the three-tab popup, whose
                // button is hidden otherwise.
                showTaskPopup(0);
                break;
            case R.id.detail_ck:
                showTaskPopup(2);
                break;
            case R.id.detail_comit:
                showTaskPopup(1);
                break;
            case R.id.detail_img:
                // The current imageUrl is loaded into the shared picture popup, which is shown at
                // the bottom with a vertical offset equal to the height returned by
                // getNavigationBarHeight.
                GlideUtil.loadUrl(imageUrl, popPicImage);
                View inflate1 = LayoutInflater.from(WriteTaskDetailActivity.this).inflate(R.layout.activity_main, null);
                picPopupWindow.showAtLocation(inflate1, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(this));
                break;
        }
    }

    /**
     * Builds the full-screen, white-backed picture popup. Outside touches do not dismiss it; the
     * back image inside its layout closes it.
     */
    private void initPicPopup() {
        picPopupWindow = new PopupWindow(this);
        picPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        picPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View v1 = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_style18, null);
        picPopupWindow.setContentView(v1);
        picPopupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));

        picPopupWindow.setOutsideTouchable(false);
        picPopupWindow.setFocusable(true);
        popPicImage = (ImageView) v1.findViewById(R.id.pic);
        ImageView iv_finish = (ImageView) v1.findViewById(R.id.pop18_back);
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picPopupWindow.dismiss();
            }
        });

    }

    /**
     * Requires a popup built by a successful loadWriteDetail. It drops the popup below the title,
     * switches the top pager to pos and expands the popup's app bar so the header tabs are in
     * view.
     */
    public void showTaskPopup(int pos) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        taskPopupWindow.showAsDropDown(tvTitle);
        topViewPager.setCurrentItem(pos);
        appBarLayout.setExpanded(true);
    }

    /**
     * Builds a fresh task popup with two top pages (own text, guidance) and two bottom comment
     * pages. cur is the top page selected first.
     */
    private void initTwoTabPopup(int cur) {
        taskPopupWindow = new PopupWindow(this);
        taskPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        taskPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View v1 = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_style21, null);
        popView = v1;
        taskPopupWindow.setContentView(v1);
        taskPopupWindow.setBackgroundDrawable(new ColorDrawable(0x23000000));

        taskPopupWindow.setOutsideTouchable(false);
        taskPopupWindow.setFocusable(true);
        popAllLayout = v1.findViewById(R.id.pop20_all);
        appBarLayout = v1.findViewById(R.id.appbar_21);
        popAllLayout.setVisibility(View.VISIBLE);
        ImageView iv_finish = (ImageView) v1.findViewById(R.id.iv_back);
        TextView to_doit = (TextView) v1.findViewById(R.id.tv_doit);
        TextView answer = (TextView) v1.findViewById(R.id.tv_answer);
        topViewPager = (CustomViewPager) v1.findViewById(R.id.vp_top);
        SlidingTabLayout tablayout = (SlidingTabLayout) v1.findViewById(R.id.tablayout);
        DragViewGroup drag_ll = (DragViewGroup) v1.findViewById(R.id.pop20_ll);
        drag_ll.setBaseCompatActivity(this);
        // The "answer" header button is labelled according to partType and leads to the guidance
        // page.
        if (partType == 1) {
            answer.setText("思路");
        } else {
            answer.setText("结构");
        }
        bottomViewPager = (CustomViewPager) v1.findViewById(R.id.vp_b);
        // The first page is seeded with whatever weShowEdit holds at build time. Navigation clears
        // that text before reloading, so a new question starts empty.
        editFragmentFirst = PopEditFragment.newInstance(0, questionIds.get(questionIndex), weShowEdit.getText().toString());
        editFragments.add(editFragmentFirst);
        // Guidance falls back to a fixed placeholder message when the server sends none.
        if (!TextUtils.isEmpty(detailData.getGuidance())) {
            editFragmentSecond = PopEditFragment.newInstance(1, questionIds.get(questionIndex), detailData.getGuidance());
        } else {
            editFragmentSecond = PopEditFragment.newInstance(1, questionIds.get(questionIndex), "该题暂时没有参考答案");
        }
        editFragments.add(editFragmentSecond);

        // The two comment fragments are created with types 1 and 2 for the current question id,
        // matching the two tab titles in order.
        commentFragmentFirst = PopCommentFragment.newInstance(1, questionIds.get(questionIndex));
        commentFragmentSecond = PopCommentFragment.newInstance(2, questionIds.get(questionIndex));
        commentFragments.add(commentFragmentFirst);
        commentFragments.add(commentFragmentSecond);
        tablayout.setIndicatorColor(Color.parseColor("#5076e6"));
        tablayout.setTextSelectColor(Color.parseColor("#5076e6"));
        tablayout.setTextUnselectColor(Color.parseColor("#5076e6"));
        // tabTitles is shared across rebuilds, so it is filled only once; otherwise every load
        // would add duplicate titles.
        if (tabTitles.size() == 0) {
            tabTitles.add("战友足迹");
            tabTitles.add("答题记录");
        }

        homePageAdapter = new HomePageAdapter(getSupportFragmentManager(), editFragments);
        topViewPager.setAdapter(homePageAdapter);
        // The offscreen limit equals the page count, so every top page stays alive while the user
        // swipes between them.
        topViewPager.setOffscreenPageLimit(editFragments.size());
        topViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Restyles both header buttons so the one matching the selected page uses the
                // highlighted drawable and white text.
                switch (i) {
                    case 0:

                        answer.setTextColor(Color.parseColor("#5076e6"));
                        answer.setBackgroundResource(R.drawable.pop20_tab);
                        to_doit.setBackgroundResource(R.drawable.pop20_tab1);
                        to_doit.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case 1:
                        to_doit.setTextColor(Color.parseColor("#5076e6"));
                        to_doit.setBackgroundResource(R.drawable.pop20_tab2);
                        answer.setBackgroundResource(R.drawable.pop20_tab3);
                        answer.setTextColor(Color.parseColor("#ffffff"));
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Header taps drive the top pager: answer goes to page 1 and to_doit to page 0, both with
        // animation.
        answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topViewPager.setCurrentItem(1, true);
            }
        });
        to_doit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topViewPager.setCurrentItem(0, true);
            }
        });
        // The initial page is set without animation so the popup opens directly on cur.
        topViewPager.setCurrentItem(cur, false);

        // The bottom pager shows the comment fragments, and binding the SlidingTabLayout to it
        // gives one tab per tabTitles entry.
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), commentFragments);
        bottomViewPager.setAdapter(myPagerAdapter);
        bottomViewPager.setPagingEnabled(true);
        tablayout.setViewPager(bottomViewPager);

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskPopupWindow.dismiss();
            }
        });
        taskPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
    }


    /**
     * Same construction as initTwoTabPopup plus a third top page for the reference example. The
     * header mapping is to_doit for page 0, originalText for page 1 (labelled by partType) and
     * answer for page 2.
     */
    private void initThreeTabPopup(int cur) {
        taskPopupWindow = new PopupWindow(this);
        taskPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        taskPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View v1 = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_style211, null);
        popView = v1;
        taskPopupWindow.setContentView(v1);
        taskPopupWindow.setBackgroundDrawable(new ColorDrawable(0x23000000));

        taskPopupWindow.setOutsideTouchable(false);
        taskPopupWindow.setFocusable(true);
        popAllLayout = v1.findViewById(R.id.pop20_all);
        appBarLayout = v1.findViewById(R.id.appbar_21);
        popAllLayout.setVisibility(View.VISIBLE);
        ImageView iv_finish = (ImageView) v1.findViewById(R.id.iv_back);
        TextView to_doit = (TextView) v1.findViewById(R.id.tv_doit);
        TextView originalText = (TextView) v1.findViewById(R.id.tv_originalText);
        TextView answer = (TextView) v1.findViewById(R.id.tv_answer);
        CoordinatorLayout coordi = (CoordinatorLayout) v1.findViewById(R.id.coordinatorLayout);
        topViewPager = (CustomViewPager) v1.findViewById(R.id.vp_top);
        SlidingTabLayout tablayout = (SlidingTabLayout) v1.findViewById(R.id.tablayout);
        DragViewGroup drag_ll = (DragViewGroup) v1.findViewById(R.id.pop20_ll);
        drag_ll.setBaseCompatActivity(this);

        if (partType == 1) {
            originalText.setText("思路");
        } else {
            originalText.setText("结构");
        }
        bottomViewPager = (CustomViewPager) v1.findViewById(R.id.vp_b);
        editFragmentFirst = PopEditFragment.newInstance(0, questionIds.get(questionIndex), weShowEdit.getText().toString());
        editFragments.add(editFragmentFirst);
        if (!TextUtils.isEmpty(detailData.getGuidance())) {
            editFragmentSecond = PopEditFragment.newInstance(1, questionIds.get(questionIndex), detailData.getGuidance());
        } else {
            editFragmentSecond = PopEditFragment.newInstance(1, questionIds.get(questionIndex), "该题暂时没有参考答案");
        }

        if (!TextUtils.isEmpty(detailData.getReferenceExample())) {
            editFragmentThird = PopEditFragment.newInstance(1, questionIds.get(questionIndex), detailData.getReferenceExample());
        } else {
            editFragmentThird = PopEditFragment.newInstance(1, questionIds.get(questionIndex), "该题暂时没有参考范文");
        }

        // The list order puts guidance at index 1 and the reference example at index 2, which
        // matches the positions showTaskPopup receives from the guidance and reference buttons.
        editFragments.add(editFragmentSecond);
        editFragments.add(editFragmentThird);

        commentFragmentFirst = PopCommentFragment.newInstance(1, questionIds.get(questionIndex));
        commentFragmentSecond = PopCommentFragment.newInstance(2, questionIds.get(questionIndex));
        commentFragments.add(commentFragmentFirst);
        commentFragments.add(commentFragmentSecond);
        tablayout.setIndicatorColor(Color.parseColor("#5076e6"));
        tablayout.setTextSelectColor(Color.parseColor("#5076e6"));
        tablayout.setTextUnselectColor(Color.parseColor("#5076e6"));
        if (tabTitles.size() == 0) {
            tabTitles.add("战友足迹");
            tabTitles.add("答题记录");
        }

        homePageAdapter = new HomePageAdapter(getSupportFragmentManager(), editFragments);
        topViewPager.setAdapter(homePageAdapter);
        topViewPager.setOffscreenPageLimit(editFragments.size());
        topViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Each case sets all three header buttons, so the previous selection never keeps
                // stale styling.
                switch (i) {
                    case 0:
                        to_doit.setTextColor(Color.parseColor("#ffffff"));
                        to_doit.setBackgroundResource(R.drawable.pop20_tab1);
                        answer.setTextColor(Color.parseColor("#5076e6"));
                        answer.setBackgroundResource(R.drawable.pop20_tab);
                        originalText.setBackgroundResource(R.drawable.pop20_tab4);
                        originalText.setTextColor(Color.parseColor("#5076e6"));
                        break;
                    case 1:
                        to_doit.setTextColor(Color.parseColor("#5076e6"));
                        to_doit.setBackgroundResource(R.drawable.pop20_tab2);
                        answer.setBackgroundResource(R.drawable.pop20_tab);
                        answer.setTextColor(Color.parseColor("#5076e6"));
                        originalText.setBackgroundResource(R.drawable.pop20_tab5);
                        originalText.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    case 2:
                        to_doit.setTextColor(Color.parseColor("#5076e6"));
                        to_doit.setBackgroundResource(R.drawable.pop20_tab2);
                        answer.setBackgroundResource(R.drawable.pop20_tab3);
                        answer.setTextColor(Color.parseColor("#ffffff"));
                        originalText.setBackgroundResource(R.drawable.pop20_tab4);
                        originalText.setTextColor(Color.parseColor("#5076e6"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // ViewPager scroll state 1 is dragging and 2 is settling. The coordinator layout
                // is disabled while a page is being dragged and re-enabled once it settles; the
                // idle state 0 leaves it unchanged.
                if (i == 1) {
                    coordi.setEnabled(false);
                } else if (i == 2) {
                    coordi.setEnabled(true);
                }
            }
        });
        answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topViewPager.setCurrentItem(2, true);
                // Both the answer and originalText taps log the same analytics event, labelled
                // with partType.
                MobclickAgent.onEvent(WriteTaskDetailActivity.this, "large_composition_model_structure", "" + partType);
            }
        });
        originalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topViewPager.setCurrentItem(1, true);
                MobclickAgent.onEvent(WriteTaskDetailActivity.this, "large_composition_model_structure", "" + partType);
            }
        });
        to_doit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topViewPager.setCurrentItem(0, true);
            }
        });
        topViewPager.setCurrentItem(cur, false);

        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), commentFragments);
        bottomViewPager.setAdapter(myPagerAdapter);
        bottomViewPager.setPagingEnabled(true);
        tablayout.setViewPager(bottomViewPager);

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskPopupWindow.dismiss();
            }
        });
        taskPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
    }

    /**
     * The popup's pagers and tab layout are not in the activity's view tree. Once popView exists,
     * lookups for vp_b, tablayout and vp_top on the activity return the popup's instances. Before
     * the first popup is built, the normal lookup applies.
     */
    @Nullable
    @Override
    public <T extends View> T findViewById(int id) {
        if ((id == R.id.vp_b || id == R.id.tablayout || id == R.id.vp_top) && popView != null) {
            //弹窗里的 ViewPager 和 TabLayout 从弹窗视图中查找
            View view = popView.findViewById(id);
            return (T) view;
        }
        T view = super.findViewById(id);
        return view;
    }


    /**
     * Sends the collect toggle for detailData's id. Any response body containing "success" flips
     * the local flag, and the icon is then redrawn through handler message 1005.
     */
    private void toggleCollect() {
        OkGo.<String>get(HttpUrl.experienceCollectionUrl).tag(requestTag).params("eid", detailData.getId()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i(pageName, "onSuccess: " + response.body());
                if (response.body().indexOf("success") != -1) {
                    if (detailData.getIsCollection() == 1) {
                        detailData.setIsCollection(0);
                    } else {
                        detailData.setIsCollection(1);
                    }
                    handler.sendEmptyMessage(1005);
                }
            }
        });
    }

    /**
     * First step of the examined chain. It builds a time picker whose listener stores the chosen
     * date in examDate and opens the city picker. fiveCalendar is set five years before the
     * current time and is passed to the builder together with nowCalendar.
     */
    private void showDatePicker() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dateCurrent = new Date(System.currentTimeMillis());
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(dateCurrent);
        Calendar fiveCalendar = Calendar.getInstance();
        fiveCalendar.setTime(dateCurrent);
        fiveCalendar.add(Calendar.YEAR, -5);

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void a(Date date, View v) {
                examDate = date;
                showCityPicker(cityNames, 0);
            }
        }).a(new boolean[]{true, true, true, false, false, false})
                .b("取消")
                .a("下一步")
                .f(15)
                .c("选择时间")
                .e(13)
                .a(true)
                .c(Color.parseColor("#ffffff"))
                .a(nowCalendar)
                .a(fiveCalendar, nowCalendar)
                .b(false)
                .a();
        // A date chosen in an earlier run is converted to a Calendar and handed to the picker
        // before the final call on pvTime.
        if (examDate != null) {
            Calendar finalCal = Calendar.getInstance();
            finalCal.setTime(examDate);
            pvTime.a(finalCal);
        }
        pvTime.d();
    }

    /**
     * Second step: the listener treats its first argument as the chosen city's position. It stores
     * that position in cityIndex, resets examPointIndex and continues with that city's exam
     * points. dateTag is not read.
     */
    private void showCityPicker(List<String> mOptionsItems, int dateTag) {
        Log.i(pageName, "initCityPicker: " + mOptionsItems.size());
        OptionsPickerView2 pvOptions = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3, int options4, View v) {
                cityIndex = options1;
                examPointIndex = 0;
                String tx = mOptionsItems.get(options1);
                // Works because cityNames and getAdressDataList() share the same order. For
                // example, position 3 loads getAdressDataList().get(3).getAdress().
                examPoints = adressList.getAdressDataList().get(cityIndex).getAdress();
                showExamPointPicker(examPoints, 0);
            }

            @Override
            public void a(int i, int i1, int i2, int i3, int i4, View view) {

            }
        })
                .c(Color.parseColor("#ffffff"))
                .a("下一步")
                .b("取消")
                .c("选择考点")
                .f(15)
                .e(13)
                .b(Color.parseColor("#0080ff"))
                .a(Color.parseColor("#0080ff"))
                .d(Color.parseColor("#808080"))
                .a();
        pvOptions.a(mOptionsItems);
        pvOptions.b(cityIndex);
        pvOptions.d();
    }

    /**
     * Last step: the chosen exam-point name and examDate in milliseconds are submitted. examDate
     * is always set by then, because this picker is reached only through the time picker's
     * listener.
     */
    private void showExamPointPicker(List<String> examPointList, int dateTag) {
        OptionsPickerView2 pvOptions = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3, int options4, View v) {
                examPointIndex = options1;
                String examPoint = examPointList.get(examPointIndex);
                submitExamInfo(examPoint, examDate.getTime());
            }

            @Override
            public void a(int i, int i1, int i2, int i3, int i4, View view) {

            }
        })
                .c(Color.parseColor("#ffffff"))
                .a("确认")
                .b("取消")
                .c("选择考点")
                .f(15)
                .e(13)
                .b(Color.parseColor("#0080ff"))
                .a(Color.parseColor("#0080ff"))
                .d(Color.parseColor("#808080"))
                .a();
        pvOptions.a(examPointList);
        pvOptions.b(examPointIndex);
        pvOptions.d();
    }

    /**
     * Reports the chosen exam point and time for the current question id.
     */
    private void submitExamInfo(String point, long examTime) {
        OkGo.<String>get(HttpUrl.experienceExaminedUrl).tag(requestTag)
                .params("eid", questionIds.get(questionIndex))
                .params("examPoint", point)
                .params("examTime", examTime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(pageName, "onSuccess: " + response.body());
                        BaseData result = GsonUtil.fromJson(response.body(), BaseData.class);
                        // On a "success" message the kaoguo image switches to the examined
                        // version; otherwise a toast appends the server's message.
                        if (result.getMsg().equals("success")) {
                            showToast("感谢您的反馈向理想目标冲刺吧！");
                            kaoguo.setImageResource(R.drawable.kaoguo2_190703);
                        } else {
                            showToast("提交失败" + result.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows the loading dialog, fetches the current question and, when msg is "success", stores it
     * in detailData and refreshes every dependent view and the task popup.
     */
    private void loadWriteDetail() {
        if (loadingDialog != null)
            loadingDialog.show();
        OkGo.<String>get(HttpUrl.experienceGetExperienceUrl).tag(requestTag)
                .params("eid", questionIds.get(questionIndex))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(pageName, response.body(), "");
                        WriteDetailData info = GsonUtil.fromJson(response.body(), WriteDetailData.class);
                        if (info.getMsg().equals("success")) {
                            detailData = info.getData();
                            // Only part "1" or "2" updates partType and the title; other values
                            // keep whatever the previous question set.
                            switch (detailData.getPart()) {
                                case "1":
                                    MobclickAgent.onEvent(WriteTaskDetailActivity.this, "Number_of_small_composition_browsing", "small");
                                    partType = 1;
                                    tvTitle.setText("小作文");
                                    break;
                                case "2":
                                    MobclickAgent.onEvent(WriteTaskDetailActivity.this, "Number_of_small_composition_browsing", "big");
                                    partType = 2;
                                    tvTitle.setText("大作文");
                                    break;
                            }
                            // Sets the button text and an initial image visibility. The imageUrl
                            // check below runs afterwards, so the image's final visibility depends
                            // only on whether a URL is present.
                            if (partType == 1) {
                                detailImg.setVisibility(View.GONE);
                                detailComit.setText("查阅思路");
                            } else {
                                detailImg.setVisibility(View.VISIBLE);
                                detailComit.setText("结构指导");
                            }
                            if (!TextUtils.isEmpty(detailData.getImageUrl())) {
                                detailImg.setVisibility(View.VISIBLE);
                                imageUrl = detailData.getImageUrl();
                                GlideUtil.loadUrl(detailData.getImageUrl(), detailImg);
                            } else {
                                detailImg.setVisibility(View.GONE);
                            }
                            if (detailData.getIsCollection() == 1) {
                                ivCollect.setImageResource(R.drawable.collect_yellow190703);
                            } else {
                                ivCollect.setImageResource(R.drawable.collect_black190703);
                            }
                            detailContent.setText(detailData.getTheme());
                            detailTag2.setText(detailData.getGambit());
                            // The first tag is shown only when quarter equals 1.
                            if (detailData.getQuarter() == 1) {
                                detailTag1.setVisibility(View.VISIBLE);
                            } else {
                                detailTag1.setVisibility(View.GONE);
                            }
                            if (detailData.getGambit() != null) {
                                detailTag2.setText(detailData.getGambit());
                                detailTag2.setVisibility(View.VISIBLE);
                            } else {
                                detailTag2.setVisibility(View.GONE);
                            }
                            // Zero hides both the count and the hot icon. A count of 1 to 3 shows
                            // only the count text, while a count above 3 also shows the hot icon;
                            // for example, 5 shows the icon and the text beginning with "5".
                            if (detailData.getExamedCount() > 0) {
                                if (detailData.getExamedCount() > 3) {
                                    hrvHot.setVisibility(View.VISIBLE);
                                } else {
                                    hrvHot.setVisibility(View.GONE);
                                }
                                completeNum.setVisibility(View.VISIBLE);
                                completeNum.setText(detailData.getExamedCount() + "人确认考过该话题");
                            } else {
                                completeNum.setVisibility(View.GONE);
                                hrvHot.setVisibility(View.GONE);
                            }
                            // Each level is null-checked before the list size is read. The
                            // examined section appears only when at least one record exists.
                            if (detailData.getExamedDomain() != null && detailData.getExamedDomain().getExamedList() != null && detailData.getExamedDomain().getExamedList().size() > 0) {
                                rlHrvHot.setVisibility(View.VISIBLE);
                                asqHrv.setVisibility(View.VISIBLE);
                                examedRv.setVisibility(View.VISIBLE);
                                tvRvLine.setVisibility(View.VISIBLE);
                                initExamedList();
                            } else {
                                asqHrv.setVisibility(View.GONE);
                                examedRv.setVisibility(View.GONE);
                                tvRvLine.setVisibility(View.GONE);
                                rlHrvHot.setVisibility(View.GONE);
                            }
                            // A non-empty reference example selects the three-tab popup and shows
                            // its button. Otherwise the two-tab popup is built and the button, its
                            // container and the divider are hidden.
                            if (detailData.getReferenceExample() != null && !"".equals(detailData.getReferenceExample())) {
                                setCkVisible(true);
                                initThreeTabPopup(0);
                            } else {
                                setCkVisible(false);
                                initTwoTabPopup(0);
                            }
                        }

                        // The dialog closes after any parsed response, including a non-success
                        // message, and onError closes it too.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Fills a horizontal row from a copy of the examined users' image list and a vertical list of
     * examined records through AdressAdapter.update.
     */
    private void initExamedList() {
        List<String> userIndex = new ArrayList<>();
        userIndex.addAll(detailData.getExamedDomain().getUserImage());
        PracticeHScrollRvAdapter adapter = new PracticeHScrollRvAdapter(this, userIndex);
        LinearLayoutManager layoutManager0 = new LinearLayoutManager(this);
        layoutManager0.setOrientation(RecyclerView.HORIZONTAL);
        asqHrv.setLayoutManager(layoutManager0);
        asqHrv.setAdapter(adapter);

        examedRv.setLayoutManager(new LinearLayoutManager(this));
        AdressAdapter examedAdapter = new AdressAdapter();
        examedRv.setAdapter(examedAdapter);
        examedAdapter.update(detailData.getExamedDomain().getExamedList());
    }

    /**
     * Toggles the reference button, its container and the divider line together, so they never
     * disagree.
     */
    private void setCkVisible(boolean show) {
        if (show) {
            detailCk.setVisibility(View.VISIBLE);
            rlDetailCk.setVisibility(View.VISIBLE);
            writeCenterLine.setVisibility(View.VISIBLE);
        } else {
            detailCk.setVisibility(View.GONE);
            writeCenterLine.setVisibility(View.GONE);
            rlDetailCk.setVisibility(View.GONE);
        }

    }

    /**
     * Feeds the comment fragments to the bottom pager. It takes its titles from the activity's
     * tabTitles.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragments = null;
        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read by position from tabTitles. Its two entries line up with the two
            // comment fragments that each popup builder adds.
            return tabTitles.get(position);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        /**
         * Returning POSITION_NONE makes the pager treat every page as removed when the adapter is
         * notified, so pages are recreated instead of reused.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Requests a share id for the current question and, on a "success" message, opens the share
     * dialog with a link built from that id.
     */
    private void shareTheme() {
        OkGo.<String>get(HttpUrl.experienceShareUrl).tag(requestTag).params("themeId", questionIds.get(questionIndex)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShareBackData result = GsonUtil.fromJson(response.body(), ShareBackData.class);
                if ("success".equals(result.getMsg())) {
                    // The debug flag chooses between two share page hosts; both append the
                    // returned id as the query parameter.
                    if (AppContext.isDebug) {
                        ShowPopWinowUtil.showShareLink(WriteTaskDetailActivity.this, "http://dev.share.example/static/appPage/SpokenCanonSharing/SpokenCanonSharing.html?id=" + result.getData().getId(),
                                "这里有一篇雅思写作让我思绪万千！", "连线雅思考场最新真经！示例英语为你推荐每周必看热门新题~", R.mipmap.ic_launcher);
                    } else {
                        ShowPopWinowUtil.showShareLink(WriteTaskDetailActivity.this, "http://share.example/static/appPage/SpokenCanonSharing/SpokenCanonSharing.html?id=" + result.getData().getId(),
                                "这里有一篇雅思写作让我思绪万千！", "连线雅思考场最新真经！示例英语为你推荐每周必看热门新题~", R.mipmap.ic_launcher);
                    }
                }
                // Runs after every successful response whatever its message, undoing the disable
                // done on click.
                ivShare.setEnabled(true);
            }
        });
    }
}
