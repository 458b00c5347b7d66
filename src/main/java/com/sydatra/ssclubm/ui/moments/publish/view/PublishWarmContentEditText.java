/*
 * A watcher added in the constructor forwards the final text of every edit to a single listener
 * slot. setMaxLength replaces the whole filter set with one LengthFilter. For example, with a cap
 * of 200, pasting 250 characters into an empty box keeps only the first 200.
 */
package com.sydatra.ssclubm.ui.moments.publish.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The moment's text box: a length cap, and a listener told after each change. */
public class PublishWarmContentEditText extends AppCompatEditText {
    private AfterTextChangedListener afterTextChangedListener;

    public PublishWarmContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before a listener is set, such as text from XML, go unreported.
                if (afterTextChangedListener != null) {
                    afterTextChangedListener.onTextChanged(s);
                }
            }
        });
    }

    public void setMaxLength(int maxLength) {
        // Any filters set earlier are dropped, not added to.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setAfterTextChangedListener(AfterTextChangedListener listener) {
        afterTextChangedListener = listener;
    }

    public interface AfterTextChangedListener {
        void onTextChanged(Editable editable);
    }
}
