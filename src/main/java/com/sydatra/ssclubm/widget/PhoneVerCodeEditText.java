/*
 * A verification code field paired with a get-code text button. It uses two independent optional
 * listeners: one for text changes and one for button clicks. initViews, run by every constructor,
 * inflates the layout into this view and wires both. A button click hands the button's own
 * TextView to the click listener, so the caller can update that view directly.
 */
package com.sydatra.ssclubm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydatra.mz.SoftInputUtils;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.utils.ThreadUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述:手机验证码输入框
 */
@SuppressLint("AppCompatCustomView")
public class PhoneVerCodeEditText extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private EditText vercodeEdit;
    private TextView getVercodeView;
    /**
     * Receives every text change; while it is null, changes go unreported.
     */
    private VerCodeTextListener textListener;
    /**
     * Receives get-code clicks. It is set only through setOnGetVercodeClickListener, which, unlike
     * setListener, does not return this.
     */
    private GetVercodeClickListener getVercodeClickListener;


    public PhoneVerCodeEditText(Context context) {
        this(context, null);
    }

    public PhoneVerCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneVerCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout to this view and returns the root, so
        // the lookups below find the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_vercode_edit_text, this);
        vercodeEdit = view.findViewById(R.id.et_vercode);
        getVercodeView = view.findViewById(R.id.tv_get_vercode);
        getVercodeView.setOnClickListener(this);
        vercodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textListener != null) {
                    textListener.afterTextChanged(s);
                }
            }
        });
    }

    public void focusAndShowKeyboard() {
        vercodeEdit.requestFocus();
        // Keyboard request is delayed 200 ms after focus and runs on the Timer's background
        // thread. Each call starts a new Timer, cancelled once its task runs.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // This runs on the Timer's thread, which is why the selection change below goes
                // through runOnUi.
                SoftInputUtils.showSoftInput(vercodeEdit.getContext());
                ThreadUtil.Companion.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // The cursor goes after any existing text, for example after the fourth
                        // digit of a four-digit code, so further typing appends.
                        vercodeEdit.setSelection(vercodeEdit.getText().toString().length());
                    }
                });
            }
        }, 200);
    }

    public PhoneVerCodeEditText setListener(VerCodeTextListener textListener) {
        this.textListener = textListener;
        return this;
    }

    public String getVercode() {
        return vercodeEdit.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Both conditions must hold: a click that comes before a listener is set does nothing.
        if (v.getId() == R.id.tv_get_vercode && getVercodeClickListener != null) {
            getVercodeClickListener.onGetVercodeClick(getVercodeView);
        }
    }

    public void setOnGetVercodeClickListener(GetVercodeClickListener getVercodeClickListener) {
        this.getVercodeClickListener = getVercodeClickListener;
    }

    public void setText(String text) {
        // Setting text fires afterTextChanged, so the text listener also sees changes made from
        // code.
        vercodeEdit.setText(text);
    }

    public interface VerCodeTextListener {
        void afterTextChanged(Editable s);
    }

    public interface GetVercodeClickListener {
        void onGetVercodeClick(TextView vercodeView);
    }
}
