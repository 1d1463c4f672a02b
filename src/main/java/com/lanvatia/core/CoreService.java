/*
 * Runs one speech task at a time (scoring, redo, synthesis or replay) for the whole process, with
 * a single shared instance reached through getInstance. initCore must come first: it records the
 * Application, reads the network type, starts background threads for the device id and the remote
 * config, prepares the CoreExecutor held in resources and submits engine creation. Each start
 * method checks its arguments, builds an Assignment and offers it into a one-slot queue. Only when
 * that offer succeeds is a runnable submitted to the cached pool; otherwise the listener gets
 * error 900000. Stop and resource calls go straight to resources, and getSerialNumber publishes
 * its registration result through serialQueue for offline scoring to wait on.
 */
package com.lanvatia.core;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.AIEngineProxy;
import com.lanvatia.core.mini.CoreImpl;
import com.lanvatia.cube.AssignType;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.NativeResource;
import com.lanvatia.cube.android.NetworkReceiver;
import com.lanvatia.cube.crash.ActivationException;
import com.lanvatia.cube.crash.IllegalParameterException;
import com.lanvatia.cube.jpinyin.PinyinException;
import com.lanvatia.cube.jpinyin.PinyinFormat;
import com.lanvatia.cube.jpinyin.PinyinHelper;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.param.LaunchExtension;
import com.lanvatia.cube.util.FileHelper;
import com.lanvatia.cube.util.ValidationFlags;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.cube.util.logger.Logger2;
import com.lanvatia.media.AIRecorder;
import com.lanvatia.media.FileRecorder;
import com.lanvatia.media.IRecorder;
import com.lanvatia.media.OnRecordStateListener;
import com.lanvatia.media.OnReplayListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class CoreService {
	private static final int SUCCESS = 0;// 成功
	static final int NET_TYPE_MOBILE = 0;
	static final int NET_TYPE_WIFI = 1;
	
	/**
	 * Slot for the assignment now in progress. offerAssignment fills it, pollAssignment empties it
	 * and peekAssignment reads it, so a new start succeeds only after the previous assignment has
	 * been polled.
	 */
	LinkedBlockingQueue<Assignment> assignmentQueue;
	/** 单个分配队列 **/
	{
		// Capacity 1 makes offer return false while an assignment is present, which turns a second
		// concurrent start into error 900000 instead of a second queued task.
		assignmentQueue = new LinkedBlockingQueue<Assignment>(1);
	}
	/** 通用的并发执行线程 */
	private ExecutorService executor;
	{
		// Threads are created on demand and idle ones are reused. The pool runs engine creation,
		// launch, redo, synth, replay, activation and pinyin tasks, so several of them can run at
		// once even though the assignment slot holds only one.
		executor = Executors.newCachedThreadPool();
	}
	private static final String TAG = "CoreService";
	/**
	 * Index of the stack frame that the logging blocks read class, method, file and line from.
	 * Which frame it lands on depends on how the runtime lays out getStackTrace, so changing it
	 * shifts every logged position.
	 */
	int medStackIndex = 2;
	private AIConfig mConfig;
	/** 注册得到的序列号 */
	private volatile String serialNumber;
	/**
	 * When non-null, getDeviceId returns it instead of asking resources.
	 */
	private String cachedDeviceId;

	/**
	 * Recorder used by the next scoring assignment; recordStart sets it to fileRecorder when an
	 * audio source is given, otherwise to aiRecorder.
	 */
	IRecorder recorder; // 录音机
	private AIRecorder aiRecorder = new AIRecorder();
	private FileRecorder fileRecorder = new FileRecorder();
	CoreImpl core = new CoreImpl();
	CoreExecutor resources = new CoreExecutor();

	/**
	 * File replayed by the two-argument replayStart; if it is null there, the File variant's
	 * argument check throws.
	 */
	File replayFile;
	/**
	 * Set in initSDK. While it is null, getNetState returns UNKNOWN, registerReceiver does nothing
	 * and getSerialNumber has no fallback context.
	 */
	Application application; // 当前的 Application
	private Context context;

	/** 上轮cnword检测结果 */
	private Object lastCnWord;
	/** 上轮最后的tokenId */
	private byte[] lastTokenId;
	/**
	 * Cached network type, written by initNet, setNetState (called by the receiver's listener) and
	 * the lazy path in getNetState.
	 */
	private NetworkReceiver.NetState netState;
	/**
	 * Copied into the recorder on every scoring start, so a change affects only starts made after
	 * it.
	 */
	private boolean synchronizedStop; // 同步停止录音
	/** 最后的启动参数 */
	private CoreLaunchParam lastLaunchParam;
	private NetworkReceiver networkReceiver;
	/**
	 * Keeps registerReceiver from registering the broadcast receiver more than once.
	 */
	private boolean receiverRegistered;
	
	/**
	 * Created lazily by getSerialNumber with capacity 1. It carries the latest registration
	 * result, or "" when registration returned null, to an offline recordStart that is waiting for
	 * it.
	 */
	private LinkedBlockingQueue<String> serialQueue;
	/**
	 * Private so the only instance is the one in SingletonHolder.
	 */
	private CoreService(){}

	public boolean isSynchronizedStop() {
		return synchronizedStop;
	}

	public void setSynchronizedStop(boolean synchronizedStop) {
		this.synchronizedStop = synchronizedStop;
	}

	/**
	 * 获取网络状态
	 * @return {@link NetworkReceiver.NetState#MOBILE NetworkReceiver.NetState.MOBILE} 使用的移动网络<br>
	 *   {@link NetworkReceiver.NetState#WIFI NetworkReceiver.NetState.WIFI} 使用的wifi<br>
	 *   {@link NetworkReceiver.NetState#UNKNOWN NetworkReceiver.NetState.UNKNOWN}不能确定使用的网络状态
	 */
	public NetworkReceiver.NetState getNetState() {
		// Lazy path used before initNet or setNetState has stored a value.
		if (netState == null) {
			if(application == null){
				return NetworkReceiver.NetState.UNKNOWN;
			}
			// With no active network the method returns UNKNOWN without caching it, so the next
			// call queries the system again.
			ConnectivityManager connectivityManager = (ConnectivityManager) application
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo == null) {
				return NetworkReceiver.NetState.UNKNOWN;
			}
			// An active network that is neither Wi-Fi nor mobile matches no branch, so netState
			// stays null and null is returned.
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				netState = NetworkReceiver.NetState.WIFI;
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				netState = NetworkReceiver.NetState.MOBILE;
			}
		}
		return netState;
	}
	
	/** 
	 * set current network state
	 * @param netState
	 */
	final void setNetState(NetworkReceiver.NetState netState) {
		this.netState = netState;
	}

	public AIConfig getConfig() {
		// Fetched from AIConfig on first use and reused afterwards.
		if (mConfig == null) {
			mConfig = AIConfig.getInstance();
		}
		return mConfig;
	}

	/** 获取当前录音机 */
	public IRecorder getRecorder() {
		return recorder;
	}

	/** 设置当前录音机 */
	public void setRecorder(IRecorder recorder) {
		this.recorder = recorder;
	}
	
	public static CoreService getInstance() {
		// The holder class is initialized by the JVM on first access, so the instance is created
		// lazily and exactly once.
		return SingletonHolder.INSTANCE;
	}
	
	/**
	 * 评分及播放的时候是否需要改进声音,true改进，false不需要改进
	 * @param isImproveScore
	 */
	public void setImproveScore(boolean isImproveScore) {
		getConfig().setImproveScore(isImproveScore);
	}

	/**
	 * @param recorder
	 */
	public void setOnRecordStateListener(OnRecordStateListener recorder) {
		// Without a recorder the listener is dropped, not stored. recordStart avoids this by
		// choosing the recorder before it calls this method.
		if(this.recorder == null){
			return;
		}
		this.recorder.setOnRecordStateListener(recorder);
	}

	/** 获取上轮cnword检测结果 */
	public Object getLastCnWord() {
		return lastCnWord;
	}

	/** 设置上轮cnword检测结果 */
	public void setLastCnWord(Object lastCnWord) {
		this.lastCnWord = lastCnWord;
	}

	/** 获取上轮最后的tokenId */
	public byte[] getLastTokenId() {
		return lastTokenId;
	}

	/** 设置上轮最后的tokenId */
	public void setLastTokenId(byte[] lastTokenId) {
		this.lastTokenId = lastTokenId;
	}

	/** 获取最后的启动参数 */
	public CoreLaunchParam getLastLaunchParam() {
		return lastLaunchParam;
	}

	/** 设置最后的启动参数 */
	public void setLastLaunchParam(CoreLaunchParam lastLaunchParam) {
		this.lastLaunchParam = lastLaunchParam;
	}

	private boolean offerAssignment(Assignment assignment) {
		 // Each getStackTrace call builds a fresh trace; all four reads take the same frame, so
		 // the log shows who called offerAssignment.
		 int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String	funName = className +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String	position ="("+fileName + ":" + lineNumber+")";
		String	code = " " + assignment + " offered.";
		Logger2.debug(null, funName + position + code);
		// Non-blocking offer: returns false at once when another assignment holds the slot, and
		// the caller reports the failure.
		return assignmentQueue.offer(assignment);
	}

	final void pollAssignment() {
		// Frees the slot so the next start can offer; when the slot is already empty poll returns
		// null and the log reads "null polled.".
		Assignment dropDown = assignmentQueue.poll();
		int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String	funName = className +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String	position ="("+fileName + ":" + lineNumber+")";
		String	code = " " + dropDown + " polled.";
		Logger2.debug(null, funName + position + code);
	}

	/**
	 * 获取当前assignment
	 */
	public Assignment peekAssignment() {
		// Returns the current assignment without removing it, or null when none is queued.
		return assignmentQueue.peek();
	}
	
	/**
	 * Unlike the lazy path in getNetState, this stores UNKNOWN when there is no active network; a
	 * network of another type leaves the previous value in place.
	 */
	private void initNet(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				setNetState(NetworkReceiver.NetState.WIFI);
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				setNetState(NetworkReceiver.NetState.MOBILE);
			}
		} else {
			setNetState(NetworkReceiver.NetState.UNKNOWN);
		}
	}

	/**
	 * The flag comes from initCore as !isOnline, so it is true for offline engines and goes to
	 * DeviceIdTask.
	 */
	private void initSDK(Context applicationContext, boolean useLocalOrServer) {
		int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String methodName = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String	funName = className +"."+ methodName;
		String	position ="("+fileName + ":" + lineNumber+")";
		String	code = " "+methodName+" invokes.";
		Logger2.trace(null,funName+ position + code);
		

		// Keeps the application object for receivers, file paths and the background threads, while
		// context stays the caller's object.
		application = (Application) applicationContext.getApplicationContext();
		context = applicationContext;
		// Publishes the absolute log file path in CoreConstants for code elsewhere to read.
		CoreConstants.extraInfo =  FileHelper.getLogFile(application).getAbsolutePath();

		// Both threads run alongside the rest of initCore; nothing here waits for them, so the
		// device id and the log settings can arrive after the engine task starts.
		new Thread(new DeviceIdTask(this, useLocalOrServer)).start();
		new ConfigLoader().start();
	}

	private void initRes(Context applicationContext, CoreCreateParam param) {
		resources.initialize(applicationContext, param);
	}
	
	private void checkPermission(Context context,CoreCreateParam param){
		// Runtime permissions apply from API 23. -1 is PackageManager.PERMISSION_DENIED, and
		// requests can only be made through an Activity; with any other Context nothing is
		// requested.
		if(Build.VERSION.SDK_INT >= 23){
			if(param.isOnline()){
				// Online creation needs only the microphone and asks with request code 0.
				if((-1 == context.checkSelfPermission(Manifest.permission.RECORD_AUDIO)) && (context instanceof Activity)){
					((Activity)context).requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},0);
				}
				
			}else{
				// Offline creation also needs phone state and asks for every missing permission at
				// once with request code 1. The request is asynchronous, so initCore continues
				// without waiting for the user.
				List<String> permissions = new ArrayList<String>();
				if(-1 == context.checkSelfPermission(Manifest.permission.RECORD_AUDIO)){
					permissions.add(Manifest.permission.RECORD_AUDIO);
				}
				if(-1 == context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)){
					permissions.add(Manifest.permission.READ_PHONE_STATE);
				}
				// 申请多个权限
				if(!permissions.isEmpty() && (context instanceof Activity)){
					((Activity)context).requestPermissions(permissions.toArray(new String[permissions.size()]),1);
				}
			}
		}
	}
	
	/**
	 * 初始化core，core是评分需要的模块
	 * @param context
	 * @param ccParam
	 * @param listener
	 * @category init 
	 */
	public void initCore(Context context, CoreCreateParam ccParam,	OnCreateProcessListener listener) {

		// Captures the caller's position for the trace log; className, methodName and fileName are
		// later handed to CreateEngineTask.
		int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String methodName = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String	funName = className +"."+ methodName;
		String	position ="("+fileName + ":" + lineNumber+")";
		String	code = " "+methodName+" invokes.";
		Logger2.trace(null, funName+position + code);

		// Null arguments throw IllegalParameterException carrying codes 912010 to 912012 before
		// any state is changed.
		assertEmptyParameters(context, ErrorCode.getErrorMsg(912010, 2));
		assertEmptyParameters(ccParam,ErrorCode.getErrorMsg(912011, 2));
		assertEmptyParameters(listener, ErrorCode.getErrorMsg(912012, 2));
		
		//申请权限
		checkPermission(context, ccParam);
		/** 判断网络环境 */
		initNet(context);
		/** 初始化环境参数 */
		initSDK(context, !ccParam.isOnline());
		/** 创建engine需要的资源 */
		initRes(context,ccParam);

		// className and fileName are captured again here, and these later values are the ones
		// passed to the task, while methodName keeps its first value.
		lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String funcName = className +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String position1 ="("+fileName + ":" + lineNumber+")";
		String code1 = " load engine task submitted.";
		Logger2.debug(null, funcName +position1+code1);

		// 创建engine任务
		executor.submit(new CreateEngineTask(this, context, ccParam, listener,className,methodName,fileName));
	}

	/**
	 * 启动评分 
	 * @param context
	 * @param engine 引擎
	 * @param cnwd 启动参数
	 * @param listener
	 */
	public void recordStart(Context context, Engine engine,
			CoreLaunchParam cnwd, OnLaunchProcessListener listener) {
		// The convenience overloads pass recordSecond 0 (duration from the reference text) and
		// null for any recorder listener or extension they lack.
		recordStart(context, engine, 0, cnwd, listener, null, null);
	}
	
	/**
	 * 启动评分
	 * @param context
	 * @param engine 引擎
	 * @param cnwd 启动参数
	 * @param listener
	 * @param exts
	 */
	public void recordStart(Context context, Engine engine,
			CoreLaunchParam cnwd, OnLaunchProcessListener listener, LaunchExtension exts) {
		recordStart(context, engine, 0, cnwd, listener, null, exts);
	}
	
	/**
	 * 启动评分
	 * @param context
	 * @param engine 引擎
	 * @param cnwd 启动参数
	 * @param listener
	 * @see #recordStart(Context, Engine, CoreLaunchParam, OnLaunchProcessListener)
	 * @param recorder
	 */
	public void recordStart(Context context, Engine engine,
			CoreLaunchParam cnwd, OnLaunchProcessListener listener, OnRecordStateListener recorder) {
		recordStart(context, engine, 0, cnwd, listener, recorder, null);
	}

	/**
	 * Same as the four-argument form but with an explicit duration in milliseconds; 0 still means
	 * derive it from the text.
	 */
	public void recordStart(Context context, Engine engine,
			long recordSecond, CoreLaunchParam cnwd,
			OnLaunchProcessListener listener) {
		recordStart(context, engine, recordSecond, cnwd, listener, null, null);
	}

	/**
	 * @param context
	 * @param engine
	 * @param recordSecond 录音时长(毫秒)，为0时根据参考文本计算
	 * @param cnwd
	 * @param listener
	 * @param exts
	 */
	public void recordStart(Context context, Engine engine,
			long recordSecond, CoreLaunchParam cnwd,
			OnLaunchProcessListener listener, LaunchExtension exts) {
		recordStart(context, engine, recordSecond, cnwd, listener, null, exts);
	}
	
	/**
	 * 
	 * @param context
	 * @param engine
	 * @param recordSecond 录音时长(毫秒)，为0时根据参考文本计算
	 * @param params
	 * @param listener
	 * @param recorder
	 */
	public void recordStart(Context context, Engine engine,
			long recordSecond, CoreLaunchParam params,
			OnLaunchProcessListener listener, OnRecordStateListener recorder) {
		recordStart(context, engine, recordSecond, params, listener, recorder, null);
	}
	
	/**
	 * 启动录音
	 * @param context
	 * @param engine
	 * @param recordSecond 录音时长(毫秒)，为0时根据参考文本计算
	 * @param params
	 * @param listener
	 * @param recorderListener
	 * @param exts 需要的参数信息
	 */
	public void recordStart(Context context, Engine engine,
			long recordSecond, CoreLaunchParam params,
			OnLaunchProcessListener listener, OnRecordStateListener recorderListener, LaunchExtension exts) {
		
		// Main scoring entry that every recordStart overload reaches.
		int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String methodName = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String	funName = className +"."+ methodName;
		String	position ="("+fileName + ":" + lineNumber+")";
		String	code = " "+methodName+" invokes.";
		Logger2.trace(null, funName+position + code);
		
		// Null arguments throw IllegalParameterException with codes 922010 to 922013; nothing is
		// queued.
		assertEmptyParameters(context, ErrorCode.getErrorMsg(922010, 2));
		assertEmptyParameters(engine, ErrorCode.getErrorMsg(922011, 2));
		assertEmptyParameters(params, ErrorCode.getErrorMsg(922012, 2));
		assertEmptyParameters(listener,ErrorCode.getErrorMsg(922013, 2));

		/** 离线处理 */
		if(!engine.isOnline() && (null == getSerialNumber(context))){
			// 等待序列号注册结果，最多15秒
			if(serialQueue != null){
				// Takes the value getSerialNumber placed in the queue, or blocks for up to 15000
				// ms if none is there. The value is discarded and scoring goes ahead either way;
				// interruption only prints the trace.
				try {
					serialQueue.poll(15000, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		// An invalid engine is reported as 922014 through the listener and nothing is queued.
		if (!engine.isValid()) {
			int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
			String className1 = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
			String fileName1 = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
			String position1 ="("+fileName1 + ":" + lineNumber1+")";
			String	funName1 = className1 +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
			String funcName = funName1;
			String code1 = " engine invalid, record cannot start.";
			Logger2.debug(null, funcName +position1+ code1);
			listener.onError(922014, ErrorCode.getErrorMsg(922014, 2));
			return;
		}
		
		// Long.MAX_VALUE means no time limit. It stays in force for file input and when no
		// duration and no reference text are given.
		long fixedDurationMillis = Long.MAX_VALUE; // 超时
		// use the true audio file instead of raw
		if (exts != null && exts.getAudioSource() != null) {
			// With an audio source in the extensions the file recorder is used, and onBeforeLaunch
			// is not called.
			recorder = fileRecorder;
		} else {
			String refTextString = params.getRefText();
			if(recordSecond == 0){
				if(refTextString != null){
					// Allows 2000 ms plus 600 ms for each word counted in the reference text; a
					// count of 5 gives 2000 + 3000 = 5000 ms.
					fixedDurationMillis = 2000L
							+ 600L * ValidationFlags.countWords(refTextString);
				}
			}else{// 0,默认超时，设置超时则使用所设置的超时
				// Any non-zero value is used unchanged, negatives included.
				fixedDurationMillis = recordSecond;
			}
			// Reports the chosen duration to the caller before the assignment is built.
			listener.onBeforeLaunch(fixedDurationMillis);

			if (getConfig().isAndroidDebug()) {
				Log.d("CoreService", "record duration callback "
						+ fixedDurationMillis + "ms");
			}
			recorder = aiRecorder;
		}

			// The assignment keeps the duration and the start time.
			Assignment assignment = new Assignment(AssignType.score, engine,
					params, new Date(), fixedDurationMillis);
			assignment.setOnLaunchProcessListener(listener);
			// Applies the current stop mode to the recorder chosen just above.
			recorder.setSynchronizedStop(synchronizedStop);
			assignment.setRecorder(recorder);
			// Attaches the caller's record listener to that recorder; a null listener is passed
			// through as it is.
			setOnRecordStateListener(recorderListener);
			Log.d("CoreService", "create assignment " + assignment);
			
			if (offerAssignment(assignment)) {
				if (AIConfig.getInstance().isAndroidDebug()) {
					Log.d("CoreService", "submit score assignment "
							+ assignment);
				}
		
				// prepare runs on the calling thread before the launch runnable is submitted.
				assignment.prepare();
				int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
				String className1 = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
				String fileName1 = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
				String position1 ="("+fileName1 + ":" + lineNumber1+")";
				String	funName1 = className1 +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
				String funcName = funName1;
				String code1 = "record assignment task submitted, assignment is "+assignment;
				Logger2.debug(null, funcName +position1+ code1);
				
				// Returns at once; the runnable gets the caller's position and the listener and
				// does the launch on the pool.
				executor.submit(new LaunchAssignmentRunnable(this, assignment, engine, className,methodName,fileName, context, params, listener, exts)); // 异步启动，同步获取结果
			} else {
				if (AIConfig.getInstance().isAndroidDebug()) {
					// Logs which assignment holds the slot and whether the engine and the current
					// recorder are running.
					Log.e("CoreService",
							"record assignment offer failed! assignment in "
									+ assignmentQueue.peek() + " engine "
									+ engine.isRunning() + " recorder "
									+ recorder.isRunning());
				}
				int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
				String className1 = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
				String fileName1 = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
				String position1 ="("+fileName1 + ":" + lineNumber1+")";
				String	funName1 = className1 +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
				String funcName = funName1;
				String code1 = " assignment offer failed, record cannot start.";
				Logger2.info(null, funcName +position1+ code1);
				// The rejected assignment is finished right away, so the one in the slot is left
				// untouched.
				listener.onError(900000, ErrorCode.getErrorMsg(900000, 2));
				//销毁assignment
				assignment.finish();
			}
	}
	
	/**
	 * 顺畅评分重做
	 * @param context
	 * @param engine
	 * @param listener
	 */
	public void recordRedo(Context context, Engine engine, OnLaunchProcessListener listener){
		// Redo needs a token id from a previous round; without one it returns silently and the
		// listener is never called.
		if (null == getLastTokenId()) {
			return ;
		}
		// Reuses the last stored launch parameters instead of taking new ones.
		Assignment assignment = new Assignment(AssignType.redo, engine, getLastLaunchParam());
		assignment.setOnLaunchProcessListener(listener);
		if (offerAssignment(assignment)) {
			if (AIConfig.getInstance().isAndroidDebug()) {
				Log.d("CoreService", "submit redo assignment "
						+ assignment);
			}
			// The redo runnable runs on the pool with the listener.
			executor.submit(new RedoAssignmentRunnable(this, assignment, engine, context, engine, listener));
		}else {
			if (AIConfig.getInstance().isAndroidDebug()) {
				Log.e("CoreService",
						"redo assignment offer failed! assignment in "
								+ assignmentQueue.peek() + " engine "
								+ engine.isRunning() + " recorder "
								+ recorder.isRunning());
			}
			// Unlike the other start methods, redo accepts a null listener and then only skips the
			// error callback.
			if (listener != null) {
				listener.onError(900000, ErrorCode.getErrorMsg(900000, 2));
			}
			//销毁assignment
			assignment.finish();
		}
	}

	/**
	 * 停止录音
	 * @param engine 引擎
	 * @category core
	 * @return 
	 */
	public int recordStop(Engine engine) {
		int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String className1 = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		String fileName1 = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String methodName1 = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String position1 ="("+fileName1 + ":" + lineNumber1+")";
		String	funName1 = className1 +"."+ methodName1;
		String funcName = funName1;
		String code = " "+methodName1+" invokes.";
		Logger2.trace(null, funcName+position1 + code);
		
		// Delegates to resources; -1 means the stop failed and is logged, and any other value is
		// returned to the caller unchanged.
		int ret = resources.stopRecording(engine);
		if(-1 == ret){
			int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
			String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
			String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
			String position ="("+fileName + ":" + lineNumber+")";
			String	funName = className +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
			String	code2 = " record stop failed, engine is "+engine;
			Logger2.info(null, funName+ position + code2);
			Log.e("CoreService", "record stop failed");
		} 
		return ret;
	}
	
	
	public void replayStart(Context context, OnReplayListener replayer) {
		// Replays the replayFile field.
		replayStart(context, replayFile, replayer);
	}
	
	
	/**
	 * 
	 * @param context
	 * @param audioName
	 * @param replayer
	 */
	public void replayStart(Context context, String audioName,
			OnReplayListener replayer) {

		// A null or empty name returns silently without calling the listener.
		if (audioName == null || "".equals(audioName)) {
			return;
		}

		// The configured record path wins; otherwise files are looked up in a "record" folder
		// under the app's files directory. A name "abc" resolves to that folder's "abc.mp3".
		String mRecordFilePath = getConfig().getRecordFilePath();
		// 音频存放的目录
		String savePathString = mRecordFilePath;
		String fileNameStr = audioName + ".mp3";
		if (savePathString == null) {
			savePathString = FileHelper.getFilesDir(context) + File.separator + "record";

		}

		if (savePathString == null || "".equals(savePathString)) {
			return;
		}

		File saveFilePath = null;
		saveFilePath = new File(savePathString);

		// A missing directory returns silently; a missing file inside an existing directory is
		// reported as 940013 by the File variant.
		if (saveFilePath == null || !saveFilePath.exists()) {
			return;
		}
		File replayFile = new File(saveFilePath, fileNameStr);
		replayStart(context, replayFile, replayer);
	}
	
	/**
	 * 
	 * @param context
	 * @param file
	 * @param replayer
	 */
	public void replayStart(Context context, File file,
			OnReplayListener replayer) {

		int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String className1 = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		String fileName1 = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String methodName1 = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String position1 ="("+fileName1 + ":" + lineNumber1+")";
		String	funName1 = className1 +"."+ methodName1;
		String funcName = funName1;
		String code = " "+methodName1+" invokes.";
		Logger2.trace(null, funcName+position1 + code);
		
		// Null arguments throw IllegalParameterException with codes 940010 to 940012.
		assertEmptyParameters(context,ErrorCode.getErrorMsg(940010, 2));
		assertEmptyParameters(file,ErrorCode.getErrorMsg(940011, 2));
		assertEmptyParameters(replayer, ErrorCode.getErrorMsg(940012, 2));
		
		// A missing file is reported through the listener as 940013 and nothing is queued.
		if (!file.exists()) {
			int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
			String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
			String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
			String position ="("+fileName + ":" + lineNumber+")";
			String	funName = className +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
			String	code2 = " replay assignment audio file not exist! replay cannot start.";
			Logger2.info(null,funName+ position + code2);
			replayer.onError(940013, ErrorCode.getErrorMsg(940013, 2));
			return;
		}

		// A play assignment has no engine and no time limit, yet it uses the same slot, so replay
		// cannot start while scoring or synthesis holds it.
		Assignment assignment = new Assignment(AssignType.play, new Date(), Long.MAX_VALUE);
		assignment.setOnReplayListener(replayer);
		if (AIConfig.getInstance().isAndroidDebug()) {
			Log.d("CoreService", "create replay assignment " + assignment);
		}

		if (offerAssignment(assignment)) {
			int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
			String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
			String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
			String position ="("+fileName + ":" + lineNumber+")";
			String	funName = className +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
			String	code2 = " replay assignment task submitted.";
			Logger2.debug(null,funName+ position + code2);
			// Passes the position captured at method entry, not the one logged just above.
			executor.submit(new ReplayAssignmentRunnable(this, assignment,className1,methodName1,fileName1, context, file, replayer));
		} else {
			if (AIConfig.getInstance().isAndroidDebug()) {
				Log.e("CoreService",
						"replay assignment offer failed! assignment in "
								+ assignmentQueue.peek() );
			}
			int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
			String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
			String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
			String position ="("+fileName + ":" + lineNumber+")";
			String	funName = className +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
			String	code2 = " replay assignment offer failed, replay cannot start.";
			Logger2.warn(null,funName+ position + code2);
			// The rejected play assignment is released with finish2, while the other start methods
			// use finish.
			replayer.onError(900000, ErrorCode.getErrorMsg(900000, 2));
			assignment.finish2();
		}
	}
	
	/**
	 * 
	 * @return
	 */
	public int replayStop() {
		
		int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String className1 = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		String fileName1 = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String methodName1 = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String position1 ="("+fileName1 + ":" + lineNumber1+")";
		String	funName1 = className1 +"."+ methodName1;
		String funcName = funName1;
		String code = " "+methodName1+" invokes.";
		Logger2.trace(null, funcName+position1 + code);
		
		// Delegates to resources; -1 means failure and is logged.
		int ret = resources.finishPlayback();
		if(-1 == ret){
			int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
			String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
			String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
			String position ="("+fileName + ":" + lineNumber+")";
			String	funName = className +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
			String	code2 = " replay stop failed.";
			Logger2.info(null,funName+ position + code2);
		}
		return ret;
	}
	
	/**
	 * 合成开始
	 * @param context
	 * @param engine
	 * @param param
	 * @param listener
	 */
	public void synthStart(Context context, Engine engine, CoreLaunchParam param, OnSyntheProcessListener listener){
		// Passes -1 as the duration.
		synthStart(context, engine, -1, param, listener);
	}
	
	/**
	 * 合成开始
	 * @param context
	 * @param engine
	 * @param recordSecond
	 * @param param
	 * @param listener
	 */
	public void synthStart(final Context context, final Engine engine, final long recordSecond, 
			final CoreLaunchParam param, final OnSyntheProcessListener listener ){
		// Adds a null extension.
		synthStart(context,engine,recordSecond,param,listener, null);
	}
	
	/**
	 * 合成开始
	 * @param context
	 * @param engine
	 * @param recordSecond
	 * @param param
	 * @param listener
	 * @param exts
	 */
	public void synthStart(final Context context, final Engine engine, final long recordSecond, 
			final CoreLaunchParam param, final OnSyntheProcessListener listener, final LaunchExtension exts){
		/** 检查参数 */
		int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String className1 = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		String fileName1 = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String methodName1 = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String position1 ="("+fileName1 + ":" + lineNumber1+")";
		String	funName1 = className1 +"."+ methodName1;
		String funcName = funName1;
		String code = " "+methodName1+" invokes.";
		Logger2.trace(null, funcName+position1 + code);

		// Null arguments throw IllegalParameterException with codes 932010 to 932013.
		assertEmptyParameters(context, ErrorCode.getErrorMsg(932010, 2));
		assertEmptyParameters(engine, ErrorCode.getErrorMsg(932011, 2));
		assertEmptyParameters(param, ErrorCode.getErrorMsg(932012, 2));
		assertEmptyParameters(listener, ErrorCode.getErrorMsg(932013, 2));

		/** 判断engine 是否可用 */	

		if (!engine.isValid()) {
			int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
			String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
			String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
			String position ="("+fileName + ":" + lineNumber+")";
			String	funName = className +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
			String	code2 = "  engine invalid, syn cannot start.";
			Logger2.warn(null,funName+ position + code2);
			listener.onError(932014, ErrorCode.getErrorMsg(932014, 2));
			return;
		}
		
		/** 创建assignment */
		Assignment assignment= new Assignment(AssignType.syn, engine, param, new Date(), recordSecond);
		assignment.setOnSyntheProcessListener(listener);
		Log.d("CoreService", "create synth assignment " + assignment);
		if(offerAssignment(assignment)){
			if (AIConfig.getInstance().isAndroidDebug()) {
				Log.d("CoreService", "submit syn assignment " + assignment);
			}
			
			// prepare runs on the calling thread before the synth runnable is submitted.
			assignment.prepare();
			
			int lineNumber11 = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
			String className11 = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
			String fileName11 = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
			String position11 ="("+fileName11 + ":" + lineNumber11+")";
			String	funName11 = className11 +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
			String funcName11 = funName11;
			String code11 = "  syn assignment task submitted.";
			Logger2.debug(null, funcName11+position11 + code11);

			// Runs on the pool with the position captured at method entry and the optional
			// extensions.
			executor.submit(new SynthAssignmentRunnable(this, assignment,className1, methodName1,fileName1, context, engine, param, listener,exts));
		}else{
			Log.e("CoreService", "synth assignment offer failed");
			int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
			String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
			String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
			String position ="("+fileName + ":" + lineNumber+")";
			String	funName = className +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
			String	code2 = "  synth assignment offer failed, syn cannot start.";
			Logger2.warn(null,funName+ position + code2);
			// Rejected when the slot is taken; the listener gets 900000 and the new assignment is
			// finished.
			listener.onError(900000, ErrorCode.getErrorMsg(900000, 2));
			assignment.finish();
		}
	}
	
	/**
	 * 合成停止
	 * @param engine
	 * @return
	 */
	public int synthStop(Engine engine){
		int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String className1 = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		String fileName1 = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String methodName1 = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String position1 ="("+fileName1 + ":" + lineNumber1+")";
		String	funName1 = className1 +"."+ methodName1;
		String funcName = funName1;
		String code = " "+methodName1+" invokes.";
		Logger2.trace(null, funcName+position1 + code);
		
		// Returns whatever code resources reports, without logging failures.
		return resources.stopSynthesis(engine);
	}

	/**
	 * 获取本地的需要下载的资源列表, 里面包含已有的
	 * @return
	 */
	public List<NativeResource> getNativeEntityList() {
		int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String className1 = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		String fileName1 = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String methodName1 = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String position1 ="("+fileName1 + ":" + lineNumber1+")";
		String	funName1 = className1 +"."+ methodName1;
		String funcName = funName1;
		String code = " "+methodName1+" invokes.";
		Logger2.trace(null, funcName+position1 + code);
		// Delegates the list lookup to resources after the trace log.
		return resources.fetchNativeResourceList();
	}
	
	/**获取资源类 */
	public NativeResource getNativeEntity(NativeResource resource, OnNativeDownloadListener listener) {
		int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String className1 = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		String fileName1 = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String methodName1 = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String position1 ="("+fileName1 + ":" + lineNumber1+")";
		String	funName1 = className1 +"."+ methodName1;
		String funcName = funName1;
		String code = " "+methodName1+" invokes.";
		Logger2.trace(null, funcName+position1 + code);
		
		// The download and its callbacks are handled by resources; this method only logs and
		// forwards.
		return resources.downloadResource(resource, listener);
	}

	/**
	 * @return sdk version
	 * @category common
	 */
	public String getSdkVersion() {
		int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String className1 = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		String fileName1 = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String methodName1 = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String position1 ="("+fileName1 + ":" + lineNumber1+")";
		String	funName1 = className1 +"."+ methodName1;
		String funcName = funName1;
		String code = " "+methodName1+" invokes.";
		Logger2.trace(null, funcName+position1 + code);
		
		// Joins the native SDK version with fixed parts: a version "X" gives "X#1.0.19", and a
		// null version gives "null#1.0.19".
		return String.format("%s#%s.%s", getCommonSDKVersion(), "1.0", "19");
	}

	/**
	 * server激活
	 * @param context
	 * @param callback
	 */
	public synchronized void accessActivation(final Context context,
			final ActivationCallback callback) {

		// All checks run on the caller's thread and throw there, IllegalParameterException or
		// ActivationException; only the activation request itself runs on the pool.
		if (null == context || null == callback) {
			throw new IllegalParameterException("Context or ActivationCallback null.",
					null);
		}

		if (null == getConfig().getAppKey()) {
			throw new ActivationException("ak is null.");
		}
		

		if (getConfig().getSecretKey() == null) {
			throw new ActivationException("sk is null.");
		}
		executor.submit(new ActivationRunnable(this, context, callback));
	}
	
	/**
	 * get serialNumber,如果之前没有获取到serialNumber，会进行获取，获取到则返回，否则返回null
	 * @param context
	 * @return 序列号
	 */
	public synchronized String getSerialNumber(Context context){
		// Synchronized, so concurrent callers cannot register twice. Sources in order: the cached
		// field, the "serial_number" file in the files directory, then registration through
		// resources.
		int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String className1 = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
		String fileName1 = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
		String methodName1 = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String position1 ="("+fileName1 + ":" + lineNumber1+")";
		String	funName1 = className1 +"."+ methodName1;
		String funcName = funName1;
		String code = " "+methodName1+" invokes.";
		Logger2.trace(null, funcName+position1 + code);
		// A null context falls back to the Application stored by initSDK.
		if(context == null){
			context = application;
		}
		
		if(serialNumber != null){
			return serialNumber;
		}
		
		// 读取文件
		File f = null;
		// If building the path throws NullPointerException, f stays null and the method goes on to
		// registration.
		try {
			f = new File(FileHelper.getFilesDir(context), "serial_number");
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		if(f != null && f.exists()){
			// A read failure leaves serialNumber null, and null is returned without trying
			// registration.
			try {
				serialNumber = FileHelper.readFileAsString(f);
			} catch (IOException e) {
			}
			return serialNumber;
		}
	
		if(serialQueue == null) {
			serialQueue = new LinkedBlockingQueue<String>(1);
		}
		// Clears any stale value so a waiting recordStart sees only this round's result.
		serialQueue.clear();
		serialNumber = registerSerialNumber(context);
		try {
			// 通知等待中的评分，未注册到时放入""
			serialQueue.offer(serialNumber == null ? "" : serialNumber, 1000, TimeUnit.MILLISECONDS);
			if(serialNumber != null){
				// Only a real serial number is saved, so a failed registration is tried again on
				// the next call.
				FileHelper.writeFileAsString(f, serialNumber);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serialNumber;
	}
	
	public void getChinesePhonetic(String word, PhoneticCallback callback) {
		// Non-blocking form; the pinyin lookup runs on the pool and its result goes to the
		// callback.
		executor.submit(new PhoneticCallbackRunnable(this, callback, word));
	}

	public String getChinesePhonetic(String cnword) {
		// The blocking form always uses the V2 lookup.
		return getChinesePhonetic_V2(cnword);
	}

	private String getChinesePhonetic_V1(String cnword) {
		// Null or empty input gives null without submitting a task.
		if (null == cnword || "".equals(cnword)) {
			return null;
		}
		Future<String> future = executor.submit(new CnWordPinyinV1Task(this,
				cnword));
		try {
			// Blocks the caller until the task ends. A task result of null is returned as it is,
			// and the local fallback runs only when get throws.
			return future.get();
		} catch (Exception e) {
		}
		
		try {
			// Fallback: removes all whitespace, then converts locally with syllables joined by
			// spaces and tones as digits.
			return PinyinHelper.convertToPinyinString(cnword.replaceAll("\\s",
					""), " ", PinyinFormat.WITH_TONE_NUMBER);
		} catch (PinyinException e) {
			e.printStackTrace();
		}
		return null;
	}

	private String getChinesePhonetic_V2(String cnword) {
		if (null == cnword || "".equals(cnword)) {
			return null;
		}
		// Same flow as V1 but with the V2 task; get blocks the caller, and only a thrown exception
		// leads to the local conversion.
		Future<String> future = executor.submit(new CnWordPinyinV2Task(this,
				cnword));

		try {
			return future.get();
		} catch (Exception e) {
		}
		try {
			return PinyinHelper.convertToPinyinString(cnword.replaceAll("\\s",
					""), " ", PinyinFormat.WITH_TONE_NUMBER);
		} catch (PinyinException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * return the device id
	 * 
	 * @param context
	 * @return null on error
	 */
	public String getDeviceId(Context context) {
		try {
			// Any Throwable from the lookup is printed and turned into null.
			return cachedDeviceId != null ? cachedDeviceId : resources
					.getDeviceId(context);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return null;
	}
	private String registerSerialNumber(Context context) {
		// Registration is done by resources; getSerialNumber handles caching, persistence and
		// notifying waiters.
		return resources.getSerialNumber(context);
	}
	
	/**
	 * 获取通用sdk的版本号
	 */
	private String getCommonSDKVersion() {
		// The native call writes its version report into this 512-byte buffer.
		byte[] out = new byte[512];
		int outsize = out.length;
		AIEngineProxy.aiengineOpt(null, AIEngineProxy.AIENGINE_OPT_GET_VERSION, out, outsize);
		
		// Decodes with the platform charset; trim also removes the trailing zero bytes, since they
		// are below space.
		String result = new String(out).trim();
		try {
			// The report must be JSON with a "version" field; any parse failure prints the trace
			// and returns null.
			result = new JSONObject(result).getString("version");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}


	/**
	 * 注册网络广播
	 * @param context
	 */
	private void registerReceiver(Context context) {
		// Registers at most once, and only after initSDK has set the application; otherwise the
		// call is a no-op and receiverRegistered stays false.
		if (!receiverRegistered) {
			if (application != null) {
				networkReceiver = new NetworkReceiver();
				// Network changes reach this instance through NetworkStateListener.
				networkReceiver.setNetworkStateListener(new NetworkStateListener(this));
				IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
				application.registerReceiver(networkReceiver, intentFilter);
				receiverRegistered = true;
			}
		}
	}

	private void unregisterReceiver() {
		// Does nothing until initSDK has stored the application.
		if (application != null) {
			application.unregisterReceiver(networkReceiver);
			networkReceiver.abortBroadcast();
		}
	}
	
	/**
	 * 必填字段检查，为空时抛出 IllegalParameterException
	 * 
	 * @param object
	 * @param msg
	 */
	private void assertEmptyParameters(Object object,final ErrorCode.ErrorMsg msg) {
		// Catches null and, for String arguments, the empty string; "".equals is false for any
		// other type, so other objects always pass.
		if (object == null || "".equals(object)) {
			IllegalParameterException exception = new IllegalParameterException(msg.toString(),
					msg);
			int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
			String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
			String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
			String position ="("+fileName + ":" + lineNumber+")";
			String funcName = className +"."+ Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
			String code = " "+msg.getDescription();
			// Logs the description from the caller's frame before throwing.
			Logger2.warn(null, funcName+position + code);
			
			throw exception;
		}
	}

	/**
	 * 检查更新
	 * @deprecated
	 */
	@Deprecated
	String checkAndUpdate(){
		// Always returns null.
		return null;
	}
	
	/** 不支持克隆，总是抛出 CloneNotSupportedException */
	@Override
	protected final Object clone() {
		// The checked CloneNotSupportedException is logged, then thrown without a throws clause
		// through sneakyThrow.
		CloneNotSupportedException exception = new CloneNotSupportedException();
		Logger2.warn(exception, exception.getMessage()+"");
		throw CoreService.<RuntimeException>sneakyThrow(exception);
	}
	
	/** 不声明受检异常而抛出 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so the compiler accepts the throw.
		// Erasure makes the cast a no-op at run time, and the original checked exception
		// propagates unchanged.
		throw (T) thrown;
	}
	
	@Override
	protected void finalize() throws Throwable {
		// Unregisters the network receiver when the instance is collected.
		super.finalize();
		unregisterReceiver();
	}
	
	/**
	 * class Serializable
	 */
	 private final void writeObject(ObjectOutputStream s) throws java.io.NotSerializableException{
		 // Both serialization hooks refuse to run, so the singleton cannot be written or copied
		 // through object streams.
		 throw new java.io.NotSerializableException("This object cannot be serialized");
	 }

	 private final void readObject(ObjectInputStream s) throws java.io.NotSerializableException{
		 throw new java.io.NotSerializableException("This object cannot be deserialized");
	 }
	 
	static class SingletonHolder{
		/**
		 * Built when getInstance first touches the holder.
		 */
		private static CoreService INSTANCE = new CoreService();
		private SingletonHolder(){
			
		}
	}
	
	
	
	/**
	 * Cleans the log directory: subfolders named as yyyyMMdd dates are deleted after 7 days, and
	 * those between 1 and 7 days old are uploaded and then deleted when remote logging is enabled.
	 * service must be set before run, because it supplies the application, config and device id.
	 */
	class LogUploader extends Thread {
		
		CoreService service;

		@Override
		public void run() {
			
			// Each entry in this directory is expected to be a date-named folder holding a file
			// with the same name plus ".log".
			File f = FileHelper.getLogFileDir(service.application);
			// 清理文件，
			String[] list = f.list();
			// list returns null when the path is not a readable directory, and then nothing is
			// done.
			if(list == null){
				return;
			}
			String[] names = list;
			long time = 0l;
			long nDay = 0l;
			for (int i = 0; i < names.length; i++) {
				// 清理文件
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
				try {
					time = sDateFormat.parse(names[i]).getTime();
					nDay = System.currentTimeMillis() - time;
					// 1000 × 60 × 60 × 24 × 7 = 604800000 ms. Older folders have their files
					// deleted first, because File.delete cannot remove a non-empty directory.
					if(nDay >= 1000L * 60 * 60 * 24 * 7){// 7天
						File dir = new File(f, names[i]);
						if(dir.isDirectory()){
							for (File file : dir.listFiles()) { // 清理了日志
								file.delete();
							}
						}
						dir.delete();
						continue;
					}
					
					
					// More than 86400000 ms old but under 7 days: eligible for upload.
					if(nDay > 1000L * 60 * 60 * 24){
						Log.d("CoreService", "隔天的日志文件：" + names[i]);
						// Uploads run only when the remote config's <log><enable> is "true", as
						// set by ConfigLoader.
						if(CoreConstants.debugEnabled){
							
							// 上传隔天的日志，上传后删除
							try {
								File dir = new File(f, names[i]);
								File log;
								InputStream in = null;
								if(dir != null &&  dir.isDirectory()){
									// The file read is <folder>/<folder>.log; when the entry is
									// not a directory, log is null and the entry is deleted.
									String fName = names[i] + ".log";
									log = new File(dir, fName);
								}else{
									log = null;
								}
								if(log != null){
									in = new FileInputStream(log);
									Log.d("CoreService", "日志文件：" + log.getAbsolutePath() + " " + in.available());
								}else{
									dir.delete();
								}
								
								String appKey = service.getConfig().getAppKey(); // ak
								String deviceId = service.getDeviceId(service.application);
								// The uploaded name joins the app key, the folder date, "android"
								// and the device id with dashes, for example
								// "<key>-<date>-android-<id>.log".
								String fName = appKey + "-" + names[i] + "-android" + "-" + deviceId + ".log";
								// The host comes from a system property with a built-in default;
								// the path is sdk-log/<appKey>/<date>/<name>.
								String path = "https://" + System.getProperty("lanvatia.host", "203.0.113.10") + "/sdk-log/";
								String url = path + appKey + "/" + names[i] + "/" + fName;
								// Labelled block holding one PUT request; any exception inside it
								// drops into the empty catch below, leaving the remaining files
								// for the next run.
								REQUESTEND: {
									URL url1 = new URL(url);
									HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
									conn.setRequestMethod("PUT");
									conn.setRequestProperty("Content-Type","text/plain");
									conn.setDoOutput(true);
									OutputStream os = conn.getOutputStream();
									byte[] buffer = new byte[1024];
									int len;
									// Streams the log in 1024-byte chunks, flushing after each
									// write.
									while(-1 != (len = in.read(buffer))){
										os.write(buffer, 0, len);
										os.flush();
									}
									
									// The local files are deleted after the body is written and
									// before the response is read.
									if(dir.isDirectory()){//清理日志文件夹
										for (File file : dir.listFiles()) { // 清理了日志
											file.delete();
										}
									}
									dir.delete();
									// Reading the response completes the exchange; its text is
									// gathered but not used.
									InputStreamReader inputStreamReader = new InputStreamReader(conn.getInputStream(),"UTF8");
									BufferedReader bufferedReader = new BufferedReader(
											inputStreamReader);
									StringBuilder stringBuilder = new StringBuilder();
									String line_info;
									while (null != (line_info = (bufferedReader.readLine()))) {
										stringBuilder.append(line_info);
									}
									os.close();
									conn.disconnect();
								}
								
							} catch (Exception e) {
							}
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	/**
	 * Downloads config.xml into the local config file for the app key, then reads the <log>
	 * settings from whatever copy is on disk. A failed download is ignored, so the last saved copy
	 * still applies.
	 */
	class ConfigLoader extends Thread {
		private ConfigLoader(){
		}
		/**
		 * Maps info, debug, warn, error and fatal to 1 to 5, case-insensitively. Any other text
		 * gives 0, and so does null, because equalsIgnoreCase(null) is false.
		 */
		public int parseLevel(String level) {
			if("info".equalsIgnoreCase(level)){
				return 1;
			}
			if("debug".equalsIgnoreCase(level)){
				return 2;
			}
			if("warn".equalsIgnoreCase(level)){
				return 3;
			}
			if("error".equalsIgnoreCase(level)){
				return 4;
			}
			if("fatal".equalsIgnoreCase(level)){
				return 5;
			}
			return 0;
		}
		
		@Override
		public void run() {
			// The local file this method writes and then reads.
			File configFile = FileHelper.getConfigFile(application, getConfig().getAppKey());
			
			// The host comes from a system property with a built-in default, the same lookup the
			// log upload uses.
			String str = "https://" + System.getProperty("lanvatia.host", "203.0.113.10") + "/conf/APP_KEY_PLACEHOLDER/config.xml";
			try {
				URL url = new URL(str);
				HttpURLConnection connection = (HttpURLConnection) url
						.openConnection();
				// Limits only the connection attempt, to 10 seconds.
				connection.setConnectTimeout(10*1000);
				connection.setRequestMethod("GET");
				// Overwrites the local file with the downloaded body.
				FileHelper.copyInputStreamToFile(connection.getInputStream(), configFile);
			} catch (Exception e) {
			}
			
			// 日志配置处理
			if (configFile.exists()) {
				// 取出<log>节点
				try {
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					// Entity references are not expanded, and document type declarations are
					// rejected when the parser supports that feature; otherwise the feature is
					// skipped.
					factory.setExpandEntityReferences(false);
					try {
						factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					} catch (Exception e) {
						// 解析器不支持该特性时忽略
					}
					DocumentBuilder builder = factory.newDocumentBuilder();
					Document document = builder
							.parse(new FileInputStream(configFile));
					// Only the first <log> element is read. Without one, item(0) is null, the
					// dereference throws, the outer catch swallows it and the settings keep their
					// previous values.
					NodeList nodes = document.getElementsByTagName("log");
					NodeList levelNodeList = nodes.item(0).getChildNodes();
					Log.d("CoreService",
							"logChildNodes->" + levelNodeList.getLength());
					// Whitespace text nodes are children too; their name "#text" matches no
					// branch.
					for (int i = 0; i < levelNodeList.getLength(); i++) {
						Node item = levelNodeList.item(i);
						String name = item.getNodeName();
						String textContent = item.getTextContent();
						Log.i("CoreService", "name->" + name
								+ " textContent->" + textContent);
						if ("enable".equalsIgnoreCase(name)) {
							// Remote logging is on only when the text is "true", ignoring case;
							// any other value turns it off.
							CoreConstants.debugEnabled = "true"
									.equalsIgnoreCase(textContent);
						} else if ("level".equalsIgnoreCase(name)) {
							NodeList levels = item.getChildNodes();
							for (int j = 0; j < levels.getLength(); j++) {
								Node child = levels.item(j);
								String nodeName = child.getNodeName();
								String levelVal = child.getTextContent();
								if ("from".equalsIgnoreCase(nodeName)) {
									// <level><from> sets CoreConstants.sessionCount and
									// <level><to> sets CoreConstants.errorCount, both through
									// parseLevel.
									CoreConstants.sessionCount = parseLevel(levelVal);
								} else if ("to".equalsIgnoreCase(nodeName)) {
									CoreConstants.errorCount = parseLevel(levelVal);
								}
							}
						}
					}
				} catch (Exception e) {
				}
			}
		}
	}
	
}
