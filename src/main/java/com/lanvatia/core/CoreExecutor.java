/*
 * Runs one queued assignment at a time through the native engine proxy: recording with evaluation,
 * speech synthesis, playback of a recorded file, activation and serial-number requests, and
 * listing, downloading and unpacking native resource archives. Each assignment-driven method takes
 * its assignment from the shared service with peekAssignment, so one must already be queued. Start
 * paths set the engine's running flag, call countdown on the assignment only after the engine
 * (and, for recording, the recorder) started, and finish it on the earlier failures. The callbacks
 * and listeners built here receive this executor, which is how they can reach recordFinished and
 * synthesisBuffer.
 */
package com.lanvatia.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.AIEngineProxy;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.NativeResource;
import com.lanvatia.cube.http.HttpMethod;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.param.LaunchExtension;
import com.lanvatia.cube.util.FileHelper;
import com.lanvatia.cube.util.HtmlParser;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.cube.util.logger.Logger2;
import com.lanvatia.media.IRecorder;
import com.lanvatia.media.OnReplayListener;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * <p>
 * The class {@code CoreExecutor} is core executor class.
 * </p>
 * <p>
 * 核心树引擎处理的实际运行的类。
 * </p>
 */
final class CoreExecutor {

  /**
   * Index into the current thread's stack trace used to build the class, method, file and line
   * header of every log line in this class; which frame it names depends on how many runtime
   * frames sit above the calling method, so changing it shifts what each header reports.
   */
  int stackDepth = 2;
  /**
   * Created on the first synthesis and cleared with reset before every later one, so bytes from a
   * previous synthesis never carry into the next; read through the executor that SyntheCallback is
   * given.
   */
  ByteArrayOutputStream synthesisBuffer;
  /**
   * Set to false just before the recorder starts, so a RecordListener of the current run starts
   * from an unfinished state.
   */
  boolean recordFinished;

  public CoreService getService() {
    if (null == service) {
      service = CoreService.getInstance();
    }
    return service;
  }

  public AIConfig getConfig() {
    if (null == config) {
      config = AIConfig.getInstance();
    }
    return config;
  }

  /**
   * Filled lazily by getService and getConfig; other code reads them only through those getters,
   * because the fields stay null until the first getter call.
   */
  private CoreService service;
  private AIConfig config;

  /**
   * Order matters: the launch config text is built first, the recorder is reset unless a
   * caller-supplied audio file is used, the engine is started and fills tokenId, the output file
   * is chosen and bound to the assignment, and only then is the recorder started. countdown and
   * saving the token and launch params happen only when every step succeeded.
   */
  protected void startRecording(Context context, Engine engine, CoreLaunchParam launchParam,
      OnLaunchProcessListener listener, IRecorder recorder, LaunchExtension extension) {
    int lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
    String className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
    String fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
    String methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append(className + "." + methodName);
    logBuilder.append("(" + fileName + ":" + lineNumber + ")");
    logBuilder.append(" " + methodName + " invokes.");
    Logger2.trace(null, logBuilder.toString());

    int rv;
    // The assignment is used below without a null check (finish, setRecordFile, countdown), so
    // callers must have queued one before calling.
    final Assignment assignment = getService().peekAssignment();
    if (getConfig().isAndroidDebug()) Log.i(CoreExecutor.class.getSimpleName(), "record assignment is " + assignment);
    // Zero-filled buffer that aiengineStart writes the token into; createRecordFile trims it into
    // a file name, so the unused zero tail is dropped by String.trim.
    final byte[] tokenId = new byte[64];

    String cfgText;
    try {
      cfgText = launchParam.getCoreLaunchParams();
      if (getConfig().isAndroidDebug()) Log.d(CoreExecutor.class.getSimpleName(), "cfgText " + cfgText);
    } catch (JSONException e) {
      lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
      className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
      fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
      methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
      logBuilder = new StringBuilder();
      logBuilder.append(className + "." + methodName);
      logBuilder.append("(" + fileName + ":" + lineNumber + ")");
      logBuilder.append(" record assignment cfg text null.");
      Logger2.warn(null, logBuilder.toString());

      // The reported code depends only on whether the launch is online; the assignment is finished
      // here because countdown will never be reached on this path.
      rv = launchParam.isOnline() ? 960011 : 961011;
      listener.onError(rv, ErrorCode.getErrorMsg(rv, 2));

      assignment.finish();
      return;
    }

    // With a caller-supplied audio source the recorder is left as it is; only a live recording
    // gets a fresh reset before the engine starts.
    if (null == extension || null == extension.getAudioSource()) {
      // 重置录音机
      recorder.reset();
    }
    // withRunning(true) marks the engine as running before the native start, and the gated
    // callback is bound to this assignment so engine messages are routed to it.
    rv = AIEngineProxy.aiengineStart(engine.withRunning(true), cfgText, tokenId, new GatedMessageCallback(this, assignment), context);
    if (getConfig().isAndroidDebug()) Log.i(CoreExecutor.class.getSimpleName(), "engine start rv=" + rv);
    // A result of -1 is the only value treated as failure; the engine is stopped to undo a partial
    // start, 61012 is reported and the assignment finished.
    if (-1 == rv) {
      lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
      className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
      fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
      methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
      logBuilder = new StringBuilder();
      logBuilder.append(className + "." + methodName);
      logBuilder.append("(" + fileName + ":" + lineNumber + ")");
      logBuilder.append(" record assignment engine start failed, engine is " + engine);
      Logger2.warn(null, logBuilder.toString());

      AIEngineProxy.aiengineStop(engine);
      listener.onError(61012, ErrorCode.getErrorMsg(61012, 0));
      assignment.finish();
      return;
    } else {
      lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
      className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
      fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
      methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
      logBuilder = new StringBuilder();
      logBuilder.append(className + "." + methodName);
      logBuilder.append("(" + fileName + ":" + lineNumber + ")");
      logBuilder.append(" record assignment engine started, engine is " + engine);
      Logger2.debug(null, logBuilder.toString());
    }
    // create record file
    File audioFile = null;
    // A caller-supplied audio source is used as the record file directly; otherwise
    // createRecordFile derives the path and name from config, extension and the token.
    if (null != extension && null != extension.getAudioSource()) {
      audioFile = new File(extension.getAudioSource());
    } else {
      audioFile = createRecordFile(context, tokenId, extension);
    }
    final RecordFile recordFile = new RecordFile(audioFile);
    assignment.setRecordFile(recordFile);
    // Cleared right before start so the listener of this run begins from false, not from the value
    // a previous recording left.
    recordFinished = false;
    rv = recorder.start(audioFile, new RecordListener(this, className, methodName, fileName, listener, engine));
    // A recorder start failure stops both engine and recorder and returns before countdown, so the
    // token and launch params of this run are not saved on the service.
    if (-1 == rv) {
      AIEngineProxy.aiengineStop(engine);
      recorder.stop();
      return;
    }
    // Reached only after both engine and recorder started; the token and launch params are kept on
    // the service so later calls can reuse them.
    assignment.countdown();
    getService().setLastTokenId(tokenId);
    getService().setLastLaunchParam(launchParam);
    lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
    className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
    fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
    methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
    logBuilder = new StringBuilder();
    logBuilder.append(className + "." + methodName);
    logBuilder.append("(" + fileName + ":" + lineNumber + ")");
    logBuilder.append(" record assignment recorder started.");
    Logger2.debug(null, logBuilder.toString());
  }

  // 添加重录
  protected void redoRecording(Context context, Engine engine, byte[] tokenId, OnLaunchProcessListener listener) {
    final Assignment assignment = getService().peekAssignment();
    AIEngineProxy.aiengineRedo(engine, tokenId, new MessageCallback(this, assignment), context);
  }

  /**
   * Tolerates a missing assignment or recorder: the recorder, if any, is stopped first so no more
   * audio is fed, then the engine is stopped with its running flag cleared and the native stop
   * result is returned.
   */
  protected int stopRecording(Engine engine) {
    int lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
    String className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
    String fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
    String methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append(className + "." + methodName);
    logBuilder.append("(" + fileName + ":" + lineNumber + ")");
    logBuilder.append(" " + methodName + " invokes.");
    Logger2.trace(null, logBuilder.toString());

    int rv;
    final Assignment assignment = getService().peekAssignment();
    if (null != assignment) {
      IRecorder recorder = assignment.getRecorder();
      if (null != recorder) {
        recorder.stop();
      }
    }
    rv = AIEngineProxy.aiengineStop(engine.withRunning(false));
    return rv;
  }

  /**
   * Builds a MediaPlayer from the file path, reports its duration through onBeforeReplay, stores
   * the player on the assignment, attaches a completion listener and starts playback.
   */
  protected void replay(Context context, File record, OnReplayListener listener) {
    int lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
    String className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
    String fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
    String methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append(className + "." + methodName);
    logBuilder.append("(" + fileName + ":" + lineNumber + ")");
    logBuilder.append(" " + methodName + " invokes.");
    Logger2.trace(null, logBuilder.toString());

    final Assignment assignment = getService().peekAssignment();
    MediaPlayer mp;
    try {
      // MediaPlayer.create returns null when it cannot prepare the file; the getDuration call then
      // throws, which the catch below turns into error 940014 and finish2.
      mp = MediaPlayer.create(context, Uri.parse(record.getAbsolutePath()));
      int duration = mp.getDuration();
      assignment.setMediaPlayer(mp);
      listener.onBeforeReplay(duration);
    } catch (Exception e) {
      lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
      className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
      fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
      methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
      logBuilder = new StringBuilder();
      logBuilder.append(className + "." + methodName);
      logBuilder.append("(" + fileName + ":" + lineNumber + ")");
      logBuilder.append(" media player cannot prepare.");
      Logger2.warn(e, logBuilder.toString());

      final int rv = 940014;
      listener.onError(rv, ErrorCode.getErrorMsg(rv, 2));

      assignment.finish2();
      return;
    }

    // The completion listener gets the log header values and the assignment, so the assignment can
    // be closed once playback ends.
    mp.setOnCompletionListener(new PlayerCompletionListener(this, className, methodName, fileName, assignment));
    // A start failure is only logged: no error reaches the listener and the assignment keeps the
    // player it was given above.
    try {
      mp.start();
    } catch (IllegalStateException e) {
      e.printStackTrace();
      lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
      className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
      fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
      methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
      logBuilder = new StringBuilder();
      logBuilder.append(className + "." + methodName);
      logBuilder.append("(" + fileName + ":" + lineNumber + ")");
      logBuilder.append(" media player start failed.");
      Logger2.warn(e, logBuilder.toString());
    }
  }

  /**
   * Closes the current assignment's playback with finish2 if one is queued; the result is always
   * 0.
   */
  protected int finishPlayback() {
    int lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
    String className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
    String fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
    String methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append(className + "." + methodName);
    logBuilder.append("(" + fileName + ":" + lineNumber + ")");
    logBuilder.append(" " + methodName + " invokes.");
    Logger2.trace(null, logBuilder.toString());

    int rv = 0;
    final Assignment assignment = getService().peekAssignment();
    if (null != assignment) {
      assignment.finish2();
    }
    return rv;
  }

  /**
   * Same order as startRecording without a recorder: config text, a cleared synthesis buffer, then
   * the engine start with a SyntheCallback that reports to the given listener.
   */
  protected void startSynthesis(Context context, Engine engine, CoreLaunchParam launchParam,
      OnSyntheProcessListener listener, LaunchExtension extension) {
    int lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
    String className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
    String fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
    String methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append(className + "." + methodName);
    logBuilder.append("(" + fileName + ":" + lineNumber + ")");
    logBuilder.append(" " + methodName + " invokes.");
    Logger2.trace(null, logBuilder.toString());

    int rv;
    final Assignment assignment = getService().peekAssignment();
    Log.d(CoreExecutor.class.getSimpleName(), "synthe assignment is " + assignment);
    final byte[] tokenId = new byte[64];

    String cfgText;
    try {
      cfgText = launchParam.getCoreLaunchParams();
      if (getConfig().isAndroidDebug()) Log.d(CoreExecutor.class.getSimpleName(), "syn cfgText is " + cfgText);
    } catch (JSONException e) {
      if (getConfig().isAndroidDebug()) Log.e(CoreExecutor.class.getSimpleName(), "syn cfgText error", e);
      lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
      className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
      fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
      methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
      logBuilder = new StringBuilder();
      logBuilder.append(className + "." + methodName);
      logBuilder.append("(" + fileName + ":" + lineNumber + ")");
      logBuilder.append(" syn assignment cfg text null.");
      Logger2.warn(null, logBuilder.toString());

      rv = launchParam.isOnline() ? 960011 : 961011;
      listener.onError(rv, ErrorCode.getErrorMsg(rv, 2));

      assignment.finish();
      return;
    }

    // The buffer must be empty before the engine starts, since the callback may begin delivering
    // data as soon as aiengineStart runs.
    if (null == synthesisBuffer) {
      synthesisBuffer = new ByteArrayOutputStream();
    } else {
      synthesisBuffer.reset();
    }
    rv = AIEngineProxy.aiengineStart(
        engine.withRunning(true),
        cfgText, tokenId, new SyntheCallback(this, context, extension, assignment, listener), context);
    // On -1 only the engine is stopped; countdown is skipped so the assignment is not counted as
    // started.
    if (-1 == rv) {
      if (getConfig().isAndroidDebug()) Log.e(CoreExecutor.class.getSimpleName(), "engine start failed");
      lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
      className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
      fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
      methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
      logBuilder = new StringBuilder();
      logBuilder.append(className + "." + methodName);
      logBuilder.append("(" + fileName + ":" + lineNumber + ")");
      logBuilder.append(" syn assignment engine start failed.");
      Logger2.warn(null, logBuilder.toString());

      AIEngineProxy.aiengineStop(engine);
      return;
    } else {
      assignment.countdown();
      lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
      className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
      fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
      methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
      logBuilder = new StringBuilder();
      logBuilder.append(className + "." + methodName);
      logBuilder.append("(" + fileName + ":" + lineNumber + ")");
      logBuilder.append(" syn assignment engine started.");
      Logger2.debug(null, logBuilder.toString());
      if (getConfig().isAndroidDebug()) Log.i(CoreExecutor.class.getSimpleName(), "engine start rv->" + rv);
    }
  }

  /**
   * Acts only while the engine's running flag is set; otherwise it returns 0 without touching the
   * assignment. When running, the engine is stopped with the flag cleared before the assignment is
   * finished, so a queued assignment must exist at that point.
   */
  protected int stopSynthesis(Engine engine) {
    int lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
    String className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
    String fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
    String methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append(className + "." + methodName);
    logBuilder.append("(" + fileName + ":" + lineNumber + ")");
    logBuilder.append(" " + methodName + " invokes.");
    Logger2.trace(null, logBuilder.toString());

    int rv = 0;
    if (engine.isRunning()) {
      final Assignment assignment = getService().peekAssignment();
      rv = AIEngineProxy.aiengineStop(engine.withRunning(false));
      assignment.finish();
    }
    return rv;
  }

  /**
   * Fetches an HTML directory listing, turns it into a DOM, and turns each table row into a
   * NativeResource holding its core type, download directory, file name, full URL and byte size.
   * Any network or read failure, and any parse failure, yields an empty list rather than null.
   */
  protected List<NativeResource> fetchNativeResourceList() {
    int lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
    String className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
    String fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
    String methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append(className + "." + methodName);
    logBuilder.append("(" + fileName + ":" + lineNumber + ")");
    logBuilder.append(" " + methodName + " invokes.");
    Logger2.trace(null, logBuilder.toString());

    List<NativeResource> resources = new ArrayList<NativeResource>();
    URL url = null;
    String content = null;

    try {
      // The host comes from a system property with a built-in default; the path ends with a slash
      // so a file name can be appended directly further down.
      url = new URL("https://" + System.getProperty("lanvatia.resourceHost", "10.0.200.39") + "/Users/jdoe/eval/bin/");
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      conn.setDoInput(true);
      conn.setRequestMethod(HttpMethod.GET.toString());
      // Connect timeout 10 000 ms, read timeout 5 000 ms.
      conn.setConnectTimeout(10 * 1000);
      conn.setReadTimeout(5 * 1000);
      conn.connect();
      String encoding = "utf8";
      InputStream is = conn.getInputStream();
      InputStreamReader inputStreamReader = new InputStreamReader(is, encoding);
      BufferedReader reader = new BufferedReader(inputStreamReader);
      String lineTxt = null;
      StringBuilder builder = new StringBuilder();
      // readLine drops the line breaks, so the page becomes one joined string before repairHtml
      // makes it parseable as XML.
      while ((lineTxt = reader.readLine()) != null) {
        builder.append(lineTxt);
      }
      reader.close();
      inputStreamReader.close();
      is.close();
      conn.disconnect();
      content = builder.toString();
      content = HtmlParser.repairHtml(content);
    } catch (Exception e) {
      e.printStackTrace();
      content = null;
      return resources;
    }

    DocumentBuilderFactory docBuilderFactory = null;
    DocumentBuilder builder = null;
    Document doc = null;

    try {
      docBuilderFactory = DocumentBuilderFactory.newInstance();
      // Turning off external entities is attempted separately so a parser that rejects these
      // features still gets built and used.
      try {
        // keep the downloaded listing from pulling in external entities
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (ParserConfigurationException e) {
        // parser does not support these features
      }
      builder = docBuilderFactory.newDocumentBuilder();
      doc = builder.parse(new ByteArrayInputStream(content.getBytes()));
    } catch (ParserConfigurationException e) {
      e.printStackTrace();
    } catch (SAXException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    if (null == doc) {
      return resources;
    }

    NodeList tableList = doc.getElementsByTagName("table");
    // Assumes the listing contains at least one table; only the direct children of the first one
    // are read as rows.
    Node firstChild = tableList.item(0);
    NodeList nodes = firstChild.getChildNodes();
    if (null != nodes) {
      int nodeCount = nodes.getLength();
      // The first two children and the last one are skipped; with 10 children, indices 2 to 8 are
      // read, giving at most 7 rows.
      for (int i = 0; i < nodeCount - 1; i++) {
        if (i < 2) {
          continue;
        }
        NodeList cns = nodes.item(i).getChildNodes();
        // In each row, child 1 holds the file name and child 3 the size text.
        Node nameNode = cns.item(1);
        Node sizeNode = cns.item(3);
        // Built from the listing URL, so each file URL is the listing path with the name appended.
        String host = url.getProtocol() + "://" + url.getHost() + url.getPath();
        String name = nameNode.getTextContent();
        // Only .zip entries become resources; other rows are skipped.
        if (null == name || !name.endsWith(".zip")) {
          continue;
        }
        // The type is chosen by prefix then by a substring: a name starting with eng and
        // containing wrd maps to en_word_score, chn with snt to cn_sent_score; any other name
        // keeps a null type but is still added.
        CoreType coreType = null;
        if (name.startsWith("eng")) {
          if (name.contains("wrd")) {
            coreType = CoreType.en_word_score;
          } else if (name.contains("snt")) {
            coreType = CoreType.en_sent_score;
          }
        } else if (name.startsWith("chn")) {
          if (name.contains("wrd")) {
            coreType = CoreType.cn_word_score;
          } else if (name.contains("snt")) {
            coreType = CoreType.cn_sent_score;
          }
        }
        String dir = getConfig().getDownloadFilePath();
        // Letters are stripped and the number is cut to a whole value before scaling, so "2.5M"
        // becomes 2 then 2 * 1024 * 1024 = 2097152, and "700K" becomes 716800; text without G, M
        // or K is taken as bytes.
        String sizeText = sizeNode.getTextContent().trim();
        long size = 0L;
        if (sizeText.endsWith("G")) {
          size = (long) Double.parseDouble(sizeText.replaceAll("[a-zA-Z]", ""));
          size = size * 1024 * 1024 * 1024;
        } else if (sizeText.endsWith("M")) {
          size = (long) Double.parseDouble(sizeText.replaceAll("[a-zA-Z]", ""));
          size = size * 1024 * 1024;
        } else if (sizeText.endsWith("K")) {
          size = (long) Double.parseDouble(sizeText.replaceAll("[a-zA-Z]", ""));
          size = size * 1024;
        } else {
          size = (long) Double.parseDouble(sizeText.replaceAll("[a-zA-Z]", ""));
        }
        // A leading slash is removed because host already ends with the listing path's trailing
        // slash.
        if (name.startsWith("/")) {
          name = name.substring(1);
        }
        String resUrl = host + name;
        NativeResource resource = new NativeResource(coreType, dir, name, resUrl, size);
        resources.add(resource);
      }
    }
    return resources;
  }

  /**
   * Streams the resource URL into its directory under its name in 512-byte chunks, creating the
   * directory first. On any failure the partly written file is deleted and null returned; on
   * success the same resource object is returned.
   */
  protected NativeResource downloadResource(NativeResource resource, OnNativeDownloadListener listener) {
    int lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
    String className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
    String fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
    String methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append(className + "." + methodName);
    logBuilder.append("(" + fileName + ":" + lineNumber + ")");
    logBuilder.append(" " + methodName + " invokes.");
    Logger2.trace(null, logBuilder.toString());

    try {
      URL url = new URL(resource.getUrl());
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      conn.setDoInput(true);
      conn.setRequestMethod(HttpMethod.GET.toString());
      conn.setConnectTimeout(10 * 1000);
      conn.setReadTimeout(5 * 1000);
      conn.connect();
      File storage = null;
      // 指定目录存放下载的文件
      storage = new File(resource.getResDir());
      if (null != storage && !storage.exists()) {
        storage.mkdirs();
      }
      // The target file is opened before the response stream, so an HTTP error on getInputStream
      // leaves an empty file that the catch below removes.
      OutputStream out = new FileOutputStream(new File(resource.getResDir(), resource.getResName()));
      InputStream is = conn.getInputStream();
      byte[] buffer = new byte[512];
      int len = 0;
      while ((len = is.read(buffer, 0, 512)) != -1) {
      out.write(buffer, 0, len);
      }
      is.close();
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
      new File(resource.getResDir(), resource.getResName()).delete();
      return null;
    }
    return resource;
  }

  /**
   * Builds a JSON request with app key and secret, adding user id and device id only when a user
   * id is configured. The request is padded with zeros to 512 bytes, or cut at 512 if longer; the
   * same buffer receives the reply, whose length is the return value.
   */
  protected void activate(Context context, ActivationCallback callback) {
    int rv;
    String req = null;
    if (null == getConfig().getUserId()) {
      req = String.format("{\"appKey\":\"%s\",\"secretKey\":\"%s\"}", getConfig().getAppKey(), getConfig().getSecretKey());
    } else {
      String deviceID = getDeviceId(context);
      req = String.format("{\"appKey\":\"%s\",\"secretKey\":\"%s\", \"userId\":\"%s\", \"deviceId\":\"%s\"}", getConfig().getAppKey(), getConfig().getSecretKey(), getConfig().getUserId(), deviceID);
    }
    byte[] response = new byte[512];
    response = Arrays.copyOf(req.getBytes(), response.length);
    File provision = null;
    String serialNumber = null;
    //
    // 系列号
    //
    rv = AIEngineProxy.aiengineOpt(null, 6, response, response.length);
    // A positive result is the length of the JSON reply in the buffer; zero or negative skips
    // parsing, so the callback then gets null for both values.
    if (rv > 0) {
      String result = new String(response, 0, rv);
      try {
        JSONObject json = new JSONObject(result);
        // The serial number is returned even when writing it to the serial_number file fails,
        // since the write error is only printed.
        if (json.has("serialNumber")) {
          String number = json.getString("serialNumber");
          serialNumber = number;
          File serialNumberFile = new File(FileHelper.getFilesDir(context), "serial_number");
          try {
            FileHelper.writeFileAsString(serialNumberFile, number);
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        // The provision text is Base64-decoded and written to a per-app-key file; the File is
        // handed to the callback even if that write failed.
        if (json.has("provision")) {
          String provisionText = json.getString("provision");
          Log.d("AAA", "provision=" + provisionText);
          provision = new File(FileHelper.getFilesDir(context), String.format(Locale.getDefault(), "aiengine.%s.provision", getConfig().getAppKey()));
          try {
            FileHelper.writeFileAsBytes(provision, Base64.decode(provisionText, Base64.DEFAULT));
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    // Called on every path, with null for any value the reply did not contain or could not be
    // parsed.
    callback.onActivation(serialNumber, provision);
  }

  /**
   * Sends the same request as activate and returns the reply's serialNumber without writing any
   * file. An error field is only logged; an empty reply, a reply with neither field or unparsable
   * JSON gives null.
   */
  protected String getSerialNumber(Context context) {
    int lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
    String className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
    String fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
    String methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append(className + "." + methodName);
    logBuilder.append("(" + fileName + ":" + lineNumber + ")");
    logBuilder.append(" " + methodName + " invokes.");
    Logger2.trace(null, logBuilder.toString());

    int rv;
    String req = null;
    if (null != getConfig().getUserId()) {
      String deviceID = getDeviceId(context);
      req = String.format("{\"appKey\":\"%s\",\"secretKey\":\"%s\", \"userId\":\"%s\", \"deviceId\":\"%s\"}", getConfig().getAppKey(), getConfig().getSecretKey(), getConfig().getUserId(), deviceID);
    } else {
      req = String.format("{\"appKey\":\"%s\",\"secretKey\":\"%s\"}", getConfig().getAppKey(), getConfig().getSecretKey());
    }
    byte[] response = new byte[512];
    response = Arrays.copyOf(req.getBytes(), response.length);
    rv = AIEngineProxy.aiengineOpt(null, 6, response, response.length);
    if (rv > 0) {
      String result = new String(response, 0, rv);
      try {
        JSONObject json = new JSONObject(result);
        if (json.has("serialNumber")) {
          return json.getString("serialNumber");
        }
        if (json.has("error")) {
          Log.e(CoreExecutor.class.getSimpleName(), "serialNumber error " + json.getString("error"));
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  protected String getDeviceId(Context context) {
    int lineNumber = Thread.currentThread().getStackTrace()[stackDepth].getLineNumber();
    String className = Thread.currentThread().getStackTrace()[stackDepth].getClassName();
    String fileName = Thread.currentThread().getStackTrace()[stackDepth].getFileName();
    String methodName = Thread.currentThread().getStackTrace()[stackDepth].getMethodName();
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append(className + "." + methodName);
    logBuilder.append("(" + fileName + ":" + lineNumber + ")");
    logBuilder.append(" " + methodName + " invokes.");
    Logger2.trace(null, logBuilder.toString());

    // The native call writes into a zero-filled buffer; String.trim removes characters up to
    // U+0020, which includes the zero padding left after the id.
    final int DEVICE_ID_BUFFER_SIZE = 1024;
    byte[] deviceID = new byte[DEVICE_ID_BUFFER_SIZE];
    AIEngineProxy.aiengineGetDeviceId(deviceID, context);
    return new String(deviceID).trim();
  }

  /**
   * Chooses the recording file from the config path, the extension's audio name and the token.
   * Without a usable name the token plus the configured suffix is used; a name with a separator
   * supplies its own directory; a bare name goes into the configured record path. The suffix is
   * appended unless the lowercased name already ends with it, so with ".wav" both "take1" and
   * "Take1.WAV" end as a .wav file.
   */
  protected File createRecordFile(Context context, byte[] tokenId, LaunchExtension extension) {
    String audioPath = null;
    String audioName = null;
    String audioSuffix = getConfig().getAudioSuffix();
    // 1?.non audio source
    if (null == extension) {
      audioPath = getConfig().getRecordFilePath();
      audioName = new String(tokenId).trim() + audioSuffix;
    } else {
      // 2?.user audio source
      audioName = extension.getAudioName();
      // 2.1    null or空字符
      if (null == audioName || "".equals(audioName)) {
        audioPath = getConfig().getRecordFilePath();
        audioName = new String(tokenId).trim() + audioSuffix;
      } else {
        if (audioName.contains(File.separator)) {
          // 2.2    包含路径
          File audioFile = new File(audioName);
          audioPath = audioFile.getParent();
          audioName = audioFile.getName();
        } else {
          // 2.3    只有名称
          audioPath = getConfig().getRecordFilePath();
        }
        // 2?.2    补充文件后缀
        if (!audioName.toLowerCase().endsWith(audioSuffix)) {
          audioName = String.format(Locale.getDefault(), "%s%s", audioName, audioSuffix);
        }
      }
    }
    File audio = null;
    try {
      // A null path, from an unset config value or a name with no parent, falls back to a record
      // folder under the app files directory.
      if (null == audioPath) {
        audioPath = FileHelper.getFilesDir(context) + File.separator + "record";
      }
      audio = new File(audioPath, audioName);
    } catch (Exception e) {
      audio = new File(FileHelper.getFilesDir(context), audioName);
    }
    // Missing parent directories are created; a mkdirs failure is only logged and the file is
    // still returned.
    File parentFile = audio.getParentFile();
    if (!parentFile.exists()) {
      if (!parentFile.mkdirs()) {
        Log.e(CoreExecutor.class.getSimpleName(), "audio path not exists!");
      }
    }
    return audio;
  }

  /**
   * Same rules as createRecordFile, but with the synthesis path from config and a fixed .wav
   * suffix; the suffix check also runs for a token-based name, where it already ends in .wav and
   * stays unchanged.
   */
  protected File createSynthesisFile(Context context, byte[] tokenId, LaunchExtension extension) {
    String audioPath = null;
    String audioName = null;
    String audioSuffix = ".wav";
    // 1?.non audio source
    if (null == extension) {
      audioPath = getConfig().getSyntheFilePath();
      audioName = new String(tokenId).trim() + audioSuffix;
    } else {
      // 2?.user audio source
      audioName = extension.getAudioName();
      // 2.1    null or空字符
      if (null == audioName || "".equals(audioName)) {
        audioPath = getConfig().getSyntheFilePath();
        audioName = new String(tokenId).trim() + audioSuffix;
      } else if (audioName.contains(File.separator)) {
        // 2.2    包含路径
        File audioFile = new File(audioName);
        audioPath = audioFile.getParent();
        audioName = audioFile.getName();
      } else {
        // 2.3    只有名称
        audioPath = getConfig().getSyntheFilePath();
      }
      // 2?.2    补充文件后缀
      if (!audioName.toLowerCase().endsWith(audioSuffix)) {
        audioName = String.format(Locale.getDefault(), "%s%s", audioName, audioSuffix);
      }
    }
    File audio = null;
    try {
      if (null == audioPath) {
        audioPath = FileHelper.getFilesDir(context) + File.separator + "record";
      }
      audio = new File(audioPath, audioName);
    } catch (Exception e) {
      audio = new File(FileHelper.getFilesDir(context), audioName);
    }
    File parentFile = audio.getParentFile();
    if (!parentFile.exists()) {
      if (!parentFile.mkdirs()) {
        Log.e(CoreExecutor.class.getSimpleName(), "audio path not exists!");
      }
    }
    return audio;
  }

  /**
   * Offline setups unpack native resources on the calling thread first, so extraction is complete
   * before the background ResourceLoadTask thread starts.
   */
  protected void initialize(Context context, CoreCreateParam param) {
    if (!param.isOnline()) {
      extractResources(param.getNativeResources());
    }
    new Thread(new ResourceLoadTask(this, param)).start();
  }

  class ResourceInfo {
    private String name;
    private String version;
    private String url;
    private String md5;

    /**
     * Multi-line text form of the four fields, for logging.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("{\n");
      builder.append("\tname:");
      builder.append(name);
      builder.append("\n\tversion:");
      builder.append(version);
      builder.append("\n\turl:");
      builder.append(url);
      builder.append("\n\tmd5:");
      builder.append(md5);
      builder.append("\n\n}");
      return builder.toString();
    }

  }

  /**
   * 返回未包含在给定资源中的核心类型对应的资源;<br>
   * 全部已包含时返回 null;
   */
  List<NativeResource> findMissingTypes(List<NativeResource> inuses) {
    // Starts from 13 core types (7 scoring and synthesis types and 6 exam types) and removes the
    // type of every given resource; duplicates are harmless because remove drops one matching
    // entry and later ones find nothing. With en_word_score and cn_sent_score in use, 11
    // placeholder resources come back.
    List<CoreType> missings = new ArrayList<CoreType>();
    missings.add(CoreType.en_word_score);
    missings.add(CoreType.en_sent_score);
    missings.add(CoreType.en_pred_score);
    missings.add(CoreType.cn_word_score);
    missings.add(CoreType.cn_sent_score);
    missings.add(CoreType.en_sent_syn);
    missings.add(CoreType.cn_sent_syn);
    // 考试
    missings.add(CoreType.en_strn_exam);
    missings.add(CoreType.en_scne_exam);
    missings.add(CoreType.en_pqan_exam);
    missings.add(CoreType.en_q3a5_exam);
    missings.add(CoreType.en_pict_exam);
    missings.add(CoreType.en_prtl_exam);
    if (null != inuses && !inuses.isEmpty()) {
      for (NativeResource resource : inuses) {
        missings.remove(resource.getCoreType());
      }
    }
    if (missings.isEmpty()) {
      return null;
    }
    List<NativeResource> resources = new ArrayList<NativeResource>();
    for (CoreType coreType : missings) {
      resources.add(new NativeResource(coreType));
    }
    return resources;
  }

  /**
   * Unpacks resource archives in the configured resource directory. A null list means the built-in
   * set of 15 archive names; otherwise one name per resource from its core type. Each existing
   * archive replaces its folder and is deleted after unpacking; for a folder with no archive,
   * files in its db subfolder are moved into the shared db folder and the subfolder removed.
   */
  void extractResources(List<NativeResource> inuses) {
    List<String> resourceNames = new ArrayList<String>();
    if (null == inuses) {
      resourceNames.add("en.word.score.zip");
      resourceNames.add("en.sent.score.zip");
      resourceNames.add("en.sent.rec.zip");
      resourceNames.add("en.pred.exam.zip");
      resourceNames.add("cn.word.score.zip");
      resourceNames.add("cn.sent.score.zip");
      resourceNames.add("en.sent.syn.zip");
      resourceNames.add("cn.sent.syn.zip");
      //考试
      resourceNames.add("en.strn.exam.zip");
      resourceNames.add("en.scne.exam.zip");
      resourceNames.add("en.pqan.exam.zip");
      resourceNames.add("en.q3a5.exam.zip");
      resourceNames.add("en.oesy.exam.zip");
      resourceNames.add("en.pict.exam.zip");
      resourceNames.add("en.prtl.exam.zip");
    } else {
      for (NativeResource resource : inuses) {
        resourceNames.add(String.format("%s.zip", resource.getCoreType().getType()));
      }
    }
    // An empty, non-null list leaves no names, so nothing is unpacked or moved.
    if (resourceNames.isEmpty()) {
      return;
    }
    String inputDir = getConfig().getResDirectory();
    if (null == inputDir) {
      return;
    }
    File dir = new File(inputDir);
    // Shared folder that gathers the db files of every unpacked resource.
    File db = new File(inputDir, "db");
    if (!db.exists()) {
      db.mkdirs();
    }
    for (String resourceName : resourceNames) {
      File src = new File(dir, resourceName);
      // Only the last extension is dropped, so "en.word.score.zip" unpacks into the folder
      // "en.word.score".
      String name = resourceName.replaceAll("\\.[^.]*$", "");
      File res = new File(dir, name);
      if (src.exists()) {
        // The old folder is deleted first so no file from an earlier version remains beside the
        // new content.
        if (res.exists()) {
          FileHelper.deldir(res);
        }
        try {
          FileHelper.unzip(new FileInputStream(src), res);
          // The archive is deleted only after unzip returns; an exception skips the delete, so the
          // next call tries again.
          src.delete();
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        }
      } else {
        // A missing folder gives null from listFiles, and an empty one gives length 0; both are
        // skipped.
        File[] content = res.listFiles();
        if (null == content || 0 >= content.length) {
          continue;
        }
        for (File f : content) {
          if (f.isDirectory()) {
            if ("db".equals(f.getName())) {
              File[] _res = f.listFiles();
              for (File _r : _res) {
                if (_r.isFile()) {
                  _r.renameTo(new File(db, _r.getName()));
                }
              }
              FileHelper.deldir(f);
              continue;// 将数据库文件移动到统一的文件夹
            }
          }
        }
      }
    }
    Log.d(CoreExecutor.class.getSimpleName(), "============== native resource ready! ==============");
  }
}
