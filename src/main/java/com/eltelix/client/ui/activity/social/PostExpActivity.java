/*
 * Lets the user compose and submit a post about a sat exam. The user first picks a date, then a
 * city, then an exam point, through three chained pickers. The user may also type free text,
 * attach up to three images, and fill two part sections; the part data arrives as JSON in the
 * "data" preferences under Part1Data and Part2Data. Selection indices, image lists and part data
 * are fields shared by the pickers, the result handlers and submitExperience, and each change
 * re-runs isFormComplete to swap the submit button background. submitExperience needs a committed
 * exam point, compresses any images with Tiny, then postRecall sends one POST and on success
 * broadcasts PostExpSuccess and finishes.
 */
package com.eltelix.client.ui.activity.social;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.toolsfinal.DateUtils;

import com.android.tu.loadingdialog.LoadingDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder2;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView2;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.ExamAdressList;
import com.eltelix.client.entity.social.SavePartData;
import com.eltelix.client.entity.social.SocialAdressData;
import com.eltelix.client.eventbus.PostExpSuccess;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.social.adapter.ImagePickerAdapter1;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.MyEditView;
import com.eltelix.client.widgets.selectDiglog.SelectDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * The image grid adapter is given this activity as its listener, so grid taps arrive in
 * onItemClick.
 */
public class PostExpActivity extends BaseActivity implements ItemClickListener, ImagePickerAdapter1.OnRecyclerViewItemClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.tv_choose_adress)
    TextView tvChooseAdress;
    @BindView(R.id.tv_part1_content)
    TextView tvPart1Content;
    @BindView(R.id.rl_part1)
    RelativeLayout rlPart1;
    @BindView(R.id.dy_et)
    MyEditView dyEt;
    @BindView(R.id.tv_part2_content)
    TextView tvPart2Content;
    @BindView(R.id.rl_part2)
    RelativeLayout rlPart2;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.dy_rv)
    RecyclerView dyRv;
    @BindView(R.id.postexp_btn)
    Button postexpBtn;
    @BindView(R.id.tv_part1_edit)
    TextView tvPart1Edit;
    @BindView(R.id.tv_part2_edit)
    TextView tvPart2Edit;
    @BindView(R.id.tv_part1_tag)
    TextView tvPart1Tag;
    @BindView(R.id.tv_part2_tag)
    TextView tvPart2Tag;

    /**
     * Shown by postRecall while the upload runs and dismissed in both of its callbacks.
     */
    private LoadingDialog loadingDialog;
    /**
     * The "data" preferences file, opened in initView. onResume reads the two part keys from it
     * and onDestroy blanks them, so the next visit to this screen starts without stale parts.
     */
    private SharedPreferences prefs;

    /**
     * Parsed once in initView. The order of its list defines the value stored in cityIndex, and
     * each entry's address list is what examPointIndex indexes into.
     */
    private ExamAdressList examAdressData;//考试城市和考点数据

    /**
     * The last part data parsed from prefs in onResume; stays null until a non-empty key is found.
     * submitExperience reads its tag list from index 1 onward.
     */
    private SavePartData part1Data;
    private SavePartData part2Data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_postexp;
    }

    /**
     * Set by the date picker callback. Because an exam point can only be confirmed after a date
     * has been picked, examDate is non-null whenever cityIndex is not -1.
     */
    Date examDate = null;
    private int selectedTimeIndex = -1;
    /**
     * -1 means nothing is committed yet. cityIndex and examPointIndex are only set together when
     * the exam point picker confirms, while pendingCityIndex holds the city from the city step
     * until then. Abandoning the chain therefore leaves the earlier committed pair intact.
     */
    private int cityIndex = -1;
    private int examPointIndex = -1;
    private int pendingCityIndex = -1;

    /**
     * The formatted date that is shown next to the exam point in tvChooseAdress once the chain
     * completes.
     */
    private String examTimeText;
    /**
     * Filled in initView in the same order as adressDataList, so a picker position maps straight
     * back into that list.
     */
    List<String> cityNames = new ArrayList<>();  // 城市列表
    /**
     * Replaced in the city callback by the address list of the chosen entry.
     */
    List<String> examPointNames = new ArrayList<>();  // 考点列表

    private String selectedCity;
    private String selectedExamPoint;

    private ImagePickerAdapter1 imageAdapter;
    /**
     * selectedPhotos and imageItems are kept as parallel lists in the same order. imageItems is
     * what the adapter shows and what submitExperience uploads.
     */
    private List<PhotoInfo> selectedPhotos = new ArrayList<>();
    private List<ImageItem> imageItems = new ArrayList<>();
    /**
     * A reused buffer: it first holds the original image files, then is refilled with the
     * compressed outputs before upload.
     */
    private List<File> compressedFiles = new ArrayList<>();
    private String tag = PostExpActivity.class.getSimpleName();

    private SocialAdressData socialAdressData;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        loadingDialog = ShowPopWinowUtil.initDialog(this);
        tvTitle.setText("考场回忆");
        prefs = getSharedPreferences("data", MODE_PRIVATE);
        // The request is asynchronous; its result only fills socialAdressData and does not affect
        // the parsing that follows.
        loadSocialAdress();
        // The embedded JSON is an object whose adressDataList entries each hold a city string and
        // an adress string array; the position of an entry in that list is the city index used by
        // the pickers and by submitExperience.
        examAdressData = GsonUtil.fromJson("{\"adressDataList\":[{\"adress\":[\"\u4e2d\u56fd\u519c\u4e1a\u5927\u5b66\",\"\u5317\u4eac\u5916\u56fd\u8bed\u5927\u5b66IELTS\u8003\u8bd5\u4e2d\u5fc3\",\"\u5317\u4eac\u5e02\u6559\u80b2\u8003\u8bd5\u6307\u5bfc\u4e2d\u5fc3\",\"\u5317\u4eac\u8bed\u8a00\u5927\u5b66\",\"\u9996\u90fd\u7ecf\u6d4e\u8d38\u6613\u5927\u5b66IELTS\u8003\u8bd5\u4e2d\u5fc3\",\"\u56fd\u8bd5\u8003\u8bd5\u4e2d\u5fc3\",\"\u96c5\u601d\u5317\u4eac\u673a\u8003\u4e2d\u5fc3\",\"\u5bf9\u5916\u8d38\u6613\u5927\u5b66IELTS\u8003\u8bd5\u4e2d\u5fc3\",\"\u5317\u4eac\u7231\u8fea\u5b66\u6821\u672c\u6821\",\"\u5317\u4eac\u5927\u5b66IELTS\u8003\u8bd5\u4e2d\u5fc3\",\"\u9996\u90fd\u5e08\u8303\u5927\u5b66\u56fd\u9645\u8003\u8bd5\u4e2d\u5fc3\"],\"city\":\"\u5317\u4eac\"},{\"adress\":[\"\u5409\u6797\u5927\u5b66\"],\"city\":\"\u957f\u6625\"},{\"adress\":[\"\u6e56\u5357\u5927\u4f17\u4f20\u5a92\u5b66\u9662\"],\"city\":\"\u957f\u6c99\"},{\"adress\":[\"\u56db\u5ddd\u5927\u5b66\",\"\u7535\u5b50\u79d1\u6280\u5927\u5b66\",\"\u897f\u534e\u5927\u5b66\"],\"city\":\"\u6210\u90fd\"},{\"adress\":[\"\u56db\u5ddd\u5916\u56fd\u8bed\u5927\u5b66\",\"\u91cd\u5e86\u5927\u5b66\",\"\u897f\u5357\u5927\u5b66\",\"\u91cd\u5e86\u673a\u8003\u4e2d\u5fc3\"],\"city\":\"\u91cd\u5e86\"},{\"adress\":[\"\u8fbd\u5b81\u5e08\u8303\u5927\u5b66\",\"\u5927\u8fde\u6559\u80b2\u5b66\u9662\u96c5\u601d\u8003\u8bd5\u4e2d\u5fc3\"],\"city\":\"\u5927\u8fde\"},{\"adress\":[\"\u798f\u5efa\u5e08\u8303\u5927\u5b66\"],\"city\":\"\u798f\u5dde\"},{\"adress\":[\"\u5e7f\u5dde\u5916\u8bed\u5916\u8d38\u5927\u5b66\",\"\u5e7f\u5dde\u96c5\u601d\u8003\u8bd5\u4e2d\u5fc3\uff08\u4ef2\u607a\u519c\u4e1a\u5de5\u7a0b\u5b66\u9662\uff09\",\"\u5e7f\u5dde\u96c5\u601d\u8003\u8bd5\u4e2d\u5fc3\uff08\u4f53\u80b2\u804c\u4e1a\u6280\u672f\u5b66\u9662\uff09\",\"\u96c5\u601d\u5e7f\u5dde\u673a\u8003\u4e2d\u5fc3\"],\"city\":\"\u5e7f\u5dde\"},{\"adress\":[\"\u8d35\u5dde\u5927\u5b66\"],\"city\":\"\u8d35\u9633\"},{\"adress\":[\"\u5b89\u5fbd\u4e2d\u6fb3\u79d1\u6280\u804c\u4e1a\u5b66\u9662\",\"\u5408\u80a5\u5de5\u4e1a\u5927\u5b66\uff08\u7fe1\u7fe0\u6e56\u6821\u533a\uff09\"],\"city\":\"\u5408\u80a5\"},{\"adress\":[\"\u6d59\u6c5f\u6559\u80b2\u8003\u8bd5\u670d\u52a1\u4e2d\u5fc3\uff08\u676d\u5dde\uff09\",\"\u676d\u5dde\u7535\u5b50\u79d1\u6280\u5927\u5b66\"],\"city\":\"\u676d\u5dde\"},{\"adress\":[\"\u5185\u8499\u53e4\u5e08\u8303\u5927\u5b66\"],\"city\":\"\u547c\u548c\u6d69\u7279\"},{\"adress\":[\"\u54c8\u5c14\u6ee8\u5de5\u4e1a\u5927\u5b66IELTS\u8003\u8bd5\u4e2d\u5fc3\",\"\u9ed1\u9f99\u6c5f\u5927\u5b66\",\"\u54c8\u5c14\u6ee8\u5de5\u7a0b\u5927\u5b66\u96c5\u601d\u8003\u8bd5\u4e2d\u5fc3\"],\"city\":\"\u54c8\u5c14\u6ee8\"},{\"adress\":[\"\u6d77\u5357\u5927\u5b66\"],\"city\":\"\u6d77\u53e3\"},{\"adress\":[\"\u6d4e\u5357IELTS\u8003\u8bd5\u4e2d\u5fc3\",\"\u5c71\u4e1c\u5927\u5b66\",\"\u9f50\u9c81\u5de5\u4e1a\u5927\u5b66\u96c5\u601d\u8003\u8bd5\u4e2d\u5fc3\"],\"city\":\"\u6d4e\u5357\"},{\"adress\":[\"\u6cb3\u5357\u5927\u5b66\u96c5\u601d\u8003\u8bd5\u4e2d\u5fc3\"],\"city\":\"\u5f00\u5c01\"},{\"adress\":[\"\u4e91\u5357\u8d22\u7ecf\u5927\u5b66\"],\"city\":\"\u6606\u660e\"},{\"adress\":[\"\u5170\u5ddeIELTS\u8003\u8bd5\u4e2d\u5fc3\"],\"city\":\"\u5170\u5dde\"},{\"adress\":[\"\u4e1c\u5357\u5927\u5b66\",\"\u4e1c\u5357\u5927\u5b66\uff08\u4e5d\u9f99\u6e56\u6821\u533a\uff09\",\"\u5357\u4eac\u7406\u5de5\u5927\u5b66\"],\"city\":\"\u5357\u4eac\"},{\"adress\":[\"\u5e7f\u897f\u5927\u5b66\"],\"city\":\"\u5357\u5b81\"},{\"adress\":[\"\u5357\u660c\u5927\u5b66\"],\"city\":\"\u5357\u660c\"},{\"adress\":[\"\u519c\u535a\u5927\u5b66\"],\"city\":\"\u5b81\u6ce2\"},{\"adress\":[\"\u4e2d\u56fd\u6d77\u6d0b\u5927\u5b66\"],\"city\":\"\u9752\u5c9b\"},{\"adress\":[\"\u4e0a\u6d77\u5bf9\u5916\u7ecf\u8d38\u5927\u5b66\uff08\u53e4\u5317\u6821\u533a\uff09\",\"\u4e0a\u6d77\u5e94\u7528\u6280\u672f\u5b66\u9662\uff08\u5f90\u6c47\u6821\u533a\uff09\",\"\u4e0a\u6d77\u8d22\u7ecf\u5927\u5b66\uff08\u6b66\u5ddd\u8def\u6821\u533a\uff09\",\"\u534e\u4e1c\u5e08\u8303\u5927\u5b66\",\"\u4e0a\u6d77\u5916\u56fd\u8bed\u5927\u5b66\",\"\u4e1c\u534e\u5927\u5b66\",\"\u4e0a\u6d77\u5bf9\u5916\u7ecf\u8d38\u5927\u5b66\",\"\u4e0a\u6d77\u8d22\u7ecf\u5927\u5b66\uff08ukvi\uff09\",\"\u96c5\u601d\u4e0a\u6d77\u673a\u8003\u4e2d\u5fc3\"],\"city\":\"\u4e0a\u6d77\"},{\"adress\":[\"\u897f\u4ea4\u5229\u7269\u6d66\u5927\u5b66\"],\"city\":\"\u82cf\u5dde\"},{\"adress\":[\"\u6c88\u9633\u5e08\u8303\u5927\u5b66\",\"\u8fbd\u5b81\u5927\u5b66\"],\"city\":\"\u6c88\u9633\"},{\"adress\":[\"\u77f3\u5bb6\u5e84\u4fe1\u606f\u5de5\u7a0b\u804c\u4e1a\u5b66\u9662\uff08\u5317\u9662\uff09\"],\"city\":\"\u77f3\u5bb6\u5e84\"},{\"adress\":[\"\u6df1\u5733\u8d5b\u683c\u4eba\u624d\u57f9\u8bad\u4e2d\u5fc3\"],\"city\":\"\u6df1\u5733\"},{\"adress\":[\"\u5929\u6d25\u5916\u56fd\u8bed\u5927\u5b66\",\"\u5357\u5f00\u5927\u5b66IELTS\u8003\u8bd5\u4e2d\u5fc3\",\"\u5929\u6d25\u5927\u5b66IELTS\u8003\u8bd5\u4e2d\u5fc3\"],\"city\":\"\u5929\u6d25\"},{\"adress\":[\"\u592a\u539f\u7406\u5de5\u5927\u5b66\"],\"city\":\"\u592a\u539f\"},{\"adress\":[\"\u6d59\u6c5f\u6559\u80b2\u8003\u8bd5\u670d\u52a1\u4e2d\u5fc3\uff08\u6e29\u5dde\uff09\"],\"city\":\"\u6e29\u5dde\"},{\"adress\":[\"\u65b0\u7586\u8d22\u7ecf\u5927\u5b66\"],\"city\":\"\u4e4c\u9c81\u6728\u9f50\"},{\"adress\":[\"\u6e56\u5317\u5927\u5b66\u8003\u573a\",\"\u6b66\u5916\u5927\u5b66\u8003\u573a\",\"\u6b66\u5916\u82f1\u4e2dIELTS\u8003\u573a\",\"\u6b66\u660c\u5b9e\u9a8c\u4e2d\u5b66IELTS\u8003\u573a\",\"\u4e2d\u56fd\u5730\u8d28\u5927\u5b66\uff08\u6b66\u6c49\uff09\"],\"city\":\"\u6b66\u6c49\"},{\"adress\":[\"\u5148\u5916\u56fd\u8bed\u5927\u5b66\",\"\u897f\u5317\u5de5\u4e1a\u5927\u5b66\u96c5\u601d\u8003\u8bd5\u4e2d\u5fc3\",\"\u897f\u5b89\u4ea4\u901a\u5927\u5b66\",\"\u9655\u897f\u5e08\u8303\u5927\u5b66\"],\"city\":\"\u897f\u5b89\"},{\"adress\":[\"\u53a6\u95e8\u5927\u5b66\",\"\u53a6\u95e8\u7406\u5de5\u5b66\u9662\u96c6\u7f8e\u6821\u533a\",\"\u53a6\u95e8\u7406\u5de5\u5b66\u9662\"],\"city\":\"\u53a6\u95e8\"},{\"adress\":[\"\u90d1\u5dde\u8f7b\u5de5\u4e1a\u5927\u5b66\"],\"city\":\"\u90d1\u5dde\"},{\"adress\":[\"\u4e2d\u5c71\u804c\u4e1a\u6280\u672f\u5b66\u9662\"],\"city\":\"\u4e2d\u5c71\"},{\"adress\":[\"\u6c5f\u82cf\u5e08\u8303\u5927\u5b66\"],\"city\":\"\u5f90\u5dde\"},{\"adress\":[\"\u626c\u5dde\u5927\u5b66\"],\"city\":\"\u626c\u5dde\"},{\"adress\":[\"\u4e2d\u56fd\u6c11\u7528\u822a\u7a7a\u98de\u884c\u5b66\u9662\"],\"city\":\"\u5fb7\u9633\"},{\"adress\":[\"\u5e38\u5dde\u5927\u5b66\"],\"city\":\"\u5e38\u5dde\"},{\"adress\":[\"\u897f\u5357\u533b\u79d1\u5927\u5b66\"],\"city\":\"\u6cf8\u5dde\"},{\"adress\":[\"\u897f\u5357\u533b\u79d1\u5927\u5b66\"],\"city\":\"\u5176\u4ed6\u6d77\u5916\"},{\"adress\":[\"\u9999\u6e2f\u8003\u573a\"],\"city\":\"\u4e2d\u56fd\u9999\u6e2f\"},{\"adress\":[\"\u53f0\u6e7e\u8003\u573a\"],\"city\":\"\u4e2d\u56fd\u53f0\u6e7e \"},{\"adress\":[\"\u65b0\u897f\u5170\u8003\u573a\"],\"city\":\"\u65b0\u897f\u5170\"},{\"adress\":[\"\u6fb3\u5927\u5229\u4e9a\u8003\u573a\"],\"city\":\"\u6fb3\u5927\u5229\u4e9a\"},{\"adress\":[\"\u5317\u7f8e\u8003\u573a\"],\"city\":\"\u5317\u7f8e\"}]}",
                ExamAdressList.class);
        // Builds cityNames index-aligned with adressDataList; the city picker's option index
        // relies on this alignment.
        for (int i = 0; i < examAdressData.getAdressDataList().size(); i++) {
            cityNames.add(examAdressData.getAdressDataList().get(i).getCity());
        }

        //图片选取配置
        imageAdapter = new ImagePickerAdapter1(this, imageItems, 3);
        // The adapter shares the imageItems list and has a limit of 3, matching the 3 -
        // imageItems.size() cap in openGallery. Taps on it come back to onItemClick.
        imageAdapter.setOnItemClickListener(this);
        dyRv.setLayoutManager(new GridLayoutManager(this, 3));//三列
        dyRv.setHasFixedSize(true);
        dyRv.setAdapter(imageAdapter);

        //计算已输入字数及根据情况改变button背景
        NameLengthFilter lengthFilter = new NameLengthFilter(3000);
        dyEt.setFilters(new NameLengthFilter[]{lengthFilter});
        // On every edit, the watcher refreshes the submit background and the word counter.
        dyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both of the first two branches apply exactly when isFormComplete() is true, so
                // the background follows that check alone; isFormComplete already counts non-empty
                // text as content.
                if (s.toString().length() > 0 && isFormComplete()) {
                    postexpBtn.setBackgroundResource(R.drawable.bg_post_exp_commit);
                } else if (isFormComplete()) {
                    postexpBtn.setBackgroundResource(R.drawable.bg_post_exp_commit);
                } else {
                    postexpBtn.setBackgroundResource(R.drawable.bg_post_exp_uncommit);
                }
                // The counter uses countWords, which counts any char above 255 as 2; for example
                // "ab中" shows 4/3000.
                tvWordCount.setText(countWords(s.toString()) + "/3000");
                countWords(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Opens a date-only picker whose range runs from five years before now up to now, defaulting
     * to today. Confirming the picker opens the city step.
     */
    private void showTimePicker() {
        // 当前时间
        Date currentDate = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(currentDate);
        // 起始时间（五年前）
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(currentDate);
        startDate.add(Calendar.YEAR, -5);  // 五年前
        // The date and its text are stored as soon as this step is confirmed, before a city or
        // exam point is chosen, so examDate changes even if the later steps are abandoned.
        TimePickerView pvTime = new TimePickerBuilder(PostExpActivity.this, new OnTimeSelectListener() {
            @Override
            public void a(Date date, View v) {//选中事件回调
                String dateStr = formatDate(date);
                examTimeText = dateStr;
                examDate = date;
                // 显示城市选择器
                showCityPicker(cityNames, 0);
            }
        })
                .a(new boolean[]{true, true, true, false, false, false}) // 只显示年月日
                .b("取消")//取消按钮文字
                .a("下一步")//确认按钮文字
                .f(15)
                .c("选择时间")//标题文字
                .e(13)
                .a(true)
                .c(Color.parseColor("#ffffff"))
                .a(selectedDate)// 设置默认时间
                .a(startDate, selectedDate) //设置可选择的时间范围（五年前至今）
                .b(false)
                .a();

        // When a date was picked earlier, the picker reopens at that date instead of today.
        if (examDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(examDate);
            pvTime.a(calendar);
        }
        pvTime.d();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The second step of the chain. Confirming stores the city as pending, loads that entry's exam
     * points by the same index, and opens the exam point step at position 0.
     */
    private void showCityPicker(List<String> cities, int selectedIndex) {
        OptionsPickerView2 pvOptions = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int options2, int options3, int options4, View v) {
                // 城市选择回调
                pendingCityIndex = options1;
                // 获取选择的城市
                String selectedCity = cities.get(options1);
                PostExpActivity.this.selectedCity = selectedCity;
                // 获取该城市的考点
                examPointNames = examAdressData.getAdressDataList().get(pendingCityIndex).getAdress();

                // 显示考点选择器
                showExamPointPicker(examPointNames, 0);
            }

            @Override
            public void a(int options1, int option2, int options3, int options4, int options5, View v) {

            }
        }).c(Color.parseColor("#ffffff"))
                .a("下一步")  //确认按钮文字

                .b("上一步")     //取消按钮文字
                .c("选择考点")  //标题
                .f(15)
                .e(13)
                .b(Color.parseColor("#0080ff"))
                .a(Color.parseColor("#0080ff"))
                .d(Color.parseColor("#808080"))
                .a();

        // 设置城市选项
        pvOptions.a(cities);
        // 设置默认选中的城市
        pvOptions.b(cityIndex);
        // 弹出城市选择器
        pvOptions.d();
    }

    /**
     * The final step of the chain. Confirming commits the city and exam point together, writes the
     * label, and refreshes the button.
     */
    private void showExamPointPicker(List<String> examPoints, int selectedIndex) {
        OptionsPickerView2 pvOptions = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int options2, int options3, int options4, View v) {
                // For example, picking city 3 and then exam point 1 gives cityIndex 3 and
                // examPointIndex 1; submitExperience later reads
                // adressDataList.get(3).getAdress().get(1).
                cityIndex = pendingCityIndex;
                examPointIndex = options1;
                // 获取选择的考点
                String selectedExamPoint = examPoints.get(options1);
                PostExpActivity.this.selectedExamPoint = selectedExamPoint;

                // 更新 tvChooseAdress 显示时间和考点
                tvChooseAdress.setText(examTimeText + "   " + selectedExamPoint);
                tvChooseAdress.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                // 改变按钮背景
                if (isFormComplete()) {
                    postexpBtn.setBackgroundResource(R.drawable.bg_post_exp_commit);
                } else {
                    postexpBtn.setBackgroundResource(R.drawable.bg_post_exp_uncommit);
                }
            }

            @Override
            public void a(int options1, int option2, int options3, int options4, int options5, View v) {

            }
        }).c(Color.parseColor("#ffffff"))
                .a("确认")
                .b("上一步")
                .c("选择考点")
                .f(15)
                .e(13)
                .b(Color.parseColor("#0080ff"))
                .a(Color.parseColor("#0080ff"))
                .d(Color.parseColor("#808080"))
                .a();

        // 设置考点选项
        pvOptions.a(examPoints);
        // 设置默认选中的考点
        pvOptions.b(selectedIndex);
        // 弹出考点选择器
        pvOptions.d();
    }


    /**
     * Routes header, picker, part and submit taps. For the part rows, type 1 or 2 is passed to
     * AddPartActivity; this screen reads the part edits from prefs in onResume rather than from an
     * activity result.
     */
    @OnClick({R.id.iv_left, R.id.tv_choose_adress, R.id.rl_part1, R.id.rl_part2, R.id.postexp_btn})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_choose_adress:
                showTimePicker();
                break;
            case R.id.rl_part1:
                bundle.putInt("type", 1);
                openActivity(AddPartActivity.class, bundle);
                break;
            case R.id.rl_part2:
                bundle.putInt("type", 2);
                openActivity(AddPartActivity.class, bundle);
                break;
            case R.id.postexp_btn:
                submitExperience();
                break;
            default:
                break;
        }
    }


    /**
     * Posts to dynamicHierarchyUrl under requestTag and handles only the success case, storing the
     * parsed body in socialAdressData.
     */
    private void loadSocialAdress() {
        PostRequest<String> postRequest = OkGo.<String>post(HttpUrl.dynamicHierarchyUrl).tag(requestTag);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                socialAdressData = GsonUtil.fromJson(response.body(), SocialAdressData.class);
            }
        });
    }

    /**
     * The list order fixes the meaning of which: 0 is the first entry and opens the camera, 1 is
     * the second and opens the gallery.
     */
    private void showPhotoSourceDialog() {
        List<String> dataList = new ArrayList<>();
        dataList.add("拍照");
        dataList.add("相册");
        showSelectDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                switch (which) {
                    case 0:
                        openCamera(); // 调用打开相机的方法
                        break;
                    case 1:
                        openGallery(); // 调用打开相册的方法
                        break;
                }
            }
        }, dataList);
    }

    /**
     * The dialog is shown only while the activity is not finishing; it is returned whether or not
     * it was shown.
     */
    private SelectDialog showSelectDialog(SelectDialog.SelectDialogListener listener, List<String> dataList) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, dataList);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Uses request code 1 and allows 3 minus the current count, so with one image attached the
     * gallery accepts up to two more.
     */
    private void openGallery() {
        // 调用 GalleryFinal 打开相册
        GalleryFinal.init(AppContext.galleryConfig);
        GalleryFinal.openGalleryMuti(1, 3 - imageItems.size(), galleryCallback);
    }

    /**
     * Uses request code 2 with the same callback as the gallery, so camera results go through the
     * same rebuild of the image lists.
     */
    private void openCamera() {
        GalleryFinal.init(AppContext.galleryConfig);
        GalleryFinal.a(2, galleryCallback);

    }

    // 相册与拍照的回调
    GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        // New results are appended to selectedPhotos, and imageItems is rebuilt from every
        // accumulated photo. For example, one attached photo plus two newly picked gives three
        // ImageItems.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Clearing first stops earlier items from being duplicated in the rebuild. With
            // imageItems empty, the size comparison below holds whenever selectedPhotos has any
            // entry.
            imageItems.clear();
            selectedPhotos.addAll(resultList);  // 将选择的照片添加到已选择的列表中
            if (resultList != null && resultList.size() > 0 && selectedPhotos.size() != imageItems.size()) {
                postexpBtn.setBackgroundResource(R.drawable.bg_post_exp_commit);
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    ImageItem item = new ImageItem();
                    item.height = selectedPhotos.get(i).getHeight();
                    item.width = selectedPhotos.get(i).getWidth();
                    item.path = selectedPhotos.get(i).getPhotoPath();
                    imageItems.add(item);
                }
                imageAdapter.setImages(imageItems);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The library's error message is appended to the toast text.
            showToast("图片选取失败" + errorMsg);
        }
    };

    /**
     * Holds the list most recently returned by a picker or preview screen in onActivityResult.
     */
    ArrayList<ImageItem> pickedItems = null;

    /**
     * A real position opens the preview screen with the whole list and the tapped index under
     * request code 1003; position -1 opens the photo source dialog instead.
     */
    @Override
    public void onItemClick(View view, int position) {
        // 处理图片项点击事件
        if (position != -1) {
            // 启动 ImagePreviewDelActivity
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            // 将当前图片列表和点击位置传递给 ImagePreviewDelActivity
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getImages());
            // These extra keys are string literals that ImagePreviewDelActivity must read under
            // the same names.
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, 1003);
        } else {
            // 选择照片
            showPhotoSourceDialog();
        }
    }

    /**
     * Two result shapes are handled. Result code 1004 with request 100 replaces the images from
     * "extra_result_items"; result code 1005 with request 1003 replaces them from the preview's
     * "extra_image_items". For example, deleting one of three images in the preview returns two
     * items, and both lists are rebuilt with those two.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                pickedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (pickedItems != null) {
                    postexpBtn.setBackgroundResource(R.drawable.bg_post_exp_commit);
                    imageItems.clear();
                    selectedPhotos.clear();
                    // Rebuilding selectedPhotos from the returned items keeps it aligned with
                    // imageItems, so a later gallery pick appends to the edited set.
                    for (int i = 0; i < pickedItems.size(); i++) {
                        PhotoInfo info = new PhotoInfo();
                        info.setHeight(pickedItems.get(i).height);
                        info.setPhotoPath(pickedItems.get(i).path);
                        info.setWidth(pickedItems.get(i).width);
                        selectedPhotos.add(info);
                    }
                    imageItems.addAll(pickedItems);
                    imageAdapter.setImages(imageItems);
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == 1003) {
                pickedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // When no images remain and the text is empty, the header's right icon is switched
                // to release2_190603.
                if (((pickedItems == null) || (pickedItems != null && pickedItems.size() == 0)) && (dyEt.getText().toString().length() == 0)) {
                    ivRight.setImageResource(R.drawable.release2_190603);
                }
                if (pickedItems != null) {
                    imageItems.clear();
                    selectedPhotos.clear();
                    for (int i = 0; i < pickedItems.size(); i++) {
                        PhotoInfo info = new PhotoInfo();
                        info.setHeight(pickedItems.get(i).height);
                        info.setPhotoPath(pickedItems.get(i).path);
                        info.setWidth(pickedItems.get(i).width);
                        selectedPhotos.add(info);
                    }
                    imageItems.addAll(pickedItems);
                    imageAdapter.setImages(imageItems);
                }
            }
        }
        // Runs after every result, including cancelled or unmatched ones, so the button always
        // reflects the current state.
        if (isFormComplete()) {
            postexpBtn.setBackgroundResource(R.drawable.bg_post_exp_commit);
        } else {
            postexpBtn.setBackgroundResource(R.drawable.bg_post_exp_uncommit);
        }
    }

    /**
     * An InputFilter that measures text in weighted units, counting each character matched by
     * chinesePattern as 2 and each other character as 1. Input that would push the total past
     * maxLength is truncated to whatever still fits.
     */
    class NameLengthFilter implements InputFilter {
        String chinesePattern = "[\\u4e00-\\u9fa5]";
        int maxLength;

        public NameLengthFilter(int maxNumber) {
            this.maxLength = maxNumber;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Total weight is the plain length plus the CJK count; for example, "ab中文" weighs 4 +
            // 2 = 6.
            int letterComplexDigt = countLength(dest.toString());//文本控件已有的中文字符数
            int letterComplexDigs = countLength(source.toString());//新加入的中文字符数
            int curLength = dest.toString().length() + letterComplexDigt;//文本控件已有的总长度+中文字符算两个字节
            int adds = source.toString().length() + letterComplexDigs;//新加入的字节总长度
            // When the new text fits, source is returned unchanged and the view accepts it as
            // typed.
            if (curLength + adds > maxLength) {
                // For example, with 2998 units used and "ab中" pasted, keep is 2: 'a' and 'b' are
                // kept and "ab" is returned.
                int keep = maxLength - curLength;//剩余可加入的字节总长度
                int temp = 0;
                String s = "";
                while (keep > 0) {
                    char curChar = source.charAt(temp);
                    String singleChar = "" + curChar;
                    if (isChineseChar(singleChar)) {
                        // 中文字符占两个字节，剩余空间足够时才加入
                        if (keep >= 2) {
                            s += curChar;
                        }
                        keep -= 2;
                    } else {
                        s += curChar;
                        keep -= 1;
                    }
                    temp++;

                }
                // The returned string is inserted in place of the whole source range.
                return s;
            } else
                return source;
        }

        /**
         * 计算字符串中的中文字符个数
         *
         * @param str 字符串
         * @return 中文字符个数
         */
        private int countLength(String str) {
            // The pattern has no groups, so groupCount() is 0 and the inner loop adds exactly 1
            // per match. The result is the number of CJK characters in str.
            Matcher m = Pattern.compile(chinesePattern).matcher(str);//匹配所有中文
            int count = 0;
            while (m.find()) {
                for (int i = 0; i <= m.groupCount(); i++) {
                    count++;
                }
            }
            return count;
        }

        private boolean isChineseChar(String str) {
            // Pattern.matches needs the whole string to match, so this is only true for a single
            // character inside the range.
            return Pattern.matches(chinesePattern, str);
        }

    }

    public static String formatDate(Date date) {
        // 格式化为年月日
        return DateUtils.a(date, "yyyy年MM月dd日");
    }


    //计算中外混输字数统计
    public static int countWords(String text) {
        // Counts each UTF-16 char as 2 when it is above 255 and as 1 otherwise; empty text gives
        // 0, and a character outside the BMP is two chars and so counts 4.
        int wordCount = 0;
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char currentChar = text.charAt(i);
            // This threshold differs from the filter's CJK-only range: a full-width comma counts 2
            // here but only 1 in NameLengthFilter.
            if (currentChar > 255) {
                wordCount += 2;
            } else {
                wordCount += 1;
            }
        }
        return wordCount;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // commit() writes synchronously, so the blanked keys are on disk before the activity goes
        // away.
        prefs.edit().putString("Part1Data", "").commit();
        prefs.edit().putString("Part2Data", "").commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        String part1JsonData = prefs.getString("Part1Data", "");
        if (!TextUtils.isEmpty(part1JsonData)) {
            part1Data = GsonUtil.fromJson(part1JsonData, SavePartData.class);
            // A part counts as filled only when its tag list has more than one entry. Entry 0 is
            // skipped here and in submitExperience, so a list of size 1 still shows the
            // placeholder.
            if (part1Data.getTagList() != null && part1Data.getTagList().size() > 1) {
                tvPart1Content.setText(part1Data.getTagList().get(1).getTheme());
                tvPart1Edit.setText("编辑");
            } else {
                // isFormComplete compares the labels against this exact placeholder text, so the
                // wording must stay identical in both places.
                tvPart1Content.setText("新增回忆/关联练习");
                tvPart1Edit.setText("");
            }
        } else {
            tvPart1Content.setText("新增回忆/关联练习");
            tvPart1Edit.setText("");
        }

        String part2JsonData = prefs.getString("Part2Data", "");
        if (!TextUtils.isEmpty(part2JsonData)) {
            part2Data = GsonUtil.fromJson(part2JsonData, SavePartData.class);
            if (part2Data.getTagList() != null && part2Data.getTagList().size() > 1) {
                tvPart2Content.setText(part2Data.getTagList().get(1).getTheme());
                tvPart2Edit.setText("编辑");
            } else {
                tvPart2Content.setText("新增回忆/关联练习");
                tvPart2Edit.setText("");
            }
        } else {
            tvPart2Content.setText("新增回忆/关联练习");
            tvPart2Edit.setText("");
        }

        // Refreshes the button after the part labels change, since isFormComplete reads those
        // labels.
        if (isFormComplete()) {
            postexpBtn.setBackgroundResource(R.drawable.bg_post_exp_commit);
        } else {
            postexpBtn.setBackgroundResource(R.drawable.bg_post_exp_uncommit);
        }
    }

    /**
     * Returns false when no exam point is committed. Otherwise it returns true if either part
     * label differs from the placeholder, the text is non-empty, or any image is attached. For
     * example, an exam point plus one image gives true, while content without an exam point gives
     * false.
     */
    private boolean isFormComplete() {
        boolean isComplete = true;

        // The early returns below pass this flag through, so content alone cannot make the form
        // complete.
        if (cityIndex == -1 || examPointIndex == -1) {
            isComplete = false;
        }

        // 已选考点，且至少填写了一项内容
        if (!"新增回忆/关联练习".equals(tvPart2Content.getText().toString())) {
            return isComplete;
        }
        if (!"新增回忆/关联练习".equals(tvPart1Content.getText().toString())) {
            return isComplete;
        }
        if (!TextUtils.isEmpty(dyEt.getText().toString())) {
            return isComplete;
        }
        if (imageItems.size() > 0) {
            return isComplete;
        }

        return false;
    }

    /**
     * Set by submitExperience when text, a part or images are present, and reset only when
     * postRecall gets a response.
     */
    private boolean hasContent = false;

    /**
     * Requires a committed exam point. It fills the params, then posts directly, or after
     * asynchronous image compression when images are attached; otherwise it shows a toast.
     */
    private void submitExperience() {
        HttpParams params = new HttpParams();
        if (cityIndex != -1 && examPointIndex != -1) {
            // examDate is non-null here because the indices are only set after a date pick. It is
            // sent as epoch milliseconds.
            params.put("examTime", examDate.getTime());
            // Uses the same indices into adressDataList that the pickers produced.
            String examName = examAdressData.getAdressDataList().get(cityIndex).getAdress().get(examPointIndex);
            params.put("examName", examName);

            if (!TextUtils.isEmpty(dyEt.getText().toString())) {
                params.put("content", dyEt.getText().toString().trim());
                hasContent = true;
            }

            // Ids from tag entries 1 onward are joined with commas; for example, ids 7, 9 and 12
            // at entries 1 to 3 give "7,9,12".
            if (part1Data != null && part1Data.getTagList().size() > 1) {
                params.put("part1Explain", part1Data.getPart1Content().trim());
                String partIds = "";
                for (int i = 1; i < part1Data.getTagList().size(); i++) {
                    if (i != (part1Data.getTagList().size() - 1)) {
                        partIds += part1Data.getTagList().get(i).getId() + ",";
                    } else {
                        partIds += part1Data.getTagList().get(i).getId();
                    }
                }
                params.put("part1Ids", partIds);
                hasContent = true;
            }

            if (part2Data != null && part2Data.getTagList().size() > 1) {
                // The part 2 data supplies both the part2 and part3 explanations, and its ids go
                // under part23Ids.
                params.put("part2Explain", part2Data.getPart2Content().trim());
                params.put("part3Explain", part2Data.getPart3Content().trim());
                String partIds = "";
                for (int i = 1; i < part2Data.getTagList().size(); i++) {
                    if (i != (part2Data.getTagList().size() - 1)) {
                        partIds += part2Data.getTagList().get(i).getId() + ",";
                    } else {
                        partIds += part2Data.getTagList().get(i).getId();
                    }
                }
                params.put("part23Ids", partIds);
                hasContent = true;
            }

            // With images, the post happens only inside the compression callback; if compression
            // fails, a toast is shown and nothing is sent.
            if (imageItems.size() != 0) {
                compressedFiles.clear();
                for (int i = 0; i < imageItems.size(); i++) {
                    compressedFiles.add(new File(imageItems.get(i).path));
                }
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                options.f = true;
                options.e = 30;
                Tiny.getInstance().source(compressedFiles.toArray(new File[0])).a().withOptions(options).compress(new FileBatchCallback() {

                    @Override
                    public void callback(boolean isSuccess, String[] outfile) {
                        if (isSuccess) {
                            // The buffer is refilled with the compressed output paths in the order
                            // returned, then attached under "files".
                            compressedFiles.clear();
                            for (int i = 0; i < outfile.length; i++) {
                                File compressedFile = new File(outfile[i]);
                                compressedFiles.add(compressedFile);
                            }
                            params.putFileParams("files", compressedFiles);
                            postRecall(params);
                        } else {
                            showToast("图片压缩失败");
                        }
                    }
                });
                hasContent = true;
            } else if (hasContent) {
                postRecall(params);
            } else {
                showToast("请至少填写一项");
            }
        } else {
            showToast("请选择考点信息");
        }
    }

    /**
     * Disables the button while the request is in flight to block repeat submits, and shows the
     * loading dialog. The button is re-enabled in both callbacks.
     */
    private void postRecall(HttpParams params) {
                postexpBtn.setEnabled(false);
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                PostRequest<String> postRequest = OkGo.<String>post(HttpUrl.clockDynamicSaveRecallUrl).tag(requestTag).params(params);
                postRequest.execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        hasContent = false;
                        postexpBtn.setEnabled(true);
                        BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                        // Only a msg of exactly "success" counts as accepted; it logs the
                        // analytics event, broadcasts PostExpSuccess and closes the screen.
                        if (baseData != null && "success".equals(baseData.getMsg())) {
                            MobclickAgent.onEvent(PostExpActivity.this, "kaochanghuiyi");
                            EventBus.getDefault().post(new PostExpSuccess());
                            finish();
                        } else if (baseData != null) {
                            // Any other message from the server is shown to the user as a toast.
                            showToast(baseData.getMsg());
                        }
                        // finish() does not destroy the activity at once, so the dialog can still
                        // be dismissed here after it.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the user can retry: the button is re-enabled and the
                        // dialog closed, with no message shown.
                        postexpBtn.setEnabled(true);
                        loadingDialog.dismiss();
                    }
                });
    }

}
