/*
 * A password field built from an inflated layout that holds an EditText and a toggle icon. The
 * constructor chain ends in initViews, which looks up both views and wires their listeners, so
 * every public method can be called right after construction. Text edits are forwarded to an
 * optional PasswordTextListener, and clicks on the icon switch between masked and plain text. Most
 * setters return this so calls can be chained.
 */
package com.sydatra.ssclubm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sydatra.mz.SoftInputUtils;
import com.sydatra.ssclubm.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：密码输入框
 */
@SuppressLint("AppCompatCustomView")
public class PasswordEditText extends RelativeLayout {
    private Context context;
    private EditText passwordEdit;
    private ImageView toggleView;
    /**
     * True means the text is currently masked and the next toggle click will reveal it.
     */
    private boolean passwordVisible = true;
    /**
     * Optional; while it is null, text changes are simply not reported.
     */
    private PasswordTextListener listener;


    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View.inflate(context, R.layout.view_password_edit_text, this);
        passwordEdit = findViewById(R.id.et_pwd);
        toggleView = findViewById(R.id.iv_hide_show_pwd);
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.afterTextChanged(s);
                }
            }
        });
        toggleView.setOnClickListener(new OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              // Trace from the initial state: the flag is true, so
                                              // the first click shows plain text and the show_pwd
                                              // icon, then the flag becomes false. The second
                                              // click masks the text again with hide_pwd and sets
                                              // the flag back to true.
                                              passwordEdit.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                                              toggleView.setImageResource(passwordVisible ? R.mipmap.show_pwd : R.mipmap.hide_pwd);
                                              passwordVisible = !passwordVisible;
                                              // Places the cursor after the last character so
                                              // typing continues at the end once the display mode
                                              // has changed.
                                              passwordEdit.setSelection(passwordEdit.getText().toString().length());
                                          }
                                      }
        );
    }

    public PasswordEditText hideToggle() {
        // GONE also removes the icon from layout so it takes no space; the current masking state
        // stays as it is.
        toggleView.setVisibility(GONE);
        return this;
    }

    public String getPwd() {
        return passwordEdit.getText().toString();
    }

    public PasswordEditText  focusAndShowKeyboard() {
        passwordEdit.requestFocus();
        // The keyboard request is delayed 200 ms after focus is requested. It runs on the Timer's
        // background thread, and every call creates a new Timer, cancelled once its task runs.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                SoftInputUtils.showSoftInput(passwordEdit.getContext());
            }
        }, 200);
        return this;
    }

    public PasswordEditText setHint(String hintString) {
        passwordEdit.setHint(hintString);
        return this;
    }

    public PasswordEditText setListener(PasswordTextListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike the other setters this returns nothing. Setting text fires afterTextChanged, so a
     * registered listener is told about it.
     */
    public void setContent(String content) {
        passwordEdit.setText(content);
    }

    public interface PasswordTextListener {
        void afterTextChanged(Editable s);
    }
}
