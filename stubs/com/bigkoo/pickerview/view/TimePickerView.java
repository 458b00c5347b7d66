/* Stand-in for Android-PickerView (com.contrarywind, not served): real names, no wheel drawing. */
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener selectListener;
    private final Calendar date;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable, Calendar date, OnTimeSelectListener listener) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.date = date == null ? Calendar.getInstance() : date;
        this.selectListener = listener;
    }

    /** Reports the selected date, as the library's submit button does. */
    public void returnData() {
        if (selectListener != null) {
            selectListener.onTimeSelect(date.getTime(), contentView);
        }
    }
}
