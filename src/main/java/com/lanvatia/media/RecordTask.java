/*
 * Runs the capture loop for an AIRecorder on its own thread. If the owner is already marked
 * interrupted, it tears down the AudioRecord, signals the MP3 encoder thread and deletes the
 * record file. Otherwise it starts the AudioRecord and reads PCM shorts into owner.buffer until
 * owner.running is cleared. Each read goes to the MP3 encoder or the audio writer thread depending
 * on the format, and is also passed to the listener as bytes and reduced to a volume figure. On
 * exit it stops the AudioRecord, sends message 1 to the active writer's handler and always
 * releases the AudioRecord.
 */
package com.lanvatia.media;

import android.media.AudioRecord;
import android.os.Message;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.cube.util.PcmUtils;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.lanvatia.cube.util.logger.Logger2;

import java.io.File;

class RecordTask implements Runnable {
    
    final AIRecorder owner;
    final String className;
    final String methodName;
    final String fileName;
    final File recordFile;
    final OnRecordListener listener;
    
    RecordTask(AIRecorder flag, String className, String methodName, String fileName, File recordFile, OnRecordListener listener) {
        this.owner = flag;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.recordFile = recordFile;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The line number comes from this thread's stack frame at owner.medStackIndex, so the
        // logged class.method(file:line) text depends on that index matching the call depth here.
        int methodLine = Thread.currentThread().getStackTrace()[owner.medStackIndex].getLineNumber();
        String frame = className + "." + methodName + "(" + fileName + ":" + methodLine + ")";
        Logger2.debug(null, frame + " record thread works.");
        
        if (owner.isInterrupted) {
            if (owner.recorder != null) {
                // Detaching the position update listener before release stops further periodic
                // notifications to it.
                owner.recorder.setRecordPositionUpdateListener(null, null);
                if (owner.lameThread != null) {
                    // what 1 is the same code sent at the normal end of capture, so the encoder is
                    // told to finish the same way on both paths.
                    Message.obtain(owner.lameThread.getHandler(), 1).sendToTarget();
                }

                owner.recorder.release();
                owner.recorder = null;
            }
            if (AIConfig.getInstance().isAndroidDebug()) {
                Log.e("AIRecorder", "recorder run interrupt and delete recordfile");
            }
            methodLine = Thread.currentThread().getStackTrace()[owner.medStackIndex].getLineNumber();
            frame = className + "." + methodName + "(" + fileName + ":" + methodLine + ")";
            Logger2.info(null, frame + " record thread works, but interruptted, maybe an error arrived!");
            // The partial recording is discarded on this path, and the result of delete is not
            // checked.
            recordFile.delete();
        } else {
            if (owner.recorder == null) {
                // A missing AudioRecord is reported as 923010, and the thread ends without setting
                // owner.running or signalling the writer threads.
                listener.onError(923010,
                        ErrorCode.getErrorMsg(923010, 2));
                return; // exit record thread.
            }
            // Raises this thread to urgent audio priority before capture begins.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
            
            try {
                owner.running = true;
                // Counter for the loop below. Starting at 3, the loop runs at most three times,
                // because it leaves when --attempts reaches 0 (3→2→1→0).
                int attempts = 3;
                // try to start the recorder up to three times while it stays stopped
                do {
                    if (owner.recorder.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                        try {
                            Log.d("sdk2_record", "recorder startRecording-"+attempts+" before start="+owner.recorder.getRecordingState());
                            owner.recorder.startRecording();
                            Log.d("sdk2_record", "recorder startRecording-"+attempts+" end start="+owner.recorder.getRecordingState());
                        } catch (IllegalStateException e) {
                            Log.e("sdk2_record", "recorder startRecording-"+attempts+" start excpt", e);
                            methodLine = Thread.currentThread().getStackTrace()[owner.medStackIndex].getLineNumber();
                            frame = className + "." + methodName + "(" + fileName + ":" + methodLine + ")";
                            Logger2.warn(e, frame + " recorder starts failed, recorder's state illegal.");                                
                        }
                    }
                } while ((--attempts != 0) && owner.recorder.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED);
                
                // If the recorder is still stopped after every attempt, capture never began, and
                // this is reported as 923011. No writer thread is signalled on this path.
                if (owner.recorder.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                    methodLine = Thread.currentThread().getStackTrace()[owner.medStackIndex].getLineNumber();
                    frame = className + "." + methodName + "(" + fileName + ":" + methodLine + ")";
                    Logger2.info(null, frame + " recorder's state illegal, record cannot continue.");
                    listener.onError(923011,
                    ErrorCode.getErrorMsg(923011, 2));                                      
                } else {
                    methodLine = Thread.currentThread().getStackTrace()[owner.medStackIndex].getLineNumber();
                    frame = className + "." + methodName + "(" + fileName + ":" + methodLine + ")";
                    Logger2.info(null, frame + " recorder start.");
                    
                    int i = 0;
                    Log.d("sdk2_record", "recorder running " + owner.running);
                    // The loop runs until another thread clears owner.running. A stop therefore
                    // takes effect only after the current blocking read returns.
                    while (owner.running) {
                        i++;
                        Log.d("sdk2_record", "recorder running ===" + i);

                        if (i % 500 == 0) {
                            if (AIConfig.getInstance().isAndroidDebug()) {
                                Log.i("AIRecorder", "recorder reading pcm...");
                            }
                        }
                            
                        // Reads up to a full buffer of 16-bit samples. Zero or negative results,
                        // which AudioRecord uses for nothing read or for an error code, are
                        // skipped, and the loop reads again.
                        int bufferReadResult = owner.recorder.read(owner.buffer, 0, owner.buffer.length);
                        Log.d("sdk2_record", "recorder read " + bufferReadResult);
                        
                        if (bufferReadResult > 0) {
                            if (AIConfig.getInstance().isAudioFormatMp3()) {
                                // The encoder gets the raw short buffer and the sample count
                                // before the byte copy is made.
                                owner.lameThread.encode(owner.buffer, bufferReadResult);
                            }
                                
                            // Copying only the samples just read into an exact-size array keeps
                            // stale samples from earlier reads out of the byte conversion.
                            short[] pcm = new short[bufferReadResult];
                            System.arraycopy(owner.buffer, 0, pcm, 0, bufferReadResult);                               
                            byte[] bytePCM = PcmUtils.shortsToBytes(pcm);
                            
                            if (!AIConfig.getInstance().isAudioFormatMp3()) {
                                // Non-MP3 audio goes to the audio writer's queue. MP3 audio was
                                // already passed to the encoder above, so each format is written
                                // by one thread only.
                                owner.audioThread.enqueue(bytePCM, bytePCM.length);
                            }
                            
                            listener.callback(bytePCM, 0, bytePCM.length);

                            // Volume is ten times log10 of the sum of the squared signed byte
                            // values. For bytes {3, 4} the sum is 25 and the level is about 13.98.
                            int v = 0;                        
                            for (int aBytePCM : bytePCM) {
                                v += aBytePCM * aBytePCM;
                            }
                            double dbValue = 10 * Math.log10(v); 
                            listener.onRealTimeVolume(dbValue);
                        }
                    }
                    
                    // Counting down here releases any thread waiting on countDownLatch for a
                    // synchronized stop, and this happens before the AudioRecord itself is
                    // stopped.
                    if (owner.isSynchronizedStop() && (owner.countDownLatch != null)) {
                        owner.countDownLatch.countDown();
                    }
                    
                    // The recorder is stopped only if it is still recording. The null check is
                    // needed because owner.recorder is shared state.
                    if (owner.recorder != null && owner.recorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                        Log.d("AIRecorder", "recorder stopped");
                        owner.recorder.stop();
                        methodLine = Thread.currentThread().getStackTrace()[owner.medStackIndex].getLineNumber();
                        frame = className + "." + methodName + "(" + fileName + ":" + methodLine + ")";
                        Logger2.info(null, frame + " recorder stopped.");
                    }
                    
                    if (owner.recorder != null) {
                        owner.recorder.setRecordPositionUpdateListener(null, null);
                    }
                    // Message what 1 tells the active writer to finish. For a WavWriterThread this
                    // is WHAT_SAVE, which drains the queued chunks, completes the header and quits
                    // its looper.
                    if (AIConfig.getInstance().isAudioFormatMp3()) {
                        Message.obtain(owner.lameThread.getHandler(), 1).sendToTarget();                           
                    } else {
                        Message.obtain(owner.audioThread.getHandler(), 1).sendToTarget();
                    }
                }
            } catch (IllegalStateException e) {
                Log.e("AIRecorder", "error", e);
                methodLine = Thread.currentThread().getStackTrace()[owner.medStackIndex].getLineNumber();
                frame = className + "." + methodName + "(" + fileName + ":" + methodLine + ")";
                Logger2.info(null, frame + " recorder stop failed, recorder state illegal.");
                e.printStackTrace();
            } finally {
                Log.d("AIRecorder", "recorder release");
                methodLine = Thread.currentThread().getStackTrace()[owner.medStackIndex].getLineNumber();
                frame = className + "." + methodName + "(" + fileName + ":" + methodLine + ")";
                Logger2.info(null, frame + " recorder release.");
                // The shared recorder is released and set to null whichever path ran, so later
                // code sees no live AudioRecord.
                if (owner.recorder != null) {
                    owner.recorder.release();
                    owner.recorder = null;
                }
            }
        }
    }
}
