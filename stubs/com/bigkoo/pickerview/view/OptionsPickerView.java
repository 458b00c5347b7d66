/* Stand-in for Android-PickerView (com.contrarywind, not served): real names, no wheel drawing. */
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener selectListener;
    private List<T> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable, OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.selectListener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? new ArrayList<T>() : optionsItems;
    }

    public void setSelectOptions(int option1) {
        selected = option1;
    }

    /** Reports the selected option, as the library's submit button does. */
    public void returnData() {
        if (selectListener != null && selected >= 0 && selected < items.size()) {
            selectListener.onOptionsSelect(selected, 0, 0, contentView);
        }
    }
}
