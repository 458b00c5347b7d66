/*
 * Wraps the app's preferences file named "ssclub" and adapts the signed-in user into a LoginBean.
 * init must run before getData or clear, because sp() opens the file through the stored context.
 * getLoginInfo reads no preferences: it turns the UserService user into JSON and copies fields
 * into the appUser shape that LoginBean is parsed from.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sydatra.core.UserService;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.mz.UserStore;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclubm.ui.login.bean.AbsUserInfo;

/**
 * 本地存储：登录信息和其他简单值
 */
public class SPutils {
    public static final String NAME = "ssclub";
    private static Context context;

    public static void init(Context context) {
        // The application context is kept, so the static field holds no activity.
        SPutils.context = context.getApplicationContext();
    }

    private static SharedPreferences sp() {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The signed-in user that UserStore keeps, as these screens read it (id, nick, session token, VIP); null if none. */
    public static LoginBean getLoginInfo() {
        AbsUserInfo user = ServiceLocator.get(UserService.class).getUserInfo();
        if (user == null) {
            return null;
        }
        JsonObject me = new Gson().toJsonTree(user).getAsJsonObject();
        JsonObject appUser = new JsonObject();
        // Maps uuid to id, nickname to nick and token to token. A field absent from the user's
        // JSON is added as JSON null, so the bean field is null.
        appUser.add("id", me.get("uuid"));
        appUser.add("nick", me.get("nickname"));
        appUser.add("token", me.get("token"));
        // A levelid of null or "0" gives vipState 0; anything else gives 2, so "3" becomes 2.
        appUser.addProperty("vipState", user.getLevelid() == null || "0".equals(user.getLevelid()) ? 0 : 2);
        JsonObject login = new JsonObject();
        login.add("appUser", appUser);
        return new Gson().fromJson(login, LoginBean.class);
    }

    public static Object getData(String key, Object defValue) {
        // Reads the whole map on each call. The stored type decides the returned object, so
        // callers cast it; only a missing key falls back to defValue.
        Object value = sp().getAll().get(key);
        return value == null ? defValue : value;
    }

    /** Also signs the user out. */
    public static void clear() {
        sp().edit().clear().apply();
        ((UserStore) ServiceLocator.get(UserService.class)).setUserInfo(null);
    }
}
