/* Stand-in for Android-PickerView (com.contrarywind, not served): real names, a plain drawn wheel (no fling or 3D). */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * The adapter's items as text in a column, the current one in the middle, bold and between two lines.
 * A vertical drag moves the current item by whole rows and reports it when the finger lifts.
 */
public class WheelView extends View {
    private static final int DEFAULT_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int currentItem;
    private float downY;
    private int downItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY || height == 0) {
            height = (int) (rowHeight * DEFAULT_ROWS);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float middle = getHeight() / 2f;
        float top = middle - rowHeight / 2;
        paint.setColor(0xFFBBBBBB);
        canvas.drawLine(0, top, getWidth(), top, paint);
        canvas.drawLine(0, top + rowHeight, getWidth(), top + rowHeight, paint);
        int half = (int) ((middle - rowHeight / 2) / rowHeight);
        for (int k = -half; n > 0 && k <= half; k++) {
            // A cyclic wheel shows each item once; a plain one stops at its ends.
            if (cyclic ? k < -(n - 1) / 2 || k > n / 2 : currentItem + k < 0 || currentItem + k >= n) {
                continue;
            }
            Object item = adapter.getItem(((currentItem + k) % n + n) % n);
            paint.setColor(k == 0 ? 0xFF000000 : 0xFF999999);
            paint.setTypeface(k == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float baseline = middle + k * rowHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(item), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        if (n == 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downItem = currentItem;
            return true;
        }
        // The stub moves the wheel by whole rows that follow the finger, with no inertia, and
        // reports the item as the finger lifts. The library instead keeps scrolling after a flick,
        // settles on a row and reports the selected item only once the scroll has stopped.
        int item = downItem + Math.round((downY - event.getY()) / rowHeight);
        setCurrentItem(cyclic ? (item % n + n) % n : Math.max(0, Math.min(n - 1, item)));
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
        return true;
    }
}
