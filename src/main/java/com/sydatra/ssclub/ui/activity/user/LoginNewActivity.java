/*
 * Shows one TextView titled 登录 as its whole content; it reads no extras and has no further
 * behavior.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 登录
 */
public class LoginNewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("登录");
        setContentView(title);
    }
}
