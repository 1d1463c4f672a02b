/*
 * Engine callback for speech synthesis. Binary messages carry audio: chunks are appended to the
 * owner's synthesisBuffer, and a chunk of size 0 marks the end. At that point the buffer is
 * written to a new file, which is attached to the assignment and reported to the listener. Any
 * other message type is wrapped in a JsonMessage and offered to the assignment with a 1000 ms
 * wait. Every call returns 0.
 */
package com.lanvatia.core;

import android.content.Context;
import android.util.Log;

import com.lanvatia.AIEngine;
import com.lanvatia.AIEngineProxy;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.output.JsonMessage;
import com.lanvatia.cube.output.SyntheFile;
import com.lanvatia.cube.param.LaunchExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

class SyntheCallback implements AIEngine.aiengine_callback {
    final CoreExecutor owner;
    final Assignment assignment;
    final OnSyntheProcessListener listener;
    final Context context;

    SyntheCallback(CoreExecutor owner, Context context, LaunchExtension extension, Assignment assignment, OnSyntheProcessListener listener) {
        this.owner = owner;
        this.context = context;
        this.extension = extension;
        this.assignment = assignment;
        this.listener = listener;
    }

    final LaunchExtension extension;

    @Override
    public int run(byte[] id, int type, byte[] data, int size) {
        if (type == AIEngineProxy.AIENGINE_MESSAGE_TYPE_BIN) {
            if (this.owner.getConfig().isAndroidDebug()) {
                // Logged only with Android debug on; the id bytes are decoded with the platform
                // default charset.
                Log.d("CoreExecutor", "syn receive audio with id " + new String(id) + " " + size);
            }
            // 长度为0表示音频数据已接收完毕，写入合成文件
            if (size == 0) {
                // The file is set on the assignment before the write, so getSyntheFile returns it
                // even if the write then fails.
                final File synthesisFile = this.owner.createSynthesisFile(this.context, id, this.extension);
                this.assignment.setSyntheFile(new SyntheFile(synthesisFile));
                byte[] sourceData = this.owner.synthesisBuffer.toByteArray();
                int pcmSize = this.owner.synthesisBuffer.size();
                try {

                    FileOutputStream fos = new FileOutputStream(synthesisFile);
                    fos.write(sourceData, 0, pcmSize);
                    fos.flush();
                    fos.close();
                    this.listener.onAfterSynthe(0, null, this.assignment.getSyntheFile());
                } catch (Exception e) {
                    if (this.owner.getConfig().isAndroidDebug()) {
                        Log.e("CoreExecutor", "syn audio write error ", e);
                    }
                    // On a write error the listener is called with the same code 0 and file as on
                    // success; only the debug log tells the two cases apart.
                    this.listener.onAfterSynthe(0, null, this.assignment.getSyntheFile());
                }
            } else {
                // Appends size bytes from the start of data to the shared buffer that the size-0
                // message later writes out.
                this.owner.synthesisBuffer.write(data, 0, size);
            }
        } else {
            JsonMessage msg = new JsonMessage(id, data, size, this.assignment);
            this.assignment.offerMessage(msg, 1000, TimeUnit.MILLISECONDS);
        }

        return 0;
    }
}
