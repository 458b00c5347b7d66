/*
 * Stand-in for the accounts part of the app's server (see LocalServer): accounts by phone with a
 * password and profile basics, the verification code last sent to each phone, and the user search.
 * There is no SMS: a code lives only here, where tests read it.
 */
package com.sydatra.localserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Accounts {
    public static class Account {
        public final String id;
        public final String nick;
        public final String phone;
        public volatile String password;
        public volatile String code;

        Account(String id, String nick, String phone, String password) {
            this.id = id;
            this.nick = nick;
            this.phone = phone;
            this.password = password;
        }
    }

    private static final Map<String, Account> ACCOUNTS = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final SecureRandom RANDOM = new SecureRandom();

    static {
        add(new Account("10001", "小雨", "13800000001", "123456"));
        add(new Account("10002", "阿杰", "13800000002", "123456"));
        add(new Account("10003", "晴天", "13800000003", "123456"));
    }

    private static void add(Account account) {
        ACCOUNTS.put(account.phone, account);
    }

    public static void register(LocalServer server) {
        server.route("lv2/appUser/getModifyCode", Accounts::sendCode);
        server.route("appUser/forgetPassword", Accounts::setPassword);
        server.route("lv2/makeFriendCard/getCardById", Accounts::searchUsers);
    }

    /** The account of a phone number, or null. */
    public static Account account(String phone) {
        return ACCOUNTS.get(phone);
    }

    /** phone: records a new code for the phone; data {"status": "1"} when sent. */
    private static Object sendCode(LocalServer.Request request) {
        Account account = account(request.param("phone"));
        if (account == null) {
            return LocalServer.answer("400", "该手机号未注册", null);
        }
        account.code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        return LocalServer.answer("200", "验证码已发送", Collections.singletonMap("status", "1"));
    }

    /** phone, checkCode, password1, password2: sets the password when the code is the one sent. */
    private static Object setPassword(LocalServer.Request request) {
        Account account = account(request.param("phone"));
        String password = request.param("password1");
        if (account == null || account.code == null || !account.code.equals(request.param("checkCode"))) {
            return LocalServer.answer("400", "验证码错误", null);
        }
        if (password == null || password.isEmpty() || !password.equals(request.param("password2"))) {
            return LocalServer.answer("400", "两次密码输入不一致", null);
        }
        account.password = password;
        account.code = null;
        return LocalServer.answer("200", "修改成功", null);
    }

    /** keyword: the accounts whose nick holds it or whose id is it; data [{"uuid", "nickname"}]. */
    private static Object searchUsers(LocalServer.Request request) {
        String keyword = request.param("keyword");
        List<Map<String, String>> users = new ArrayList<>();
        synchronized (ACCOUNTS) {
            for (Account account : ACCOUNTS.values()) {
                if (keyword != null && !keyword.isEmpty() && (account.nick.contains(keyword) || account.id.equals(keyword))) {
                    Map<String, String> user = new LinkedHashMap<>();
                    user.put("uuid", account.id);
                    user.put("nickname", account.nick);
                    users.add(user);
                }
            }
        }
        return LocalServer.answer("200", "", users);
    }
}
