package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sydatra.ssclub.bean.LoginBean;

/**
 * 本地存储：登录信息（JSON）和其他简单值
 */
public class SPutils {
    public static final String NAME = "ssclub";
    public static final String LOGIN_INFO = "login_info";
    private static Context context;

    public static void init(Context context) {
        SPutils.context = context.getApplicationContext();
    }

    private static SharedPreferences sp() {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static LoginBean getLoginInfo() {
        return new Gson().fromJson(sp().getString(LOGIN_INFO, null), LoginBean.class);
    }

    public static Object getData(String key, Object defValue) {
        Object value = sp().getAll().get(key);
        return value == null ? defValue : value;
    }

    public static void clear() {
        sp().edit().clear().apply();
    }
}
