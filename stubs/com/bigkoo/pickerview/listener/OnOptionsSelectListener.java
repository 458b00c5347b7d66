/* Stand-in for Android-PickerView (com.contrarywind, not served): real names, a plain drawn wheel (no fling or 3D). */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
