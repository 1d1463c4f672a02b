/*
 * Writes captured audio bytes to a file on a dedicated looper thread. Producers call enqueue,
 * which copies each buffer into a synchronized FIFO list, and each AudioRecord periodic
 * notification writes one queued chunk. A WHAT_SAVE message sent to the handler from getHandler
 * writes out the rest of the queue. It then patches the WAV size fields when the configured format
 * is WAV, closes the file and quits the looper. The thread must be started before getHandler can
 * return, because getHandler waits for run to create the handler.
 */
package com.lanvatia.media;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanvatia.AIConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class WavWriterThread extends Thread implements AudioRecord.OnRecordPositionUpdateListener {
	public static final int WHAT_SAVE = 1;
	private RandomAccessFile outputFile;
	private WriterHandler handler;
	private CountDownLatch readyLatch = new CountDownLatch(1);
	private List<AudioChunk> chunks = Collections.synchronizedList(new ArrayList<AudioChunk>());

	/**
	 * A null file leaves outputFile null. A missing parent directory is created, and any open
	 * failure surfaces as FileNotFoundException with the I/O error as its cause.
	 */
	public WavWriterThread(File wavFile, int numChannels, int bitsPerSample, int sampleRate) throws FileNotFoundException {
		if (wavFile == null) {
			return;
		}
		File parentDir = wavFile.getParentFile();
		if (!parentDir.exists()) {
			if (!parentDir.mkdirs()) {
				throw new FileNotFoundException();
			}
		}

		try {
			outputFile = openFile(wavFile, numChannels, bitsPerSample, sampleRate);
		} catch (IOException e) {
			FileNotFoundException openError = new FileNotFoundException(e.getMessage());
			openError.initCause(e);
			throw openError;
		}
	}

	private RandomAccessFile openFile(File wavFile, int numChannels, int bitsPerSample, int sampleRate) throws IOException {
		RandomAccessFile file = null;
		file = new RandomAccessFile(wavFile, "rw");
		// writer the Waveform header
		if (AIConfig.getInstance().isAudioFormatWav()) {
			file.writeBytes("RIFF"); // Chunk ID
			file.writeInt(0); // ChunkSize - File length
			file.writeBytes("WAVE");// format
			file.writeBytes("fmt ");// Subchunk1ID
			file.writeInt(Integer.reverseBytes(16)); // Subchunk1Size
			file.writeShort(Short.reverseBytes((short) 1)); // AudioFormat
			file.writeShort(Short.reverseBytes((short) numChannels));
			file.writeInt(Integer.reverseBytes(sampleRate)); // SampleRate
			// For 16000 Hz, 1 channel and 16 bits, ByteRate is 16000*1*16/8 = 32000 and BlockAlign
			// is 2.
			file.writeInt(Integer.reverseBytes(sampleRate * numChannels * bitsPerSample / 8)); // ByteRate
			file.writeShort(Short.reverseBytes((short) (numChannels * bitsPerSample / 8))); // BlockAlign
			file.writeShort(Short.reverseBytes((short) bitsPerSample)); // BitsPerSample
			file.writeBytes("data"); // Subchunk2ID
			file.writeInt(0); // Subchunk2Size - File length
		}
		return file;
	}

	private void finishWavHeader(RandomAccessFile wav) throws IOException {
		long fileLength;
		long dataLength;
		try {
			// Offset 4 holds the RIFF size, which is the file length minus 8. Offset 40 holds the
			// data size, which is the length minus the 44-byte header. A 32044-byte file gives
			// 32036 and 32000.
			wav.seek(4);
			fileLength = wav.length() - 8;
			wav.writeInt(Integer.reverseBytes((int) fileLength));
			wav.seek(40);
			dataLength = wav.length() - 44;
			wav.writeInt(Integer.reverseBytes((int) dataLength));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			wav.close();
		}
	}

	public Handler getHandler() {
		try {
			// Blocks until run has created the handler. If the wait is interrupted, the returned
			// handler may still be null.
			readyLatch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return handler;
	}

	public void run() {
		Looper.prepare();
		// Because it is created after Looper.prepare on this thread, the handler is bound to this
		// thread's looper, so file writes driven by messages happen here.
		handler = new WriterHandler(this);
		readyLatch.countDown();
		Looper.loop();
	}

	public void enqueue(byte[] buffer, int readBytes) {
		AudioChunk chunk = new AudioChunk(buffer, readBytes);
		chunks.add(chunk);
	}

	public void onPeriodicNotification(AudioRecord recorder) {
		save();
	}

	/**
	 * Writes the oldest chunk and returns how many remain. A result of 0 means the queue was empty
	 * or has just been emptied, and a failed write drops that chunk.
	 */
	private int save() {
		int returnValue = 0;
		if (chunks.size() > 0) {
			AudioChunk chunk = chunks.remove(0);
			byte[] buffer = chunk.getData();
			int length = chunk.getLength();

			try {
				outputFile.write(buffer, 0, length);
			} catch (IOException e) {
				e.printStackTrace();
			}
			returnValue = chunks.size();
		}
		return returnValue;
	}

	private void closeFile() {
		try {
			// finish header
			if (AIConfig.getInstance().isAudioFormatWav()) {
				finishWavHeader(outputFile);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			outputFile.close();
			outputFile = null;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (outputFile != null) {
				try {
					outputFile.close();
					outputFile = null;
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	public void onMarkerReached(AudioRecord recorder) {
	}

	class AudioChunk {
		private byte[] data;
		private int length;

		public AudioChunk(byte[] data, int length) {
			super();
			// The clone lets the caller reuse its buffer after enqueue returns.
			this.data = data.clone();
			this.length = length;
		}

		public byte[] getData() {
			return data;
		}

		public int getLength() {
			return length;
		}
	}

	static class WriterHandler extends Handler {
		SoftReference<WavWriterThread> owner;

		public WriterHandler(WavWriterThread writer) {
			super();
			this.owner = new SoftReference<WavWriterThread>(writer);
		}

		public void handleMessage(Message message) {
			if (message.what == WHAT_SAVE) {
				WavWriterThread writer = this.owner.get();
				// Drains until save returns 0. With two chunks queued, save returns 1 and then 0.
				while (writer.save() > 0) {
				}
				// Pending messages are dropped and the looper quits, so this thread handles
				// WHAT_SAVE once and then ends.
				this.removeCallbacksAndMessages(null);
				writer.closeFile();
				this.getLooper().quit();
			}
			super.handleMessage(message);
		}
	}
}
