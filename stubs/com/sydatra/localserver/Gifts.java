/*
 * The gift endpoints of the local server (see LocalServer): the gift list, each user's diamond
 * balance (zero until setDiamonds; no top-up is served) and the purchase of gifts with diamonds.
 */
package com.sydatra.localserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Gifts {
    private static final String[] NAMES = {"玫瑰", "棒棒糖", "爱心", "香吻", "钻戒", "跑车", "城堡", "游艇", "火箭"};
    private static final int[] PRICES = {1, 2, 5, 10, 52, 99, 199, 520, 1314};
    private static final List<Map<String, Object>> gifts = new ArrayList<>();
    private static final Map<String, Integer> diamonds = new HashMap<>();

    static void register(LocalServer server) {
        for (int i = 0; i < NAMES.length; i++) {
            Map<String, Object> gift = new HashMap<>();
            gift.put("id", String.valueOf(i + 1));
            gift.put("name", NAMES[i]);
            gift.put("price", String.valueOf(PRICES[i]));
            gift.put("url", "");
            gifts.add(gift);
        }
        server.route("gift/selectAll", request -> LocalServer.answer("200", "ok", gifts));
        server.route("drawCash/getBalance", request -> LocalServer.answer("200", "ok", diamonds(request.param("userId"))));
        server.route("gift/buy", Gifts::buy);
    }

    /** Sets a user's diamond balance (a top-up made by a test). */
    public static synchronized void setDiamonds(String userId, int count) {
        diamonds.put(userId, count);
    }

    private static synchronized int diamonds(String userId) {
        return diamonds.getOrDefault(userId, 0);
    }

    /** Takes price x count diamonds from the buyer, or refuses with "403" when the balance is short. */
    private static synchronized Map<String, Object> buy(LocalServer.Request request) {
        String userId = request.param("userId");
        int index = parse(request.param("giftId")) - 1;
        int count = parse(request.param("count"));
        if (index < 0 || index >= gifts.size() || count < 1 || request.param("targetId") == null) {
            return LocalServer.answer("400", "参数错误", null);
        }
        int cost = PRICES[index] * count;
        if (diamonds(userId) < cost) {
            return LocalServer.answer("403", "钻石余额不足", null);
        }
        diamonds.put(userId, diamonds(userId) - cost);
        return LocalServer.answer("200", "赠送成功", null);
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
