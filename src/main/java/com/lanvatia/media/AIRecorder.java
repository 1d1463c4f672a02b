/*
 * Records 16000 Hz audio through an AudioRecord and writes it to a file, as MP3 through LameThread
 * and the native encoder or as WAV through WavWriterThread, chosen by AIConfig. start builds the
 * recorder, retrying setup up to three times, launches a RecordTask thread and spins until running
 * is set and the recorder reports recording. stop sets isInterrupted, clears running and joins
 * that thread. Because isInterrupted is cleared only by reset, reset must come between stop and
 * the next start.
 */
package com.lanvatia.media;

import android.media.AudioRecord;
import android.os.Message;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.cube.util.logger.Logger2;
import com.lanvatia.lame.LameProxy;
import com.lanvatia.lame.LameThread;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AIRecorder implements IRecorder {
	private static final String TAG = "AIRecorder";
	/**
	 * Period in milliseconds used to size the read buffer; the constructor sets it to 50.
	 */
	private int interval;
	/**
	 * Source, channel and encoding codes handed to AudioRecord, plus the bitrate, quality and
	 * channel count handed to the LAME encoder.
	 */
	private final int audioSource = 0;
	private final int sampleRateInHz = 16000;
	private final int channelConfig = 16;
	private final int audioFormat = 2;
	private final int lameQuality = 5;
	private final int lameChannel = 1;
	private final int lameOutBitrate = 32;
	AudioRecord recorder;
	// recorder thread
	private Thread thread;
	// run flag
	volatile boolean running;
	/**
	 * Set by stop and cleared by reset. While true, start releases the recorder and returns -1,
	 * and start's wait loop gives up early.
	 */
	@SuppressWarnings("unused")
	boolean isInterrupted;
	/**
	 * When true, stop also waits up to one second on countDownLatch after joining the thread.
	 */
	private boolean synchronizedStop;
	/**
	 * Created fresh in stop, only when synchronizedStop is true.
	 */
	CountDownLatch countDownLatch;

	private OnRecordStateListener onRecordStateListener;
	// WAV
	WavWriterThread audioThread;
	// MP3
	LameThread lameThread;

	/**
	 * Read buffer in shorts, sized in initRecorder.
	 */
	short[] buffer;
	/**
	 * Stack frame index used to build the "Class.method(File:line)" prefix of the Logger2
	 * messages.
	 */
	int medStackIndex = 2;

	public AIRecorder() {
		super();
		interval = 50;
	}

	public boolean isSynchronizedStop() {
		return synchronizedStop;
	}

	public void setSynchronizedStop(boolean synchronizedStop) {
		this.synchronizedStop = synchronizedStop;
	}

	@Override
	public void setOnRecordStateListener(
			OnRecordStateListener onRecordStateListener) {
		this.onRecordStateListener = onRecordStateListener;
	}

	@Override
	public boolean isRunning() {
		return running;
	}


	/**
	 * Recreates the AudioRecord, the read buffer and the writer thread. If the writer cannot open
	 * pcmFile, the recorder is released and left null, so start's retry loop will try again.
	 */
	private void initRecorder(File pcmFile) {
		Log.i(TAG, "initRecorder");
		int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex]
				.getLineNumber();
		String className = Thread.currentThread().getStackTrace()[medStackIndex]
				.getClassName();
		String fileName = Thread.currentThread().getStackTrace()[medStackIndex]
				.getFileName();
		String methodName = Thread.currentThread().getStackTrace()[medStackIndex]
				.getMethodName();
		Logger2.trace(null, className + "." + methodName + "(" + fileName + ":"
				+ lineNumber + ") " + methodName + " invokes.");
		try {
			// Cleared before the new recorder exists, so no waiting code sees a stale true.
			running = false;
			// At 50 ms this is 256000 * 50 / 1000 / 8 = 1600.
			int BUFFER = 256000 * interval / 1000 / 8;
			int minBufferSize = AudioRecord.getMinBufferSize(sampleRateInHz,
					channelConfig, audioFormat);
			// The AudioRecord itself gets 30 times the minimum buffer, while the read buffer below
			// uses the larger of the minimum and BUFFER.
			int mbBuffer = minBufferSize * 30;
			int bufferSize = Math.max(minBufferSize, BUFFER);
			Log.d("sdk2_record", "minBufferSize="+minBufferSize);
			// round the sample count up to a multiple of 160
			int acc = bufferSize / 2;
			// bufferSize 1600 gives 800, already a multiple of 160, so acc stays 1600. bufferSize
			// 2048 gives 1024, remainder 64, so acc = (1024 + 96) * 2 = 2240.
			if (acc % 160 != 0) {
				acc = (acc + (160 - acc % 160)) * 2;
			} else
				acc = bufferSize;
			recorder = new AudioRecord(audioSource, sampleRateInHz,
					channelConfig, audioFormat, mbBuffer);
			buffer = new short[acc];
			Log.d("sdk2_record", "recorder="+recorder+" bufferSize="+acc);

			// Either branch registers the writer thread as the position listener, so it runs on
			// that thread's handler.
			if (AIConfig.getInstance().isAudioFormatMp3()) {
				// re-write raw pcm data into .mp3
				lameThread = new LameThread(pcmFile, acc);
				lameThread.start();
				recorder.setRecordPositionUpdateListener(lameThread,
						lameThread.getHandler());
				// A period of 160 frames at 16000 Hz means a notification every 10 ms.
				recorder.setPositionNotificationPeriod(160);
				try {
					LameProxy.init(sampleRateInHz, lameChannel, sampleRateInHz,
							lameOutBitrate, lameQuality);
				} catch (UnsatisfiedLinkError e) {
					e.printStackTrace();
				}

			} else {
				// re-write pcm data to .wav file
				audioThread = new WavWriterThread(pcmFile, lameChannel,
						16, sampleRateInHz);
				audioThread.start();
				recorder.setRecordPositionUpdateListener(audioThread,
						audioThread.getHandler());
				recorder.setPositionNotificationPeriod(160);
			}
		} catch (FileNotFoundException e) {
			if (recorder != null) {
				recorder.release();
				recorder = null;
			}
			e.printStackTrace();
			int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex]
					.getLineNumber();
			Logger2.warn(e, className + "." + methodName + "(" + fileName + ":"
					+ lineNumber1 + ") " + methodName
					+ " record file not exist,please check!");
		}
	}

	@Override
	public void reset() {
		int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex]
				.getLineNumber();
		String className = Thread.currentThread().getStackTrace()[medStackIndex]
				.getClassName();
		String fileName = Thread.currentThread().getStackTrace()[medStackIndex]
				.getFileName();
		String methodName = Thread.currentThread().getStackTrace()[medStackIndex]
				.getMethodName();
		Logger2.trace(null, className + "." + methodName + "(" + fileName + ":"
				+ lineNumber + ") " + methodName + " invokes.");
		// Clearing this flag is all reset does, and it lets start work again after a stop.
		isInterrupted = false;
	}

	@Override
	public int start(File recordFile, OnRecordListener listener) {
		Log.d(TAG, "recorder start");
		int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex]
				.getLineNumber();
		String className = Thread.currentThread().getStackTrace()[medStackIndex]
				.getClassName();
		String fileName = Thread.currentThread().getStackTrace()[medStackIndex]
				.getFileName();
		String methodName = Thread.currentThread().getStackTrace()[medStackIndex]
				.getMethodName();
		Logger2.trace(null, className + "." + methodName + "(" + fileName + ":"
				+ lineNumber + ") " + methodName + " invokes.");

		// A start after stop without reset detaches the listener, sends what=1 to the LameThread
		// handler, releases the recorder and fails.
		if (isInterrupted) {
			if (recorder != null) {
				recorder.setRecordPositionUpdateListener(null, null);
				if (lameThread != null) {
					Message.obtain(lameThread.getHandler(),
							1).sendToTarget();
				}
				recorder.release();
				recorder = null;
			}
			Log.d(TAG, ("recorder start isInterrupted " + isInterrupted));
			int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex]
					.getLineNumber();
			Logger2.info(null, className + "." + methodName + "(" + fileName
					+ ":" + lineNumber1
					+ ") record start, but interripted, maybe an error arrived!");
			return -1;
		}

		// Already recording counts as success, and onStart is not fired again.
		if (isRunning()) {
			return 0;
		}

		if (onRecordStateListener != null) {
			onRecordStateListener.onStart();
		}

		// initRecorder runs at most three times; the loop ends early once the recorder reports
		// STATE_INITIALIZED.
		int tryTime = 3;
		while (recorder == null || recorder.getState() != AudioRecord.STATE_INITIALIZED) {
			initRecorder(recordFile);
			tryTime--;
			if (tryTime == 0) {
				break;
			}
		}

		Log.d("sdk2_record", "recorder inited "+recorder);
		if (recorder != null
				&& recorder.getState() == AudioRecord.STATE_INITIALIZED) {
			
			thread = new Thread(new RecordTask(this, className,
					methodName, fileName, recordFile, listener));
			thread.start();
			// Caps the wait at 32767 yields, so start cannot spin forever if recording never
			// begins.
			int remainTime = 0x7fff;
			while (!running
					|| (recorder != null && recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING)) {
				Log.d("sdk2_record", "recorder thread yield!!! yield-"+remainTime);
				if (isInterrupted || remainTime == 0) {
					break;
				}
				Thread.yield();
				remainTime--;
			}
			// Success is judged only by the recorder's own recording state, not by running.
			int ret = -1;
			if (recorder != null) {
				if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
					ret = 0;
				}
				Log.d(TAG, "recorder start return " + ret);
			}
			return ret;
		} else {
			int lineNumber1 = Thread.currentThread().getStackTrace()[medStackIndex]
					.getLineNumber();
			String message = className + "." + methodName + "(" + fileName
					+ ":" + lineNumber1
					+ ") recorder state not initialized, record cannot continue.";
			Logger2.info(null, message);
			// listener is used here without a null check, so callers must pass one.
			listener.onError(923010,ErrorCode.getErrorMsg(923010, 2));
		}
		return -1;
	}

	@Override
	public int stop() {
		int s = 0;
		int lineNumber = Thread.currentThread().getStackTrace()[medStackIndex]
				.getLineNumber();
		String className = Thread.currentThread().getStackTrace()[medStackIndex]
				.getClassName();
		String fileName = Thread.currentThread().getStackTrace()[medStackIndex]
				.getFileName();
		String methodName = Thread.currentThread().getStackTrace()[medStackIndex]
				.getMethodName();
		Logger2.trace(null, className + "." + methodName + "(" + fileName + ":"
				+ lineNumber + ") " + methodName + " invokes.");
		if (onRecordStateListener != null) {
			onRecordStateListener.onStop();
		}
		// Set even when not running, so any later start needs reset first.
		isInterrupted = true;
		
		if (isRunning()) {
			try {
				if (isSynchronizedStop()) {
					// The latch is created before running is cleared and the thread joined, so it
					// is in place before the task can end.
					countDownLatch = new CountDownLatch(1);
				}
				// stop thread
				running = false;
				// wait thread stop
				thread.join();
				if (synchronizedStop) {
					countDownLatch.await(1000, TimeUnit.MILLISECONDS);
				}
				s = 0;
			} catch (Exception e) {
				// An interruption of the join or of the latch wait is reported as -1.
				s = -1;
			}
		}
		// Returns 0 when nothing was running.
		return s;
	}
	
	
	/**
	 * Copying is refused so only one object owns the recorder and its threads.
	 */
	@Override
	protected final Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
}
