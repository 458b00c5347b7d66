/*
 * Shows a screen whose whole content is one TextView title. jump is the entry point other screens
 * use, and it attaches the user id under the "userId" intent extra.
 */
package com.sydatra.ssclub.ui.activity.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 某个用户的动态
 */
public class DynamicListActivity extends AppCompatActivity {

    public static void jump(Activity activity, String userId) {
        activity.startActivity(new Intent(activity, DynamicListActivity.class).putExtra("userId", userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView with a bare view and no layout file makes that TextView the entire
        // screen.
        TextView title = new TextView(this);
        title.setText("TA的动态");
        setContentView(title);
    }
}
