/*
 * The chat screen's endpoints of the local server (see LocalServer): another user's profile and
 * photo wall. Holds one other user, "10001", whose second photo is for VIP members only.
 */
package com.sydatra.localserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ChatEndpoints {
    private static final Map<String, Map<String, Object>> users = new HashMap<>();
    private static final Map<String, Object> photoWalls = new HashMap<>();

    static {
        Map<String, Object> user = new HashMap<>();
        user.put("uuid", "10001");
        user.put("nickname", "小雨");
        user.put("age", "23");
        user.put("sex", "2");
        user.put("label", "旅行,摄影,美食");
        user.put("isLocation", "0");
        user.put("len", "3.2");
        user.put("locatedCity", "杭州");
        users.put("10001", user);
        photoWalls.put("10001", Collections.singletonMap("list", Arrays.asList(photo("0"), photo("1"))));
    }

    private static Map<String, Object> photo(String isVip) {
        Map<String, Object> photo = new HashMap<>();
        photo.put("url", "");
        photo.put("isVip", isVip);
        return photo;
    }

    static void register(LocalServer server) {
        server.route("lv2/appUser/xingBarOtherPage", request -> answer(request, users));
        server.route("album/getTaAlbum", request -> answer(request, photoWalls));
    }

    /** The user's data, or "用户不存在"; null for the other version's requests (signed with a token). */
    private static Map<String, Object> answer(LocalServer.Request request, Map<String, ?> data) {
        String userId = request.param("userId");
        if (userId == null || request.param("token") != null) {
            return null;
        }
        return data.containsKey(userId) ? LocalServer.answer("200", "ok", data.get(userId)) : LocalServer.answer("400", "用户不存在", null);
    }
}
