/*
 * Overlays the camera preview and turns touches into focus and zoom requests. Every event goes to
 * the scale detector first, and the tap detector sees events only while no pinch is in progress. A
 * single tap stores the point, draws a ring there and reports the view coordinates through
 * onFocus. Pinch steps report onZoom. The hideFocus runnable clears the point after a delay, and
 * release cancels it.
 */
package com.sydatra.ssclubm.nim.widget.takevideo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.sydatra.mz.DensityUtil;

/** Over the preview: a tap focuses there (and shows the focus ring), a pinch zooms. */
public class CameraView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector tapDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Held as one instance so removeCallbacks can cancel the pending hide.
     */
    private final Runnable hideFocus = () -> setFoucsPoint(null);
    private OnViewTouchListener listener;
    private PointF focusPoint;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(DensityUtil.dpToPx(1));
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                setFoucsPoint(new PointF(e.getX(), e.getY()));
                if (listener != null) {
                    listener.onFocus(e.getX(), e.getY());
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // a step each time the fingers have moved 10% apart or together
                if (Math.abs(detector.getScaleFactor() - 1) < 0.1f || listener == null) {
                    return false;
                }
                listener.onZoom(detector.getScaleFactor() > 1);
                return true;
            }
        });
    }

    /** Shows the focus ring at point for a second (null hides it). */
    public void setFoucsPoint(PointF point) {
        focusPoint = point;
        // Cancelling the earlier hide gives each new tap the full second.
        removeCallbacks(hideFocus);
        if (point != null) {
            postDelayed(hideFocus, 1000);
        }
        invalidate();
    }

    public void setOnViewTouchListener(OnViewTouchListener listener) {
        this.listener = listener;
    }

    public void release() {
        removeCallbacks(hideFocus);
        // Stops the pending hide from running and stops further reports once the owner is done.
        listener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            tapDetector.onTouchEvent(event);
        }
        // Returning true keeps the whole gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (focusPoint != null) {
            // The ring has a fixed 36 dp radius, centred on the tapped point.
            canvas.drawCircle(focusPoint.x, focusPoint.y, DensityUtil.dpToPx(36), paint);
        }
    }

    public interface OnViewTouchListener {
        void onFocus(float x, float y);

        void onZoom(boolean zoomIn);
    }
}
