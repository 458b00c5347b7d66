/*
 * The local server's endpoints for the screens of the app's other version (com.sydatra.ssclub):
 * another user's home page (profile, album, chat state, free views, blacklist, video album and its
 * diamond payment, prices) and phone registration (SMS code for an RSA-encrypted phone, code check).
 * The users it holds live in memory; balances start at zero (no top-up is served here), nobody is VIP.
 */
package com.sydatra.localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

public final class OldApi {
    /** The app's public key (RegisterPhoneActivity2); phones arrive encrypted with it, RSA/ECB/NoPadding. */
    private static final String PHONE_KEY = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==";
    private static final int VIDEO_PRICE = 30;
    private static final int VIDEO_VIP_PRICE = 20;
    private static final int VIP_FREE_VIEWS = 3;

    static final class User {
        final String id;
        final String phone;
        final String token = UUID.randomUUID().toString();
        final JsonObject profile;
        final List<String> albums = new ArrayList<>();
        final List<String> videos = new ArrayList<>();
        final Set<String> blacklist = new HashSet<>();
        final Set<String> unlockedVideos = new HashSet<>();
        int diamonds;
        int freeViews;

        User(String id, String phone, JsonObject profile) {
            this.id = id;
            this.phone = phone;
            this.profile = profile;
        }

        boolean vip() {
            return profile.getAsJsonObject("appUser").get("vipState").getAsInt() > 1;
        }
    }

    private static final Map<String, User> users = new ConcurrentHashMap<>();
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>(); // encrypted phone -> code
    private static final SecureRandom random = new SecureRandom();

    private OldApi() {
    }

    static void register(LocalServer server) {
        seed(server.baseUrl());
        server.route("lv2/appUser/xingBarOtherPage", r -> withUser(r, "userId", "targetId", (me, other) -> ok(other.profile)));
        server.route("album/getTaAlbum", r -> withUser(r, "userId", "otherId", (me, other) -> {
            JsonArray albums = new JsonArray();
            for (String photo : other.albums) {
                albums.add(obj("photo", photo));
            }
            return ok(obj("albums", albums));
        }));
        server.route("sayHello/queryCanChat", r -> withUser(r, "userId", "targetId", (me, other) -> me.vip()
                ? ok(null) : answer(405, "开通VIP即可和TA聊天", null)));
        server.route("sayHelloTime/userGetSayHelloTime", r -> withUser(r, "id", null, (me, other) ->
                ok(obj("freeWatchVideo", me.freeViews, "freeWatchWechat", me.freeViews))));
        server.route("lv2/androidPrice/get", r -> {
            User me = users.get(String.valueOf(param(r, "userId")));
            if (me == null || !md5(me.id).equals(param(r, "sign"))) {
                return answer(400, "签名错误", null);
            }
            return ok(obj("userVideoDia", VIDEO_PRICE, "userVideoVipDia", VIDEO_VIP_PRICE));
        });
        server.route("blackList/add", r -> {
            User me = users.get(String.valueOf(param(r, "id")));
            User other = users.get(String.valueOf(param(r, "blackId")));
            if (me == null || !me.token.equals(param(r, "token"))) {
                return answer(402, "token失效", null);
            }
            if (other == null || !md5(me.id + other.id).equals(param(r, "sign"))) {
                return answer(400, "参数错误", null);
            }
            me.blacklist.add(other.id);
            return ok(null);
        });
        server.route("userVideo/viewTaVideo", r -> withUser(r, "userId", "otherId", (me, other) -> {
            if (!other.videos.isEmpty() && !me.unlockedVideos.contains(other.id)) {
                return answer(403, "解锁后可查看TA的视频相册", null);
            }
            JsonArray videos = new JsonArray();
            for (String video : other.videos) {
                videos.add(obj("videoUrl", video));
            }
            return ok(videos);
        }));
        server.route("lv2/diaConsRecord/viewTaVideo", r -> withUser(r, "userId", "otherId", (me, other) -> {
            synchronized (me) {
                int price = me.vip() ? VIDEO_VIP_PRICE : VIDEO_PRICE;
                if (me.unlockedVideos.contains(other.id)) {
                    return ok(null);
                } else if (me.freeViews > 0) {
                    me.freeViews--;
                } else if (me.diamonds >= price) {
                    me.diamonds -= price;
                } else {
                    return answer(403, "钻石余额不足", null);
                }
                me.unlockedVideos.add(other.id);
                return ok(null);
            }
        }));
        server.route("lv2/appUser/getRegisterCode", r -> {
            String phone = r.param("phone");
            for (User user : users.values()) {
                if (encryptPhone(user.phone).equals(phone)) {
                    return answer(400, "该手机号已注册", null);
                }
            }
            // The new code is only kept in memory under the encrypted phone, where smsCode reads
            // it back. Unlike the real server, which texts the code to the phone, no SMS goes out
            // here.
            smsCodes.put(phone, String.valueOf(1000 + random.nextInt(9000)));
            return answer(200, "验证码已发送", null);
        });
        server.route("appUser/checkPhone", r -> {
            String phone = r.param("phone");
            String code = r.param("checkCode");
            if (phone == null || code == null || !md5(phone + code).equals(r.param("sign"))) {
                return answer(400, "签名错误", null);
            }
            if (!code.equals(smsCodes.get(encryptPhone(phone)))) {
                return answer(400, "验证码错误", null);
            }
            smsCodes.remove(encryptPhone(phone));
            return ok(null);
        });
    }

    /** The SMS code last sent to a phone, as its owner would read it, or null. */
    public static String smsCode(String phone) {
        return smsCodes.get(encryptPhone(phone));
    }

    /** What signing in as a held user gives this program (its UserInfo): id, nick, sex, phone, VIP level, session token. */
    public static String signIn(String userId) {
        User user = users.get(userId);
        JsonObject appUser = user.profile.getAsJsonObject("appUser");
        return obj("uuid", user.id, "nickname", appUser.get("nick").getAsString(), "sex", appUser.get("sex").getAsString(),
                "mobile", user.phone, "levelid", user.vip() ? "1" : "0", "token", user.token).toString();
    }

    /** A held user's profile, as the server keeps it (changes show on the next load). */
    public static JsonObject profile(String userId) {
        return users.get(userId).profile;
    }

    private interface UserHandler {
        Object handle(User me, User other) throws Exception;
    }

    /** Checks the session (402) and the sign MD5(me + other), then hands both users on. */
    private static Object withUser(LocalServer.Request r, String meKey, String otherKey, UserHandler handler) throws Exception {
        User me = users.get(String.valueOf(param(r, meKey)));
        if (me == null || !me.token.equals(param(r, "token"))) {
            return answer(402, "token失效", null);
        }
        User other = otherKey == null ? null : users.get(String.valueOf(param(r, otherKey)));
        if (otherKey != null && other == null) {
            return answer(400, "用户不存在", null);
        }
        if (!md5(me.id + (other == null ? "" : other.id)).equals(param(r, "sign"))) {
            return answer(400, "签名错误", null);
        }
        if (other != null && me.blacklist.contains(other.id)) {
            return answer(406, "你已拉黑该用户", null);
        }
        return handler.handle(me, other);
    }

    private static String param(LocalServer.Request r, String key) {
        if (r.param(key) != null) {
            return r.param(key);
        }
        JsonElement value = r.body.startsWith("{") ? r.json().get(key) : null;
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, Object> ok(Object data) {
        return answer(200, "成功", data);
    }

    private static Map<String, Object> answer(int status, String msg, Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("status", status);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static JsonObject obj(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return new Gson().toJsonTree(map).getAsJsonObject();
    }

    static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The phone as the app sends it: RSA with the app's public key (deterministic, no padding), Base64. */
    static String encryptPhone(String phone) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(PHONE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(phone.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void seed(String base) {
        if (!users.isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis();
        add(base, "10002", "13800000002", obj("nick", "阿杰", "sex", 1, "age", 27, "province", "上海", "city", "上海", "job", "工程师",
                "constellation", "白羊座", "vipState", 0), obj("bodyHeight", 178, "bodyWeight", 70, "label", "运动", "education", "本科"),
                obj("hobby", "跑步", "myType", "单身", "signature", "你好"), 1, 0, now - 3600_000L * 2, 1.2, null);
        add(base, "10001", "13800000001", obj("nick", "小雨", "sex", 2, "age", 24, "province", "浙江", "city", "杭州", "job", "设计师",
                "constellation", "天秤座", "vipState", 0), obj("bodyHeight", 165, "bodyWeight", 48, "authRealPhoto", 1,
                "label", "温柔,爱笑,旅行,摄影", "education", "本科"), obj("hobby", "旅行、摄影", "myType", "单身", "signature", "想遇见有趣的灵魂"),
                3, 2, now - 60_000L * 30, 3.5, "旅行,美食");
        add(base, "10003", "13800000003", obj("nick", "晴天", "sex", 2, "age", 26, "province", "江苏", "city", "南京", "job", "教师",
                "constellation", "双鱼座", "vipState", 0), obj("bodyHeight", 160, "bodyWeight", 45, "label", "安静", "education", "硕士"),
                obj("hobby", "读书", "myType", "单身", "signature", "慢慢来"), 0, 0, now - 86400_000L * 5, 0, null);
    }

    private static void add(String base, String id, String phone, JsonObject appUser, JsonObject userDesc, JsonObject qrCode,
                            int albums, int videos, long onlineTime, double distance, String trendLabel) {
        appUser.addProperty("id", id);
        appUser.addProperty("userheads", base + "img/" + id + "/head.png");
        appUser.addProperty("bgImg", base + "img/" + id + "/bg.png");
        JsonArray trends = new JsonArray();
        if (trendLabel != null) {
            trends.add(obj("label", trendLabel));
        }
        JsonObject profile = obj("appUser", appUser, "userDesc", userDesc, "userQrCode", qrCode, "trends", trends,
                "onlineTime", onlineTime, "distance", distance);
        if (videos > 0) {
            profile.addProperty("authVideoUrl", base + "video/" + id + "/auth.mp4");
        }
        User user = new User(id, phone, profile);
        for (int i = 1; i <= albums; i++) {
            user.albums.add(base + "img/" + id + "/album" + i + ".png");
        }
        for (int i = 1; i <= videos; i++) {
            user.videos.add(base + "video/" + id + "/" + i + ".mp4");
        }
        user.freeViews = user.vip() ? VIP_FREE_VIEWS : 0;
        users.put(id, user);
    }
}
