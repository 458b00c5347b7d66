/*
 * A phone number field with a clear icon. After each text change the icon is shown only while the
 * field holds text, and the change is passed on to an optional listener. Clicking the icon empties
 * the field, which runs the same watcher: it hides the icon and tells the listener the text is now
 * empty. focusAndShowKeyboard focuses the field, then after a short delay asks for the keyboard
 * and moves the cursor to the end.
 */
package com.sydatra.ssclubm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sydatra.mz.SoftInputUtils;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.utils.ThreadUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述:手机号输入框
 */
@SuppressLint("AppCompatCustomView")
public class PhoneNumEditText extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private EditText phoneEdit;
    private ImageView deleteView;
    private PhoneNumTextListener listener;


    public PhoneNumEditText(Context context) {
        this(context, null);
    }

    public PhoneNumEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneNumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View.inflate(context, R.layout.view_phone_num_edit_text, this);
        phoneEdit = findViewById(R.id.et_phone_num);
        deleteView = findViewById(R.id.iv_delete);
        deleteView.setOnClickListener(this);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "1" makes the text non-empty, so the icon appears; deleting that
                // digit empties the field and hides the icon again.
                deleteView.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if (listener != null) {
                    listener.afterTextChanged(s);
                }
            }
        });
    }

    public void focusAndShowKeyboard() {
        phoneEdit.requestFocus();
        // The 200 ms delay comes after requestFocus, so the keyboard is requested once the field
        // already has focus. The Timer is cancelled once its task runs, ending its thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                SoftInputUtils.showSoftInput(phoneEdit.getContext());
                // The timer task runs on the Timer's own thread, so the cursor move is handed to
                // ThreadUtil.runOnUi before it touches the EditText.
                ThreadUtil.Companion.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        phoneEdit.setSelection(phoneEdit.getText().toString().length());

                    }
                });
            }
        }, 200);
    }

    public PhoneNumEditText setListener(PhoneNumTextListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Exposes the inner EditText for callers that need more than the wrappers here; text changes
     * made through it still reach the watcher.
     */
    public EditText getEditText() {
        return phoneEdit;
    }

    public String getPhoneNum() {
        return phoneEdit.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            // Setting empty text triggers afterTextChanged, which hides this icon and notifies the
            // listener.
            phoneEdit.setText("");
        }
    }

    public void setDeleteVisible(boolean visible){
        // This setting lasts only until the next text change, when the watcher sets visibility
        // from the text again.
        deleteView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEnable(boolean enable) {
        phoneEdit.setEnabled(enable);
    }

    public void setText(String content) {
        phoneEdit.setText(content);
    }

    public interface PhoneNumTextListener {
        void afterTextChanged(Editable s);
    }
}
