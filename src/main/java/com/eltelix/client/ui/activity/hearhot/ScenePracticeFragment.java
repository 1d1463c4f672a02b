/*
 * Runs one scene-practice page. It loads a scene's frame items and that scene's recordings into
 * SceneListContentAdapter, lets the user record and upload an answer for each frame item, toggles
 * likes, shares the user's uploaded recordings, and on first run shows a step-by-step guide over
 * the loaded layout. Frame data comes either from loadPracticeList (reached through loadData) or,
 * when the arguments carry no title, from loadSceneById. Both paths append the first type3 entry
 * as one extra row after the type1 rows, and both seed the recording list with a single empty
 * placeholder. Recording state lives in the static PlayAudioListener.isLocked flag plus
 * recordingItemId and recordingSceneId, so a started recording must be stopped from the same item
 * before another can start. Handler messages patch the adapter after an upload and open the
 * guidance screen.
 */
package com.eltelix.client.ui.activity.hearhot;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.entity.speakhot.AudioListPublicData;
import com.eltelix.client.entity.speakhot.LikeClickData;
import com.eltelix.client.entity.speakhot.SceneDataById;
import com.eltelix.client.entity.speakhot.ScenePraticeListData;
import com.eltelix.client.entity.ShareBackData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.hearhot.adapter.SceneListContentAdapter;
import com.eltelix.client.ui.activity.oral.adapter.PlayAudioListener;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.FileUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.utils.UpLoadUtil;
import com.eltelix.client.widgets.GuideView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 场景练习页
 */

public class ScenePracticeFragment extends BaseFragment implements ItemClickListener {
    /**
     * Bound by ButterKnife in onCreateView. The code uses its inner RecyclerView for layout
     * callbacks and its LinearLayoutManager to reach the first visible row.
     */
    @BindView(R.id.rv_scene)
    OptimumRecyclerView rvScene;

    /**
     * Holds two lists: the frame rows (getType1List) and the recording rows (getData/update).
     * Record-button clicks pass a position that indexes the frame rows, while like clicks index
     * the recording rows.
     */
    private SceneListContentAdapter adapter;
    /**
     * Nothing in this class changes the page number, so loadRecordings always requests the first
     * page of 20.
     */
    private int pageNum = 1;//分页
    /**
     * Created on the first recording and reused through reset() on later ones. It is released and
     * set back to null in onDestroy.
     */
    private MediaRecorder recorder;
    private String logTag = "ScenePracticeFragment";
    /**
     * Reassigned at each startRecording. The upload, the uploaded file name and the duration read
     * all take the file from this path.
     */
    private String recordingPath = "";//录音本地存放路径
    /**
     * Id of the frame row being recorded. It is captured at start so a later click on another row
     * can be refused while the lock is held.
     */
    private int recordingItemId = 0;//当前正在录音的板块id
    /**
     * Copy of sceneId taken when recording starts. The upload sends this copy, not the live
     * sceneId, which loadData can overwrite.
     */
    private int recordingSceneId = 0;//当前正在录音场景id
    private ScenePracticeActivity activity;//父Activity
    /**
     * Stays null when initView takes the no-title branch. uploadRecording uses that null to notify
     * the parent activity.
     */
    private String gambit;//接收到的关键词
    private int sceneId;
    /**
     * Null until loadPracticeList succeeds. While it is null, the tag-click handler falls back to
     * sceneData and message 201754 does nothing.
     */
    private ScenePraticeListData sceneListData;
    /**
     * Stays -1 until a share request succeeds. It then holds the id that is placed into the share
     * link.
     */
    private int shareId = -1;
    /**
     * Filled only by loadSceneById. The tag-click branch reads it when sceneListData is still
     * null.
     */
    private SceneDataById sceneData;

    /**
     * Becomes true in onCreateView. Until then setUserVisibleHint skips loading, because rvScene
     * and the adapter do not exist yet.
     */
    protected boolean viewCreated = false;

    /**
     * Set once by the first global-layout pass that finds it null. That null check keeps the view
     * lookup and showGuide from running again on later passes.
     */
    private View topCardView;
    /**
     * Guide targets taken from the first visible row. activityTargetView instead comes from the
     * parent activity.
     */
    private View speakGuideView, shareContentView, xiyuSkipView, activityTargetView;
    private GuideView guideView;
    /**
     * Counts clicks on the guide. Each click advances it by one and selects the next target in
     * showGuide.
     */
    private int guideStep;

    private String guideVersion;
    private SharedPreferences preferences;
    /**
     * Full scroll height of the inner recordings list in the top row. Guide steps 1 and 2 use it
     * as their top margin.
     */
    private int scrollRange = 0;

    /**
     * Packs the values into arguments so they survive re-creation. initView reads id, title,
     * content and gambit back from them.
     */
    public static ScenePracticeFragment newInstance(String title, int id, String content, int pos, String gambit) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("pos", pos);
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("gambit", gambit);
        ScenePracticeFragment fragment = new ScenePracticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles message codes that other parts of the app post to this fragment's handler. Codes not
     * listed here are left to the base class.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Calls recorder.stop and releases the lock, but starts no upload and does not reset
            // the record button's icon or text.
            case 281454:
                //结束录音
                if (recorder != null) {
                    recorder.stop();
                    PlayAudioListener.isLocked = false;
                }
                break;
            // Here arg1 is the row position and obj is the saved recording bean. Each is used
            // as-is, with no range or null check.
            case 201721:
                //录音返回刷新接口
                int postion = msg.arg1;
                ScenePraticeListData.DataBean.Type1Bean.ExperienceFrameRecordingBean experienceFrameRecordingData = (ScenePraticeListData.DataBean.Type1Bean.ExperienceFrameRecordingBean) msg.obj;
                //获取到数据之后刷新本地list
                String url = experienceFrameRecordingData.getRecordingUrl();
                List<AudioData> audioDataList = new ArrayList<>();
                List<ScenePraticeListData.DataBean.Type1Bean> type1List = adapter.getType1List();
                //修改老的本地数据
                type1List.get(postion).setExperienceFrameRecording(experienceFrameRecordingData);
                // Keeps an existing AudioData and only swaps its URL, creating one when missing.
                // Either way, the share check in onItemClick now sees this row as recorded.
                if(type1List.get(postion).getAudioData()!=null){
                    type1List.get(postion).getAudioData().setDownLoadUrl(url);
                }else {
                    AudioData audioData=new AudioData();
                    audioData.setDownLoadUrl(url);
                    type1List.get(postion).setAudioData(audioData);
                }
                adapter.updateType1List(type1List, postion);
                break;
            // Opens the guidance screen at the first frame, but only once the practice list has
            // loaded. Otherwise the message is dropped.
            case 201754:
                if (sceneListData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    bundle.putSerializable("data", sceneListData);
                    openActivity(FrameGuidenceActivity.class, bundle);
                }

                break;

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scenepactice;
    }


    /**
     * Picks the data path from the title argument. A non-empty title fills the header from the
     * arguments and waits for loadData, while an empty one fetches the whole scene by id at once.
     */
    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        sceneId = arguments.getInt("id");
        activity = (ScenePracticeActivity) getActivity();
        // An absent title and an empty title are treated alike, because getString falls back to ""
        // and that selects the else branch.
        if (!"".equals(arguments.getString("title", ""))) {
            gambit = arguments.getString("gambit", "");
            rvScene.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new SceneListContentAdapter(this, this);
            rvScene.setAdapter(adapter);
            adapter.setTitle(arguments.getString("title", ""));
            adapter.setContent(arguments.getString("content", ""));
            adapter.setXiyuWord(gambit);
        } else {
            rvScene.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new SceneListContentAdapter(this, this);
            rvScene.setAdapter(adapter);
            loadSceneById();
        }
    }

    /*设置子view控件*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, so binding has to happen after super returns and
        // before the flag is raised.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        viewCreated = true;
        return rootView;
    }

    Unbinder unbinder;

    /**
     * Releases the ButterKnife bindings. The binder is non-null here because onCreateView always
     * assigns it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reloads the practice list each time the page turns visible after its view exists. A hint
     * that arrives before onCreateView is ignored here rather than queued.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser) {
            loadData();
        }
    }

    /*加载数据*/
    public void loadPracticeList() {
        // Fetches the frame list for sceneId, with requests tagged by context. On a "success"
        // reply it rebuilds the frame rows, seeds the recording list and chains loadRecordings;
        // any other reply leaves the screen unchanged.
        OkGo.<String>get(HttpUrl.experienceFrameListByExpIdUrl)
                .tag(this.context)
                .params("expId", sceneId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        sceneListData = GsonUtil.fromJson(response.body(), ScenePraticeListData.class);
                        if (sceneListData != null && "success".equals(sceneListData.getMsg())) {
                            List<ScenePraticeListData.DataBean.Type1Bean> type1List = new ArrayList<>();
                            if (sceneListData.getData().getType1() != null) {
                                type1List.addAll(sceneListData.getData().getType1());
                            }
                            //把type3数据添加到第一个类型
                            if (sceneListData.getData().getType3() != null && sceneListData.getData().getType3().size() > 0) {
                                ScenePraticeListData.DataBean.Type1Bean type3Item = new ScenePraticeListData.DataBean.Type1Bean();
                                // When the name is null, the string concatenation turns it into
                                // the text "null" instead of leaving it null.
                                type3Item.setName("" + sceneListData.getData().getType3().get(0).getName());
                                type3Item.setGambitTypeId(sceneListData.getData().getType3().get(0).getGambitTypeId());
                                type3Item.setExperienceFrameRecording(sceneListData.getData().getType3().get(0).getExperienceFrameRecording());
                                if (sceneListData.getData().getType3().get(0).getExperienceFrameRecording() != null) {
                                    type3Item.setExperienceFrameRecording(sceneListData.getData().getType3().get(0).getExperienceFrameRecording());
                                }
                                type1List.add(type3Item);
                            }
                            // Everything below needs the adapter, so a reply with no adapter only
                            // leaves sceneListData updated.
                            if (adapter != null) {
                                adapter.updateType1List(type1List, -1);

                                adapter.setSceneData(sceneListData);//设置结构化数据
                                //放入一条空数据占位
                                AudioListPublicData.DataBean.FrameRecordingsBean frameRecordingsBean = new AudioListPublicData.DataBean.FrameRecordingsBean();
                                List<AudioListPublicData.DataBean.FrameRecordingsBean> dataBeanList = new ArrayList<>();
                                dataBeanList.add(frameRecordingsBean);
                                adapter.update(dataBeanList);
                                // Runs only after the frame rows are set, so the recording counts
                                // and users land on a list that is already populated.
                                loadRecordings();

                                /*获取top布局*/
                                if (rvScene != null && rvScene.getRecyclerView() != null) {
                                    // Waits for the next layout pass, after the new rows are laid
                                    // out, before looking up guide targets by id.
                                    rvScene.getRecyclerView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            if (topCardView == null) {
                                                LinearLayoutManager llm = (LinearLayoutManager) rvScene.getLayoutManager();
                                                // The cast needs the first visible child to be a
                                                // LinearLayout. Those ids are searched only inside
                                                // that row.
                                                LinearLayout layout = (LinearLayout) llm.getChildAt(llm.findFirstVisibleItemPosition());
                                                topCardView = layout.findViewById(R.id.rl_top_card);
                                                speakGuideView = layout.findViewById(R.id.rl_speakguide);
                                                shareContentView = layout.findViewById(R.id.rl_share_content);
                                                xiyuSkipView = layout.findViewById(R.id.rl_xiyu_skip);
                                                activityTargetView = activity.getIvShowRight();
                                                RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.rv_scene_useraudio);
                                                // This value is read during the same layout pass.
                                                // showGuide then passes it into steps 1 and 2 as a
                                                // margin.
                                                scrollRange = recyclerView.computeVerticalScrollRange();
                                                showGuide();
                                            }

                                            rvScene.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        }
                                    });
                                }

                            }

                        }
                    }
                });
    }

    /**
     * Loads one page of recordings for sceneId and fills the adapter's participant count, user
     * list and recording rows. A reply whose msg is not "success" changes nothing.
     */
    public void loadRecordings() {
        OkGo.<String>get(HttpUrl.experienceFrameRecordingListByPageUrl)
                .tag(this.context)
                .params("expId", sceneId)
                .params("pageSize", 20)
                .params("pageNum", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(logTag, "onSuccess: " + sceneId);
                        AudioListPublicData recordingListBean = GsonUtil.fromJson(response.body(), AudioListPublicData.class);
                        if (recordingListBean != null && "success".equals(recordingListBean.getMsg())) {
                            if (adapter != null) {
                                adapter.setPracticeCount(recordingListBean.getData().getParticipateNum());
                                adapter.setUsers(recordingListBean.getData().getUsers());

                                // The result always keeps an empty placeholder at index 0. For
                                // example, a page of 20 recordings gives the adapter 21 entries,
                                // with the real ones at 1 to 20.
                                AudioListPublicData.DataBean.FrameRecordingsBean frameRecordingsBean = new AudioListPublicData.DataBean.FrameRecordingsBean();
                                List<AudioListPublicData.DataBean.FrameRecordingsBean> frameRecordingBackDataList = new ArrayList<>();
                                frameRecordingBackDataList.add(frameRecordingsBean);
                                frameRecordingBackDataList.addAll(recordingListBean.getData().getFrameRecordings());
                                adapter.update(frameRecordingBackDataList);

                                /*获取top布局*/
                                if (rvScene != null && rvScene.getRecyclerView() != null) {
                                    // The same one-time lookup as in loadPracticeList. Whichever
                                    // layout pass first finds topCardView null wins, and later
                                    // ones skip the lookup.
                                    rvScene.getRecyclerView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            if (topCardView == null) {
                                                LinearLayoutManager llm = (LinearLayoutManager) rvScene.getLayoutManager();
                                                LinearLayout layout = (LinearLayout) llm.getChildAt(llm.findFirstVisibleItemPosition());
                                                topCardView = layout.findViewById(R.id.rl_top_card);
                                                speakGuideView = layout.findViewById(R.id.rl_speakguide);
                                                shareContentView = layout.findViewById(R.id.rl_share_content);
                                                xiyuSkipView = layout.findViewById(R.id.rl_xiyu_skip);
                                                activityTargetView = activity.getIvShowRight();
                                                RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.rv_scene_useraudio);
                                                scrollRange = recyclerView.computeVerticalScrollRange();
                                                showGuide();
                                            }

                                            rvScene.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        }
                                    });
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Routes child-view clicks from the adapter by view id. The meaning of position depends on the
     * id: for the record and tag buttons it is a frame-row index, and for likes it is a
     * recording-row index.
     */
    @Override
    public void onItemClick(View v, final int position) {
        switch (v.getId()) {
            case R.id.rl_share_content:
                // Shares as soon as any frame row has a server recording or a local AudioData. The
                // toast appears only when the loop reaches the last index without a hit; for
                // example, with three empty rows it fires at i = 2. An empty list does nothing.
                if (adapter.getType1List() != null && adapter.getType1List().size() > 0) {
                    for (int i = 0; i < adapter.getType1List().size(); i++) {
                        if (adapter.getType1List().get(i).getExperienceFrameRecording() != null||adapter.getType1List().get(i).getAudioData()!=null) {
                            shareScene();//分享当前场景，填补shareid
                            break;
                        } else {
                            if (i == adapter.getType1List().size() - 1) {
                                showToast("请先录音再进行分享");
                            }
                        }
                    }
                }

                break;
            case R.id.iv_list_like:
                /*点赞事件*/
                toggleLike(adapter.getItem(position).getId(), position);
                break;
            case R.id.rl_record_comit:
                //场景练习中的录音提交
                LinearLayout parent = (LinearLayout) v.getParent();
                ImageView iv_userrecord_again = parent.findViewById(R.id.iv_userrecord_again);
                RecyclerView rv_useraudio_play = parent.findViewById(R.id.rv_useraudio_play);

                ImageView iv_record_change = v.findViewById(R.id.iv_record_change);
                TextView tv_record_change = v.findViewById(R.id.tv_record_change);

                // A held lock means some recording is in progress, and this click can only stop
                // it.
                if (PlayAudioListener.isLocked) {
                    // Stopping is allowed only from the row that started the recording. Any other
                    // row shows a toast and leaves the recorder running.
                    if (recordingItemId != adapter.getType1List().get(position).getId()) {
                        showToast("请先停止录音");
                        return;
                    }
                    // The last frame row (the appended type3 row when one exists) goes up as type
                    // 3 with item id 0. Every other row goes up as type 1 with its own id.
                    if (position == adapter.getType1List().size() - 1) {
                        stopRecording(true, position);
                        iv_record_change.setImageResource(R.drawable.record_190514);
                        tv_record_change.setText("录音");
                        v.setVisibility(View.GONE);
                        iv_userrecord_again.setVisibility(View.VISIBLE);
                        rv_useraudio_play.setVisibility(View.VISIBLE);
                        break;
                    }
                    // The button is hidden and the retry button and playback list are shown. The
                    // next click on retry then reverses this visibility swap.
                    stopRecording(false, position);
                    iv_record_change.setImageResource(R.drawable.record_190514);
                    tv_record_change.setText("录音");
                    v.setVisibility(View.GONE);
                    iv_userrecord_again.setVisibility(View.VISIBLE);
                    rv_useraudio_play.setVisibility(View.VISIBLE);

                } else {
                    //startRecording
                    recordingItemId = adapter.getType1List().get(position).getId();
                    recordingSceneId = sceneId;//在点击录音时，将当前场景id与板块id进行转存
                    iv_record_change.setImageResource(R.drawable.stop_190514);
                    tv_record_change.setText("录音中...");
                    startRecording();
                }
                break;

            // Opens the guidance screen at the clicked frame. Positions at or past the server's
            // type1 count are ignored, which excludes the appended type3 row.
            case R.id.rl_record_tag:
               /*场景的标签分类栏*/
                if (sceneListData != null) {
                    if (position < sceneListData.getData().getType1().size()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", position);
                        bundle.putSerializable("data", sceneListData);
                        openActivity(FrameGuidenceActivity.class, bundle);
                    }
                } else {
                    // This branch runs on the loadSceneById path. There sceneListData is still
                    // null, and adapter.getSceneData holds the frame maps that loadSceneById
                    // wrapped for it.
                    if (position < sceneData.getData().getExperienceFrameMaps().getType1().size()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", position);
                        bundle.putSerializable("data", adapter.getSceneData());
                        openActivity(FrameGuidenceActivity.class, bundle);
                    }
                }

                break;
            case R.id.iv_userrecord_again:

                /*录音重录事件*/
                LinearLayout parent2 = (LinearLayout) v.getParent();
                RecyclerView rv_useraudio_play2 = parent2.findViewById(R.id.rv_useraudio_play);

                LinearLayout rl_record_comit = parent2.findViewById(R.id.rl_record_comit);
                rl_record_comit.setVisibility(View.VISIBLE);
                rv_useraudio_play2.setVisibility(View.GONE);
                v.setVisibility(View.INVISIBLE);

                break;
            default:
                break;
        }

    }

    /**
     * Re-reads the id from the arguments before loading, so sceneId matches the page even if it
     * was changed since initView.
     */
    public void loadData() {
        sceneId = getArguments().getInt("id");
        loadPracticeList();
    }

    /**
     * True once ButterKnife has bound the list. It becomes false again only if rvScene is cleared.
     */
    public boolean isListReady() {
        return rvScene != null;
    }

    /**
     * Sets up and starts microphone capture to a new AAC file. The lock is taken only after start
     * succeeds, so if prepare fails the lock stays free and nothing is recorded.
     */
    private void startRecording() {
        if (recorder == null) {
            recorder = new MediaRecorder();
        } else {
            // reset returns a used recorder to its initial state, which the setters below require
            // before they can be called again.
            recorder.reset();
        }
        // MediaRecorder needs this order: source, then output format, then encoder, then output
        // file, then prepare before start. Reordering the calls throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recordingPath = createRecordingFilePath();
        recorder.setOutputFile(recordingPath);
        try {
            recorder.prepare();
        } catch (IOException e) {
            Log.e(logTag, "prepare failed", e);
            return;
        }
        recorder.start();
        // Sets the lock shared with other audio code, so isRecording and the click handler see a
        // recording in progress.
        PlayAudioListener.isLocked = true;
        MobclickAgent.onEvent(getContext(), "Number_of_recording_times_in_the_frame");
    }

    /**
     * Names the file "rcd_" plus a timestamp down to the second, with an .aac extension, inside
     * the "speak" storage directory. Two starts within the same second produce the same name.
     */
    public String createRecordingFilePath() {
        return FileUtil.customLocalStoragePath("speak") + "rcd_" + new SimpleDateFormat("yyyy-MM-dd_hhmmss").format(new Date()) + ".aac";
    }

    /**
     * Releases the lock first, then stops the recorder and uploads in uploadRecording.
     */
    private void stopRecording(final boolean lastItem, int position) {
        PlayAudioListener.isLocked = false;
        uploadRecording(lastItem, position);
    }

    /**
     * Stops the recorder, uploads the file with the scene and item ids captured at start, and then
     * measures its length. It does nothing if no recorder was ever created.
     */
    private void uploadRecording(boolean isLastPosition, int position) {
        if (recorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws RuntimeException when it has no valid audio, for example
            // when the user stops right after starting. The exception is swallowed and the upload
            // still proceeds.
            recorder.stop();
        } catch (RuntimeException e) {
            // 停止失败时忽略
        }
        // A null gambit marks the by-id path. On that path the parent activity is told through its
        // own handler.
        if (gambit == null) {
            if (activity != null && activity.handler != null) {
                Message.obtain(activity.handler, 300942).sendToTarget();
            }
        }

        // The remote name is cut from the character 5 past the last "/". For a path ending in
        // "/rcd_T.aac" that skips "/rcd_" and yields "T.aac". Item id 0 and type 3 mark the
        // appended last row.
        if (isLastPosition) {
            /*提交最后一个框架录音动作*/
            UpLoadUtil.UpLoadFile(context,
                    new File(recordingPath),
                    recordingPath.substring(recordingPath.lastIndexOf("/") + 5, recordingPath.length()),
                    recordingSceneId,
                    0,
                    3,
                    position,
                    this);
        } else {
            // Other rows upload as type 1 with the frame id captured at start. position is passed
            // along with this fragment, as the last-row upload also does.
            UpLoadUtil.UpLoadFile(context,
                    new File(recordingPath),
                    recordingPath.substring(recordingPath.lastIndexOf("/") + 5, recordingPath.length()),
                    recordingSceneId,
                    recordingItemId,
                    1,
                    position,
                    this);
        }
        /*读取录音时长*/
        try {
            // Opens the finished file only to read its length. getDuration returns milliseconds
            // and integer division truncates, so 2500 ms gives 2.
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(recordingPath);
            player.prepare();
            AudioData data = new AudioData(recordingPath, player.getDuration() / 1000);
            player.release();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }


    /**
     * Posts to the like URL with the recording id appended. On a "success" reply it writes the
     * returned like state and count back into that row and redraws only that row.
     */
    private void toggleLike(int experienceFrameRecordingId, final int position) {
        OkGo.<String>post(HttpUrl.experienceFrameRecordingClickLikeUrl + experienceFrameRecordingId)
                .tag(this.context)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LikeClickData likeData = GsonUtil.fromJson(response.body(), LikeClickData.class);
                        // likeData is dereferenced directly, so a body that does not parse to
                        // LikeClickData throws here.
                        if ("success".equals(likeData.getMsg())) {
                            adapter.getData().get(position).setIsLike(likeData.getData().isStatus());
                            adapter.getData().get(position).setLikeNum(likeData.getData().getLikeNum());
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * Posts the ids of the server-saved recordings as a JSON array. A successful reply yields a
     * share id, which is placed into a share link and shown in the share popup.
     */
    private void shareScene() {
        OkGo.<String>post(HttpUrl.experienceFrameShareSaveUrl)
                .tag(this.context)
                .upJson(GsonUtil.toJson(collectExperienceIds()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShareBackData shareData = GsonUtil.fromJson(response.body(), ShareBackData.class);
                        // On failure the server's msg is shown as the toast text, and shareId
                        // keeps its previous value.
                        if ("success".equals(shareData.getMsg())) {
                            shareId = shareData.getData().getId();//分享成功获得shareId
                            String url = "";
                            // The debug flag picks the host, and shareId is appended as the typeId
                            // query value.
                            if (AppContext.isDebug) {
                                url = "http://dev.oralshare.example/appPageIelts/oralFramework/oralFramework.html?typeId=" + shareId;
                            } else {
                                url = "http://oralshare.example/appPageIelts/oralFramework/oralFramework.html?typeId=" + shareId;
                            }
                            MobclickAgent.onEvent(getContext(), "frame-in-page_sharing");
                            ShowPopWinowUtil.showShareLink(ScenePracticeFragment.this, url, "口语想高分？就得拿下逻辑框架法，我在练习，推荐给你！", "名师独家撰写框架，当季高频真题搭配练习，拒绝口语无话可说！", R.drawable.h5kouyukuangjia);
                        } else {
                            showToast(shareData.getMsg());

                        }

                    }
                });
    }

    /**
     * Collects the ids of frame rows that have a server recording, in row order. Rows that hold
     * only a local AudioData add nothing, so a list without any yields [].
     */
    public ArrayList<Integer> collectExperienceIds() {
        ArrayList<Integer> capturedIds = new ArrayList<>();
        //采集所有有id的录音项
        for (int i = 0; i < adapter.getType1List().size(); i++) {
            if (adapter.getType1List().get(i).getExperienceFrameRecording() != null) {
                capturedIds.add(adapter.getType1List().get(i).getExperienceFrameRecording().getId());
            }
        }
        return capturedIds;
    }


    /**
     * Reads the static lock, which any code that sets PlayAudioListener.isLocked also changes.
     */
    public boolean isRecording() {
        return PlayAudioListener.isLocked;
    }

    /*按id加载场景数据*/
    private void loadSceneById() {
        // Fetches the whole scene by id for the no-title path. The response supplies the header
        // text, the frame rows and the guidance data in one call.
        OkGo.<String>get(HttpUrl.experienceFrameClockUrl + sceneId)
                .tag(this.context)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        sceneData = GsonUtil.fromJson(response.body(), SceneDataById.class);
                        // Header values come from the reply here instead of from the arguments.
                        adapter.setXiyuWord(sceneData.getData().getGambitType().getName());
                        adapter.setContent(sceneData.getData().getGambitCard());
                        adapter.setTitle(sceneData.getData().getTheme());
                        // A non-empty gambit-type name is also sent to the parent activity through
                        // its handler, carried as the message's obj.
                        if (sceneData.getData().getGambitType().getName() != null && !"".equals(sceneData.getData().getGambitType().getName())) {
                            if (activity != null && activity.handler != null) {
                                Message message = Message.obtain(activity.handler, 291644, sceneData.getData().getGambitType().getName());
                                message.sendToTarget();
                            }
                        }
                        // Builds the same row layout as loadPracticeList: the type1 rows, then one
                        // row copied from the first type3 entry.
                        List<ScenePraticeListData.DataBean.Type1Bean> type1List = new ArrayList<>();
                        if (sceneData.getData().getExperienceFrameMaps().getType1() != null) {
                            type1List.addAll(sceneData.getData().getExperienceFrameMaps().getType1());
                        }
                        //把type3数据添加到第一个类型
                        if (sceneData.getData().getExperienceFrameMaps().getType3() != null && sceneData.getData().getExperienceFrameMaps().getType3().size() > 0) {
                            ScenePraticeListData.DataBean.Type1Bean type3Item = new ScenePraticeListData.DataBean.Type1Bean();
                            type3Item.setName("" + sceneData.getData().getExperienceFrameMaps().getType3().get(0).getName());
                            type3Item.setGambitTypeId(sceneData.getData().getExperienceFrameMaps().getType3().get(0).getGambitTypeId());
                            type3Item.setExperienceFrameRecording(sceneData.getData().getExperienceFrameMaps().getType3().get(0).getExperienceFrameRecording());
                            type1List.add(type3Item);
                        }
                        if (adapter != null) {
                            adapter.updateType1List(type1List, -1);
                            // Wraps the frame maps into a ScenePraticeListData so the adapter and
                            // the tag-click fallback receive the same type that loadPracticeList
                            // stores.
                            ScenePraticeListData practiceListData = new ScenePraticeListData();
                            practiceListData.setData(sceneData.getData().getExperienceFrameMaps());
                            adapter.setSceneData(practiceListData);
                            /*放入一条空数据占位*/
                            AudioListPublicData.DataBean.FrameRecordingsBean frameRecordingsBean = new AudioListPublicData.DataBean.FrameRecordingsBean();
                            List<AudioListPublicData.DataBean.FrameRecordingsBean> dataBeanList = new ArrayList<>();
                            dataBeanList.add(frameRecordingsBean);
                            adapter.update(dataBeanList);

                            /*获取top布局*/
                            if (rvScene != null && rvScene.getRecyclerView() != null) {
                                // The same one-time top-card lookup as in the other loaders.
                                // topCardView is shared, so only the first of them to run does the
                                // work.
                                rvScene.getRecyclerView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        if (topCardView == null) {
                                            LinearLayoutManager llm = (LinearLayoutManager) rvScene.getLayoutManager();
                                            LinearLayout layout = (LinearLayout) llm.getChildAt(llm.findFirstVisibleItemPosition());
                                            topCardView = layout.findViewById(R.id.rl_top_card);
                                            speakGuideView = layout.findViewById(R.id.rl_speakguide);
                                            shareContentView = layout.findViewById(R.id.rl_share_content);
                                            xiyuSkipView = layout.findViewById(R.id.rl_xiyu_skip);
                                            activityTargetView = activity.getIvShowRight();
                                            RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.rv_scene_useraudio);
                                            scrollRange = recyclerView.computeVerticalScrollRange();
                                            showGuide();
                                        }
                                        rvScene.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });
                            }
                        }

                    }
                });
    }


    /**
     * Shows a five-step overlay guide once. An empty "scene_guide_version" value in the "data"
     * preferences means it has not been shown yet.
     */
    public void showGuide() {
        preferences = getContext().getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        guideVersion = preferences.getString("scene_guide_version", "");
        // Any stored value, such as the "1" written below, skips the guide entirely.
        if ("".equals(guideVersion)) {
            guideStep = 0;
            // One ImageView is reused for every step, and each step only swaps its drawable.
            final ImageView textGuideView = new ImageView(getContext());
            textGuideView.setImageResource(R.drawable.kykj1);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textGuideView.setLayoutParams(params);
            // An empty view is passed as the custom guide view, so each step shows only the target
            // highlight and the image.
            View gotItView = new ImageView(getContext());
            // Step 0 highlights the top card, with the image placed below it.
            guideView = GuideView.Builder.newInstance(getContext())
                    .setTargetView(topCardView)
                    .setTextGuideView(textGuideView)
                    .setCustomGuideView(gotItView)
                    .setOffset(0, 10)
                    .setGuideMargin(0, 10, 0, 0)
                    .setDirection(GuideView.Direction.BOTTOM)
                    .setShape(GuideView.MyShape.RECTANGULAR)   // 设置透明区域形状
                    .setRadius(10)
                    .setShowOnce(false)
                    .setBgColor(Color.parseColor("#cc000000"))
                    .setOnClickCallback(new GuideView.OnClickCallback() {
                        @Override
                        public void onGuideClicked() {
                            // Each click first hides the current step. guideStep then picks what
                            // comes next: values 1 to 4 show a new target, and higher values show
                            // nothing, which ends the guide.
                            guideView.hide();
                            guideStep++;
                            switch (guideStep) {
                                case 1:
                                    guideView.setTargetView(speakGuideView);
                                    textGuideView.setImageResource(R.drawable.kykj2);
                                    guideView.setTextGuideView(textGuideView);
                                    guideView.setShape(GuideView.MyShape.RECTANGULAR);   // 设置透明区域形状
                                    guideView.setRadius(10);
                                    // Measuring with UNSPECIFIED specs gives the image's natural
                                    // height. The step then offsets by that height plus 10 so the
                                    // image sits above its target.
                                    int w = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    int h = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    textGuideView.measure(w, h);
                                    int height = textGuideView.getMeasuredHeight();
                                    guideView.setOffsetY(height + 10);
                                    // Uses the inner list's scroll height as the top margin. The
                                    // guide places its image by this value, which was read on the
                                    // first layout pass.
                                    guideView.setGuideMargin(0, scrollRange, 0, 0);
                                    guideView.setDirection(GuideView.Direction.TOP);
                                    guideView.show();
                                    break;
                                case 2:
                                    guideView.setTargetView(shareContentView);
                                    textGuideView.setImageResource(R.drawable.kykj3);
                                    guideView.setTextGuideView(textGuideView);
                                    guideView.setShape(GuideView.MyShape.RECTANGULAR);   // 设置透明区域形状
                                    guideView.setRadius(10);
                                    w = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    h = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    textGuideView.measure(w, h);
                                    height = textGuideView.getMeasuredHeight();
                                    guideView.setOffsetY(height + 10);
                                    guideView.setGuideMargin(0, scrollRange, 0, 0);
                                    guideView.setDirection(GuideView.Direction.TOP);
                                    guideView.show();
                                    break;
                                case 3:
                                    guideView.setTargetView(xiyuSkipView);
                                    textGuideView.setImageResource(R.drawable.kykj4);
                                    guideView.setTextGuideView(textGuideView);
                                    guideView.setShape(GuideView.MyShape.RECTANGULAR);   // 设置透明区域形状
                                    guideView.setRadius(10);
                                    w = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    h = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    textGuideView.measure(w, h);
                                    height = textGuideView.getMeasuredHeight();
                                    guideView.setOffsetY(height + 10);
                                    // The skip target is placed with a small negative top margin
                                    // instead of scrollRange.
                                    guideView.setGuideMargin(0, -10, 0, 0);
                                    guideView.setDirection(GuideView.Direction.TOP);
                                    guideView.show();
                                    break;
                                case 4:
                                    guideView.setTargetView(activityTargetView);
                                    textGuideView.setImageResource(R.drawable.kykj5);
                                    guideView.setTextGuideView(textGuideView);
                                    guideView.setShape(GuideView.MyShape.RECTANGULAR);   // 设置透明区域形状
                                    guideView.setRadius(10);
                                    w = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    h = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    textGuideView.measure(w, h);
                                    height = textGuideView.getMeasuredHeight();
                                    guideView.setOffsetY(height + 10);
                                    // The last target belongs to the activity, so the margin moves
                                    // the image by right and bottom values instead of a top one.
                                    guideView.setGuideMargin(0, 0, -10, 10);
                                    guideView.setDirection(GuideView.Direction.TOP);
                                    guideView.show();
                                    break;
                                // By the time guideStep reaches 6, the click has already hidden
                                // the guide at the top of this callback.
                                case 6:
                                    guideView.hide();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).build();
            // The guide shows at once for step 0, and each later step is reached through the click
            // callback.
            guideView.show();

            // The flag is written as soon as the guide appears, so leaving midway still counts as
            // seen. commit writes synchronously on this thread.
            preferences.edit().putString("scene_guide_version", "1").commit();
        }


    }

}
