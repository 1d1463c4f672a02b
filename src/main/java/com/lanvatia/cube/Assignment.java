/*
 * Runs one engine task (score, redo or synthesis) on its own thread. Engine JSON messages go in
 * through offerMessage, and run() takes them off with a one-second poll and passes them to
 * postJsonResult. postJsonResult reacts to error, vad and evaluate types, post-processes score
 * text by core type and hands the result to the launch or synthesis listener. An optional
 * countdown, built by prepare() and started by countdown(), calls finish() through CountdownTask
 * once expiration elapses. finish() and finish2() each tear down once and clear isRunning, which
 * ends the run loop and makes later offerMessage calls handle messages directly on the caller's
 * thread.
 */
package com.lanvatia.cube;

import android.media.MediaPlayer;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreService;
import com.lanvatia.core.CoreType;
import com.lanvatia.core.Engine;
import com.lanvatia.core.OnLaunchProcessListener;
import com.lanvatia.core.OnSyntheProcessListener;
import com.lanvatia.cube.output.JsonMessage;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.output.SyntheFile;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.policy.AccuracyPostProcess;
import com.lanvatia.cube.policy.ChinesePostProcess;
import com.lanvatia.cube.policy.ScorePostProcess;
import com.lanvatia.cube.util.logger.Logger2;
import com.lanvatia.media.IRecorder;
import com.lanvatia.media.OnReplayListener;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 任务
 */
public final class Assignment extends Thread
{
    private static final String TAG = "Assignment";
    private Engine engine;
    private CoreLaunchParam coreParam;
    /**
     * Countdown delay in milliseconds, passed to Timer.schedule. Both -1 and Long.MAX_VALUE mean
     * no countdown, because prepare() and countdown() skip the timer for either value.
     */
    private long expiration;
    /**
     * Not read by any task logic here beyond its getter and setter.
     */
    private Date date;
    private AssignType assignType;
    /**
     * finish() and finish2() each call its poll() when the assignment ends.
     */
    private AssignmentRunnable runnable;
    private OnLaunchProcessListener onLaunchProcessListener;
    private OnSyntheProcessListener onSyntheProcessListener;
    private OnReplayListener onReplayListener;
    private RecordFile recordFile;
    /**
     * finish2() releases it and sets it to null, so it cannot be used after that.
     */
    private MediaPlayer mediaPlayer;
    private IRecorder recorder;
    private SyntheFile syntheFile;

    /**
     * prepare() creates both only when expiration is a real delay, and they stay null otherwise.
     * countdown() and the cancel in finish() depend on prepare() having run.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Package-private so CountdownTask can clear it. It is true only between countdown()
     * scheduling the task and either finish() or the timer firing.
     */
    boolean isCounting;

    private CoreService coreService = CoreService.getInstance();

    /**
     * Holds messages handed in by offerMessage while isRunning is true. Only the run() loop drains
     * it; with the default constructor its capacity is Integer.MAX_VALUE.
     */
    private LinkedBlockingQueue<JsonMessage> messageQueue = new LinkedBlockingQueue<JsonMessage>();

    /**
     * Set true by the constructors and false by finish() or finish2(). It keeps run() looping and
     * decides whether offerMessage queues a message or handles it at once.
     */
    private boolean isRunning;

    /**
     * Index into the current stack trace that picks the frame whose class, file, method and line
     * go into log messages. CountdownTask reads it too.
     */
    int medStackIndex = 2;

    /**
     * 构造函数
     *
     * @param assignType
     * @param engine
     * @param coreParam
     * @param date
     * @param expiration
     */
    public Assignment(AssignType assignType, Engine engine, CoreLaunchParam coreParam, Date date, long expiration)
    {
        this.assignType = assignType;
        this.engine = engine;
        this.coreParam = coreParam;
        this.date = date;
        this.expiration = expiration;
        isRunning = true;
        // The worker thread is running as soon as this constructor returns. Every constructor that
        // takes an engine chains here, with the date defaulting to now and expiration to -1.
        start();
    }

    /**
     * 构造函数
     *
     * @param assignType
     * @param date
     * @param expiration
     */
    public Assignment(AssignType assignType, Date date, long expiration)
    {
        this.assignType = assignType;
        this.date = date;
        this.expiration = expiration;
        // Unlike the engine constructors, this one never calls start(), so run() only begins if
        // the caller starts the thread. Engine and coreParam stay null until they are set.
        isRunning = true;
    }

    /**
     * 构造函数
     *
     * @param assignType
     * @param engine
     * @param coreParam
     * @param date
     */
    public Assignment(AssignType assignType, Engine engine, CoreLaunchParam coreParam, Date date)
    {
        // -1 disables the countdown, so prepare() and countdown() do nothing for this assignment.
        this(assignType, engine, coreParam, date, -1);
    }

    /**
     * 构造函数
     *
     * @param assignType
     * @param engine
     * @param coreParam
     */
    public Assignment(AssignType assignType, Engine engine, CoreLaunchParam coreParam)
    {
        this(assignType, engine, coreParam, new Date());
    }

    /**
     * 构造函数
     *
     * @param assignType
     * @param engine
     */
    public Assignment(AssignType assignType, Engine engine)
    {
        // coreParam is null here, so it must be set with setCoreParam before a score or redo
        // result reaches postJsonResult, which reads its core type.
        this(assignType, engine, null, new Date());
    }

    /**
     * 构造函数
     *
     * @param assignType
     * @param date
     */
    public Assignment(AssignType assignType, Date date)
    {
        // Long.MAX_VALUE also disables the countdown, and this path never starts the thread.
        this(assignType, date, Long.MAX_VALUE);
    }

    /**
     * getter
     *
     * @return engine
     */
    public Engine getEngine()
    {
        return engine;
    }

    /**
     * setter
     *
     * @param engine
     */
    public void setEngine(Engine engine)
    {
        this.engine = engine;
    }

    /**
     * getter
     *
     * @return coreParam
     */
    public CoreLaunchParam getCoreParam()
    {
        return coreParam;
    }

    /**
     * setter
     *
     * @param coreParam
     */
    public void setCoreParam(CoreLaunchParam coreParam)
    {
        this.coreParam = coreParam;
    }

    /**
     * getter
     *
     * @return expiration
     */
    public long getExpiration()
    {
        return expiration;
    }

    /**
     * setter
     *
     * @param expiration
     */
    public void setExpiration(long expiration)
    {
        this.expiration = expiration;
    }

    /**
     * getter
     *
     * @return date
     */
    public Date getDate()
    {
        return date;
    }

    /**
     * setter
     *
     * @param date
     */
    public void setDate(Date date)
    {
        this.date = date;
    }

    /**
     * setter
     *
     * @param assignType
     */
    public void setAssignType(AssignType assignType)
    {
        this.assignType = assignType;
    }

    /**
     * getter
     *
     * @return assignType
     */
    public AssignType getAssignType()
    {
        return assignType;
    }

    /**
     * setter
     *
     * @param runnable
     */
    public void setRunnable(AssignmentRunnable runnable)
    {
        this.runnable = runnable;
    }

    /**
     * getter
     *
     * @return runnable
     */
    public AssignmentRunnable getRunnable()
    {
        return runnable;
    }

    /**
     * setter
     *
     * @param onLaunchProcessListener
     */
    public void setOnLaunchProcessListener(OnLaunchProcessListener onLaunchProcessListener)
    {
        this.onLaunchProcessListener = onLaunchProcessListener;
    }

    /**
     * getter
     *
     * @return onLaunchProcessListener
     */
    public OnLaunchProcessListener getOnLaunchProcessListener()
    {
        return onLaunchProcessListener;
    }

    /**
     * setter
     *
     * @param onSyntheProcessListener
     */
    public void setOnSyntheProcessListener(OnSyntheProcessListener onSyntheProcessListener)
    {
        this.onSyntheProcessListener = onSyntheProcessListener;
    }

    /**
     * getter
     *
     * @return onSyntheProcessListener
     */
    public OnSyntheProcessListener getOnSyntheProcessListener()
    {
        return onSyntheProcessListener;
    }

    /**
     * setter
     *
     * @param onReplayListener
     */
    public void setOnReplayListener(OnReplayListener onReplayListener)
    {
        this.onReplayListener = onReplayListener;
    }

    /**
     * getter
     *
     * @return onReplayListener
     */
    public OnReplayListener getOnReplayListener()
    {
        return onReplayListener;
    }

    /**
     * setter
     *
     * @param recordFile
     */
    public void setRecordFile(RecordFile recordFile)
    {
        this.recordFile = recordFile;
    }

    /**
     * getter
     *
     * @return recordFile
     */
    public RecordFile getRecordFile()
    {
        return recordFile;
    }

    /**
     * getter
     *
     * @return syntheFile
     */
    public SyntheFile getSyntheFile()
    {
        return syntheFile;
    }

    /**
     * setter
     *
     * @param syntheFile
     */
    public void setSyntheFile(SyntheFile syntheFile)
    {
        this.syntheFile = syntheFile;
    }

    /**
     * setter
     *
     * @param mediaPlayer
     */
    public void setMediaPlayer(MediaPlayer mediaPlayer)
    {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * getter
     *
     * @return mediaPlayer
     */
    public MediaPlayer getMediaPlayer()
    {
        return mediaPlayer;
    }

    /**
     * setter
     *
     * @param recorder
     */
    public void setRecorder(IRecorder recorder)
    {
        this.recorder = recorder;
    }

    /**
     * getter
     *
     * @return recorder
     */
    public IRecorder getRecorder()
    {
        return recorder;
    }

    /**
     * Makes finish() run its teardown at most once.
     */
    private boolean isAssignmentFinish = false;

    /**
     * A separate once-only guard for finish2(), independent of isAssignmentFinish.
     */
    private boolean isAssignmentFinish2 = false;

    /**
     * 入队JSON包裹对象<br>
     * 任务运行中时将json包裹对象JsonMessage入队到任务的消息队列，否则直接处理
     *
     * @param m 要入列的JsonMessage
     */
    public boolean offerMessage(JsonMessage m, long timeout, TimeUnit unit)
    {
        try
        {

            // While running, the message is queued for the worker thread. After finish the queue
            // is no longer drained, so the message is processed right away on the calling thread
            // instead.
            if (isRunning)
            {

                return messageQueue.offer(m, timeout, unit);
            }

            else
            {

                return postJsonMessage(m);
            }

        }
        catch (InterruptedException e)
        {

            // An interruption is logged with the location of the frame at medStackIndex and
            // reported as a failed offer by returning false.
            int line = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
            String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
            String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
            String methodName = className + "." + Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
            String lineString = "(" + fileName + ":" + line + ")";

            String message = methodName + lineString + " assignment offerMessage interrupted, assignment is "
                    + '\"' + this + '\"';
            Logger2.warn(e, message);
            return false;
        }
    }

    /**
     * 出队JSON包裹对象<br>
     * 从任务的消息队列出队一个json包裹对象
     *
     * @return JSON包裹对象
     */
    public JsonMessage pollMessage(long timeout, TimeUnit unit)
    {
        try
        {
            // Returns null both when the timeout passes with no message and when the thread is
            // interrupted, so callers must treat null as nothing to process.
            return messageQueue.poll(timeout, unit);
        }
        catch (InterruptedException e)
        {
            int line = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
            String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
            String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
            String methodName = className + "." + Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
            String lineString = "(" + fileName + ":" + line + ")";

            String message = methodName + lineString + " assignment pollMessage interrupted, assignment is "
                    + '\"' + this + '\"';
            Logger2.warn(e, message);
            return null;
        }
    }

    /**
     * 准备计时器
     */
    public void prepare()
    {
        // Only a finite delay other than -1 gets a timer. Constructing the Timer starts its
        // background thread here, before countdown() schedules anything.
        if (expiration != Long.MAX_VALUE && -1 != expiration)
        {
            timer = new Timer();
            timerTask = new CountdownTask(this);
        }
    }

    /**
     * 启动计时器
     */
    public void countdown()
    {
        if (expiration != Long.MAX_VALUE && -1 != expiration)
        {
            isCounting = true;
            // Requires prepare() first. With expiration 3000, the task calls finish() about three
            // seconds later on the timer's thread. A TimerTask can be scheduled only once, so a
            // second countdown() call throws IllegalStateException, and any negative delay other
            // than -1 throws IllegalArgumentException.
            timer.schedule(timerTask, expiration);

            Log.d(TAG, "countdown with expiration " + expiration);
        }

    }

    /**
     * 销毁任务<br>
     * 如果任务超时中，把其超时中的取消；如果任务的引擎在运行中，则停止之；如果任务的执行者存在，则清除之；销毁自己
     */
    public void finish()
    {
        // Later calls return at once, so the timer, engine and runnable are torn down only on the
        // first call.
        if (isAssignmentFinish)
        {
            return;
        }

        // The location text built from the frame at medStackIndex is reused by every log line in
        // this method.
        int line = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
        String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
        String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
        String methodName = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
        String lineString = "(" + fileName + ":" + line + ")";

        String message = className + "." + methodName + lineString + " " + methodName
                + " invokes.";
        Logger2.trace(null, message);

        // 把其超时中的计时器取消
        if (this.isCounting)
        {
            int lineSub = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
            String methodNameSub = className + "." + methodName;
            String lineStringSub = "(" + fileName + ":" + lineSub + ")";

            String messageSub = methodNameSub + lineStringSub + " assignment's timer cancelled, assignment is "
                    + '\"' + this + '\"';
            Logger2.debug(null, messageSub);

            // Cancelling the Timer discards its scheduled task and ends its thread. The flag is
            // cleared so the cancel is not repeated.
            timer.cancel();
            this.isCounting = false;
        }

        // 停止engine的引擎
        if (engine.isRunning())
        {
            int lineSub = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
            String methodNameSub = className + "." + methodName;
            String lineStringSub = "(" + fileName + ":" + lineSub + ")";

            String messageSub = methodNameSub + lineStringSub + " assignment's engine stopped, assignment is "
                    + '\"' + this + '\"' + " engine is " + '\"' + engine + '\"';
            Logger2.debug(null, messageSub);

            // The stop call depends on the type. score stops recording and syn stops synthesis
            // through CoreService, while redo only marks the engine as not running. Any other type
            // leaves a running engine untouched.
            if (assignType == AssignType.score)
            {
                coreService.recordStop(engine);
            }
            else if (assignType == AssignType.syn)
            {
                coreService.synthStop(engine);
            }
            else if (assignType == AssignType.redo)
            {
                engine.setRunning(false);
            }
        }
        // 清除执行者
        if (runnable != null)
        {
            int lineSub = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
            String methodNameSub = className + "." + methodName;
            String lineStringSub = "(" + fileName + ":" + lineSub + ")";

            String messageSub = methodNameSub + lineStringSub + " assignment completed, remove assignment "
                    + '\"' + this + '\"';
            Logger2.debug(null, messageSub);
            // The guard means this runs once per finish(), but finish2() calls it again if it also
            // runs.
            runnable.poll();
        }

        // Clearing isRunning ends the run() loop after its current poll, at most about one second
        // later, and switches offerMessage to direct processing.
        if (isRunning)
        {
            isRunning = false;
        }
        isAssignmentFinish = true;

    }

    /**
     * 销毁自己<br>
     * 销毁回放者；通知回放结束；销毁执行者；
     */
    public void finish2()
    {
        // Tied to replay: it handles the media player and replay listener and does not touch the
        // timer or engine.
        if (isAssignmentFinish2)
        {
            return;
        }
        int line = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
        String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
        String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
        String methodName = Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
        String lineString = "(" + fileName + ":" + line + ")";

        String message = className + "." + methodName + lineString + " " + methodName
                + " invokes.";
        Logger2.trace(null, message);

        // 销毁回放者
        if (mediaPlayer != null)
        {
            // stop() is called only while playing, but release() runs either way. The field is
            // then nulled so a later call cannot reach a released player.
            if (mediaPlayer.isPlaying())
            {
                mediaPlayer.stop();

                int lineSub = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
                String methodNameSub = className + "." + methodName;
                String lineStringSub = "(" + fileName + ":" + lineSub + ")";

                String messageSub = methodNameSub + lineStringSub + " assignment's media player stopped, assignment is "
                        + '\"' + this + '\"';
                Logger2.debug(null, messageSub);
            }

            mediaPlayer.release();
            mediaPlayer = null;
            int lineSub = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();

            String methodNameSub = className + "." + methodName;
            String lineStringSub = "(" + fileName + ":" + lineSub + ")";

            String messageSub = methodNameSub + lineStringSub + " assignment's media player released, assignment is "
                    + '\"' + this + '\"';
            Logger2.debug(null, messageSub);
        }

        if (onReplayListener != null)
        {
            // The replay listener is told replay ended with 0, even when no player was set.
            onReplayListener.onAfterReplay(0);
        }

        if (runnable != null)
        {
            int lineSub = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
            String methodNameSub = className + "." + methodName;
            String lineStringSub = "(" + fileName + ":" + lineSub + ")";

            String messageSub = methodNameSub + lineStringSub + " assignment completed, remove assignment "
                    + '\"' + this + '\"';
            Logger2.debug(null, messageSub);
            runnable.poll();
        }

        // Like finish(), this stops the run() loop and makes offerMessage process messages
        // directly.
        if (isRunning)
        {
            isRunning = false;
        }
        isAssignmentFinish2 = true;
    }

    @Override
    public void run()
    {
        // new Throwable().getStackTrace()[0] is the frame of run() itself, so this trace names
        // this method rather than a caller.
        int line = new Throwable().getStackTrace()[0].getLineNumber();
        String className = new Throwable().getStackTrace()[0].getClassName();
        String fileName = new Throwable().getStackTrace()[0].getFileName();
        String methodName = className + "." + new Throwable().getStackTrace()[0].getMethodName();
        String lineString = "(" + fileName + ":" + line + ")";

        String message = methodName + lineString + " " + new Throwable().getStackTrace()[0].getMethodName()
                + " invokes.";
        Logger2.trace(null, message);

        // The one-second poll timeout means a cleared isRunning is noticed within about a second
        // even when no messages arrive. Messages still queued when the loop ends are not
        // processed.
        while (isRunning)
        {
            JsonMessage jsonMessage = pollMessage(1 * 1000, TimeUnit.MILLISECONDS);
            if (jsonMessage != null)
            {
                // postJsonResult may call finish() on this thread, which clears isRunning and ends
                // the loop after this message.
                postJsonResult(jsonMessage.toJsonResult());
            }
        }
    }

    /**
     * 发送JSON包裹<br>
     * 将json包裹对象JsonMessage进行处理
     *
     * @param m 要处理的JsonMessage
     * @return 是否成功
     */
    private boolean postJsonMessage(JsonMessage m)
    {
        // A null message counts as not handled.
        if (m == null)
        {
            return false;
        }

        JsonResult r = m.toJsonResult();
        return postJsonResult(r);
    }

    /**
     * 发送JSON包裹<br>
     * 将json包裹对象JsonResult进行处理
     *
     * @param r 要处理的JsonResult
     * @return 是否成功
     */
    private boolean postJsonResult(JsonResult r)
    {
        if (r == null)
        {
            return false;
        }

        // Missing or empty text is dropped before any type handling, so such a result never
        // triggers finish() or a listener.
        if (r.getJsonText() == null || r.getJsonText().length() == 0)
        {
            return false;
        }

        int jsonType = r.getJsonType();
        // f starts as the synthesis file and recordFile as null; the switch below decides which
        // one the listener receives.
        SyntheFile f = getSyntheFile();
        RecordFile recordFile = null;

        int line = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
        String className = Thread.currentThread().getStackTrace()[medStackIndex].getClassName();
        String fileName = Thread.currentThread().getStackTrace()[medStackIndex].getFileName();
        String methodName = className + "." + Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
        String lineString = "(" + fileName + ":" + line + ")";

        String message = methodName + lineString + " assignment receive json from engine, assignment is "
                + '\"' + this + '\"' + " engine is " + '\"' + engine + '\"' + " json type is " + jsonType
                + " \neach type means {\"1\":\"error\",\"2\":\"vad\",\"3\":\"sound\",\"4\":\"segment\",\"5\":\"evaluate\"}";

        Logger2.debug(null, message);
        switch (jsonType)
        {
            // Error: the assignment ends at once, and a synthesis listener receives a null file
            // instead of getSyntheFile().
            case 1:
                Log.d(TAG, "assignment receive error");
                finish();
                if (AssignType.syn == getAssignType())
                {
                    f = null;
                }
                break;

            case 2:
                Log.d(TAG, "assignment receive vad");
                // vad: only a score assignment whose result reports isVadStatus2() ends here.
                // Other vad results pass straight through to the listener.
                if (AssignType.score == assignType && r.isVadStatus2())
                {
                    finish();
                }
                break;

            case 3:
                Log.d(TAG, "assignment receive sound");
                break;

            case 4:
                Log.d(TAG, "assignment receive segment");
                break;

            case 5:
                Log.d(TAG, "assignment receive evaluate");
                // evaluate: the record file is attached only for score, so redo listeners receive
                // null. Every assignment type ends here.
                if (AssignType.score == getAssignType())
                {
                    recordFile = getRecordFile();
                }
                finish();
                break;

            default:
                break;
        }

        // For error, evaluate and ending vad results, the listener is called after finish(). By
        // then the timer is cancelled, the engine stopped and isRunning false.
        if (assignType == AssignType.score || assignType == AssignType.redo)
        {


            // English sentence and word scores go through ScorePostProcess and then
            // AccuracyPostProcess, each only when its AIConfig flag is on, with the second working
            // on the first's output. Chinese scores always go through ChinesePostProcess,
            // en_pred_score gets only the accuracy step, and other core types keep their text
            // unchanged.
            if(coreParam.getCoreType() == CoreType.en_sent_score||
                    coreParam.getCoreType() == CoreType.en_word_score) {
                if(AIConfig.getInstance().getImproveScroe()) {
                    r.setJsonText(new ScorePostProcess().process(r.getJsonText()));
                }
                if(AIConfig.getInstance().isReviseScore()) {
                    r.setJsonText(new AccuracyPostProcess().process(r.getJsonText(),
                            coreParam.getCoreType(), coreParam.getRank(), coreParam.isOnline()));
                }
            }
            else if (coreParam.getCoreType() == CoreType.cn_word_score  || coreParam.getCoreType() == CoreType.cn_sent_score) {
                r.setJsonText(new ChinesePostProcess().process(r.getJsonText()));
            } else if (coreParam.getCoreType() == CoreType.en_pred_score  &&
                    AIConfig.getInstance().isReviseScore()) {
                r.setJsonText(new AccuracyPostProcess().process(r.getJsonText(),
                        CoreType.en_pred_score,
                        coreParam.getRank(), coreParam.isOnline()));
            }
            // If post-processing leaves no text, the listener is not called and false is returned,
            // even though finish() may already have run.
            if (r.getJsonText() == null || r.getJsonText().length() == 0) {
                return false;
            }

            // Example: a score assignment with en_word_score that receives type 5 sets recordFile,
            // calls finish(), processes the text and then calls onAfterLaunch(5, r, recordFile).
            // The launch listener must be set before results arrive.
            getOnLaunchProcessListener().onAfterLaunch(jsonType, r, recordFile);
        }
        else if (assignType == AssignType.syn)
        {
            // Synthesis results skip post-processing, and f is null after an error.
            getOnSyntheProcessListener().onAfterSynthe(jsonType, r, f);
        }
        // Any other assignment type simply returns true without notifying anyone.
        return true;
    }

    /**
     * 获取字符串<br>
     * 获取任务的字符串格式
     *
     * @return 字符串
     */
    @Override
    public String toString()
    {
        // Produces text such as "A score assignment with hashcode 12345", which appears in the log
        // messages above.
        return "A" + " " + assignType + " " + "assignment" + " " + "with" + " " + "hashcode" + " " + hashCode();
    }

    /**
     * 销毁{@linkplain Assignment}对象<br>
     * {@inheritDoc}
     *
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();

        // Logs the type, hash code and isRunning state when the garbage collector finalizes the
        // object.
        Log.d(TAG, "{type:" + this.assignType + ", hashcode:" + this.hashCode() + ", isRunning:" + this.isRunning + "}");
    }
}
