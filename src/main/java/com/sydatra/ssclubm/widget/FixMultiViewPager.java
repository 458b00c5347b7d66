/*
 * A ViewPager that catches IllegalArgumentException thrown while deciding whether to intercept a
 * touch event. It logs the exception instead of letting it escape from touch handling.
 */
package com.sydatra.ssclubm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Describe:修复多点触碰时ViewPager的异常 <P/>
 */
public class FixMultiViewPager extends ViewPager {

    private static final String TAG = FixMultiViewPager.class.getSimpleName();

    public FixMultiViewPager(Context context) {
        super(context);
    }

    public FixMultiViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try{
            return super.onInterceptTouchEvent(ev);
        }catch (IllegalArgumentException e){
            Log.w(TAG,"onInterceptTouchEvent() ",e);
            e.printStackTrace();
            // Returning false means the pager does not take over this gesture, so the event keeps
            // flowing to its children.
            return false;
        }
    }
}
