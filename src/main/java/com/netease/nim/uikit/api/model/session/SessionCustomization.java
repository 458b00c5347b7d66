package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Intent;

/** What a kind of chat session adds to the chat screen; it may handle activity results. */
public class SessionCustomization {
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
