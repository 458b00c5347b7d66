/* Stand-in for Android-PickerView (com.contrarywind, not served): real names, a plain drawn wheel (no fling or 3D). */
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Year and month: the first two wheels of the custom layout; the date reported stays in the range. */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener selectListener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final WheelView yearWheel;
    private final WheelView monthWheel;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable, Calendar date,
                          Calendar startDate, Calendar endDate, OnTimeSelectListener listener) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.selectListener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        Calendar shown = date == null ? Calendar.getInstance() : date;
        for (int y = startDate == null ? 1900 : startDate.get(Calendar.YEAR); y <= (endDate == null ? 2100 : endDate.get(Calendar.YEAR)); y++) {
            years.add(y);
        }
        for (int m = 1; m <= 12; m++) {
            months.add(m);
        }
        List<WheelView> wheels = wheels(contentView, new ArrayList<WheelView>());
        yearWheel = wheels.get(0);
        monthWheel = wheels.get(1);
        yearWheel.setCyclic(false); // time wheels don't cycle unless asked
        monthWheel.setCyclic(false);
        yearWheel.setAdapter(new ArrayWheelAdapter<>(years));
        monthWheel.setAdapter(new ArrayWheelAdapter<>(months));
        yearWheel.setCurrentItem(Math.max(0, years.indexOf(shown.get(Calendar.YEAR))));
        monthWheel.setCurrentItem(shown.get(Calendar.MONTH));
    }

    /** Reports the wheels' year and month (first day), as the library's submit button does. */
    public void returnData() {
        Calendar date = Calendar.getInstance();
        date.set(years.get(yearWheel.getCurrentItem()), monthWheel.getCurrentItem(), 1);
        if (startDate != null && date.before(startDate)) {
            date = startDate;
        } else if (endDate != null && date.after(endDate)) {
            date = endDate;
        }
        if (selectListener != null) {
            selectListener.onTimeSelect(date.getTime(), contentView);
        }
    }
}
