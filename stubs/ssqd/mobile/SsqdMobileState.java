/*
 * State and rules of the stand-in for the app's backend service "ssqd-mobile" (see
 * SsqdMobileServer). Everything is kept in memory, starting from seed.json.
 */
package ssqd.mobile;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

class SsqdMobileState {

    static final int ERROR = 500;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A refused request: the envelope's code and its message. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        ApiError(String msg) {
            this(ERROR, msg);
        }
    }

    /** What an endpoint answers: the envelope's msg and data. */
    record Reply(String msg, Object data) {
        static Reply ok(Object data) {
            return new Reply("操作成功", data);
        }
    }

    /** Serialized as the app's UserBean; transient fields stay on the server. */
    static class User {
        String userId, phone, name, headimg, province, provinceCode, city, cityCode;
        double balance;
        int couponAmount, authStatus;
        transient int level = 1;
        transient String channel, password, createTime;
        transient JsonObject authData;
        transient int pushStatus = 1, pushCount;
        transient List<Integer> pushItems = new ArrayList<>();
    }

    /** Serialized as CouponBean; valid 1 = not used. */
    record Coupon(int id, int valid, int userId, int amount, String createTime, String expireTime) {
    }

    /** Serialized as AccountFlowBean; type 0 = coins in, 1 = coins spent. */
    record Flow(int type, String desc, String remark, String createTime) {
    }

    /** A lead bought by a user; refundStatus 1 = bought, 2 = returned. */
    static class Purchase {
        String id, userId, applyId, createTime;
        int getType, lockStatus, refundStatus = 1;
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject seed;
    private final String filesUrl;
    final Map<String, JsonObject> leads = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Purchase> purchases = new HashMap<>();
    final Map<String, List<Coupon>> coupons = new HashMap<>();
    final Map<String, List<Flow>> flows = new HashMap<>();
    final List<JsonObject> rechargeOrders = new ArrayList<>();
    final List<JsonObject> chargebacks = new ArrayList<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final List<String> uploads = new ArrayList<>();
    private int nextUserId = 10001, nextId = 1;

    SsqdMobileState(JsonObject seed, String filesUrl) {
        this.seed = seed;
        this.filesUrl = filesUrl;
        for (JsonElement e : seed.getAsJsonArray("leads")) {
            leads.put(e.getAsJsonObject().get("applyId").getAsString(), e.getAsJsonObject());
        }
    }

    // ---- helpers -------------------------------------------------------------------------

    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Integer num(JsonObject p, String key) {
        String s = str(p, key);
        if (s == null || s.isBlank()) return null;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数有误：" + key);
        }
    }

    static int num(JsonObject p, String key, int fallback) {
        Integer n = num(p, key);
        return n == null ? fallback : n;
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static <T> Map<String, Object> pageOf(String totalName, List<T> all, JsonObject p) {
        int size = Math.max(1, num(p, "pageSize", 10)), page = Math.max(1, num(p, "pageNum", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put(totalName, all.size());
        result.put("list", all.subList(from, Math.min(all.size(), from + size)));
        return result;
    }

    private User user(JsonObject p) {
        String id = str(p, "userId");
        if (blank(id)) throw new ApiError("请先登录");
        User u = users.get(id);
        if (u == null) throw new ApiError("用户不存在");
        return u;
    }

    private JsonObject lead(JsonObject p) {
        JsonObject lead = leads.get(String.valueOf(str(p, "applyId")));
        if (lead == null) throw new ApiError("订单不存在");
        return lead;
    }

    private List<JsonObject> seedList(String name, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (keep.test(o)) list.add(o);
        }
        return list;
    }

    String fileUrl(String name) {
        return filesUrl + name;
    }

    /** True when url names a file stored on this server. */
    boolean stored(String url) {
        return url != null && url.startsWith(filesUrl) && files.containsKey(url.substring(filesUrl.length()));
    }

    private String sign(String text) {
        try {
            String key = seed.getAsJsonObject("payConfig").get("signKey").getAsString();
            byte[] md5 = MessageDigest.getInstance("MD5").digest((text + "&key=" + key).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().withUpperCase().formatHex(md5);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : "****";
    }

    private void addFlow(String userId, int type, String desc, String remark) {
        flows.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, new Flow(type, desc, remark, now()));
    }

    private int usableCoupons(User u) {
        String now = now();
        return (int) coupons.get(u.userId).stream().filter(c -> c.valid() == 1 && c.expireTime().compareTo(now) > 0).count();
    }

    private User userBean(User u) {
        u.couponAmount = usableCoupons(u);
        return u;
    }

    // ---- login ---------------------------------------------------------------------------

    private static String checkPhone(JsonObject p) {
        String phone = str(p, "phone");
        if (blank(phone)) throw new ApiError("请输入手机号");
        if (!phone.trim().matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
        return phone.trim();
    }

    Reply sendSms(JsonObject p) {
        String phone = checkPhone(p);
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return new Reply("短信已发送", phone);
    }

    Reply login(JsonObject p) {
        String phone = checkPhone(p), code = str(p, "code");
        if (blank(code)) throw new ApiError("请输入验证码");
        if (!code.trim().equals(smsCodes.get(phone))) throw new ApiError("验证码错误或已失效");
        smsCodes.remove(phone);
        User u = users.values().stream().filter(x -> x.phone.equals(phone)).findFirst().orElse(null);
        if (u == null) {
            u = new User();
            u.userId = String.valueOf(nextUserId++);
            u.phone = phone;
            u.channel = str(p, "channel");
            u.createTime = now();
            users.put(u.userId, u);
            List<Coupon> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("newUserCoupons")) {
                JsonObject rule = e.getAsJsonObject();
                String expire = LocalDateTime.now().plusDays(num(rule, "days", 0)).format(TIME);
                list.add(new Coupon(nextId++, 1, Integer.parseInt(u.userId), num(rule, "amount", 0), u.createTime, expire));
            }
            coupons.put(u.userId, list);
        }
        return new Reply("登录成功", userBean(u));
    }

    Reply getUserModel(JsonObject p) {
        return Reply.ok(userBean(user(p)));
    }

    Reply userCore(JsonObject p) {
        User u = user(p);
        Map<String, Object> core = new LinkedHashMap<>();
        core.put("level", u.level);
        core.put("authStatus", u.authStatus);
        core.put("balance", u.balance);
        core.put("couponCount", usableCoupons(u));
        return Reply.ok(core);
    }

    // ---- home, leads and orders ----------------------------------------------------------

    Reply banners(JsonObject p) {
        List<JsonObject> list = seedList("banners", b -> num(b, "status", 0) == 1);
        list.sort(Comparator.comparingInt(b -> num(b, "sort", 0)));
        list.forEach(b -> b.addProperty("imgUrl", fileUrl(b.get("imgUrl").getAsString())));
        return Reply.ok(list);
    }

    /** Free-order categories (choice): 1 social insurance or fund, 2 house or car, 3 policy, 4 WeLoan. */
    private static boolean inChoice(JsonObject l, int choice) {
        return switch (choice) {
            case 1 -> num(l, "uinsurance", 0) == 1 || num(l, "houseFund", 0) == 1;
            case 2 -> num(l, "haveHouse", 0) == 1 || num(l, "haveCar", 0) == 1;
            case 3 -> num(l, "cinsurance", 0) == 1;
            case 4 -> num(l, "wld", 0) > 0;
            default -> true;
        };
    }

    Reply home(JsonObject p) {
        int type = num(p, "type", 1), choice = num(p, "choice", 0);
        // "370200" matches the city's leads, "370000" the province's, "" all of them.
        String prefix = String.valueOf(str(p, "cityCode") == null ? "" : str(p, "cityCode"));
        prefix = prefix.substring(0, Math.min(4, prefix.length()));
        while (prefix.endsWith("00")) prefix = prefix.substring(0, prefix.length() - 2);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : leads.values()) {
            if (num(l, "type", 0) != type || !l.get("cityCode").getAsString().startsWith(prefix) || !inChoice(l, choice)) continue;
            JsonObject row = l.deepCopy();
            row.addProperty("phone", mask(l.get("phone").getAsString()));
            row.addProperty("status", purchases.containsKey(str(l, "applyId")) ? 3 : 2);
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject l) -> str(l, "applyTime")).reversed());
        return Reply.ok(pageOf("totalCount", rows, p));
    }

    Reply systemMessages(JsonObject p) {
        String userId = str(p, "userId");
        int type = num(p, "type", 0);
        List<JsonObject> list = seedList("messages", m -> num(m, "type", 0) == type
                && (blank(str(m, "userId")) || str(m, "userId").equals(userId)));
        list.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
        return Reply.ok(pageOf("totalCount", list, p));
    }

    Reply myApplyList(JsonObject p) {
        User u = user(p);
        Integer type = num(p, "type"), refundStatus = num(p, "refundStatus");
        List<JsonObject> rows = new ArrayList<>();
        purchases.values().stream()
                .filter(b -> b.userId.equals(u.userId) && (type == null || b.getType == type))
                .filter(b -> refundStatus == null || b.refundStatus == refundStatus)
                .sorted(Comparator.comparing((Purchase b) -> b.createTime).thenComparing(b -> b.id).reversed())
                .forEach(b -> {
                    JsonObject row = leads.get(b.applyId).deepCopy();
                    row.addProperty("id", b.id);
                    row.addProperty("userId", b.userId);
                    row.addProperty("getType", b.getType);
                    row.addProperty("lockStatus", b.lockStatus);
                    row.addProperty("status", b.refundStatus == 2 ? 2 : 1);
                    if (b.lockStatus != 1) row.addProperty("phone", mask(str(row, "phone")));
                    rows.add(row);
                });
        return Reply.ok(pageOf("totalCount", rows, p));
    }

    private static String yesNo(JsonObject l, String key, String yes, String no) {
        return num(l, key, 0) == 1 ? yes : no;
    }

    Reply orderDetail(JsonObject p) {
        User u = user(p);
        JsonObject l = lead(p), d = l.deepCopy();
        Purchase b = purchases.get(str(l, "applyId"));
        boolean mine = b != null && b.userId.equals(u.userId);
        // 2 free to buy, 4 bought by someone else, 3 bought by this user, 5 returned by this user.
        d.addProperty("status", b == null ? 2 : !mine ? 4 : b.refundStatus == 2 ? 5 : 3);
        d.addProperty("lockStatus", mine ? b.lockStatus : 0);
        d.addProperty("phone", mine && b.lockStatus == 1 ? str(l, "phone") : mask(str(l, "phone")));
        d.addProperty("deadline", num(l, "deadline", 0) + "个月");
        d.addProperty("applyTimeData", str(l, "applyTime"));
        d.addProperty("addressData", str(l, "province") + str(l, "city"));
        d.addProperty("salaryData", num(l, "salary", 0) + "元");
        d.addProperty("payMethodData", num(l, "payMethods", 0) == 1 ? "现金发放" : "银行代发");
        d.addProperty("uinsuranceData", yesNo(l, "uinsurance", "有本地社保", "无本地社保"));
        d.addProperty("houseFundData", yesNo(l, "houseFund", "有本地公积金", "无本地公积金"));
        d.addProperty("haveCarData", yesNo(l, "haveCar", "有车", "无车"));
        d.addProperty("haveHouseData", yesNo(l, "haveHouse", "有房", "无房"));
        d.addProperty("cinsuranceData", yesNo(l, "cinsurance", "有保单", "无保单"));
        d.addProperty("creditCardData", yesNo(l, "creditCard", "有信用卡", "无信用卡"));
        d.addProperty("wldData", num(l, "wld", 0) > 0 ? num(l, "wld", 0) + "元" : "无");
        d.addProperty("sesamePointData", num(l, "sesamePoint", 0) > 0 ? num(l, "sesamePoint", 0) + "分" : "无");
        JsonElement source = seed.getAsJsonObject("sourceNames").get(str(l, "sourceType"));
        d.addProperty("sourceTypeName", source == null ? "" : source.getAsString());
        return Reply.ok(d);
    }

    Reply buyApply(JsonObject p) {
        User u = user(p);
        JsonObject l = lead(p);
        Integer type = num(p, "type");
        if (type != null && type != num(l, "type", 0)) throw new ApiError("订单类型有误");
        Purchase b = purchases.get(str(l, "applyId"));
        if (b != null && b.userId.equals(u.userId)) throw new ApiError("您已购买该订单");
        int price = price(l);
        if (u.authStatus != 2) throw new ApiError(201, "您还未通过身份认证，请先认证");
        if (b != null) throw new ApiError(204, "该订单已被其他客户经理抢走");
        if (u.balance <= 0) throw new ApiError(202, "您的金币为0，请先充值");
        if (u.balance < price) throw new ApiError(203, "金币余额不足，请充值");
        return new Reply("购买成功，消耗" + price + "金币", purchase(u, l, "购买订单 ").applyId);
    }

    private static int price(JsonObject l) {
        return num(l, "price", 0) > 0 ? num(l, "price", 0) : 30;
    }

    /** Makes the lead the user's order (getType is the lead's type), charged at its price. */
    private Purchase purchase(User u, JsonObject l, String what) {
        u.balance -= price(l);
        Purchase b = new Purchase();
        b.id = "P" + nextId++;
        b.userId = u.userId;
        b.applyId = str(l, "applyId");
        b.getType = num(l, "type", 0);
        b.createTime = now();
        purchases.put(b.applyId, b);
        addFlow(u.userId, 1, what + str(l, "name"), "-" + price(l) + "金币");
        return b;
    }

    /** Whether a lead meets a push rule item (seed pushItems), read as the detail screen reads it. */
    private static boolean meets(JsonObject l, int item) {
        return switch (item) {
            case 1 -> num(l, "uinsurance", 0) == 1;
            case 2 -> num(l, "houseFund", 0) == 1;
            case 3 -> num(l, "haveHouse", 0) == 1;
            case 4 -> num(l, "haveCar", 0) == 1;
            case 5 -> num(l, "cinsurance", 0) == 1;
            case 6 -> num(l, "wld", 0) > 0;
            case 7 -> num(l, "sesamePoint", 0) > 0;
            case 8 -> num(l, "creditCard", 0) == 1;
            case 10 -> num(l, "occupation", 0) != 1;
            case 11 -> num(l, "payMethods", 0) == 1;
            case 12 -> num(l, "payMethods", 0) != 1;
            default -> false;
        };
    }

    /**
     * Dispatches (派单) to an authenticated user whose auto-receive is on the waiting type-4 leads
     * that meet every item of the rule, oldest first, up to the rule's count and while the coins
     * pay for the next one.
     */
    private void dispatch(User u) {
        if (u.pushStatus != 0 || u.authStatus != 2) return;
        List<JsonObject> waiting = leads.values().stream()
                .filter(l -> num(l, "type", 0) == 4 && !purchases.containsKey(str(l, "applyId")))
                .filter(l -> u.pushItems.stream().allMatch(item -> meets(l, item)))
                .sorted(Comparator.comparing((JsonObject l) -> str(l, "applyTime"))).toList();
        int given = 0;
        for (JsonObject l : waiting) {
            if (given == u.pushCount || u.balance < price(l)) return;
            purchase(u, l, "派单订单 ");
            given++;
        }
    }

    Reply unlockPhone(JsonObject p) {
        User u = user(p);
        JsonObject l = lead(p);
        Purchase b = purchases.get(str(l, "applyId"));
        if (b == null || !b.userId.equals(u.userId)) throw new ApiError("请购买后联系");
        String msg = b.lockStatus == 1 ? "电话已解锁" : "解锁成功";
        b.lockStatus = 1;
        return new Reply(msg, str(l, "phone"));
    }

    Reply refundReasons(JsonObject p) {
        return Reply.ok(seedList("refundReasons", r -> num(r, "status", 0) == 1));
    }

    String storeFile(String originalName, byte[] bytes) {
        String ext = originalName == null ? "" : originalName.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
        String name = "u" + nextId++ + ext;
        files.put(name, bytes);
        uploads.add(fileUrl(name));
        return fileUrl(name);
    }

    Reply applyReturnOrder(JsonObject p) {
        User u = user(p);
        JsonObject l = lead(p);
        Purchase b = purchases.get(str(l, "applyId"));
        if (b == null || !b.userId.equals(u.userId)) throw new ApiError("您未购买该订单，不能退单");
        if (b.refundStatus == 2) throw new ApiError("该订单已申请退单");
        Integer reasonId = num(p, "reasonId");
        JsonObject reason = reasonId == null ? null
                : seedList("refundReasons", r -> num(r, "id", 0) == reasonId && num(r, "status", 0) == 1).stream().findFirst().orElse(null);
        if (reason == null) throw new ApiError("请选择退单原因");
        String img = str(p, "imgUrl"), recording = str(p, "recordingUrl");
        if (blank(img) && blank(recording)) throw new ApiError("请至少上传一张截图或一段录音");
        if (!blank(img) && !stored(img) || !blank(recording) && !stored(recording)) throw new ApiError("凭证文件不存在，请重新上传");
        b.refundStatus = 2;
        JsonObject record = new JsonObject();
        record.addProperty("id", "R" + nextId++);
        record.addProperty("userId", u.userId);
        record.addProperty("applyId", b.applyId);
        record.addProperty("reasonId", reasonId);
        record.addProperty("reason", str(reason, "reason"));
        record.addProperty("imgUrl", img);
        record.addProperty("recordingUrl", recording);
        record.addProperty("createTime", now());
        chargebacks.add(record);
        return new Reply("退单申请已提交，请等待审核", str(record, "id"));
    }

    // ---- mine ----------------------------------------------------------------------------

    Reply editUserInfo(JsonObject p) {
        User u = user(p);
        String nickName = str(p, "nickName"), headUrl = str(p, "headUrl");
        if (blank(nickName) && blank(headUrl)) throw new ApiError("请填写昵称");
        if (!blank(nickName)) u.name = nickName.trim();
        if (!blank(headUrl)) u.headimg = headUrl;
        return new Reply("修改成功", u.userId);
    }

    Reply changePassword(JsonObject p) {
        User u = user(p);
        String password = str(p, "password");
        if (blank(password)) throw new ApiError("请填写密码");
        if (password.trim().length() < 6 || password.trim().length() > 21) throw new ApiError("密码长度为6-21位");
        u.password = password.trim();
        return new Reply("密码修改成功", u.userId);
    }

    Reply myCoupons(JsonObject p) {
        User u = user(p);
        int type = num(p, "type", 0);
        String now = now();
        // 0 all, 1 unused, 2 used, 3 expired
        List<Coupon> list = coupons.get(u.userId).stream().filter(c -> switch (type) {
            case 1 -> c.valid() == 1 && c.expireTime().compareTo(now) > 0;
            case 2 -> c.valid() == 0;
            case 3 -> c.valid() == 1 && c.expireTime().compareTo(now) <= 0;
            default -> true;
        }).toList();
        return Reply.ok(pageOf("totalCount", list, p));
    }

    Reply userAccount(JsonObject p) {
        User u = user(p);
        Integer type = num(p, "type");
        List<Flow> list = flows.getOrDefault(u.userId, List.of()).stream().filter(f -> type == null || f.type() == type).toList();
        return Reply.ok(pageOf("total", list, p));
    }

    Reply wxOfficial(JsonObject p) {
        List<JsonObject> list = seedList("wxOfficial", o -> true);
        list.forEach(o -> o.addProperty("content", fileUrl(str(o, "content"))));
        return Reply.ok(list);
    }

    Reply myPushRule(JsonObject p) {
        User u = user(p);
        JsonObject names = seed.getAsJsonObject("pushItems");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : u.pushItems) list.add(Map.of("id", id, "status", 1, "name", names.get(String.valueOf(id)).getAsString()));
        return Reply.ok(Map.of("status", u.pushStatus, "count", u.pushCount, "list", list));
    }

    Reply updatePushRule(JsonObject p) {
        User u = user(p);
        int status = num(p, "status", 1), count = num(p, "pushCount", 0);
        if (status != 0 && status != 1) throw new ApiError("参数有误：status");
        if (count < 0) throw new ApiError("推送数量不能小于0");
        List<Integer> items = new ArrayList<>();
        JsonElement ids = p.get("itemId");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                if (!seed.getAsJsonObject("pushItems").has(e.getAsString())) throw new ApiError("推送条件不存在：" + e.getAsString());
                if (!items.contains(e.getAsInt())) items.add(e.getAsInt());
            }
        }
        if (items.contains(11) == items.contains(12)) throw new ApiError("请选择发薪方式");
        u.pushStatus = status;
        u.pushCount = count;
        u.pushItems = items;
        dispatch(u);
        return new Reply("推送设置已保存", u.userId);
    }

    Reply commitAuthData(JsonObject p) {
        User u = user(p);
        if (u.authStatus == 2) throw new ApiError("您已通过认证，无需重复提交");
        u.authData = p.deepCopy();
        String problem = null;
        for (String key : new String[]{"companyName", "companyCity", "cityCode", "userName", "idNumber"}) {
            if (blank(str(p, key))) problem = "资料不完整";
        }
        int proofs = 0;
        for (String key : new String[]{"companyCard", "companyProve", "companyLogo"}) {
            if (stored(str(p, key))) proofs++;
        }
        if (proofs < 2) problem = "请至少上传两项资质";
        for (String key : new String[]{"personSFZZM", "personSFZFM", "personSFZSC"}) {
            if (!stored(str(p, key))) problem = "身份证照片不完整";
        }
        if (str(p, "idNumber") == null || str(p, "idNumber").trim().length() != 18) problem = "身份证号码有误";
        u.authStatus = problem == null ? 2 : 3;
        return new Reply(problem == null ? "认证成功" : "认证未通过：" + problem, String.valueOf(u.authStatus));
    }

    // ---- recharge ------------------------------------------------------------------------

    Reply payChannels(JsonObject p) {
        return Reply.ok(seedList("payChannels", c -> true));
    }

    Reply meals(JsonObject p) {
        return Reply.ok(seedList("meals", m -> num(m, "status", 0) == 1));
    }

    /** Writes a pending recharge order; it stays unpaid, as no payment provider answers here. */
    private JsonObject rechargeOrder(JsonObject p, int payType) {
        User u = user(p);
        Integer setId = num(p, "setId");
        JsonObject meal = setId == null ? null
                : seedList("meals", m -> num(m, "rechargeId", 0) == setId && num(m, "status", 0) == 1).stream().findFirst().orElse(null);
        if (meal == null) throw new ApiError("请选择充值套餐");
        if (num(p, "payType", 0) != payType) throw new ApiError("支付方式有误");
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "R" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + nextId++);
        order.addProperty("userId", u.userId);
        order.addProperty("setId", setId);
        order.addProperty("amount", num(meal, "amount", 0));
        order.addProperty("coins", num(meal, "amount", 0) + num(meal, "present", 0));
        order.addProperty("payType", payType);
        order.addProperty("clientIP", str(p, "clientIP"));
        order.addProperty("status", "WAIT_PAY");
        order.addProperty("createTime", now());
        rechargeOrders.add(order);
        return order;
    }

    Reply wechatPay(JsonObject p) {
        JsonObject order = rechargeOrder(p, 1), config = seed.getAsJsonObject("payConfig");
        Map<String, String> req = new LinkedHashMap<>();
        req.put("appid", str(config, "wxAppId"));
        req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.put("package", "Sign=WXPay");
        req.put("partnerid", str(config, "wxPartnerId"));
        // The prepay id is made up here from the order number. A real WeChat Pay prepay id is
        // issued by WeChat's unified-order call, so WeChat's app SDK cannot complete a payment for
        // this one.
        req.put("prepayid", "wx" + str(order, "orderNo"));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        req.forEach((k, v) -> text.append(text.length() == 0 ? "" : "&").append(k).append('=').append(v));
        req.put("sign", sign(text.toString()));
        return new Reply("下单成功", req);
    }

    Reply aliPay(JsonObject p) {
        JsonObject order = rechargeOrder(p, 2), config = seed.getAsJsonObject("payConfig");
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", str(order, "orderNo"));
        biz.addProperty("total_amount", str(order, "amount") + ".00");
        biz.addProperty("subject", "金币充值");
        // Signing with sign_type=MD5 and a shared key belongs to this stub only. Alipay's
        // alipay.trade.app.pay accepts only RSA or RSA2 signatures, so the Alipay client would
        // refuse this order string.
        String text = "app_id=" + str(config, "alipayAppId") + "&biz_content=" + java.net.URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=MD5&timestamp="
                + java.net.URLEncoder.encode(now(), StandardCharsets.UTF_8) + "&version=1.0";
        return new Reply("下单成功", text + "&sign=" + sign(text));
    }

    // ---- test side -----------------------------------------------------------------------

    void giveCoins(String userId, double coins) {
        User u = user(idParam(userId));
        u.balance += coins;
        addFlow(userId, 0, "金币充值", "+" + BigDecimal.valueOf(coins).stripTrailingZeros().toPlainString() + "金币");
    }

    void approveAuth(String userId) {
        user(idParam(userId)).authStatus = 2;
    }

    JsonObject userJson(User u) {
        if (u == null) return null;
        JsonObject o = gson.toJsonTree(userBean(u)).getAsJsonObject();
        o.addProperty("level", u.level);
        o.addProperty("channel", u.channel);
        o.addProperty("password", u.password);
        o.add("authData", u.authData);
        o.addProperty("pushStatus", u.pushStatus);
        o.addProperty("pushCount", u.pushCount);
        o.add("pushItems", gson.toJsonTree(u.pushItems));
        return o;
    }

    static JsonObject idParam(String userId) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        return p;
    }
}
