/*
 * Streams a stored recording to the owner's listener as if it were live. It opens
 * owner.mRecordFile read-only, reads it into owner.buffer chunk by chunk, and hands each chunk to
 * mOnRecordListener.callback, with onStart and onStop from the state listener around the chunks.
 * It shares running, recorder and buffer with its FileRecorder owner, so clearing owner.running
 * ends the loop at the next read. Whether the file ends, the owner stops or an error occurs,
 * onRecordFileEnd fires and owner.reset() runs.
 */
package com.lanvatia.media;

import android.util.Log;

import com.lanvatia.cube.util.constant.ErrorCode;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class FileRecordTask implements Runnable {
    
    final FileRecorder owner;
    
    FileRecordTask(FileRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.running = true;
            owner.recorder = new RandomAccessFile(owner.mRecordFile, "r");
            int size = 0;
            // This stays true until the first chunk is read, so onStart fires once and only after
            // data has arrived. An empty file or an early stop gets onStop without onStart.
            boolean mInited = true;
            do {
                // running is checked before each read, so a stop takes effect at most one read
                // late. read returns -1 only at end of file.
                if (owner.running && (-1 != (size = owner.recorder.read(owner.buffer)))) {
                    if (mInited == true) {
                        if (owner.onRecordStateListener != null) {
                            owner.onRecordStateListener.onStart();
                        }
                        mInited = false;
                    }
                    
                    if (owner.getConfig().isAndroidDebug()) {
                        Log.d("FileRecorder", "FileRecorder working " + size);
                    }
                    
                    owner.mOnRecordListener.callback(owner.buffer, 0, size);
                } else {
                    if (owner.onRecordStateListener != null) {
                        owner.onRecordStateListener.onStop();
                    }
                    
                    return ;
                }
            } while (true);
        } catch (Exception e) {
            // Only file and I/O errors become onError codes. Any other exception is only logged,
            // and only in debug mode.
            if (e instanceof FileNotFoundException) {
                owner.mOnRecordListener.onError(924010, ErrorCode.getErrorMsg(924010, 2));
            } else if (e instanceof IOException) {
                owner.mOnRecordListener.onError(924011, ErrorCode.getErrorMsg(924011, 2));
            }
            if (owner.getConfig().isAndroidDebug()) {
                Log.e("FileRecorder", "FileRecorder start failed!", e);
            }
        } finally {
            if (owner.mOnRecordListener != null) {
                owner.mOnRecordListener.onRecordFileEnd();
            }

            owner.reset();
        }
    }
}
