/*
 * Stand-in for the app's backend service "ssqd-mobile", used for runs and tests: a small HTTP
 * server on 127.0.0.1 answering every endpoint the app calls (UrlContent) with the envelope
 * {"code":200,"msg":...,"data":...}, from in-memory state seeded by seed.json. Uploaded files are
 * served back under /ssqd-mobile/files/. Saving a push rule dispatches the waiting type-4 leads
 * that meet it. SMS codes are not sent but logged and kept; tests read
 * them, give coins and approve authentication through this object's own methods, not endpoints.
 */
package ssqd.mobile;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import ssqd.mobile.SsqdMobileState.ApiError;
import ssqd.mobile.SsqdMobileState.Reply;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SsqdMobileServer {

    private static final String ROOT = "/ssqd-mobile";
    private static final String UPLOAD = "/mobile/user/upLoadFile";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final SsqdMobileState state;
    private final Map<String, Function<JsonObject, Reply>> routes = new LinkedHashMap<>();

    private SsqdMobileServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        JsonObject seed;
        try (InputStreamReader in = new InputStreamReader(SsqdMobileServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        state = new SsqdMobileState(seed, baseUrl() + "/files/");
        for (Entry<String, JsonElement> image : seed.getAsJsonObject("images").entrySet()) {
            state.files.put(image.getKey(), png(Color.decode(image.getValue().getAsString())));
        }
        SsqdMobileState s = state;
        routes.put("/app/sendSms", s::sendSms);
        routes.put("/app/login", s::login);
        routes.put("/app/updatePassword", s::changePassword);
        routes.put("/mobile/user/getUserModel", s::getUserModel);
        routes.put("/mobile/user/getUserCore", s::userCore);
        routes.put("/mobile/banner/list", s::banners);
        routes.put("/mobile/home", s::home);
        routes.put("/mobile/system/systemMessage", s::systemMessages);
        routes.put("/mobile/myApplyList", s::myApplyList);
        routes.put("/mobile/apply/info", s::orderDetail);
        routes.put("/mobile/buyApply", s::buyApply);
        routes.put("/mobile/unlockPhone", s::unlockPhone);
        routes.put("/mobile/refundReasons", s::refundReasons);
        routes.put("/mobile/returnOrder", s::applyReturnOrder);
        routes.put("/mobile/system/setHead", s::editUserInfo);
        routes.put("/mobile/myCouponList", s::myCoupons);
        routes.put("/mobile/system/userAccount", s::userAccount);
        routes.put("/mobile/system/wxOfficial", s::wxOfficial);
        routes.put("/mobile/user/getMyPushInfo", s::myPushRule);
        routes.put("/mobile/system/updatePushRule", s::updatePushRule);
        routes.put("/mobile/user/authData", s::commitAuthData);
        routes.put("/mobile/system/payControl", s::payChannels);
        routes.put("/mobile/getMealList", s::meals);
        routes.put("/pay/weixinPay", s::wechatPay);
        routes.put("/pay/aliPay", s::aliPay);
        http.createContext(ROOT + "/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static SsqdMobileServer start(int port) {
        try {
            SsqdMobileServer server = new SsqdMobileServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("ssqd-mobile stand-in could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    public void stop() {
        http.stop(0);
    }

    // ---- test side: plain methods, no endpoint reaches them ------------------------------

    /** The last SMS code made for this phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** Adds coins to the user's balance (and an account row, as a completed recharge would). */
    public void giveCoins(String userId, double coins) {
        synchronized (state) {
            state.giveCoins(userId, coins);
        }
    }

    /** Marks the user's identity authentication as approved (authStatus 2). */
    public void approveAuth(String userId) {
        synchronized (state) {
            state.approveAuth(userId);
        }
    }

    /** The user as the app sees it plus server-side fields (authData, push rule, password), or null. */
    public JsonObject user(String userId) {
        synchronized (state) {
            return state.userJson(state.users.get(userId));
        }
    }

    public JsonObject userByPhone(String phone) {
        synchronized (state) {
            return state.userJson(state.users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null));
        }
    }

    /** Recharge orders written by WECHAT_PAY / ALIPAY_PAY for the user; all stay WAIT_PAY. */
    public List<JsonObject> pendingRechargeOrders(String userId) {
        synchronized (state) {
            return state.rechargeOrders.stream().filter(o -> o.get("userId").getAsString().equals(userId)
                    && o.get("status").getAsString().equals("WAIT_PAY")).map(JsonObject::deepCopy).toList();
        }
    }

    /** Runs action while every request waits for its answer, as on a slow network. */
    public void whileAnswersWait(Runnable action) {
        synchronized (state) {
            action.run();
        }
    }

    /** Chargeback requests recorded by APPLY_RETURN_ORDER for the user. */
    public List<JsonObject> chargebacks(String userId) {
        synchronized (state) {
            return state.chargebacks.stream().filter(c -> c.get("userId").getAsString().equals(userId)).map(JsonObject::deepCopy).toList();
        }
    }

    /** URLs of the files uploaded through UPLOAD_IMAGE, oldest first. */
    public List<String> uploadedFileUrls() {
        synchronized (state) {
            return new ArrayList<>(state.uploads);
        }
    }

    /** The bytes stored under an uploaded file's URL, or null. */
    public byte[] uploadedFile(String url) {
        synchronized (state) {
            return state.stored(url) ? state.files.get(url.substring(url.lastIndexOf('/') + 1)) : null;
        }
    }

    // ---- HTTP ----------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(ROOT.length());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/") && ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Function<JsonObject, Reply> route = routes.get(path);
            if (route == null && !path.equals(UPLOAD)) {
                reply(ex, 404, envelope(404, "接口不存在", null));
                return;
            }
            Map<String, Object> envelope;
            try {
                synchronized (state) {
                    Reply r = path.equals(UPLOAD) ? upload(ex, body) : route.apply(params(ex, body));
                    envelope = envelope(200, r.msg(), r.data());
                }
            } catch (ApiError e) {
                envelope = envelope(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                envelope = envelope(SsqdMobileState.ERROR, "服务器错误：" + e, null);
            }
            reply(ex, 200, envelope);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return envelope;
    }

    private void reply(HttpExchange ex, int status, Map<String, Object> envelope) throws IOException {
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (state) {
            bytes = state.files.get(name);
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Query parameters, then form fields or the JSON object of the body, all in one object. */
    private static JsonObject params(HttpExchange ex, byte[] body) {
        JsonObject p = new JsonObject();
        formInto(p, ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{")) {
            if (!text.isEmpty()) JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        } else {
            formInto(p, text);
        }
        return p;
    }

    private static void formInto(JsonObject p, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            p.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** UPLOAD_IMAGE: the multipart part named "file" is stored; its URL is the answer. */
    private Reply upload(HttpExchange ex, byte[] body) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!boundary.find()) throw new ApiError("请以multipart/form-data上传文件");
        // ISO-8859-1 maps every byte to one char, so the file's bytes survive the string split.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (!head.contains("name=\"file\"")) continue;
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (bytes.length == 0) throw new ApiError("上传的文件为空");
            return new Reply("上传成功", state.storeFile(fileName.find() ? fileName.group(1) : null, bytes));
        }
        throw new ApiError("请选择要上传的文件");
    }

    /** A plain square PNG of one colour, for the seed's banner and official-account images. */
    private static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
