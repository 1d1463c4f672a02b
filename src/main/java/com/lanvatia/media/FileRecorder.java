/*
 * Reads audio from a file instead of a microphone, through a RandomAccessFile and a FileRecordTask
 * thread. start stores the file and listener, starts the task and spins until running is set. stop
 * clears running, joins the thread and, when synchronizedStop is set, waits up to one second on
 * countDownLatch. reset closes the file and drops the file and listener.
 */
package com.lanvatia.media;

import android.util.Log;

import com.lanvatia.AIConfig;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class FileRecorder implements IRecorder {

	private static final String TAG = "FileRecorder";

	private CountDownLatch countDownLatch;
	private boolean synchronizedStop;
	private Thread thread;
	volatile boolean running;

	private int bufferSize;

	public int getBufferSize() {
		return bufferSize;
	}

	public void setBufferSize(int bufferSize) {
		// Sizes below 128 are raised; for example, setBufferSize(50) stores 128.
		this.bufferSize = Math.max(bufferSize, 128);
	}

	byte[] buffer;

	RandomAccessFile recorder;// 读文件

	File mRecordFile;// 文件录制

	private AIConfig config;

	public AIConfig getConfig() {
		// The shared AIConfig instance is fetched on first use and kept.
		if (config == null) {
			config = AIConfig.getInstance();
		}
		return config;
	}

	OnRecordStateListener onRecordStateListener;

	OnRecordListener mOnRecordListener;

	public FileRecorder() {
		super();
		setBufferSize(1024);
		buffer = new byte[getBufferSize()];
	}

	@Override
	public void setOnRecordStateListener(
			OnRecordStateListener onRecordStateListener) {
		this.onRecordStateListener = onRecordStateListener;
	}

	@Override
	public boolean isSynchronizedStop() {
		return synchronizedStop;
	}

	@Override
	public void setSynchronizedStop(boolean synchronizedStop) {
		this.synchronizedStop = synchronizedStop;
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	@Override
	public int start(File recordFile, OnRecordListener listener) {
		if (getConfig().isAndroidDebug())
			Log.d(TAG, "FileRecorder start");
		// A second start while running changes nothing.
		if (isRunning()) {
			return 0;
		}
		// Closes any file left from an earlier run before the new file and listener are stored.
		this.reset();
		mRecordFile = recordFile;
		mOnRecordListener = listener;

		thread = new Thread(new FileRecordTask(this));
		thread.start();
		// Waits at most 32767 yields for the task to set running, and returns 0 even if that never
		// happens.
		int remainTime = 32767;
		while (!running) {
			if (remainTime == 0)
				break;
			Thread.yield();
			remainTime--;
		}
		return 0;
	}

	@Override
	public int stop() {
		if (isRunning()) {
			try {
				// The latch is created before running is cleared, so it is in place before the
				// task ends.
				if (isSynchronizedStop()) {
					countDownLatch = new CountDownLatch(1);
				}
				// stop thread
				running = false;
				// wait thread stop
				thread.join();
				if (isSynchronizedStop()) {
					countDownLatch.await(1000, TimeUnit.MILLISECONDS);
				}
			} catch (Exception e) {
				return -1;
			}
		}
		return 0;
	}

	@Override
	public void reset() {
		// Does nothing when no file is open, so running is left as it is in that case.
		if (recorder == null)
			return;
		try {
			running = false;

			recorder.close();
			recorder = null;
			mRecordFile = null;
			mOnRecordListener = null;
		} catch (IOException e) {
			// If close fails, running is still cleared, but the file and listener fields are kept.
			running = false;
		}
	}

}
