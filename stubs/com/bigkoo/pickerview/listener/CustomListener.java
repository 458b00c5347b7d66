/* Stand-in for Android-PickerView (com.contrarywind, not served): real names, no wheel drawing. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
