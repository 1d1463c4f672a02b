/*
 * Stands in for the data behind the app's backend (which can't be had): the seed data
 * (stubs/server/seed.json) and, in memory, what the app posts: users, SMS codes, comments,
 * likes, collects, clock-ins, records and uploaded files.
 */
package com.eltelix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiStore {
    private final JsonObject db;
    private final Map<String, JsonObject> usersByPhone = new HashMap<>();
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> vipCodes = new HashMap<>();
    private final Map<String, Long> flags = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastId = 10000;

    ApiStore() {
        db = loadSeed().getAsJsonObject();
    }

    private static JsonElement loadSeed() {
        try {
            File file = new File("stubs/server/seed.json");
            if (file.isFile()) {
                return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
            InputStream in = ApiStore.class.getResourceAsStream("/seed.json");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(reader);
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    // ---- for tests ----

    /** The last SMS code sent to this phone (null if none). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Makes a VIP code valid once, granting membership until endTime (billing stand-in: no code is valid otherwise). */
    public synchronized void addVipCode(String code, long endTime) {
        vipCodes.put(code, endTime);
    }

    /** Makes the version check report a newer version (forcibly 0/1/2 as the app reads it). */
    public synchronized void setLatestVersion(int forcibly, String url, String description) {
        JsonObject version = db.getAsJsonObject("appVersion");
        version.addProperty("needUpate", 1);
        JsonObject app = version.getAsJsonObject("appVersion");
        app.addProperty("forcibly", forcibly);
        app.addProperty("url", url);
        app.addProperty("decription", description);
    }

    /** The user signed up with this phone (null if none). */
    public synchronized JsonObject user(String phone) {
        return usersByPhone.get(phone);
    }

    /** A list of the store (seed items and what was posted), e.g. "dynamics", "clockComments", "feedbacks". */
    public synchronized JsonArray list(String name) {
        JsonElement list = db.get(name);
        if (list == null) {
            list = new JsonArray();
            db.add(name, list);
        }
        return list.getAsJsonArray();
    }

    /** The bytes of an uploaded file, by the name in its URL (/files/community/NAME). */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    // ---- for the server ----

    synchronized JsonObject seed(String name) {
        return db.getAsJsonObject(name);
    }

    synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    synchronized boolean takeSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    synchronized Long takeVipCode(String code) {
        return vipCodes.remove(code);
    }

    /** Signs a user in by phone (signing up first if new); the session token is its "token". */
    public synchronized JsonObject signIn(String phone) {
        JsonObject user = usersByPhone.get(phone);
        if (user == null) {
            user = new JsonObject();
            int id = nextId();
            user.addProperty("id", id);
            user.addProperty("uid", "u" + id);
            user.addProperty("phone", phone);
            user.addProperty("nickName", "学员" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("icon", "@/media/avatar.png");
            user.addProperty("fill", false);
            user.addProperty("createTime", System.currentTimeMillis());
            user.addProperty("vipEnd", 0L);
            usersByPhone.put(phone, user);
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        usersByToken.put(token, user);
        user.addProperty("token", token);
        return user;
    }

    synchronized JsonObject userByUid(String uid) {
        for (JsonObject user : usersByPhone.values()) {
            if (user.get("uid").getAsString().equals(uid)) {
                return user;
            }
        }
        return null;
    }

    synchronized JsonObject userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    synchronized int nextId() {
        return ++lastId;
    }

    synchronized String saveFile(String name, byte[] bytes) {
        String stored = nextId() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(stored, bytes);
        return stored;
    }

    /** Item of a list by id (null if none). */
    synchronized JsonObject find(String list, int id) {
        for (JsonElement e : list(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds an item at the head of a list, with a new id unless it has one. */
    synchronized JsonObject add(String list, JsonObject item) {
        if (!item.has("id")) {
            item.addProperty("id", nextId());
        }
        JsonArray items = list(list);
        List<JsonElement> old = new ArrayList<>();
        while (items.size() > 0) {
            old.add(items.remove(0));
        }
        items.add(item);
        old.forEach(items::add);
        return item;
    }

    /** A user's flag (like, collect, read, examined ...) on an item. */
    synchronized boolean has(JsonObject user, String kind, Object id) {
        return user != null && flags.containsKey(user.get("uid").getAsString() + "|" + kind + "|" + id);
    }

    synchronized boolean set(JsonObject user, String kind, Object id, boolean on) {
        String key = user.get("uid").getAsString() + "|" + kind + "|" + id;
        boolean was = flags.containsKey(key);
        if (on) {
            flags.remove(key);
            flags.put(key, System.currentTimeMillis());
        } else {
            flags.remove(key);
        }
        return was;
    }

    synchronized boolean toggle(JsonObject user, String kind, Object id) {
        boolean on = !has(user, kind, id);
        set(user, kind, id, on);
        return on;
    }

    /** The ids a user has flagged with this kind and when, newest first. */
    synchronized Map<String, Long> flagged(JsonObject user, String kind) {
        List<String> keys = new ArrayList<>(flags.keySet());
        Map<String, Long> ids = new LinkedHashMap<>();
        String prefix = user.get("uid").getAsString() + "|" + kind + "|";
        for (int i = keys.size() - 1; i >= 0; i--) {
            if (keys.get(i).startsWith(prefix)) {
                ids.put(keys.get(i).substring(prefix.length()), flags.get(keys.get(i)));
            }
        }
        return ids;
    }

    synchronized int count(String kind, Object id) {
        int n = 0;
        String suffix = "|" + kind + "|" + id;
        for (String key : flags.keySet()) {
            if (key.endsWith(suffix)) {
                n++;
            }
        }
        return n;
    }
}
