/* Stand-in for Android-PickerView (com.contrarywind, not served): real names, a plain drawn wheel (no fling or 3D). */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
