/*
 * Base screen for the app. It records a log tag from the runtime class, and when the application
 * is flagged as killed it sends the user back to MainActivity on creation. It also offers an exit
 * confirmation dialog whose confirm button calls logout(), which subclasses extend to release
 * their own resources before the screen finishes.
 */
package com.sydatra.ssclubm.framework.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;

import com.sydatra.ssclubm.MyApplication;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.ui.main.MainActivity;
import com.sydatra.ssclubm.utils.AlertDialogUtil;

public abstract class AbsActivity extends AppCompatActivity {
    /**
     * Set to the simple name of the concrete subclass, not AbsActivity, so each screen logs under
     * its own name.
     */
    public final String tag;
    private long lastBackTime;

    public AbsActivity() {
        this.tag = getClass().getSimpleName();
        this.lastBackTime = 0;
    }

    public void restartToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // An existing MainActivity in the task is brought forward and the activities above it are
        // finished, so no second copy is stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already run, so the activity is valid when it starts MainActivity and
        // finishes itself.
        if (MyApplication.isKilled) {
            restartToMain();
        }
    }

    public void onSessionEnd() {
    }

    public void showExitLoginDialog() {
        View contentView = View.inflate(this, R.layout.dialog_exit_login, null);
        Dialog dialog = AlertDialogUtil.createAndShowDialog(contentView, true);
        TextView tv_tips = (TextView) contentView.findViewById(R.id.tv_tips);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        Button btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        Button btn_confirm = (Button) contentView.findViewById(R.id.btn_confirm);
        tv_title.setText("退出");
        btn_cancel.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before logout() finishes the activity, so it does not
                // outlive its window. logout() is virtual, so a subclass's override runs here.
                AbsActivity.this.logout();
            }
        });
    }

    public void logout() {
        // All Jzvd video players are released before the activity finishes, so playback does not
        // continue after the screen closes.
        Jzvd.releaseAllVideos();
        finish();
    }
}
