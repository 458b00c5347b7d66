/* Stand-in for Android-PickerView (com.contrarywind, not served): real names, no wheel drawing. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
