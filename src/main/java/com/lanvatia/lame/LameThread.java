package com.lanvatia.lame;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.concurrent.CountDownLatch;

/**
 * 把录到的PCM经 {@link LameProxy} 编码为MP3写入文件<br>
 * 录音线程调用 {@link #encode(short[], int)} 即时编码；收到消息 1 时冲刷编码器、关闭文件并退出
 */
public final class LameThread extends Thread implements AudioRecord.OnRecordPositionUpdateListener {
	public static final int WHAT_FINISH = 1;
	private FileOutputStream outputFile;
	private byte[] mp3Buffer;
	private LameHandler handler;
	/**
	 * Released by run once the handler exists on this thread's looper. getHandler waits for that.
	 */
	private CountDownLatch readyLatch = new CountDownLatch(1);

	/**
	 * bufferSize is in samples, for example 1024 gives 7200 + 1280 = 8480 output bytes. mp3File
	 * must have a parent path, and a missing parent directory is created.
	 */
	public LameThread(File mp3File, int bufferSize) throws FileNotFoundException {
		File parentDir = mp3File.getParentFile();
		if (!parentDir.exists()) {
			if (!parentDir.mkdirs()) {
				throw new FileNotFoundException();
			}
		}
		outputFile = new FileOutputStream(mp3File);
		// LAME 建议的输出缓冲：1.25 倍样本数 + 7200
		mp3Buffer = new byte[(int) (7200 + bufferSize * 1.25)];
	}

	public Handler getHandler() {
		try {
			// If interrupted, the wait ends early and the handler may still be null.
			readyLatch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return handler;
	}

	public void run() {
		// The looper must be prepared before the handler is built, because the handler binds to
		// the current thread's looper.
		Looper.prepare();
		handler = new LameHandler(this);
		// Counted down only after the handler is assigned, so a waiting getHandler sees it set.
		readyLatch.countDown();
		Looper.loop();
	}

	/**
	 * 编码 samples 个单声道样本并写入文件
	 */
	public void encode(short[] buffer, int samples) {
		// Runs on the calling thread, not the encoder thread. The same buffer is passed for both
		// channel arguments.
		int encodedSize = LameProxy.encode(buffer, buffer, samples, mp3Buffer);
		write(encodedSize);
	}

	public void onPeriodicNotification(AudioRecord recorder) {
		// 数据已在 encode 中即时编码
	}

	public void onMarkerReached(AudioRecord recorder) {
	}

	private void write(int size) {
		// A result of zero or less writes nothing.
		if (size <= 0) {
			return;
		}
		try {
			// A failed write is printed and those bytes are lost. Encoding goes on.
			outputFile.write(mp3Buffer, 0, size);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Order matters: flush the encoder's remaining frames, write them, close the encoder, then
	 * close the file.
	 */
	private void finish() {
		write(LameProxy.flush(mp3Buffer));
		LameProxy.close();
		try {
			outputFile.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static class LameHandler extends Handler {
		SoftReference<LameThread> owner;

		public LameHandler(LameThread thread) {
			super();
			this.owner = new SoftReference<LameThread>(thread);
		}

		public void handleMessage(Message message) {
			// Only WHAT_FINISH acts. It finishes the file, drops pending messages and quits the
			// looper, which ends run.
			if (message.what == WHAT_FINISH) {
				LameThread thread = this.owner.get();
				thread.finish();
				this.removeCallbacksAndMessages(null);
				this.getLooper().quit();
			}
			super.handleMessage(message);
		}
	}
}
