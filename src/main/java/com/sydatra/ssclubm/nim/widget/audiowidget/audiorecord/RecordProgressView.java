/*
 * Draws a white filled disc 32dp in radius at the view's centre, with a 4dp pink arc on its edge.
 * The arc starts at the top and sweeps clockwise in proportion to currentDuration divided by
 * maxDuration. setMaxDuration must get a positive value before setCurrentDuration, because the -1
 * default makes the sweep negative.
 */
package com.sydatra.ssclubm.nim.widget.audiowidget.audiorecord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sydatra.mz.DensityUtil;
import androidx.annotation.Nullable;
import com.sydatra.ssclubm.R;

public class RecordProgressView extends View {

    private Paint arcPaint;
    private Context context;
    private float paddingDp = DensityUtil.dpToPx(10);
    /**
     * The disc size is fixed in dp and does not depend on the view's measured size.
     */
    private float circleRadius = DensityUtil.dpToPx(32);
    private float strokeWidth = DensityUtil.dpToPx(4);
    /**
     * Canvas measures 0 degrees at three o'clock, so -90 starts the arc at twelve o'clock, and
     * positive sweeps run clockwise.
     */
    private float startAngle = -90.0f;
    private float sweepAngle = 0.0f;
    private float maxDuration = -1;
    private float currentDuration;
    private RectF arcRect;

    public RecordProgressView(Context context) {
        this(context, null);
    }

    public RecordProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(getResources().getColor(R.color.color_FF76A3));
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Truncates toward zero, so 14.9 returns 14.
     */
    public int getCurrentDuration() {
        return (int) currentDuration;
    }

    public void reset() {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Moving the origin to the centre lets the disc and the arc be drawn around (0, 0).
        canvas.translate(this.getWidth() / 2, this.getHeight() / 2);
        // Built once, since the radius never changes.
        if (arcRect == null) {
            arcRect = new RectF(-circleRadius, -circleRadius, circleRadius, circleRadius);
        }
        // One Paint is shared by the disc and the arc, so its style and colour are set again on
        // every draw.
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(Color.WHITE);
        canvas.drawCircle(0, 0, circleRadius, arcPaint);
        arcPaint.setColor(getResources().getColor(R.color.color_FF76A3));
        arcPaint.setStyle(Paint.Style.STROKE);
        // useCenter false draws only the rim, not a wedge. The stroke is centred on the radius, so
        // half of its width lies outside the disc.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);
        canvas.restore();
    }


    public void setCurrentDuration(float duration) {
        // With maxDuration 60, a duration of 15 gives 90 degrees, a quarter turn. invalidate
        // schedules the redraw.
        sweepAngle = duration/maxDuration * 360f;
        this.currentDuration = duration;
        invalidate();
    }

    public void setMaxDuration(float duration) {
        // Values of zero or less are ignored, so the previous maximum is kept.
        if (duration <= 0) {
            return;
        }
        this.maxDuration = duration;
    }

}
