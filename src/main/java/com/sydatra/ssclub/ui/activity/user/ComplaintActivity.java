/*
 * Shows a report screen whose only content is a title naming the reported user. Jump starts it
 * with the target's id and nickname as the "targetId" and "nick" extras.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 举报某个用户
 */
public class ComplaintActivity extends AppCompatActivity {

    public static void Jump(Activity activity, String targetId, String nick) {
        activity.startActivity(new Intent(activity, ComplaintActivity.class).putExtra("targetId", targetId).putExtra("nick", nick));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        // Only the nick extra is read; if it is absent, getStringExtra returns null and the title
        // reads "举报 null".
        title.setText("举报 " + getIntent().getStringExtra("nick"));
        setContentView(title);
    }
}
