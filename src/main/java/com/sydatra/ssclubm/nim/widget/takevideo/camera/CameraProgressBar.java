/*
 * A tap goes out through the click listener as onTakePicture. A long press calls onLongPressStart
 * and sets longPressing, and onTouchEvent then reports onRecordFinish on the next up or cancel.
 * The owner drives the ring by calling setProgress with values up to maxProgress. reset clears the
 * progress and drops a held press.
 */
package com.sydatra.ssclubm.nim.widget.takevideo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sydatra.mz.DensityUtil;

/** Shutter button: a tap takes a picture; a long press records until release, the ring showing progress. */
public class CameraProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private OnProgressTouchListener listener;
    private int maxProgress = 100;
    private int progress;
    private boolean longPressing;

    public CameraProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(DensityUtil.dpToPx(4));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onTakePicture(this);
            }
        });
        setOnLongClickListener(v -> {
            // A press is marked only when there is a listener to tell. Returning true consumes the
            // long click, so releasing it does not also fire the click listener and take a
            // picture.
            longPressing = listener != null;
            if (longPressing) {
                listener.onLongPressStart(this);
            }
            return true;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The check runs before super, so the finish is reported on the same up or cancel that the
        // view itself then handles.
        if (longPressing && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            longPressing = false;
            listener.onRecordFinish(this);
        }
        // Passing the event on keeps the click and long-click detection working.
        return super.onTouchEvent(event);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        // Capped at maxProgress but with no lower bound.
        this.progress = Math.min(progress, maxProgress);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Back to zero; a press still held no longer counts as recording. */
    public void reset() {
        // With longPressing cleared, the later up of that press reports no onRecordFinish.
        longPressing = false;
        setProgress(0);
    }

    public void setOnProgressTouchListener(OnProgressTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke width so the ring's outer edge is not clipped by
        // the view bounds.
        float half = paint.getStrokeWidth() / 2;
        ring.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawOval(ring, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFF76A3);
        // The arc starts at the top (-90°) and sweeps clockwise; for example, progress 25 of 100
        // sweeps 90°.
        canvas.drawArc(ring, -90, 360f * progress / maxProgress, false, paint);
    }

    public interface OnProgressTouchListener {
        void onLongPressStart(CameraProgressBar view);

        void onFocus(float x, float y);

        void onRecordFinish(CameraProgressBar view);

        void onZoom(boolean zoomIn);

        void onTakePicture(CameraProgressBar view);
    }
}
