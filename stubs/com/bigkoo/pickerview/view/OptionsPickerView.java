/* Stand-in for Android-PickerView (com.contrarywind, not served): real names, a plain drawn wheel (no fling or 3D). */
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/** One column: the first wheel of the custom layout. */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener selectListener;
    private final WheelView wheel;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable, OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.selectListener = listener;
        this.wheel = wheels(contentView, new ArrayList<WheelView>()).get(0);
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
    }

    public void setSelectOptions(int option1) {
        wheel.setCurrentItem(option1);
    }

    /** Reports the wheel's option, as the library's submit button does. */
    public void returnData() {
        int selected = wheel.getCurrentItem();
        if (selectListener != null && selected >= 0 && selected < items.size()) {
            selectListener.onOptionsSelect(selected, 0, 0, contentView);
        }
    }
}
