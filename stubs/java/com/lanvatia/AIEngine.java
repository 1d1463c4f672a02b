// Stands in for com.lanvatia.AIEngine, the SDK's native speech-evaluation engine (a JNI library not in the tree).
// Written from AIEngineProxy's calls. It scores en.sent.score from the 16 kHz mono 16-bit PCM fed to it:
// each word of the reference text gets the loudness of its share of the audio. Activation (opt 6) always refuses.
package com.lanvatia;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AIEngine {

    /** Receives the engine's messages: type 1 = JSON, 2 = binary. */
    public interface aiengine_callback {
        int run(byte[] id, int type, byte[] data, int size);
    }

    private static final String TAG = "AIEngine";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME = SAMPLE_RATE / 100; // 10 ms
    private static final double SILENCE_DB = -45; // frames below are unvoiced
    private static final double QUIET_DB = -50; // frame score 0
    private static final double LOUD_DB = -20; // frame score 100
    private static final double TOO_QUIET_DB = -35; // loudest frame below: tip 10004
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}]+(?:'[\\p{L}\\p{N}]+)*");

    private static final AIEngine instance = new AIEngine();

    private final AtomicLong handles = new AtomicLong();
    private final Map<Long, Handle> engines = new ConcurrentHashMap<Long, Handle>();

    public static AIEngine getInstance() {
        return instance;
    }

    private AIEngine() {
    }

    /** Creates an engine from the create config; 0 when the config is not JSON. */
    public long aiengine_new(String cfg, Context context) {
        try {
            new JSONObject(cfg);
        } catch (Exception e) {
            Log.w(TAG, "invalid engine config");
            return 0;
        }
        long handle = handles.incrementAndGet();
        engines.put(handle, new Handle());
        return handle;
    }

    public int aiengine_delete(long engine) {
        return engines.remove(engine) != null ? 0 : -1;
    }

    /** Starts a session: writes its token id into id (NUL-padded); a refusal goes to callback as error JSON. */
    public int aiengine_start(long engine, String params, byte[] id, aiengine_callback callback, Object usrData) {
        String tokenId = UUID.randomUUID().toString().replace("-", "");
        Arrays.fill(id, (byte) 0);
        byte[] token = tokenId.getBytes(UTF8);
        System.arraycopy(token, 0, id, 0, Math.min(token.length, id.length - 1));
        Handle handle = engines.get(engine);
        Session session;
        try {
            if (handle == null) {
                return refuse(callback, id, tokenId, 60011, "engine not created");
            }
            JSONObject json = new JSONObject(params);
            JSONObject request = json.getJSONObject("request");
            JSONObject audio = json.getJSONObject("audio");
            if (!"en.sent.score".equals(request.optString("coreType"))) {
                return refuse(callback, id, tokenId, 60007, "coreType not supported: " + request.optString("coreType"));
            }
            if (audio.optInt("sampleRate") != SAMPLE_RATE || audio.optInt("channel") != 1 || audio.optInt("sampleBytes") != 2) {
                return refuse(callback, id, tokenId, 60004, "audio must be 16000 Hz, 1 channel, 2 bytes per sample");
            }
            session = new Session(tokenId, id, request, callback, usrData);
        } catch (JSONException e) {
            return refuse(callback, id, tokenId, 60001, "params not valid json: " + e.getMessage());
        }
        if (session.words.isEmpty()) {
            return refuse(callback, id, tokenId, 60001, "refText has no words");
        }
        synchronized (handle) {
            handle.current = session;
        }
        return 0;
    }

    public int aiengine_feed(long engine, byte[] data, int size) {
        Handle handle = engines.get(engine);
        if (handle == null) {
            return -1;
        }
        synchronized (handle) {
            if (handle.current == null) {
                return -1;
            }
            handle.current.pcm.write(data, 0, size);
        }
        return 0;
    }

    /** Ends the session and sends its result through the session's callback. */
    public int aiengine_stop(long engine) {
        Handle handle = engines.get(engine);
        if (handle == null) {
            return -1;
        }
        Session session;
        synchronized (handle) {
            session = handle.current;
            handle.current = null;
            handle.last = session;
        }
        if (session == null) {
            return -1;
        }
        send(session.callback, session.id, result(session));
        return 0;
    }

    public int aiengine_cancel(long engine) {
        Handle handle = engines.get(engine);
        if (handle == null) {
            return -1;
        }
        synchronized (handle) {
            handle.current = null;
        }
        return 0;
    }

    /** Scores the last session of this engine again if id is its token. */
    public int aiengine_redo(long engine, byte[] id, aiengine_callback callback, Object usrData) {
        String tokenId = new String(id, UTF8).trim();
        Handle handle = engines.get(engine);
        Session last = handle == null ? null : handle.last;
        if (last == null || !last.tokenId.equals(tokenId)) {
            return refuse(callback, id, tokenId, 60011, "no finished session with this tokenId");
        }
        send(callback, id, result(last));
        return 0;
    }

    /** opt 1: version; opt 6 (activation / serial number): always refused. Answer written into value. */
    public int aiengine_opt(long engine, int opt, byte[] value, int size) {
        String answer;
        if (opt == 1) {
            answer = "{\"version\":\"stand-in 1.0\"}";
        } else if (opt == 6) {
            answer = "{\"error\":\"activation refused: this engine issues no serial number or provision\"}";
        } else {
            return -1;
        }
        return write(answer, value, size);
    }

    public int aiengine_get_device_id(byte[] deviceId, Object context) {
        String id = null;
        if (context instanceof Context) {
            id = Settings.Secure.getString(((Context) context).getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (id == null) {
            id = UUID.nameUUIDFromBytes((Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT).getBytes(UTF8)).toString();
        }
        return write(id, deviceId, deviceId.length);
    }

    public int aiengine_log(long engine, String message) {
        Log.d(TAG, message);
        return 0;
    }

    public int test() {
        return 0;
    }

    private static int write(String text, byte[] out, int size) {
        byte[] bytes = text.getBytes(UTF8);
        int n = Math.min(bytes.length, Math.min(size, out.length) - 1);
        Arrays.fill(out, (byte) 0);
        System.arraycopy(bytes, 0, out, 0, n);
        return n;
    }

    private static void send(aiengine_callback callback, byte[] id, String json) {
        byte[] bytes = json.getBytes(UTF8);
        callback.run(id, 1, bytes, bytes.length);
    }

    private static int refuse(aiengine_callback callback, byte[] id, String tokenId, int errId, String error) {
        JSONObject json = new JSONObject();
        try {
            json.put("eof", 1).put("errId", errId).put("error", error).put("tokenId", tokenId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        send(callback, id, json.toString());
        return -1;
    }

    /** Scores the session's audio against its reference text. */
    private static String result(Session session) {
        byte[] bytes = session.pcm.toByteArray();
        short[] pcm = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(pcm);
        int frames = pcm.length / FRAME;
        double[] frameScore = new double[frames];
        boolean[] voiced = new boolean[frames];
        int voicedFrames = 0, firstVoiced = -1, lastVoiced = -1, clipped = 0;
        double loudest = Double.NEGATIVE_INFINITY;
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = f * FRAME; i < (f + 1) * FRAME; i++) {
                sum += (double) pcm[i] * pcm[i];
                if (pcm[i] >= Short.MAX_VALUE || pcm[i] <= Short.MIN_VALUE) {
                    clipped++;
                }
            }
            double db = 20 * Math.log10(Math.max(Math.sqrt(sum / FRAME), 1) / 32768);
            frameScore[f] = Math.max(0, Math.min(100, (db - QUIET_DB) * 100 / (LOUD_DB - QUIET_DB)));
            voiced[f] = db > SILENCE_DB;
            loudest = Math.max(loudest, db);
            if (voiced[f]) {
                voicedFrames++;
                lastVoiced = f;
                if (firstVoiced < 0) {
                    firstVoiced = f;
                }
            }
        }
        // each word's share of the audio is proportional to its letters
        int letters = 0;
        for (int[] word : session.words) {
            letters += word[1] - word[0];
        }
        JSONArray details = new JSONArray();
        int total = 0, spoken = 0, spokenTotal = 0, before = 0;
        try {
            for (int[] word : session.words) {
                int f0 = (int) ((long) frames * before / letters);
                before += word[1] - word[0];
                int f1 = (int) ((long) frames * before / letters);
                double sum = 0;
                int wordVoiced = 0;
                for (int f = f0; f < f1; f++) {
                    sum += frameScore[f];
                    wordVoiced += voiced[f] ? 1 : 0;
                }
                int score = f1 > f0 ? (int) Math.round(sum / (f1 - f0)) : 0;
                total += score;
                if (f1 > f0 && wordVoiced * 2 >= f1 - f0) {
                    spoken++;
                    spokenTotal += score;
                }
                details.put(new JSONObject()
                        .put("char", session.refText.substring(word[0], word[1]))
                        .put("score", score)
                        .put("beginindex", word[0])
                        .put("endindex", word[1] - 1)
                        .put("start", f0 * 10)
                        .put("end", f1 * 10)
                        .put("dur", (f1 - f0) * 10));
            }
            int integrity = 100 * spoken / session.words.size();
            int fluency = voicedFrames == 0 ? 0 : 100 * voicedFrames / (lastVoiced - firstVoiced + 1);
            int tipId = 0;
            if (voicedFrames == 0) {
                tipId = 10000;
            } else if (clipped * 100 > pcm.length) {
                tipId = 10005;
            } else if (loudest < TOO_QUIET_DB) {
                tipId = 10004;
            } else if (integrity < 100) {
                tipId = 10001;
            }
            JSONObject result = new JSONObject()
                    .put("rank", session.request.optInt("rank", 100))
                    .put("overall", Math.round((float) total / session.words.size()))
                    .put("pron", spoken == 0 ? 0 : Math.round((float) spokenTotal / spoken))
                    .put("integrity", integrity)
                    .put("fluency", new JSONObject().put("overall", fluency))
                    .put("wavetime", (long) pcm.length * 1000 / SAMPLE_RATE)
                    .put("info", new JSONObject().put("tipId", tipId))
                    .put("details", details);
            JSONObject json = new JSONObject()
                    .put("eof", 1)
                    .put("tokenId", session.tokenId)
                    .put("recordId", session.tokenId)
                    .put("result", result);
            if (session.request.optInt("attachAudioUrl") == 1 && session.context instanceof Context) {
                json.put("audioUrl", saveWav((Context) session.context, session.tokenId, bytes));
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the audio it was fed, as the cloud does, and returns its location. */
    private static String saveWav(Context context, String tokenId, byte[] pcm) {
        File file = new File(new File(context.getCacheDir(), "aiengine"), tokenId + ".wav");
        file.getParentFile().mkdirs();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(UTF8)).putInt(36 + pcm.length).put("WAVEfmt ".getBytes(UTF8))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes(UTF8)).putInt(pcm.length);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(header.array());
                out.write(pcm);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot keep audio " + file, e);
            return null;
        }
        return file.getAbsolutePath();
    }

    private static final class Handle {
        Session current;
        Session last;
    }

    private static final class Session {
        final String tokenId;
        final byte[] id;
        final JSONObject request;
        final String refText;
        final List<int[]> words = new ArrayList<int[]>(); // [begin, end) in refText
        final aiengine_callback callback;
        final Object context;
        final ByteArrayOutputStream pcm = new ByteArrayOutputStream();

        Session(String tokenId, byte[] id, JSONObject request, aiengine_callback callback, Object context) {
            this.tokenId = tokenId;
            this.id = id;
            this.request = request;
            this.refText = request.optString("refText");
            this.callback = callback;
            this.context = context;
            Matcher matcher = WORD.matcher(refText);
            while (matcher.find()) {
                words.add(new int[]{matcher.start(), matcher.end()});
            }
        }
    }
}
