/*
 * Stands in for the app's backend API server (which can't be had): the endpoints of HttpUrl
 * that the app calls, with the params it sends and the JSON its entity classes parse, answered
 * from ApiStore (seed data and what the app posts). Media it links to are made on the fly.
 */
package com.eltelix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long DAY = 24L * 3600 * 1000;

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** The app's request: params from the query, the form or the JSON body; uploads; the signed-in user. */
    static class Req {
        String method, path, tail, base;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> files = new HashMap<>();
        JsonElement json;
        JsonObject user;

        String s(String key) {
            return params.get(key);
        }

        int i(String key) {
            String v = params.get(key);
            try {
                return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        long l(String key) {
            String v = params.get(key);
            try {
                return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** A refusal with the code and msg the app shows. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final ApiStore store = new ApiStore();
    private final Map<String, Handler> routes = new HashMap<>();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        account();
        home();
        clock();
        speaking();
        sections();
        words();
        circleAndCourses();
        legacy();
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public ApiStore store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ApiServer listening on " + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.port());
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Req r = parse(ex);
            if (r.path.matches("/(media|static|files)/(community/)?[^/]+")) { // the app saves a picture by its name after "community/"
                String name = r.path.substring(r.path.lastIndexOf('/') + 1);
                out = r.path.startsWith("/files/") ? store.file(name) : media(name);
                type = name.endsWith(".png") || name.endsWith(".jpg") ? "image/png" : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
                if (out == null) {
                    throw new Refusal(404, "no such file");
                }
            } else {
                Handler h = routes.get(r.path);
                if (h == null && r.path.lastIndexOf('/') > 0) {
                    int cut = r.path.lastIndexOf('/') + 1;
                    h = routes.get(r.path.substring(0, cut));
                    r.tail = r.path.substring(cut);
                }
                if (h == null) {
                    throw new Refusal(404, "no such api: " + r.path);
                }
                Object result = h.handle(r);
                if (result instanceof String) {
                    type = "text/html; charset=utf-8";
                    out = ((String) result).getBytes(StandardCharsets.UTF_8);
                } else {
                    out = GSON.toJson(result).replace("\"@/", "\"" + r.base + "/").getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Refusal e) {
            status = e.code == 404 ? 404 : 200;
            out = GSON.toJson(err(e.code, e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(err(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/")) {
            multipart(r, body, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (contentType.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                r.json = new JsonParser().parse(text);
                if (r.json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            r.params.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } else {
                form(r, text);
            }
        }
        String token = ex.getRequestHeaders().getFirst("token");
        r.user = store.userByToken(token != null ? token : r.s("token"));
        return r;
    }

    private static void form(Req r, String query) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            r.params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void multipart(Req r, byte[] body, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int next = indexOf(body, mark, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName == null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String url = "@/files/community/" + store.saveFile(fileName, content);
                r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(url);
            }
            at = next;
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The seed's pictures and sounds: a plain picture coloured after its name, or a one-second tone. */
    private static byte[] media(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (name.endsWith(".wav")) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("_(\\d+)s\\.wav$").matcher(name);
            int rate = 16000, samples = rate * (m.find() ? Math.min(Integer.parseInt(m.group(1)), 30) : 1);
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                    .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                    .put("data".getBytes()).putInt(samples * 2);
            double pitch = 220 + Math.abs(name.hashCode() % 440);
            for (int i = 0; i < samples; i++) {
                b.putShort((short) (Math.sin(2 * Math.PI * pitch * i / rate) * 8000));
            }
            return b.array();
        }
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
            Color color = new Color(0x404040 | (name.hashCode() & 0xbfbfbf));
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 160; y++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        }
        return null;
    }

    // ---------------------------------------------------------------- response helpers

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return o;
    }

    static JsonObject err(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** A JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonObject copy(JsonElement e) {
        return e.deepCopy().getAsJsonObject();
    }

    static JsonArray filter(JsonArray all, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int size(Req r) {
        int size = Math.max(r.i("size"), Math.max(r.i("perPage"), r.i("pageSize")));
        return size > 0 ? size : 20;
    }

    /** One page, as the app asks by page (or pageNum) from 1. */
    static JsonArray page(Req r, JsonArray all) {
        int size = size(r);
        int from = (Math.max(Math.max(r.i("page"), r.i("pageNum")), 1) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The items after the one whose id the app sends as its cursor (all from the start for 0). */
    static JsonArray after(Req r, JsonArray all, String cursorKey) {
        int cursor = r.i(cursorKey), from = 0;
        for (int i = 0; cursor != 0 && i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("id").getAsInt() == cursor) {
                from = i + 1;
            }
        }
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size(r)); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static JsonObject me(Req r) {
        if (r.user == null) {
            throw new Refusal(10001, "请先登录");
        }
        return r.user;
    }

    static String uid(JsonObject user) {
        return user == null ? "" : user.get("uid").getAsString();
    }

    private JsonObject item(String list, int id) {
        JsonObject o = store.find(list, id);
        if (o == null) {
            throw new Refusal(10004, "内容不存在");
        }
        return o;
    }

    private void route(String path, Handler h) {
        routes.put(path, h);
    }

    // ---------------------------------------------------------------- J1-J15: start, sign-in, the Me tab

    private static JsonObject userView(JsonObject u) {
        long created = u.get("createTime").getAsLong();
        return obj("id", u.get("id"), "uid", u.get("uid"), "nickName", u.get("nickName"), "icon", u.get("icon"),
                "fill", u.get("fill"), "tuoAge", (System.currentTimeMillis() - created) / DAY + 1, "createTime", created);
    }

    private void account() {
        route("/api/appVersion/check", r -> ok(store.seed("appVersion")));
        route("/api/appIndex/appCfg", r -> ok(store.seed("appCfg")));
        route("/api/auth/getUser", r -> ok(userView(me(r))));
        route("/api/message/countryList", r -> ok(store.list("countries")));
        route("/api/message/sendSms", r -> {
            String phone = r.s("phone");
            if (phone == null || !phone.matches("\\d{5,15}")) {
                throw new Refusal(10002, "请输入正确的手机号码");
            }
            String code = store.newSmsCode(phone);
            System.out.println("[ApiServer] SMS code for +" + r.s("phonecode") + " " + phone + ": " + code);
            return ok(null);
        });
        route("/api/auth/loginPhone", r -> {
            if (!store.takeSmsCode(r.s("phone"), r.s("code"))) {
                throw new Refusal(10003, "验证码错误");
            }
            return ok(obj("token", store.signIn(r.s("phone")).get("token")));
        });
        route("/api/auth/loginWxClient", r -> {
            for (JsonElement e : store.list("wxBindings")) {
                if (str(e.getAsJsonObject(), "code").equals(r.s("code"))) {
                    return ok(obj("token", store.signIn(str(e.getAsJsonObject(), "phone")).get("token")));
                }
            }
            throw new Refusal(10008, r.s("code"));
        });
        route("/api/auth/bindPhone", r -> {
            if (!store.takeSmsCode(r.s("phone"), r.s("code"))) {
                throw new Refusal(10003, "验证码错误");
            }
            store.add("wxBindings", obj("code", r.s("msg"), "phone", r.s("phone")));
            return ok(obj("token", store.signIn(r.s("phone")).get("token")));
        });
        route("/api/members/getByUserId", r -> {
            long end = me(r).get("vipEnd").getAsLong();
            return ok(obj("isMembers", end > System.currentTimeMillis() ? 1 : 0, "energy", 0, "url", "@/vip", "endTime", end));
        });
        route("/vip", r -> "<html><body>会员购买暂不开放</body></html>");
        route("/static/H5/guide/main/index.html", r -> store.seed("pages").get("guide").getAsString());
        route("/pages/", r -> {
            JsonElement page = store.seed("pages").get(r.tail);
            if (page == null) {
                throw new Refusal(404, "no such page");
            }
            return page.getAsString();
        });
        route("/api/members/updateCode", r -> {
            JsonObject user = me(r);
            Long end = store.takeVipCode(r.s("code"));
            if (end == null) {
                throw new Refusal(10010, "会员码无效");
            }
            user.addProperty("vipEnd", end);
            return ok(obj("endTime", end));
        });
        route("/api/user/updateImageAndNikeName", r -> {
            JsonObject user = me(r);
            if (r.s("nikeName") != null) {
                user.addProperty("nickName", r.s("nikeName"));
            }
            if (r.files.containsKey("file")) {
                user.addProperty("icon", r.files.get("file").get(0));
            }
            return ok(obj("nikeName", user.get("nickName"), "icon", user.get("icon")));
        });
        route("/api/user/feedback", r -> {
            store.add("feedbacks", obj("userId", me(r).get("id"), "content", r.s("content"), "createTime", System.currentTimeMillis()));
            return ok(null);
        });
        route("/api/user/getPushMessage", r -> {
            JsonObject user = me(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : page(r, store.list("messages"))) {
                JsonObject m = copy(e);
                m.addProperty("status", store.has(user, "read", m.get("id")) ? 1 : 0);
                list.add(m);
            }
            return ok(obj("pushMessageDomain", list));
        });
        route("/api/appPush/updateStatus", r -> {
            store.set(me(r), "read", r.i("id"), true);
            return ok(null);
        });
        route("/api/IeltsTarget/target", r -> {
            JsonObject user = me(r);
            if ("GET".equals(r.method)) {
                return ok(user.get("target"));
            }
            user.addProperty("fill", true);
            return ok(saveTarget(user, r.json.getAsJsonObject()));
        });
        route("/api/home/addTarget", r -> {
            saveTarget(me(r), r.json.getAsJsonObject());
            return ok(null);
        });
        route("/api/institutions/getState", r -> ok(filter(store.list("places"), p -> num(p, "fid") == r.i("fid"))));
        route("/api/institutions/getOrganization", r -> ok(filter(store.list("schools"), p -> num(p, "fid") == r.i("fid"))));
        route("/api/user/getCollect", r -> ok(page(r, r.i("strategy") == 0 ? posts(me(r), "collect-post", "collectDate")
                : collected(me(r), r.i("strategy"), r.i("type")))));
        route("/api/listenWords/collect", r -> {
            JsonObject user = me(r), body = r.json.getAsJsonObject();
            for (JsonElement word : body.getAsJsonArray("words")) {
                store.set(user, "collect-word", word.getAsString(), num(body, "collect") == 1);
            }
            return ok(null);
        });
    }

    private static JsonObject saveTarget(JsonObject user, JsonObject body) {
        JsonObject target = user.has("target") ? user.getAsJsonObject("target") : obj("id", user.get("id"), "createTime", System.currentTimeMillis());
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            target.add(e.getKey(), e.getValue());
        }
        target.add("uid", user.get("uid"));
        user.add("target", target);
        return target;
    }

    /** The favourites of a user, as CollectorActivity's tabs ask for them (strategy 1-5, type 1-4 for strategy 1). */
    private JsonArray collected(JsonObject user, int strategy, int type) {
        String kind = new String[]{"", "collect-exp", "collect-listen", "collect-ielts", "collect-sent", "collect-word"}[strategy];
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Long> e : store.flagged(user, kind).entrySet()) {
            JsonObject o;
            if (strategy == 5) {
                JsonObject word = findWord(e.getKey());
                o = word != null ? copy(word) : obj("word", e.getKey());
            } else if (strategy == 4) {
                JsonObject[] found = sentence(Integer.parseInt(e.getKey()));
                if (found == null) {
                    continue;
                }
                o = obj("id", found[1].get("id"), "fid", found[0].get("id"), "title", found[1].get("original"),
                        "theme", found[0].get("title"), "typeName", found[0].get("genre"), "isValid", true);
            } else {
                String list = new String[]{"", "experiences", "listens", "sections"}[strategy];
                JsonObject found = store.find(list, Integer.parseInt(e.getKey()));
                if (found == null || strategy == 1 && num(found, "type") != type) {
                    continue;
                }
                o = strategy == 1 ? expView(user, found) : strategy == 2 ? listenView(user, found) : sectionView(user, found);
                o.remove("originalList");
                if (strategy == 3) {
                    o.addProperty("type", num(found, "topicType"));
                }
            }
            o.addProperty("collectionTime", e.getValue());
            o.addProperty("createTime", e.getValue());
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- J16: Home

    private void home() {
        route("/api/home/getHomePage", r -> {
            JsonObject home = copy(store.seed("home"));
            if (r.user != null && r.user.has("target")) {
                home.add("target", r.user.get("target"));
            }
            return ok(home);
        });
        route("/api/appPush/getWindow", r -> ok(filter(store.list("popups"), p -> num(p, "userType") == r.i("userType"))));
        route("/api/appPush/getWindowByType", r -> {
            JsonArray found = filter(store.list("popups"), p -> num(p, "userType") == r.i("userType"));
            return ok(found.size() > 0 ? found.get(0) : null);
        });
    }

    // ---------------------------------------------------------------- J17-J23: the clock-in

    /** The 13 cards of a clock-in kind around today (9 days back, 3 ahead), as ClockDetailActivity trims them. */
    private JsonArray cards(JsonObject user, int ftypeId) {
        long today = LocalDate.now().toEpochDay();
        JsonArray out = new JsonArray();
        for (long day = today - 9; day <= today + 3; day++) {
            out.add(card(user, (int) (ftypeId * 100000 + day)));
        }
        return out;
    }

    /** A card by id: its kind and day are in the id; its content cycles through the kind's plan in the seed. */
    private JsonObject card(JsonObject user, int cardId) {
        int ftypeId = cardId / 100000;
        long day = cardId % 100000, today = LocalDate.now().toEpochDay();
        JsonArray plan = store.seed("clockPlans").getAsJsonArray(String.valueOf(ftypeId));
        if (plan == null) {
            throw new Refusal(10004, "内容不存在");
        }
        JsonObject c = copy(plan.get((int) (day % plan.size())));
        LocalDate date = LocalDate.ofEpochDay(day);
        c.addProperty("id", cardId);
        c.addProperty("ftypeId", ftypeId);
        c.addProperty("hmDay", day - LocalDate.parse(store.seed("home").get("clockStart").getAsString()).toEpochDay() + 1);
        c.addProperty("day", date.getDayOfMonth());
        c.addProperty("week", "周" + "一二三四五六日".charAt(date.getDayOfWeek().getValue() - 1));
        c.addProperty("isToDay", day == today ? 1 : 0);
        c.addProperty("isOpen", day <= today ? 1 : 0);
        c.addProperty("isClock", store.has(user, "clock", cardId) ? 1 : 0);
        return c;
    }

    private JsonObject dynamicView(JsonObject user, JsonObject d) {
        JsonObject o = copy(d);
        int id = num(d, "id");
        JsonArray comments = filter(store.list("clockComments"), c -> num(c, "dynamicId") == id);
        JsonArray views = new JsonArray();
        for (int i = 0; i < Math.min(3, comments.size()); i++) {
            JsonObject c = comments.get(i).getAsJsonObject();
            views.add(obj("nickName", c.get("nickName"), "content", c.get("content")));
        }
        JsonArray likers = o.has("likeUserNames") ? o.getAsJsonArray("likeUserNames") : new JsonArray();
        o.add("likeUserNames", likers);
        if (store.has(user, "like-dyn", id)) {
            likers.add(str(user, "nickName"));
        }
        o.addProperty("likeCount", num(d, "likeCount") + store.count("like-dyn", id));
        o.addProperty("isLike", store.has(user, "like-dyn", id) ? 1 : 0);
        o.addProperty("commentCount", comments.size());
        o.add("commentViews", views);
        return o;
    }

    private JsonArray dynamics(Req r, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : after(r, filter(store.list("dynamics"), keep), "id")) {
            out.add(dynamicView(r.user, e.getAsJsonObject()));
        }
        return out;
    }

    private JsonObject newDynamic(JsonObject user, int contentType) {
        return obj("type", 0, "contentType", contentType, "userId", user.get("uid"), "userName", user.get("nickName"),
                "userImage", user.get("icon"), "createTime", System.currentTimeMillis(), "likeCount", 0);
    }

    /** What a clock-in card and its dynamic show (ClockListActivity, ClockFinishFragment). */
    private JsonObject cardQuestion(JsonObject user, JsonObject dynamic) {
        JsonObject card = card(user, num(dynamic, "cardId"));
        JsonObject author = store.userByUid(str(dynamic, "userId"));
        int fid = num(card, "fid");
        JsonObject questions;
        switch (num(card, "type")) {
            case 1:
                questions = speakDetail(author, item("experiences", fid));
                break;
            case 4:
                questions = sceneView(author, item("scenes", fid));
                break;
            case 5:
                questions = obj("originalList", listenView(author, item("listens", fid)).get("originalList"));
                break;
            default:
                questions = obj("id", fid, "title", card.get("title"));
        }
        int clocks = author == null ? 0 : store.flagged(author, "clock").size();
        return obj("clock", card, "questions", questions, "target", author == null ? null : author.get("target"),
                "title", card.get("title"), "content", dynamic.get("content"), "userName", dynamic.get("userName"),
                "userImage", dynamic.get("userImage"), "userClockCount", clocks, "userCount", clocks,
                "participant", store.count("clock", card.get("id")) + num(card, "participant"), "hmDay", card.get("hmDay"),
                "imageUrl", card.get("image"), "qrCodeUrl", "@/media/qrcode.png", "background", "@/media/card_bg.png",
                "wxCode", store.seed("appCfg").getAsJsonObject("clockWeixin").get("weixin"));
    }

    private void clock() {
        route("/api/clock/getCard", r -> {
            JsonObject user = me(r);
            int ftypeId = r.i("ftypeId") == 0 ? 1 : r.i("ftypeId");
            JsonArray cards = cards(user, ftypeId);
            int clockDay = 0;
            for (String id : store.flagged(user, "clock").keySet()) {
                clockDay += Integer.parseInt(id) / 100000 == ftypeId ? 1 : 0;
            }
            int today = cards.get(9).getAsJsonObject().get("id").getAsInt();
            return ok(obj("clockDay", clockDay, "participant", num(card(user, today), "participant") + store.count("clock", today), "clockDomainList", cards));
        });
        route("/api/gambitCard/gambits", r -> ok(store.list("gambits")));
        route("/api/clock/dynamicList", r -> {
            String mine = uid(r.user);
            return ok(dynamics(r, d -> r.i("lookType") != 1 || str(d, "userId").equals(mine)));
        });
        route("/api/gambitCard/info", r -> {
            JsonObject gambit = item("gambits", r.i("gambitId"));
            JsonObject info = copy(gambit);
            info.add("clockDynamicDomains", dynamics(r, d -> num(d, "gambitId") == r.i("gambitId")));
            info.addProperty("dynamicCount", filter(store.list("dynamics"), d -> num(d, "gambitId") == r.i("gambitId")).size());
            return ok(info);
        });
        route("/api/clock/addLike", r -> {
            store.toggle(me(r), r.i("type") == 2 ? "like-comment" : "like-dyn", r.i("id"));
            return ok(null);
        });
        route("/api/clock/commentList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : page(r, filter(store.list("clockComments"), c -> num(c, "dynamicId") == r.i("id")))) {
                JsonObject c = copy(e);
                c.addProperty("likeCount", num(c, "likeCount") + store.count("like-comment", c.get("id")));
                c.addProperty("isLike", store.has(r.user, "like-comment", c.get("id")) ? 1 : 0);
                out.add(c);
            }
            return ok(out);
        });
        route("/api/clock/saveComment", r -> {
            JsonObject user = me(r);
            JsonObject parent = r.i("parentId") == 0 ? null : store.find("clockComments", r.i("parentId"));
            return ok(store.add("clockComments", obj("dynamicId", r.i("dynamicId"), "parentId", r.i("parentId"),
                    "userId", user.get("uid"), "nickName", user.get("nickName"), "iocn", user.get("icon"), "content", r.s("content"),
                    "fnickName", parent == null ? null : parent.get("nickName"), "fconent", parent == null ? null : parent.get("content"),
                    "createTime", System.currentTimeMillis(), "likeCount", 0, "isLike", 0)));
        });
        route("/api/clock/addDynamic", r -> {
            JsonObject user = me(r), body = r.json.getAsJsonObject();
            JsonObject card = card(user, r.i("cardId"));
            store.set(user, "clock", card.get("id").getAsInt(), true);
            JsonObject d = newDynamic(user, 0);
            d.add("type", card.get("type"));
            d.add("cardId", card.get("id"));
            d.add("gambitId", card.get("ftypeId"));
            d.add("title", card.get("title"));
            d.add("contentTitle", card.get("content"));
            d.addProperty("content", str(body, "content"));
            d.add("userRecordingIds", body.get("userRecordingIds"));
            store.add("dynamics", d);
            return ok(obj("id", d.get("id"), "content", d.get("content")));
        });
        route("/api/clock/getByCard", r -> ok(cardQuestion(r.user, item("dynamics", r.i("id")))));
        route("/api/clock/getShareCard", r -> {
            JsonObject d = r.i("dynamicId") == 0 ? null : store.find("dynamics", r.i("dynamicId"));
            if (d == null || !d.has("cardId")) {
                JsonObject user = me(r);
                d = newDynamic(user, 0);
                d.addProperty("cardId", cards(user, 1).get(9).getAsJsonObject().get("id").getAsInt());
            }
            return ok(cardQuestion(r.user, d));
        });
        route("/api/clockDynamic/save", r -> {
            JsonObject user = me(r);
            JsonObject d = newDynamic(user, 1);
            JsonObject gambit = store.find("gambits", r.i("gambitId"));
            d.addProperty("gambitId", r.i("gambitId"));
            d.add("gambitName", gambit == null ? null : gambit.get("gambit"));
            d.addProperty("content", r.s("content"));
            d.add("clockDynamicImages", images(r));
            store.add("dynamics", d);
            return ok(obj("id", d.get("id"), "userName", user.get("nickName")));
        });
        route("/api/clockDynamic/saveRecall", r -> {
            JsonObject user = me(r);
            JsonObject d = newDynamic(user, 2);
            JsonObject gambit = filter(store.list("gambits"), g -> str(g, "gambit").equals("考场回忆")).get(0).getAsJsonObject();
            d.add("gambitId", gambit.get("id"));
            d.add("gambitName", gambit.get("gambit"));
            d.addProperty("content", r.s("content"));
            d.add("clockDynamicImages", images(r));
            d.add("dynamicRecallBean", obj("examName", r.s("examName"), "examTime", r.l("examTime"),
                    "part1Explain", r.s("part1Explain"), "part2Explain", r.s("part2Explain"), "part3Explain", r.s("part3Explain"),
                    "part1Exps", linked(r.s("part1Ids")), "part23Exps", linked(r.s("part23Ids"))));
            store.add("dynamics", d);
            return ok(null);
        });
        route("/api/dynamic/hierarchy", r -> ok(store.list("hierarchy")));
        route("/api/experience/queryListGroup/", r -> {
            String part = "1".equals(r.tail) ? "1" : "2&3";
            Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
            for (JsonElement e : filter(store.list("experiences"), x -> num(x, "type") == 1 && str(x, "part").equals(part))) {
                JsonObject x = e.getAsJsonObject();
                groups.computeIfAbsent(str(x, "typeName"), k -> new JsonArray()).add(obj("id", x.get("id"), "theme", x.get("theme"), "isSelection", 0));
            }
            JsonArray out = new JsonArray();
            groups.forEach((name, list) -> out.add(obj("name", name, "experiences", list)));
            return ok(out);
        });
        route("/api/clockHimtLog/save/", r -> {
            store.set(me(r), "hint", r.tail, true);
            return ok(null);
        });
    }

    private static JsonArray images(Req r) {
        JsonArray out = new JsonArray();
        for (String key : new String[]{"files", "file"}) {
            for (String url : r.files.getOrDefault(key, new ArrayList<>())) {
                out.add(obj("imageUrl", url, "width", 240, "height", 160));
            }
        }
        return out;
    }

    /** The questions an exam recall links to (ids as the form sends them: "1,2" or "[1, 2]"). */
    private JsonArray linked(String ids) {
        JsonArray out = new JsonArray();
        for (String id : String.valueOf(ids).replaceAll("[\\[\\] ]", "").split(",")) {
            JsonObject x = id.matches("\\d+") ? store.find("experiences", Integer.parseInt(id)) : null;
            if (x != null) {
                out.add(obj("id", x.get("id"), "theme", x.get("theme"), "testCount", x.get("examedCount")));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- J24-J28, J33, J34: speaking, writing, the forecast

    private JsonObject expView(JsonObject user, JsonObject x) {
        JsonObject o = copy(x);
        int id = num(x, "id");
        int done = 0;
        JsonArray topics = x.has("topicList") ? x.getAsJsonArray("topicList") : new JsonArray();
        for (JsonElement t : topics) {
            done += myRecord(user, 2, num(t.getAsJsonObject(), "id")) != null ? 1 : 0;
        }
        o.remove("topicList");
        o.addProperty("isCollection", store.has(user, "collect-exp", id) ? 1 : 0);
        o.addProperty("isExamed", store.has(user, "examed", id) ? 1 : 0);
        o.addProperty("isRead", store.has(user, "read-exp", id) ? 1 : 0);
        o.addProperty("examedCount", num(x, "examedCount") + store.count("examed", id));
        o.addProperty("experienceTopicCount", topics.size());
        o.addProperty("experienceCompleted", done);
        o.addProperty("schedule", topics.size() == 0 ? 0 : (double) done / topics.size());
        return o;
    }

    /** The user's latest recording of a theme (type 1) or a question (type 2). */
    private JsonObject myRecord(JsonObject user, int type, int id) {
        for (JsonElement e : store.list("userRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (user != null && str(rec, "userId").equals(uid(user)) && num(rec, type == 1 ? "themeId" : "topicId") == id) {
                return rec;
            }
        }
        return null;
    }

    private JsonObject examedDomain(int eid) {
        JsonArray images = new JsonArray(), list = new JsonArray();
        for (JsonElement e : store.list("examed")) {
            if (num(e.getAsJsonObject(), "eid") == eid) {
                images.add(e.getAsJsonObject().get("userImage"));
                list.add(obj("examTime", e.getAsJsonObject().get("examTime"), "examPoint", e.getAsJsonObject().get("examPoint")));
            }
        }
        return obj("userImage", images, "examedList", list);
    }

    /** A speaking topic with its questions and the user's recordings (HearDetailData). */
    private JsonObject speakDetail(JsonObject user, JsonObject x) {
        JsonObject o = expView(user, x);
        int id = num(x, "id");
        JsonArray topics = new JsonArray();
        for (JsonElement e : x.has("topicList") ? x.getAsJsonArray("topicList") : new JsonArray()) {
            JsonObject t = copy(e);
            JsonObject rec = myRecord(user, 2, num(t, "id"));
            t.addProperty("fid", id);
            t.addProperty("isCompleted", rec == null ? 0 : 1);
            t.add("userAudio", rec == null ? null : rec.get("audioUrl"));
            t.add("userAudioId", rec == null ? null : rec.get("id"));
            t.add("userIcon", user == null ? null : user.get("icon"));
            topics.add(t);
        }
        o.add("topicList", topics);
        if (x.has("gambitCard") && "2&3".equals(str(x, "part"))) {
            JsonObject rec = myRecord(user, 1, id);
            o.add("gambieDomain", obj("gambitCard", x.get("gambitCard"), "themeId", id, "theme", x.get("theme"),
                    "resultAudio", x.get("resultAudio"), "gambitCardResult", x.get("referenceExample"),
                    "isCompleted", rec == null ? 0 : 1, "userAudio", rec == null ? null : rec.get("audioUrl")));
        }
        o.add("gambitType", obj("name", x.get("typeName")));
        o.add("gambitTypeId", x.get("typeId"));
        o.add("examedDomain", examedDomain(id));
        return o;
    }

    private JsonObject listHeads(JsonArray items, JsonArray list) {
        JsonArray models = new JsonArray(), parts = new JsonArray(), gambits = new JsonArray();
        for (JsonElement e : items) {
            for (Object[] f : new Object[][]{{models, "topicModel"}, {parts, "part"}, {gambits, "gambit"}}) {
                JsonPrimitive v = new JsonPrimitive(str(e.getAsJsonObject(), (String) f[1]));
                if (!v.getAsString().isEmpty() && !((JsonArray) f[0]).contains(v)) {
                    ((JsonArray) f[0]).add(v);
                }
            }
        }
        return obj("topicModelList", models, "partList", parts, "gambitList", gambits, "experienceList", list);
    }

    private void speaking() {
        route("/api/gambitType/topListByType", r -> ok(filter(store.list("speakTypes"), t -> num(t, "part") == r.i("type"))));
        route("/api/experience/list", r -> {
            JsonObject user = r.user;
            int quarter = store.seed("home").get("quarter").getAsInt();
            JsonArray items = filter(store.list("experiences"), x -> num(x, "type") == r.i("type"));
            JsonArray chosen = filter(items, x -> (r.s("part") == null || str(x, "part").equals(r.s("part")))
                    && (r.i("typeId") == 0 || num(x, "typeId") == r.i("typeId"))
                    && (r.s("topicModel") == null || r.s("topicModel").isEmpty() || str(x, "topicModel").equals(r.s("topicModel")))
                    && (r.s("gambit") == null || r.s("gambit").isEmpty() || str(x, "gambit").equals(r.s("gambit")))
                    && (r.i("category") != 1 || num(x, "quarter") == quarter)
                    && (r.i("category") != 2 || num(x, "isHot") == 1)
                    && (r.i("category") != 3 || num(expView(user, x), "experienceCompleted") == 0 && !store.has(user, "examed", x.get("id"))));
            JsonArray list = new JsonArray();
            for (JsonElement e : after(r, chosen, "id")) {
                list.add(expView(user, e.getAsJsonObject()));
            }
            JsonObject data = listHeads(items, list);
            if (r.i("type") == 1 && r.i("id") == 0 && !store.has(user, "hint", "1")) {
                data.add("clockHint", obj("title", "每天一题口语真经打卡，坚持就是进步", "clockType", 1));
            }
            return ok(data);
        });
        route("/api/experience/expectList", r -> {
            int month = LocalDate.now().getMonthValue();
            JsonArray months = new JsonArray();
            for (int i = 0; i < 3; i++) {
                months.add((month + i - 1) % 12 + 1);
            }
            int mon = r.i("mon") == 0 ? month : r.i("mon");
            JsonArray list = new JsonArray();
            for (JsonElement e : after(r, filter(store.list("experiences"), x -> x.has("expectMonthOffset")
                    && (month + num(x, "expectMonthOffset") - 1) % 12 + 1 == mon
                    && (r.i("type") == 1 ? num(x, "type") == 1 : num(x, "type") == 2 && str(x, "part").equals(r.i("type") == 2 ? "2" : "1"))), "id")) {
                JsonObject o = expView(r.user, e.getAsJsonObject());
                o.addProperty("expectTime", LocalDate.now().withDayOfMonth(1).plusMonths((mon - month + 12) % 12)
                        .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                list.add(o);
            }
            JsonObject data = listHeads(new JsonArray(), list);
            data.add("monthDomainList", months);
            return ok(data);
        });
        route("/api/experience/topicList", r -> ok(speakDetail(r.user, item("experiences", r.i("fid")))));
        route("/api/experience/getExperience", r -> {
            JsonObject x = item("experiences", r.i("eid"));
            if (r.user != null) {
                store.set(r.user, "read-exp", x.get("id"), true);
            }
            JsonObject o = expView(r.user, x);
            o.add("examedDomain", examedDomain(num(x, "id")));
            return ok(o);
        });
        route("/api/experience/collection", r -> {
            JsonObject user = me(r);
            boolean on = r.i("type") == 2 ? store.toggle(user, "collect-listen", r.i("eid")) : store.toggle(user, "collect-exp", r.i("eid"));
            return ok(on);
        });
        route("/api/experience/examed", r -> {
            JsonObject user = me(r);
            store.set(user, "examed", r.i("eid"), true);
            store.add("examed", obj("eid", r.i("eid"), "uid", user.get("uid"), "userImage", user.get("icon"),
                    "examPoint", r.s("examPoint"), "examTime", r.l("examTime"), "createTime", System.currentTimeMillis()));
            return ok(null);
        });
        route("/api/experience/share", r -> ok(obj("id", r.i("themeId"))));
        route("/api/experience/userRecord", r -> {
            JsonObject user = me(r);
            JsonObject rec = store.add("userRecords", obj("themeId", r.i("themeId"), "topicId", r.i("topicId"), "clockId", r.i("clockId"),
                    "audioUrl", r.files.containsKey("file") ? r.files.get("file").get(0) : null, "createTime", System.currentTimeMillis(),
                    "likeNum", 0, "userId", user.get("uid"), "user", obj("nickName", user.get("nickName"), "icon", user.get("icon"))));
            return ok(rec);
        });
        route("/api/experience/getAudiosByTopicId/", r -> {
            int id = Integer.parseInt(r.tail);
            String key = r.i("type") == 1 ? "themeId" : "topicId";
            JsonArray all = filter(store.list("userRecords"), x -> num(x, key) == id);
            JsonArray mine = new JsonArray(), others = new JsonArray();
            for (JsonElement e : all) {
                JsonObject a = copy(e);
                a.addProperty("likeNum", num(a, "likeNum") + store.count("like-audio", a.get("id")));
                a.addProperty("isLike", store.has(r.user, "like-audio", a.get("id")));
                a.addProperty("isComment", a.has("comment"));
                (str(a, "userId").equals(uid(r.user)) ? mine : others).add(a);
            }
            return ok(obj("count", all.size(), "list", listOf(obj("audios", r.i("page") <= 1 ? mine : new JsonArray()), obj("audios", page(r, others)))));
        });
        route("/api/experience/userAudioLike/", r -> {
            int id = Integer.parseInt(r.tail);
            boolean on = store.toggle(me(r), "like-audio", id);
            return ok(obj("isLike", on, "likeNum", num(item("userRecords", id), "likeNum") + store.count("like-audio", id)));
        });
        route("/api/experience/info/", r -> {
            JsonObject rec = item("userRecords", Integer.parseInt(r.tail));
            return ok(obj("comment", rec.get("comment"), "commTeacher", rec.get("commTeacher")));
        });
        route("/api/experience/resultSentences/", r -> {
            int id = Integer.parseInt(r.tail);
            JsonObject x = null;
            for (JsonElement e : store.list("experiences")) {
                JsonObject exp = e.getAsJsonObject();
                x = r.i("type") == 1 && num(exp, "id") == id ? exp : x;
                for (JsonElement t : exp.has("topicList") && r.i("type") != 1 ? exp.getAsJsonArray("topicList") : new JsonArray()) {
                    x = num(t.getAsJsonObject(), "id") == id ? t.getAsJsonObject() : x;
                }
            }
            if (x == null) {
                throw new Refusal(10004, "内容不存在");
            }
            JsonArray sentences = new JsonArray();
            for (JsonElement e : x.has("resultSentences") ? x.getAsJsonArray("resultSentences") : new JsonArray()) {
                sentences.add(sentenceView(r.user, e.getAsJsonObject(), id));
            }
            return ok(obj("topicInfo", obj("title", x.has("questions") ? x.get("questions") : x.get("gambitCard"), "resultAudio", x.get("resultAudio")),
                    "topicResults", sentences));
        });
        route("/api/experience/ExperienceCommentList", r -> {
            if (r.s("postId") != null) { // the practice article's comments fragment asks here for an article's comments
                return routes.get("/api/comments/list").handle(r);
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : after(r, filter(store.list("expComments"), c -> num(c, "eid") == r.i("eid")
                    && (r.i("type") == 0 || num(c, "type") == r.i("type"))), "id")) {
                JsonObject c = copy(e);
                c.addProperty("likeCount", num(c, "likeCount") + store.count("like-expcomment", c.get("id")));
                c.addProperty("isLike", store.has(r.user, "like-expcomment", c.get("id")) ? 1 : 0);
                out.add(c);
            }
            return ok(out);
        });
        route("/api/experience/addExperienceComment", r -> {
            JsonObject user = me(r);
            JsonObject parent = r.i("parentId") == 0 ? null : store.find("expComments", r.i("parentId"));
            return ok(store.add("expComments", obj("eid", r.i("eid"), "type", r.i("type"), "parentId", r.i("parentId"),
                    "content", r.s("content"), "userName", user.get("nickName"), "userImage", user.get("icon"),
                    "createTime", System.currentTimeMillis(), "likeCount", 0, "isLike", 0,
                    "fuserName", parent == null ? null : parent.get("userName"), "fcontent", parent == null ? null : parent.get("content"))));
        });
        route("/api/experience/addLike", r -> {
            store.toggle(me(r), "like-expcomment", r.i("commentId"));
            return ok(null);
        });
        route("/api/gambitType/list", r -> ok(store.seed("frameTypes")));
        route("/api/experience/getQuarterListByGambitType", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : filter(store.list("scenes"), s -> num(s, "gambitTypeId") == r.i("gambitType"))) {
                out.add(obj("id", e.getAsJsonObject().get("id"), "theme", e.getAsJsonObject().get("theme"),
                        "gambitCard", e.getAsJsonObject().get("gambitCard"), "isSelection", 0));
            }
            return ok(out);
        });
        route("/api/experienceFrame/listByExpId", r -> ok(frames(r.user, item("scenes", r.i("expId")))));
        route("/api/experience/frameClock/", r -> ok(sceneView(r.user, item("scenes", Integer.parseInt(r.tail)))));
        route("/api/experienceFrame/info", r -> {
            JsonObject frame = null;
            for (JsonElement s : store.list("scenes")) {
                for (JsonElement f : s.getAsJsonObject().getAsJsonArray("frames")) {
                    frame = num(f.getAsJsonObject(), "id") == r.i("id") ? f.getAsJsonObject() : frame;
                }
            }
            if (frame == null) {
                throw new Refusal(10004, "内容不存在");
            }
            return ok(r.i("type") == 2 ? obj("frameIdioms", frame.get("frameIdioms"))
                    : obj("frameSentences", frame.get("frameSentences"), "frameVocabularys", frame.get("frameVocabularys")));
        });
        route("/api/experienceFrameRecording/listByPage", r -> {
            JsonArray all = filter(store.list("frameRecordings"), x -> num(x, "expId") == r.i("expId"));
            JsonArray users = new JsonArray(), list = new JsonArray();
            for (JsonElement e : all) {
                if (!users.contains(e.getAsJsonObject().get("user"))) {
                    users.add(e.getAsJsonObject().get("user"));
                }
            }
            for (JsonElement e : page(r, all)) {
                JsonObject o = copy(e);
                o.addProperty("likeNum", num(o, "likeNum") + store.count("like-frame", o.get("id")));
                o.addProperty("isLike", store.has(r.user, "like-frame", o.get("id")));
                list.add(o);
            }
            return ok(obj("participateNum", users.size(), "users", users, "frameRecordings", list));
        });
        route("/api/experienceFrameRecording/clickLike/", r -> {
            int id = Integer.parseInt(r.tail);
            boolean on = store.toggle(me(r), "like-frame", id);
            return ok(obj("status", on, "likeNum", num(item("frameRecordings", id), "likeNum") + store.count("like-frame", id)));
        });
        route("/api/experienceFrameShare/save", r -> ok(store.add("frameShares", obj("uid", uid(me(r)), "experienceIds", r.json))));
        route("/api/experienceFrameRecording/saveUserRecording", r -> {
            JsonObject user = me(r);
            String frameName = "";
            for (JsonElement f : item("scenes", r.i("expId")).getAsJsonArray("frames")) {
                frameName = num(f.getAsJsonObject(), "id") == r.i("frameId") ? str(f.getAsJsonObject(), "name") : frameName;
            }
            JsonObject rec = store.add("frameRecordings", obj("expId", r.i("expId"), "frameId", r.i("frameId"), "type", r.i("type"),
                    "frameName", frameName, "recordingUrl", r.files.containsKey("file") ? r.files.get("file").get(0) : null,
                    "audioUrl", r.files.containsKey("file") ? r.files.get("file").get(0) : null,
                    "likeNum", 0, "userId", user.get("uid"), "user", obj("nickName", user.get("nickName"), "icon", user.get("icon"))));
            return ok(obj("id", rec.get("id"), "recordingUrl", rec.get("recordingUrl")));
        });
    }

    private static JsonArray listOf(JsonElement... items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            out.add(e);
        }
        return out;
    }

    /** A scene's frames by kind (type1-3), each with the user's own recording. */
    private JsonObject frames(JsonObject user, JsonObject scene) {
        JsonObject out = obj("type1", new JsonArray(), "type2", new JsonArray(), "type3", new JsonArray());
        for (JsonElement e : scene.getAsJsonArray("frames")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject mine = null;
            for (JsonElement rec : store.list("frameRecordings")) {
                JsonObject x = rec.getAsJsonObject();
                mine = mine == null && num(x, "frameId") == num(f, "id") && str(x, "userId").equals(uid(user)) ? x : mine;
            }
            out.getAsJsonArray("type" + num(f, "type")).add(obj("id", f.get("id"), "name", f.get("name"),
                    "gambitTypeId", scene.get("gambitTypeId"), "isSelection", 0,
                    "experienceFrameRecording", mine == null ? null : obj("id", mine.get("id"), "recordingUrl", mine.get("recordingUrl"))));
        }
        return out;
    }

    private JsonObject sceneView(JsonObject user, JsonObject scene) {
        String typeName = "";
        for (JsonElement top : store.seed("frameTypes").getAsJsonArray("topGambitTypes")) {
            for (JsonElement t : top.getAsJsonObject().getAsJsonArray("gambitTypes")) {
                typeName = num(t.getAsJsonObject(), "id") == num(scene, "gambitTypeId") ? str(t.getAsJsonObject(), "name") : typeName;
            }
        }
        return obj("id", scene.get("id"), "theme", scene.get("theme"), "gambitCard", scene.get("gambitCard"),
                "gambitType", obj("name", typeName), "experienceFrameMaps", frames(user, scene));
    }

    // ---------------------------------------------------------------- J29-J32, J35, J36: listening and reading

    private JsonObject sentenceView(JsonObject user, JsonObject s, int fid) {
        JsonObject o = copy(s);
        o.addProperty("fid", fid);
        o.addProperty("isCollection", store.has(user, "collect-sent", s.get("id")) ? 1 : 0);
        JsonArray flags = new JsonArray();
        if (user != null) {
            for (String word : store.flagged(user, "flag-" + num(s, "id")).keySet()) {
                flags.add(word);
            }
        }
        o.add("wordFlags", flags);
        JsonObject rec = record(user, num(s, "id"));
        o.add("recordData", rec == null ? null : obj("data", rec));
        o.addProperty("overall", rec == null ? 0 : num(rec, "overall"));
        return o;
    }

    /** A sentence of a shadow-reading article: {article, sentence}, or null. */
    private JsonObject[] sentence(int id) {
        for (JsonElement a : store.list("listens")) {
            for (JsonElement s : a.getAsJsonObject().getAsJsonArray("originalList")) {
                if (num(s.getAsJsonObject(), "id") == id) {
                    return new JsonObject[]{a.getAsJsonObject(), s.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private JsonObject record(JsonObject user, int sentenceId) {
        for (JsonElement e : store.list("sentenceRecords")) {
            if (user != null && num(e.getAsJsonObject(), "fid") == sentenceId && str(e.getAsJsonObject(), "userId").equals(uid(user))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject listenView(JsonObject user, JsonObject a) {
        JsonObject o = copy(a);
        JsonArray sentences = new JsonArray();
        for (JsonElement s : a.getAsJsonArray("originalList")) {
            sentences.add(sentenceView(user, s.getAsJsonObject(), num(a, "id")));
        }
        o.add("originalList", sentences);
        o.addProperty("isCollection", store.has(user, "collect-listen", a.get("id")) ? 1 : 0);
        o.addProperty("postCollection", store.has(user, "collect-listen", a.get("id")) ? 1 : 0);
        o.addProperty("isCollect", store.has(user, "collect-listen", a.get("id")) ? 1 : 0);
        int practised = 0;
        for (JsonElement s : sentences) {
            practised += s.getAsJsonObject().get("recordData").isJsonNull() ? 0 : 1;
        }
        o.addProperty("userExerciseCount", practised);
        o.addProperty("exerciseCount", num(a, "exerciseCount") + practised);
        return o;
    }

    private JsonObject sectionView(JsonObject user, JsonObject s) {
        JsonObject o = copy(s);
        o.addProperty("isCollection", store.has(user, "collect-ielts", s.get("id")) ? 1 : 0);
        o.addProperty("isCollect", store.has(user, "collect-ielts", s.get("id")));
        o.addProperty("isRead", store.has(user, "read-section", s.get("id")));
        return o;
    }

    /** Sections grouped by book (camNum) and test, as the list screens show them. */
    private JsonArray tests(JsonObject user, JsonArray sections) {
        Map<String, JsonObject> tests = new java.util.LinkedHashMap<>();
        for (JsonElement e : sections) {
            JsonObject s = e.getAsJsonObject();
            JsonObject test = tests.computeIfAbsent(num(s, "camNum") + "-" + num(s, "testNum"), k -> obj("camNum", s.get("camNum"),
                    "testNum", s.get("testNum"), "testTitle", "Test " + num(s, "testNum"), "offerTitle", "Test " + num(s, "testNum"),
                    "sectionNumDomainList", new JsonArray(), "sections", new JsonArray()));
            JsonObject v = sectionView(user, s);
            for (String heavy : new String[]{"themeDomainList", "originalList", "article", "contents", "examples"}) {
                v.remove(heavy);
            }
            v.addProperty("offerTitle", str(s, "sectionTitle"));
            v.addProperty("isCollection", store.has(user, "collect-ielts", s.get("id")));
            v.addProperty("sectionCount", 1);
            v.addProperty("listenCount", store.count("read-section", s.get("id")));
            test.getAsJsonArray("sectionNumDomainList").add(v);
            test.getAsJsonArray("sections").add(v);
        }
        JsonArray out = new JsonArray();
        tests.values().forEach(out::add);
        return out;
    }

    private JsonObject sectionList(Req r) {
        JsonArray all = filter(store.list("sections"), s -> num(s, "topicType") == r.i("topicType"));
        Map<Integer, JsonArray> books = new java.util.TreeMap<>();
        for (JsonElement e : all) {
            books.computeIfAbsent(num(e.getAsJsonObject(), "camNum"), k -> new JsonArray()).add(e);
        }
        JsonArray domains = new JsonArray(), camNums = new JsonArray();
        int read = 0;
        for (Map.Entry<Integer, JsonArray> b : books.entrySet()) {
            int bookRead = filter(b.getValue(), s -> store.has(r.user, "read-section", s.get("id"))).size();
            read += bookRead;
            camNums.add(b.getKey());
            domains.add(obj("camNum", b.getKey(), "haveReadNum", bookRead, "categoryTestDomains", tests(r.user, b.getValue())));
        }
        return obj("haveReadNum", read, "camNumList", camNums, "domainList", domains);
    }

    private void sections() {
        route("/api/ieltsCategory/termInfo", r -> {
            JsonObject s = item("sections", r.i("id"));
            if (r.user != null) {
                store.set(r.user, "read-section", s.get("id"), true);
            }
            return ok(sectionView(r.user, s));
        });
        route("/api/ieltsCategory/Question", r -> {
            JsonArray found = filter(store.list("sections"), s -> num(s, "topicType") == r.i("topicType") && num(s, "camNum") == r.i("camNum")
                    && num(s, "testNum") == r.i("testNum") && num(s, "sectionNum") == r.i("section"));
            if (found.size() == 0) {
                throw new Refusal(10004, "内容不存在");
            }
            if (r.user != null) {
                store.set(r.user, "read-section", found.get(0).getAsJsonObject().get("id"), true);
            }
            return ok(sectionView(r.user, found.get(0).getAsJsonObject()));
        });
        route("/api/categoryCollect/collection/", r -> ok(store.toggle(me(r), "collect-ielts", Integer.parseInt(r.tail))));
        route("/api/experience/readList", r -> {
            JsonArray all = filter(store.list("sections"), s -> num(s, "topicType") == 3);
            JsonArray tests = tests(r.user, all);
            return ok(obj("exerciseTotal", all.size(), "testTotal", tests.size(), "camNum", all.size() > 0 ? num(all.get(0).getAsJsonObject(), "camNum") : 0,
                    "haveReadNum", filter(all, s -> store.has(r.user, "read-section", s.get("id"))).size(), "categoryTestDomains", page(r, tests)));
        });
        route("/api/section/list", r -> ok(sectionList(r)));
        route("/api/ieltsCategory/list", r -> ok(sectionList(r)));
        route("/api/ieltsCategory/types", r -> ok(filter(store.list("sectionTypes"), t -> num(t, "topicType") == r.i("topicType") && num(t, "pattern") == r.i("pattern"))));
        route("/api/ieltsCategory/listByType", r -> {
            JsonArray all = filter(store.list("sections"), s -> num(s, "topicType") == r.i("topicType")
                    && (r.i("pattern") != 2 || num(s, "typeId") == r.i("typeId")) && (r.i("pattern") != 3 || num(s, "topicId") == r.i("typeId"))
                    && (r.i("pattern") > 1 || r.i("typeId") == 0 || num(s, "camNum") == r.i("typeId")));
            return ok(obj("testCount", tests(r.user, all).size(), "sectionCount", all.size(),
                    "testOverCount", filter(all, s -> store.has(r.user, "read-section", s.get("id"))).size(), "tests", tests(r.user, all)));
        });
        route("/api/ieltsCategory/writingInfo", r -> ok(item("sections", r.i("id"))));
        route("/api/experience/list2", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : page(r, filter(store.list("sections"), s -> num(s, "topicType") == 1
                    && (r.i("gambitId") == 0 || num(s, "typeId") == r.i("gambitId"))))) {
                JsonObject o = sectionView(r.user, e.getAsJsonObject());
                o.addProperty("isCollection", store.has(r.user, "collect-ielts", o.get("id")));
                out.add(o);
            }
            return ok(out);
        });
        route("/api/listencontroller/classify", r -> ok(store.list("genres")));
        route("/api/listencontroller/getList", r -> {
            String genre = r.s("genre") == null ? "" : r.s("genre");
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("listens")) {
                JsonObject a = listenView(r.user, e.getAsJsonObject());
                if ((genre.isEmpty() || str(a, "genre").equals(genre) || str(a, "genreGroup").equals(genre))
                        && (r.i("type") != 3 || num(a, "userExerciseCount") == 0) && (r.i("type") != 4 || num(a, "isCollect") == 1)) {
                    a.remove("originalList");
                    list.add(a);
                }
            }
            return ok(obj("themeList", page(r, list)));
        });
        route("/api/listencontroller/getListenList", r -> ok(listenView(r.user, item("listens", r.i("id")))));
        route("/api/listencontroller/share", r -> ok(obj("id", r.i("themeId"))));
        route("/api/listencontroller/collection", r -> ok(store.toggle(me(r), "collect-sent", r.i("listenId"))));
        route("/api/listencontroller/flagWord", r -> {
            boolean on = store.toggle(me(r), "flag-" + r.i("listenId"), r.s("word"));
            store.set(r.user, "flag-word", r.s("word"), on);
            return ok(on);
        });
        route("/api/listencontroller/sentenceRecord", r -> {
            JsonObject user = me(r);
            if ("GET".equals(r.method)) {
                return ok(record(user, r.i("fid")));
            }
            JsonObject rec = obj("fid", r.i("fid"), "userId", user.get("uid"), "sectionId", r.i("sectionId"), "genre", r.s("genre"),
                    "type", r.i("type"), "overall", r.i("overall"), "fluency", r.i("fluency"), "pronunciation", r.i("pronunciation"),
                    "integrity", r.i("integrity"), "wavetime", r.i("wavetime"), "recordId", r.s("recordId"),
                    "recordPath", r.s("recordPath"), "words", r.s("words"), "createTime", System.currentTimeMillis());
            return ok(store.add("sentenceRecords", rec));
        });
        route("/api/listencontroller/getByWord", r -> {
            JsonObject word = findWord(r.s("word"));
            if (word == null) {
                throw new Refusal(10004, "未找到该单词");
            }
            JsonObject o = copy(word);
            boolean collected = r.user != null && store.has(r.user, "collect-word", str(word, "word"));
            o.addProperty("isCollection", collected ? 1 : 0);
            o.addProperty("isCollect", collected ? 1 : 0);
            o.addProperty("isFlag", r.user != null && store.has(r.user, "flag-word", str(word, "word")) ? 1 : 0);
            return ok(o);
        });
    }

    private JsonObject findWord(String word) {
        for (JsonElement e : store.list("words")) {
            if (str(e.getAsJsonObject(), "word").equalsIgnoreCase(String.valueOf(word).trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- J37, J38: words

    private JsonObject wordIds(JsonObject user, int libraryId) {
        JsonArray all = new JsonArray(), master = new JsonArray(), strange = new JsonArray(), remaining = new JsonArray();
        for (JsonElement e : filter(store.list("lexiconWords"), w -> num(w, "lexiconId") == libraryId)) {
            JsonElement id = e.getAsJsonObject().get("id");
            all.add(id);
            (store.has(user, "word-master", id) ? master : store.has(user, "word-strange", id) ? strange : remaining).add(id);
        }
        return obj("lexiconCount", all.size(), "lexiconIds", all, "masterIds", master, "masterCount", master.size(),
                "strangeIds", strange, "strangeCount", strange.size(), "remainingIds", remaining, "remainingCount", remaining.size(),
                "breakpoint", 0);
    }

    private void words() {
        route("/api/lexicon/getLexiconList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : filter(store.list("lexicons"), l -> r.i("type") == 0 || num(l, "type") == r.i("type"))) {
                JsonObject o = copy(e);
                o.addProperty("lexiconCount", filter(store.list("lexiconWords"), w -> num(w, "lexiconId") == num(o, "id")).size());
                o.addProperty("userMaster", r.user == null ? 0 : wordIds(r.user, num(o, "id")).get("masterCount").getAsInt());
                out.add(o);
            }
            return ok(out);
        });
        route("/api/lexicon/getStu", r -> ok(obj("learnWords", store.flagged(me(r), "word-studied").size())));
        route("/api/lexicon/inquireByUid", r -> ok(wordIds(me(r), r.i("libraryId"))));
        route("/api/lexicon/getLexiconWords", r -> ok(page(r, filter(store.list("lexiconWords"), w -> num(w, "lexiconId") == r.i("lexiconId")))));
        route("/api/lexicon/getByWord", r -> ok(listOf(item("lexiconWords", r.i("id")))));
        route("/api/lexicon/reset", r -> {
            JsonObject user = me(r);
            for (JsonElement id : wordIds(user, num(r.json.getAsJsonObject(), "libraryId")).getAsJsonArray("lexiconIds")) {
                for (String kind : new String[]{"word-master", "word-strange", "word-studied"}) {
                    store.set(user, kind, id.getAsInt(), false);
                }
            }
            return ok(null);
        });
        route("/api/lexicon/saveUserSigIn", r -> {
            JsonObject user = me(r), body = r.json.getAsJsonObject();
            for (String[] kind : new String[][]{{"master", "word-master", "word-strange"}, {"strange", "word-strange", "word-master"}, {"stuIds", "word-studied", ""}}) {
                for (String id : str(body, kind[0]).replace(" ", "").split(",")) {
                    if (id.matches("\\d+")) {
                        store.set(user, kind[1], Integer.parseInt(id), true);
                        store.set(user, kind[2], Integer.parseInt(id), false);
                    }
                }
            }
            JsonObject ids = wordIds(user, num(body, "libraryId"));
            ids.addProperty("useTime", num(body, "useTime"));
            return ok(ids);
        });
    }

    // ---------------------------------------------------------------- J39-J42: the data circle and the courses

    private void circleAndCourses() {
        route("/api/dataGroup/dataGroups", r -> ok(store.seed("dataCircle")));
        route("/api/dataGroup/feedbacks", r -> ok(after(r, filter(store.list("knowComments"), c -> num(c, "dataGroupId") == r.i("dataGroupId")), "lastId")));
        route("/api/dataGroup/feedback", r -> {
            JsonObject user = me(r);
            return ok(store.add("knowComments", obj("dataGroupId", r.i("dataGroupId"), "content", r.s("content"),
                    "userNickName", user.get("nickName"), "userIcon", user.get("icon"), "createTime", System.currentTimeMillis())));
        });
        route("/api/course/list", r -> ok(obj("list", store.list("courses"))));
        route("/api/course/lives", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("lives")) {
                JsonObject o = copy(e);
                o.addProperty("startTime", System.currentTimeMillis() + num(o, "startHours") * 3600L * 1000);
                o.addProperty("isApply", store.has(r.user, "apply", o.get("id")));
                out.add(o);
            }
            return ok(out);
        });
        route("/api/course/apply", r -> {
            JsonObject live = item("lives", r.i("courseId"));
            if (num(live, "startHours") < 0) {
                throw new Refusal(10011, "该课程预约已结束");
            }
            store.set(me(r), "apply", r.i("courseId"), true);
            return ok(null);
        });
        route("/api/course/appCoverList", r -> ok(filter(store.list("midBanners"), b -> r.i("contentTypeId") == 0 || num(b, "contentTypeId") == r.i("contentTypeId"))));
        route("/api/course/coverlist", r -> ok(store.list("publicClasses")));
        route("/api/onlineCourse/getAllGroupType", r -> ok(obj("list", page(r, filter(store.list("videos"), v -> r.i("typeId") == 0 || num(v, "typeId") == r.i("typeId"))))));
        route("/api/onlineCourse/get", r -> ok(obj("list", page(r, store.list("videos")))));
    }

    // ---------------------------------------------------------------- J43-J46: the screens nothing starts

    private JsonObject postView(JsonObject user, JsonObject p) {
        JsonObject o = copy(p);
        int id = num(p, "id");
        o.addProperty("like", store.has(user, "like-post", id) ? 1 : 0);
        o.addProperty("likeCount", num(p, "likeCount") + store.count("like-post", id));
        o.addProperty("collect", store.has(user, "collect-post", id) ? 1 : 0);
        o.addProperty("read", store.has(user, "read-post", id) ? 1 : 0);
        o.addProperty("exam", store.has(user, "exam-post", id) ? 1 : 0);
        o.addProperty("examCount", num(p, "examCount") + store.count("exam-post", id));
        return o;
    }

    private JsonArray posts(JsonObject user, String kind, String dateKey) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Long> e : store.flagged(user, kind).entrySet()) {
            JsonObject p = store.find("posts", Integer.parseInt(e.getKey()));
            if (p != null) {
                out.add(obj("postId", p.get("id"), "type", p.get("type"), "categories", p.get("categories"), "title", p.get("title"),
                        "navigation", p.get("categoryName"), "postDate", p.get("date"), "postAuthorName", p.get("postAuthorName"), dateKey, e.getValue()));
            }
        }
        return out;
    }

    private void legacy() {
        route("/api/posts/readCount", r -> ok(store.flagged(me(r), "read-post").size()));
        route("/api/user/myLikes", r -> ok(page(r, posts(me(r), "like-post", "likeDate"))));
        route("/api/comments/myComments", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : filter(store.list("postComments"), c -> str(c, "userId").equals(uid(me(r))))) {
                JsonObject c = e.getAsJsonObject(), p = store.find("posts", num(c, "postId"));
                out.add(obj("postId", c.get("postId"), "type", p == null ? 0 : p.get("type"), "categories", p == null ? 0 : p.get("categories"),
                        "title", p == null ? "" : p.get("title"), "navigation", p == null ? "" : p.get("categoryName"),
                        "postDate", p == null ? 0 : p.get("date"), "conent", c.get("content"), "commentDate", c.get("date")));
            }
            return ok(page(r, out));
        });
        route("/api/posts/get", r -> {
            JsonObject p = item("posts", r.i("id"));
            if (r.user != null) {
                store.set(r.user, "read-post", p.get("id"), true);
            }
            return ok(postView(r.user, p));
        });
        route("/api/posts/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : page(r, filter(store.list("posts"), p -> r.s("categories") == null || str(p, "categories").equals(r.s("categories"))
                    || str(p, "categorySlug").equals(r.s("categories"))))) {
                out.add(postView(r.user, e.getAsJsonObject()));
            }
            return ok(out);
        });
        route("/api/categories/get", r -> ok(filter(store.list("categories"), c -> r.s("slug") == null || str(c, "slug").equals(r.s("slug")))));
        route("/api/comments/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : page(r, filter(store.list("postComments"), c -> num(c, "postId") == r.i("postId")))) {
                JsonObject c = copy(e);
                c.addProperty("like", store.has(r.user, "like-postcomment", c.get("id")) ? 1 : 0);
                c.addProperty("likeCount", num(c, "likeCount") + store.count("like-postcomment", c.get("id")));
                out.add(c);
            }
            return ok(out);
        });
        route("/api/comments/add", r -> {
            JsonObject user = me(r);
            JsonObject parent = r.i("parentId") == 0 ? null : store.find("postComments", r.i("parentId"));
            return ok(store.add("postComments", obj("postId", r.i("postId"), "type", r.i("type"), "userId", user.get("uid"),
                    "content", r.s("content"), "authorName", user.get("nickName"), "authorUrl", user.get("icon"), "members", 0,
                    "date", System.currentTimeMillis(), "like", 0, "likeCount", 0,
                    "parentName", parent == null ? null : parent.get("authorName"), "parentContent", parent == null ? null : parent.get("content"))));
        });
        route("/api/comments/like", r -> {
            store.set(me(r), "like-postcomment", r.i("commentId"), r.i("like") == 1);
            return ok(null);
        });
        route("/api/posts/collect", r -> {
            store.set(me(r), "collect-post", r.i("postId"), r.i("collect") == 1);
            return ok(null);
        });
        route("/api/posts/like", r -> {
            store.set(me(r), "like-post", r.i("postId"), r.i("like") == 1);
            return ok(null);
        });
        route("/api/posts/examed", r -> {
            store.set(me(r), "exam-post", r.i("postId"), r.i("status") == 1);
            return ok(null);
        });
        route("/api/posts/read", r -> {
            store.set(me(r), "read-post", r.i("postId"), r.i("status") == 1);
            return ok(null);
        });
        route("/api/dynamic/getList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : after(r, store.list("socialPosts"), "dynamicId")) {
                JsonObject o = copy(e);
                int id = num(o, "dynamicId");
                o.addProperty("like", store.has(r.user, "like-social", id) ? 1 : 0);
                o.addProperty("likeCount", num(o, "likeCount") + store.count("like-social", id));
                out.add(o);
            }
            return ok(obj("dynamicDomain", out));
        });
        route("/api/dynamic/addDynamicLike", r -> {
            store.set(me(r), "like-social", r.i("dynamicId"), r.i("type") == 1);
            return ok(null);
        });
        route("/api/dynamic/delDynamic", r -> {
            JsonObject user = me(r);
            JsonArray list = store.list("socialPosts");
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject x = list.get(i).getAsJsonObject();
                if (num(x, "dynamicId") == r.i("dynamicId") && str(x, "userId").equals(uid(user))) {
                    list.remove(i);
                }
            }
            return ok(null);
        });
        route("/api/frequencywords/userAudio", r -> ok(after(r, filter(store.list("frameRecordings"), x -> str(x, "userId").equals(uid(me(r)))), "id")));
        route("/api/frequencywords/delUserAudio", r -> {
            JsonObject user = me(r);
            JsonArray list = store.list("frameRecordings");
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject x = list.get(i).getAsJsonObject();
                if (num(x, "id") == r.i("id") && str(x, "userId").equals(uid(user))) {
                    list.remove(i);
                }
            }
            return ok(null);
        });
    }
}
