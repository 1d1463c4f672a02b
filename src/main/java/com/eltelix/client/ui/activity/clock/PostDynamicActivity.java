/*
 * Composes and publishes a post made of text, up to three images and one topic, then offers
 * sharing. initView wires the image grid, the text watcher and the topic adapters, then
 * loadGambitTypes fetches the topics and sets selectedGambitIndex. That index is then rewritten by
 * tag taps, adapter item taps and the more-topics result, and the publish button reads it.
 * Publishing goes through submitDynamic, which compresses any images with Tiny before a multipart
 * OkGo post. On a "success" reply, shareAndFinish opens share popups according to the checked
 * boxes and usually closes the screen, while getShareStep continues the share chain from bus
 * events.
 */
package com.eltelix.client.ui.activity.clock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.clock.GambitTypeData;
import com.eltelix.client.entity.clock.PostSocialBackData;
import com.eltelix.client.eventbus.ShareMixTypeEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.clock.Adapter.GambitTypeListAdapter;
import com.eltelix.client.ui.activity.social.adapter.ImagePickerAdapter1;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.selectDiglog.SelectDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the listener for both the image grid and the topic tag layout, so onItemClick and
 * onTagClick below are those callbacks.
 */
public class PostDynamicActivity extends BaseActivity implements ImagePickerAdapter1.OnRecyclerViewItemClickListener, TagFlowLayout.OnTagClickListener {
    private BaseCompatActivity compatActivity;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.postaction_btn)
    Button postactionBtn;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_head_all)
    LinearLayout headAll;
    @BindView(R.id.dy_et)
    EditText dyEt;
    @BindView(R.id.dy_rv)
    RecyclerView dyRv;
    @BindView(R.id.tab_list)
    TagFlowLayout tabList;
    /**
     * Kept in the same order as imageItems. Gallery picks are appended here and imageItems is
     * rebuilt from it, while preview results rebuild this list from imageItems.
     */
    private List<PhotoInfo> photoInfos = new ArrayList<>();
    private List<ImageItem> imageItems = new ArrayList<>();
    /**
     * Upload list. submitDynamic fills it with the original image paths, then replaces them with
     * the compressed output files before the request is built.
     */
    private List<File> imageFiles = new ArrayList<>();
    private int selectionCount = 0;
    private int uploadIndex = 0;
    private int pendingCount = 0;
    /**
     * Position of the chosen topic in the tag list currently shown, or -1 for none. Publishing
     * refuses while it is -1.
     */
    private int selectedGambitIndex = -1;
    private TagAdapter tagAdapter;
    private String logTag = "PostDynamicActivity";
    private GambitTypeData gambitTypeData;
    private LayoutInflater layoutInflater;
    private int typeId = -1;// 进入时默认选中的话题 id
    /**
     * Server id of the published post, filled from the success reply and appended to every share
     * link.
     */
    private int dynamicId = 0;
    private String userName;
    // 分享
    @BindView(R.id.iv_share_wechat)
    CheckBox ivShareWeChat;
    @BindView(R.id.iv_share_friend)
    CheckBox ivShareFriend;
    @BindView(R.id.iv_share_qq)
    CheckBox ivShareQQ;
    // 更多
    @BindView(R.id.tv_more_topic)
    TextView tvMoreTopic;
    @BindView(R.id.ll_moreTopic)
    LinearLayout llMoreTopic;
    /**
     * Created anew on each publish tap. It is dismissed on a reply, on a network error, or when no
     * topic is chosen.
     */
    private LoadingDialog loadingDialog;
    private ImagePickerAdapter1 imagePickerAdapter;
    private GambitTypeListAdapter gambitTypeListAdapter;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;

    /**
     * Shared by pickFromGallery and takePhoto, so camera and gallery results are merged the same
     * way.
     */
    GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // 图片选择回调
            imageItems.clear();
            // New picks are appended to photoInfos while imageItems was just cleared, so the grid
            // is rebuilt from the whole accumulated list. For example, two shown images plus one
            // new pick gives three items.
            photoInfos.addAll(resultList);
            if (resultList != null && resultList.size() > 0) {
                // imageItems is empty here and photoInfos holds at least the new picks, so this
                // branch runs whenever the result is non-empty.
                if (photoInfos.size() != imageItems.size()) {
                    // Switches the publish button to its active image because there is now
                    // something to post.
                    ivRight.setImageResource(R.drawable.release190603);
                    for (int i = 0; i < photoInfos.size(); i++) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.height = photoInfos.get(i).getHeight();
                        imageItem.width = photoInfos.get(i).getWidth();
                        imageItem.path = photoInfos.get(i).getPhotoPath();
                        imageItems.add(imageItem);
                    }
                    imagePickerAdapter.setImages(imageItems);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showToast("图片选取失败" + errorMsg);
        }
    };

    /**
     * Replaces tagAdapter on each call, so callers must call setSelectedList on the new adapter
     * afterwards. Each tag shows the topic name wrapped in '#' signs.
     */
    private void showGambitTags(List<GambitTypeData.DataBean> dataBeans) {
        tagAdapter = new TagAdapter<GambitTypeData.DataBean>(dataBeans) {
            @Override
            public View getView(FlowLayout parent, int position, GambitTypeData.DataBean dataBean) {
                // Inflated with tabList as parent for layout params but not attached, so the flow
                // layout adds the view itself.
                TextView tv = (TextView) layoutInflater.inflate(R.layout.item_tv_gambit_check, tabList, false);
                tv.setText("#" + dataBean.getGambit() + "#");
                return tv;
            }
        };

        tabList.setAdapter(tagAdapter);
        tagAdapter.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_dynamic;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        compatActivity = this;
        layoutInflater = getLayoutInflater();
        // typeId stays -1 when the screen is opened without extras. loadGambitTypes then
        // preselects the first topic instead of a matching one.
        if (getIntent() != null && getIntent().getExtras() != null) {
            typeId = getIntent().getExtras().getInt("typeId", -1);
        }
        // An analytics event is recorded each time the screen is set up.
        MobclickAgent.onEvent(this,"Dynamic_release_plus_sign_button");
        tvTitle.setText("发布动态");
        ivRight.setVisibility(View.VISIBLE);
        // Starts with the inactive publish image because there is no text or image yet.
        ivRight.setImageResource(R.drawable.release2_190603);

        // 话题tag
        gambitTypeListAdapter = new GambitTypeListAdapter(new ItemClickListener() {
            // Tapping a topic item clears the flag on the previously selected item and flags the
            // tapped one, so this handler leaves a single flagged item. The same index is also
            // written by onTagClick.
            @Override
            public void onItemClick(View view, int position) {
                if (selectedGambitIndex != -1) {
                    gambitTypeListAdapter.getData().get(selectedGambitIndex).setIsSelection(0);
                    gambitTypeListAdapter.notifyItemChanged(selectedGambitIndex);
                }
                gambitTypeListAdapter.getData().get(position).setIsSelection(1);
                gambitTypeListAdapter.notifyItemChanged(position);
                selectedGambitIndex = position;
            }
        });
        // Tag taps go to onTagClick, which only records the tapped position.
        tabList.setOnTagClickListener(this);

        // The adapter shares the imageItems list itself, with a limit of three and a three-column
        // grid below. onItemClick treats position -1 as a request to add images.
        imagePickerAdapter = new ImagePickerAdapter1(PostDynamicActivity.this, imageItems,
                3);

        imagePickerAdapter.setOnItemClickListener(PostDynamicActivity.this);
        dyRv.setLayoutManager(new GridLayoutManager(PostDynamicActivity.this, 3));
        dyRv.setHasFixedSize(true);

        dyRv.setAdapter(imagePickerAdapter);
        // Caps the text at a weighted length of 3000, where each character in the U+4E00–U+9FA5
        // range counts as two.
        NameLengthFilter nameLengthFilter = new NameLengthFilter(3000);
        dyEt.setFilters(new InputFilter[]{nameLengthFilter});
        dyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text activates the publish button. Empty text reverts it only when the
                // adapter holds no images.
                if (s.toString().length() > 0) {
                    ivRight.setImageResource(R.drawable.release190603);
                } else if (imagePickerAdapter.getImages() == null || (imagePickerAdapter.getImages() != null && imagePickerAdapter.getImages().size() == 0)) {
                    ivRight.setImageResource(R.drawable.release2_190603);
                }
                // The counter uses countCharLength, which weighs any char above 0xFF as two, so
                // "ab中" shows 4/3000.
                tvWordCount.setText(PostDynamicActivity.countCharLength(s.toString()) + "/3000");
                countCharLength(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The fetch is asynchronous, so selectedGambitIndex stays -1 and publishing reports a
        // missing topic until the reply arrives.
        loadGambitTypes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.ll_moreTopic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Opens the full topic list in GambitTypeMoreActivity with request code 1 and type 2.
            // Its answer arrives in the RESULT_OK branch of onActivityResult.
            case R.id.ll_moreTopic:

                new GambitTypeData();
                // This is the same object as gambitTypeData, not a copy, so clearing the flag
                // below changes the loaded data. It also relies on loadGambitTypes having
                // succeeded.
                GambitTypeData gambitTypeData1 = gambitTypeData;
                if (selectedGambitIndex != -1)
                    gambitTypeData1.getData().get(selectedGambitIndex).setIsSelection(0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", gambitTypeData1);
                bundle.putInt("type", 2);
                startActivityForResult(GambitTypeMoreActivity.class, 1, bundle);

                break;
            case R.id.iv_right:
                // A new dialog is built on every tap, including taps that are rejected by the
                // checks below.
                loadingDialog = ShowPopWinowUtil.initDialog(this);
                // Rejects only when there are no images and the text is exactly empty, so
                // whitespace-only text passes.
                if ((imageItems == null || imageItems.size() <= 0) && "".equals(dyEt.getText().toString())) {
                    showToast("请至少添加一些文字或者图片");
                } else {
                    loadingDialog.show();
                    // An index inside the shown list is resolved through the adapter. A larger
                    // index falls back to the full loaded list, which can happen when typeId
                    // matched a topic beyond the sixth.
                    if (selectedGambitIndex != -1) {
                        if (gambitTypeListAdapter.getData().size() > selectedGambitIndex)
                            submitDynamic(gambitTypeListAdapter.getItem(selectedGambitIndex).getId());
                        else
                            submitDynamic(gambitTypeData.getData().get(selectedGambitIndex).getId());
                    } else {
                        // No request was started, so the dialog is closed right away.
                        loadingDialog.dismiss();
                        showToast("请至少选择一个话题");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示选择图片获取方式的 Dialog
     */
    private void showPhotoSourceDialog() {
        // The order of the menu entries is significant: position 0 calls takePhoto and position 1
        // calls pickFromGallery.
        List<String> menu = new ArrayList<>();
        menu.add("拍照");
        menu.add("相册");
        showSelectDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                switch (position) {
                    case 0:
                        takePhoto();
                        break;
                    case 1:
                        pickFromGallery();
                        break;
                    default:
                        break;
                }
            }
        }, menu);
    }

    private SelectDialog showSelectDialog(
            SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this,
                R.style.transparentFrameWindowStyle,
                listener, names);
        // A finishing activity must not show a new window, so the dialog is then built but not
        // shown. It is still returned.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 从图库获取图片
     */
    private void pickFromGallery() {
        // 打开多选，最多添加三张
        GalleryFinal.init(AppContext.galleryConfig);
        // Limits the pick to the free slots: with one image shown, at most two more can be chosen.
        GalleryFinal.openGalleryMuti(1, 3 - imageItems.size(), galleryCallback);
    }

    /**
     * 拍照获取图片
     */
    private void takePhoto() {
        // Re-initialises GalleryFinal with the app config before each open, as pickFromGallery
        // does.
        GalleryFinal.init(AppContext.galleryConfig);
        GalleryFinal.a(2, galleryCallback);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any real position opens the preview with the whole list under request code 101. Its
        // result comes back with result code 1005.
        if (position != -1) {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imagePickerAdapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, 101);
        } else {
            showPhotoSourceDialog();
        }
    }

    /**
     * Holds the last list returned by the picker or the preview screen.
     */
    ArrayList<ImageItem> selectedImageItems = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by result code first and then by request code. 1004 is paired
        // with request 100, 1005 with the preview request 101, and RESULT_OK with the topic
        // screen.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                selectedImageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (selectedImageItems != null) {
                    ivRight.setImageResource(R.drawable.release190603);
                    // The returned list replaces the current images rather than being appended.
                    // photoInfos is rebuilt in the same order so that both lists stay in step.
                    imageItems.clear();
                    photoInfos.clear();
                    for (int i = 0; i < selectedImageItems.size(); i++) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setHeight(selectedImageItems.get(i).height);
                        photoInfo.setPhotoPath(selectedImageItems.get(i).path);
                        photoInfo.setWidth(selectedImageItems.get(i).width);
                        photoInfos.add(photoInfo);
                    }
                    imageItems.addAll(selectedImageItems);
                    imagePickerAdapter.setImages(imageItems);
                }
            }
        } else if (resultCode == 1005) {
            // 预览页返回剩余的图片
            if (data != null && requestCode == 101) {
                selectedImageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // The publish button goes inactive only when the preview left no images and the
                // text is empty as well.
                if (selectedImageItems == null || (selectedImageItems != null && selectedImageItems.size() == 0)) {
                    if (dyEt.getText().toString().length() == 0)
                        ivRight.setImageResource(R.drawable.release2_190603);
                }
                if (selectedImageItems != null) {
                    imageItems.clear();
                    photoInfos.clear();
                    for (int i = 0; i < selectedImageItems.size(); i++) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setHeight(selectedImageItems.get(i).height);
                        photoInfo.setPhotoPath(selectedImageItems.get(i).path);
                        photoInfo.setWidth(selectedImageItems.get(i).width);
                        photoInfos.add(photoInfo);
                    }
                    imageItems.addAll(selectedImageItems);
                    imagePickerAdapter.setImages(imageItems);
                }
            }
        } else if (resultCode == RESULT_OK) {//选择了话题  更新view
            // Assumes data and its extras are present. The extras carry the topic list under
            // "gambitData" and the chosen position under "click".
            GambitTypeData gambitData1 = (GambitTypeData) data.getExtras().getSerializable("gambitData");
            selectedGambitIndex = data.getExtras().getInt("click");
            showGambitTags(gambitData1.getData());
            // Only six tags are shown, so a position past the sixth resets to the first tag. For
            // example, a click of 8 selects tag 0.
            if (selectedGambitIndex > 5)
                selectedGambitIndex = 0;
            // Must follow showGambitTags, because that call replaced tagAdapter.
            tagAdapter.setSelectedList(new int[]{selectedGambitIndex});
            gambitTypeListAdapter.update(gambitData1.getData());
        }

    }

    /**
     * 发布动态
     *
     * @param gambit
     */
    private void submitDynamic(int gambit) {
        // With images, the request is sent only after compression, under the field "files".
        // Without images, it is sent at once under "file" with an empty list.
        MobclickAgent.onEvent(this,"Dynamic_immediate_release_button");
        if (imageItems.size() != 0) {
            for (int i = 0; i < imageItems.size(); i++) {
                // Original files are collected first and handed to Tiny as one batch.
                imageFiles.add(new File(imageItems.get(i).path));
            }
            Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
            compressOptions.f = true;
            compressOptions.e = 35;
            // Compression is asynchronous, and the callback receives all output paths in one
            // array.
            Tiny.getInstance().source(imageFiles.toArray(new File[]{})).a().withOptions(compressOptions).compress(new FileBatchCallback() {
                @Override
                public void callback(boolean isSuccess, String[] outfile) {
                    if (isSuccess) {
                        // Replaces the originals with the compressed outputs, so only those are
                        // uploaded.
                        imageFiles.clear();
                        for (int i = 0; i < outfile.length; i++) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                            String timeString = formatter.format(new Date(System.currentTimeMillis()));
                            File file = new File(outfile[i]);
                            imageFiles.add(file);
                        }
                        // 这里调用网络
                        (((PostRequest)((PostRequest)((PostRequest) OkGo.post(HttpUrl.clockDynamicSaveUrl).tag(requestTag)
                            .isMultipart(true))
                            .params("gambitId", gambit))
                            .params("content", dyEt.getText().toString()))
                            .addFileParams("files", imageFiles))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Log.i(logTag, "onSuccess: " + response.body());
                                    // Only a reply whose msg equals "success" counts as published.
                                    // Otherwise the dialog is dismissed and the screen stays open
                                    // for another try.
                                    PostSocialBackData postSocialBackData = GsonUtil.fromJson(response.body(), PostSocialBackData.class);

                                    if ("success".equals(postSocialBackData.getMsg())) {
                                        dynamicId = postSocialBackData.getData().getId();
                                        userName = postSocialBackData.getData().getUserName();
                                        MobclickAgent.onEvent(PostDynamicActivity.this, "dongtaifabu");
                                        // shareAndFinish can finish the activity before the
                                        // dismiss on the next line runs.
                                        shareAndFinish();
                                    }
                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    MobclickAgent.onEvent(getContext(), "net_error");
                                    loadingDialog.dismiss();
                                }
                            });
                    } else {
                        // When compression fails, no request is sent.
                        PostDynamicActivity.this.showToast("图片压缩失败");
                    }
                }
            });
        } else
            // 这里调用网络
            (((PostRequest)((PostRequest) ((PostRequest) OkGo.post(HttpUrl.clockDynamicSaveUrl).tag(requestTag)
                .isMultipart(true))
                .params("gambitId", gambit))
                .params("content", dyEt.getText().toString()))
                .addFileParams("file", imageFiles))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(logTag, "onSuccess: " + response.body());
                        PostSocialBackData postSocialBackData = GsonUtil.fromJson(response.body(), PostSocialBackData.class);

                        // Handled the same way as the reply on the compressed-image path.
                        if ("success".equals(postSocialBackData.getMsg())) {
                            dynamicId = postSocialBackData.getData().getId();
                            userName = postSocialBackData.getData().getUserName();
                            MobclickAgent.onEvent(PostDynamicActivity.this, "dongtaifabu");
                            shareAndFinish();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure is only logged to analytics and the dialog is closed,
                        // so the user can tap publish again.
                        MobclickAgent.onEvent(getContext(), "net_error");
                        loadingDialog.dismiss();
                    }
                });
    }


    /**
     * Fetches the topics, picks the initial selection and fills both the tag layout and the list
     * adapter with at most six topics.
     */
    private void loadGambitTypes() {
        ((GetRequest) OkGo.get(HttpUrl.gambitCardGambitsUrl).tag(requestTag))
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    gambitTypeData = GsonUtil.fromJson(response.body(), GambitTypeData.class);
                    if ("success".equals(gambitTypeData.getMsg())) {
                        if (gambitTypeData.getData() != null && gambitTypeData.getData().size() > 0) {
                            // A topic whose id equals typeId is selected; if several match, the
                            // last one wins. If none matches, the index stays -1 and is fixed
                            // below.
                            if (typeId != -1) {
                                for (int i = 0; i < gambitTypeData.getData().size(); i++) {
                                    if (typeId == (gambitTypeData.getData().get(i).getId())) {
                                        gambitTypeData.getData().get(i).setIsSelection(1);
                                        selectedGambitIndex = i;
                                    }
                                }
                            } else {
                                // Without a requested topic, the first topic is preselected.
                                gambitTypeData.getData().get(0).setIsSelection(1);
                                selectedGambitIndex = 0;
                            }
                            // With more than six topics, only the first six become tags and the
                            // more link is shown. For example, ten topics give six tags plus the
                            // link.
                            if (gambitTypeData.getData().size() > 6) {
                                llMoreTopic.setVisibility(View.VISIBLE);
                                List<GambitTypeData.DataBean> dataBeans = new ArrayList<>();
                                for (int i = 0; i < 6; i++) {
                                    // Falls back to the first topic when typeId matched none of
                                    // the topics.
                                    if (selectedGambitIndex == -1 && i == 0) {
                                        gambitTypeData.getData().get(i).setIsSelection(1);
                                        selectedGambitIndex = 0;
                                        dataBeans.add(gambitTypeData.getData().get(i));
                                    } else {
                                        dataBeans.add(gambitTypeData.getData().get(i));
                                    }
                                }
                                showGambitTags(dataBeans);
                                tagAdapter.setSelectedList(new int[]{selectedGambitIndex});
                                gambitTypeListAdapter.update(dataBeans);
                            } else {
                                // INVISIBLE hides the more link but keeps its space in the layout.
                                llMoreTopic.setVisibility(View.INVISIBLE);
                                if (selectedGambitIndex == -1) {
                                    gambitTypeData.getData().get(0).setIsSelection(1);
                                    selectedGambitIndex = 0;
                                }
                                showGambitTags(gambitTypeData.getData());
                                tagAdapter.setSelectedList(new int[]{selectedGambitIndex});
                                gambitTypeListAdapter.update(gambitTypeData.getData());
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On error, only an analytics event is sent. No tags appear and publishing
                    // then reports that no topic is chosen.
                    MobclickAgent.onEvent(getContext(), "net_error");
                }
            });
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Records only the index. The adapter's selection flags are not touched here, and
        // submitDynamic resolves the id from this index.
        selectedGambitIndex = position;
        return true;
    }

    /**
     * Weighs text as its length plus the number of CJK characters in the U+4E00–U+9FA5 range, so
     * each such character counts twice against maxLength.
     */
    class NameLengthFilter implements InputFilter {
        //max of english,chinese is half of that
        int maxLength;
        String chinesePattern = "[\\u4e00-\\u9fa5]";

        public NameLengthFilter(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            // Counts the whole current text, whatever range dstart to dend is being replaced.
            int destLength = dest.toString().length() + countWeightedLength(dest.toString());
            int sourceLength = source.toString().length() + countWeightedLength(source.toString());
            // 超出上限时只保留能放下的部分，中文按两个字符计算
            if (destLength + sourceLength > maxLength) {
                // Budget left for the incoming text. For example, with 2998 already used and the
                // input "ab中" weighing 4, the remaining 2 keeps "ab": 'a' leaves 1 and 'b' leaves
                // 0.
                int remaining = maxLength - destLength;
                String spanned = "";
                int sindex = 0;
                while (remaining > 0) {
                    char c = source.charAt(sindex);
                    String s = c + "";
                    if (isChineseText(s)) {//中文处理
                        if (sourceLength >= 2) {
                            spanned += c;
                        }
                        remaining -= 2;
                    } else {
                        spanned += c;
                        remaining--;
                    }
                    sindex++;
                }
                return spanned;
            }
            // Returning the source unchanged accepts the whole input.
            return source;
        }

        /**
         * The pattern has no groups, so groupCount is 0 and the inner loop adds one per match. The
         * result is the number of characters in U+4E00–U+9FA5.
         */
        private int countWeightedLength(String str) {
            Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
            Matcher m = p.matcher(str);
            int count = 0;
            while (m.find()) {
                for (int j = 0; j <= m.groupCount(); j++) {
                    count++;
                }
            }
            return count;
        }

        // 判断是否为中文字符
        private boolean isChineseText(String text) {
            String str = text;
            String regex = chinesePattern;
            // Pattern.matches needs the whole string to match, so only a single CJK character
            // returns true.
            return Pattern.matches(regex, str);
        }
    }

    // 计算字数：大于 0xFF 的字符算两个，其余算一个
    public static int countCharLength(String str) {
        // For example, "a中" counts 1 + 2 = 3.
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            int tmp = (int) str.charAt(i);
            if (tmp > 0xff) {
                count += 2;
            } else {
                count += 1;
            }
        }
        return count;
    }

    /**
     * With WeChat checked, two HttpUrl fields record the QQ and friend boxes and one popup is
     * opened without finishing. Otherwise, a friend popup and then a QQ popup are opened as
     * checked, and the screen finishes.
     */
    private void shareAndFinish() {
        if (ivShareWeChat.isChecked()) {
            if (ivShareQQ.isChecked()) {
                // HttpUrl.studyDaysCount takes the QQ box as 1 or 0, and HttpUrl.targetBandIndex
                // below takes the friend box the same way.
                HttpUrl.studyDaysCount = 1;
            } else {
                HttpUrl.studyDaysCount = 0;
            }
            if (ivShareFriend.isChecked()) {
                HttpUrl.targetBandIndex = 1;
            } else {
                HttpUrl.targetBandIndex = 0;
            }
            // AppContext.isDebug picks the development host. Either way, the link ends with
            // dynamicId and the title starts with HttpUrl.deviceId.
            if (AppContext.isDebug)
                ShowPopWinowUtil.showShareLink(this, "http://dev.community" +
                    ".example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + dynamicId, HttpUrl.deviceId +
                    "在示例社区更新了一条动态。", "近期备考热点，大家都在这里围观...", 2, 2);
            else
                ShowPopWinowUtil.showShareLink(this, "http://community" +
                    ".example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + dynamicId, HttpUrl.deviceId +
                    "在示例社区更新了一条动态。", "近期备考热点，大家都在这里围观...", 2, 2);
        } else {
            // A checked friend box opens its popup. When QQ is unchecked, the screen then finishes
            // at once.
            if (ivShareFriend.isChecked()) {
                if (AppContext.isDebug)
                    ShowPopWinowUtil.showShareLink(this, "http://dev.community" +
                        ".example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + dynamicId, HttpUrl.deviceId +
                        "在示例社区更新了一条动态。", "近期备考热点，大家都在这里围观...", 3, 2);
                else
                    ShowPopWinowUtil.showShareLink(this, "http://community" +
                        ".example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + dynamicId, HttpUrl.deviceId +
                        "在示例社区更新了一条动态。", "近期备考热点，大家都在这里围观...", 3, 2);

            }
            if (ivShareQQ.isChecked()) {
                if (AppContext.isDebug)
                    ShowPopWinowUtil.showShareLink(this, "http://dev.community" +
                        ".example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + dynamicId, HttpUrl.deviceId +
                        "在示例社区更新了一条动态。", "近期备考热点，大家都在这里围观...", 1, 2);
                else
                    ShowPopWinowUtil.showShareLink(this, "http://community" +
                        ".example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + dynamicId, HttpUrl.deviceId +
                        "在示例社区更新了一条动态。", "近期备考热点，大家都在这里围观...", 1, 2);
                // finish runs whether or not QQ is checked, once the popups above have been
                // requested.
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * Runs on the main thread for each share event and continues the share chain started by
     * shareAndFinish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShareStep(ShareMixTypeEvent ssshareStepEvent) {// 接收分享回调事件

        // Type 2 opens the popup with the same arguments as the QQ branch of shareAndFinish, then
        // finishes.
        if (ssshareStepEvent.type == 2) {
            if (AppContext.isDebug)
                ShowPopWinowUtil.showShareLink(this, "http://dev.community" +
                    ".example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + dynamicId, HttpUrl.deviceId +
                    "在示例社区更新了一条动态。", "近期备考热点，大家都在这里围观...", 1, 2);
            else
                ShowPopWinowUtil.showShareLink(this, "http://community" +
                    ".example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + dynamicId, HttpUrl.deviceId +
                    "在示例社区更新了一条动态。", "近期备考热点，大家都在这里围观...", 1, 2);
            finish();
        } else if (ssshareStepEvent.type == 1) {
            if (AppContext.isDebug)
                ShowPopWinowUtil.showShareLink(this, "http://dev.community" +
                    ".example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + dynamicId, HttpUrl.deviceId +
                    "在示例社区更新了一条动态。", "近期备考热点，大家都在这里围观...", 3, 2);
            else
                ShowPopWinowUtil.showShareLink(this, "http://community" +
                    ".example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + dynamicId, HttpUrl.deviceId +
                    "在示例社区更新了一条动态。", "近期备考热点，大家都在这里围观...", 3, 2);
        } else {
            // Any other event type just closes the screen.
            finish();
        }
    }
}
