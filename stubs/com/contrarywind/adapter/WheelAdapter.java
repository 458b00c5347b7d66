/* Stand-in for Android-PickerView (com.contrarywind, not served): real names, no wheel drawing. */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
