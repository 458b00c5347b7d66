/*
 * Persists the user's session and prompt choices in the user_store SharedPreferences file, each
 * value under its own key. Objects are stored as JSON and parsed back on every read.
 */
package com.sydatra.mz;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sankuai.waimai.router.annotation.RouterService;
import com.sydatra.core.UserService;
import com.sydatra.ssclubm.ui.login.bean.AbsUserInfo;
import com.sydatra.ssclubm.ui.login.bean.EnvInitResponse;
import com.sydatra.ssclubm.ui.login.bean.UserInfo;
import com.sydatra.ssclubm.utils.JsonUtil;

/** PrivacyPolicy and UserService over one SharedPreferences file. */
@RouterService(interfaces = {PrivacyPolicy.class, UserService.class}, singleton = true)
public class UserStore implements PrivacyPolicy {
    private static final String AGREED = "agree_private_rule";
    private static final String USER = "user_info";
    private static final String APP_CONFIG = "app_config";
    private static final String NO_PERMISSION_DIALOG = "no_permission_dialog";
    private static final String SAY_HI = "say_hi_text";
    private static final String MAN_ENVELOPE = "man_publish_envelope";
    private static final String ENVELOPE = "publish_envelope";

    private SharedPreferences prefs() {
        return ServiceLocator.get(Context.class).getSharedPreferences("user_store", Context.MODE_PRIVATE);
    }

    @Override
    public boolean hasAggreePrivateRule() {
        // This is false until setHasShowAggreePrivateRuleDialog stores an answer, so a fresh
        // install counts as not agreed.
        return prefs().getBoolean(AGREED, false);
    }

    @Override
    public void setHasShowAggreePrivateRuleDialog(boolean agreed) {
        prefs().edit().putBoolean(AGREED, agreed).apply();
    }

    @Override
    public AbsUserInfo getUserInfo() {
        // The stored JSON is always parsed as UserInfo, whatever AbsUserInfo subclass setUserInfo
        // was given, and it is read fresh from prefs on each call.
        return JsonUtil.fromJson(prefs().getString(USER, null), UserInfo.class);
    }

    /** Keeps the signed-in user; getUserInfo reads it back. */
    public void setUserInfo(AbsUserInfo info) {
        // apply() updates the in-memory prefs at once, so a getUserInfo call right after this one
        // sees the new user.
        prefs().edit().putString(USER, new Gson().toJson(info)).apply();
    }

    @Override
    public EnvInitResponse getAppConfig() {
        return JsonUtil.fromJson(prefs().getString(APP_CONFIG, null), EnvInitResponse.class);
    }

    @Override
    public void setIsNeedPermissionDialog() {
        // These three flag setters only ever write true, and nothing in this class clears the
        // flags.
        prefs().edit().putBoolean(NO_PERMISSION_DIALOG, true).apply();
    }

    @Override
    public void setIsManNeedPublishEnvelopeDialog() {
        prefs().edit().putBoolean(MAN_ENVELOPE, true).apply();
    }

    @Override
    public void setIsNeedPublishEnvelopeDialog() {
        prefs().edit().putBoolean(ENVELOPE, true).apply();
    }

    @Override
    public String getLastSayHiText() {
        // Returns an empty string, not null, when no greeting has been saved.
        return prefs().getString(SAY_HI, "");
    }

    @Override
    public void saveSayHiText(String text) {
        prefs().edit().putString(SAY_HI, text).apply();
    }
}
