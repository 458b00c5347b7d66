/*
 * Shows one TextView titled 完善资料 as its whole content; it reads no extras and has no further
 * behavior.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 注册：完善资料
 */
public class RegisterUserInfoActivity2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("完善资料");
        setContentView(title);
    }
}
