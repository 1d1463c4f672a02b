package com.eltelix.client;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stands in for the device's microphone: the sound the user speaks (a WAV file, or silence) is what
 * the audio source hands to AudioRecord, as fast as the app's time passes, and what a MediaRecorder
 * writes into its output file when it stops (as a 16-bit PCM WAV: the host has no AAC encoder).
 * Each recording hears the sound from its start, then silence. Registered for all in
 * robolectric.properties as the MediaRecorder shadow; AppDriver.mic sets the sound.
 */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
    /**
     * Both fields are replaced whole by hear and read from the app's recording threads, hence
     * volatile.
     */
    private static volatile short[] sound = new short[0];
    private static volatile int soundRate = 16000;
    /**
     * Weak keys let a reading go with its AudioRecord. Synchronized because audio threads call
     * computeIfAbsent.
     */
    private static final Map<AudioRecord, Reading> readings = Collections.synchronizedMap(new WeakHashMap<>());
    private long started;

    /** The microphone hears the WAV file (16-bit PCM; of several channels the first), or silence for null. */
    static void hear(File wav) throws IOException {
        short[] samples = new short[0];
        int rate = 16000;
        if (wav != null) {
            ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
            // 12 bytes are needed for the RIFF and WAVE tags.
            if (in.limit() < 12 || !"RIFF".equals(chunk(in, 0)) || !"WAVE".equals(chunk(in, 8))) {
                throw new IOException("not a WAV file: " + wav);
            }
            int channels = 0;
            // Each chunk is an 8-byte header plus its size, padded to even: size 17 puts the next
            // one 26 bytes on. A negative size stops the walk.
            for (int at = 12; at + 8 <= in.limit() && in.getInt(at + 4) >= 0; at += 8 + in.getInt(at + 4) + (in.getInt(at + 4) & 1)) {
                // Only PCM (format 1) at 16 bits per sample sets channels. Any other format leaves
                // 0 and is rejected below, as is a data chunk before fmt.
                if ("fmt ".equals(chunk(in, at)) && in.getShort(at + 8) == 1 && in.getShort(at + 22) == 16) {
                    channels = in.getShort(at + 10);
                    rate = in.getInt(at + 12);
                } else if ("data".equals(chunk(in, at)) && channels > 0) {
                    // The size is clipped to the bytes actually present. 8000 bytes of stereo give
                    // 2000 samples.
                    samples = new short[Math.min(in.getInt(at + 4), in.limit() - at - 8) / 2 / channels];
                    for (int i = 0; i < samples.length; i++) {
                        // Steps one frame at a time, keeping the first channel.
                        samples[i] = in.getShort(at + 8 + 2 * channels * i);
                    }
                }
            }
            if (channels == 0) {
                throw new IOException("not 16-bit PCM: " + wav);
            }
        }
        soundRate = rate;
        sound = samples;
        // Clearing the readings makes every recording hear the new sound from its start.
        readings.clear();
        ShadowAudioRecord.setSourceProvider(record -> readings.computeIfAbsent(record, Reading::new));
    }

    private static String chunk(ByteBuffer in, int at) {
        return new String(in.array(), at, 4, StandardCharsets.US_ASCII);
    }

    /** The sound at the index of a recording made at the given rate; silence after its end. */
    private static short sample(long index, int rate) {
        short[] samples = sound;
        // Nearest lower sample: a 16000 Hz sound read at 8000 Hz gives index 100 the sound's
        // sample 200.
        long at = index * soundRate / rate;
        return at < samples.length ? samples[(int) at] : 0;
    }

    /** Writes mono 16-bit PCM as a WAV file. */
    public static File write(File wav, short[] samples, int rate) throws IOException {
        // 44-byte header. The RIFF size is 36 plus the data, and mono 16-bit gives byte rate
        // 2*rate and block align 2.
        ByteBuffer out = ByteBuffer.allocate(44 + 2 * samples.length).order(ByteOrder.LITTLE_ENDIAN);
        out.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples.length).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples.length);
        for (short sample : samples) {
            out.putShort(sample);
        }
        try (OutputStream file = new FileOutputStream(wav)) {
            file.write(out.array());
        }
        return wav;
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        // App time, so the recording lengthens with waitMs rather than wall time.
        started = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        // 2500 ms at 16000 Hz gives 40000 samples. Recording at soundRate makes sample() map index
        // to index.
        short[] heard = new short[(int) ((SystemClock.uptimeMillis() - started) * soundRate / 1000)];
        for (int i = 0; i < heard.length; i++) {
            heard[i] = sample(i, soundRate);
        }
        try {
            if (getOutputPath() != null) {
                write(new File(getOutputPath()), heard, soundRate);
            }
        } catch (IOException e) {
            // stop cannot throw IOException, so it is wrapped.
            throw new IllegalStateException(e);
        }
    }

    /** One recording's reading: hands out the samples whose time has come since its first read. */
    private static class Reading implements ShadowAudioRecord.AudioRecordSource {
        private final int rate;
        /**
         * -1 until the first read: timing starts there, not when the record is made.
         */
        private long started = -1;
        private long position;

        Reading(AudioRecord record) {
            rate = record.getSampleRate();
        }

        @Override
        public synchronized int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
            long now = SystemClock.uptimeMillis();
            if (started < 0) {
                started = now;
            }
            // Samples due are the elapsed ms times rate / 1000, less those handed out: 250 ms at
            // 16000 Hz makes 4000 due.
            int n = (int) Math.min(sizeInShorts, (now - started) * rate / 1000 - position);
            if (n <= 0) {
                try {
                    // Nothing due yet: the short sleep keeps a reading loop from spinning, and 0
                    // is returned.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return 0;
            }
            for (int i = 0; i < n; i++) {
                audioData[offsetInShorts + i] = sample(position + i, rate);
            }
            position += n;
            return n;
        }
    }
}
