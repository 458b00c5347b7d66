/*
 * Draws a row of vertical bars, each mirrored above and below the view's vertical centre, and
 * animates their lengths so they bounce like an audio level meter. start() marks a start as
 * pending and rebuilds the per-bar Wave and scale arrays, then the next onDraw() launches one
 * endlessly reversing animator per bar. Each animator writes into scales and invalidates the view.
 * drawWaves reads waves and scales together, so both arrays must stay barCount long, which
 * resetWaves() keeps true. stop() and detaching cancel the animators and redraw the bars at rest.
 */
package com.sydatra.ssclubm.nim.widget.audiowidget.audioplay;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sydatra.mz.DensityUtil;
import androidx.annotation.Nullable;
import com.sydatra.ssclubm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频播放跳动条
 */
public class AudioDanceView extends View {

    private Paint paint;
    private Context context;

    /**
     * Base animation period in milliseconds, later scaled by durationScale and by a random factor
     * for each bar.
     */
    private final long duration = 800L;

    private int barCount;
    private int barWidth = DensityUtil.dpToPx(3.0F);
    /**
     * Halves every bar's period, so with the random factor of 0.75 to 1.0 one swing lasts 300 to
     * 400 ms.
     */
    private double durationScale = 0.5;
    private float barSpacing = DensityUtil.dpToPx(5.0F);
    /**
     * Animation fraction for each bar, from 0 to 1, written by the animators and read in
     * drawWaves.
     */
    private float[] scales;
    private Wave[] waves;
    /**
     * Set by start() and cleared by the next onDraw(), which is where the animators are actually
     * launched.
     */
    private boolean startPending = false;
    private int color;
    /**
     * Bar lengths in dp, converted in place to pixels by init(); each value is the length drawn on
     * each side of the centre line.
     */
    private int[] barHeights = new int[]{4, 6, 8, 11, 6, 3, 4, 6, 8, 11, 6, 3};

    /**
     * Running animators, kept so resetWaves() and stop() can cancel them.
     */
    private List<Animator> animators = new ArrayList<>();

    public AudioDanceView(Context context) {
        this(context, null);
    }

    public AudioDanceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioDanceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioDanceView);
        // The bar color is white when unset.
        color = typedArray.getColor(R.styleable.AudioDanceView_dance_color, Color.WHITE);
        typedArray.recycle();

        init();
    }

    private void init() {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Round caps extend each line by half the stroke width at both ends, so a bar at scale 0
        // still shows as a dot.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(barWidth);

        for (int i = 0; i < barHeights.length; i++) {
            // The conversion happens in place, so from here on the array holds pixels.
            barHeights[i] = DensityUtil.dpToPx(barHeights[i]);
        }

        resetWaves();
    }

    /**
     * UNSPECIFIED and AT_MOST both keep the preferred size; only EXACTLY uses the parent's size.
     */
    private int measureSize(int preferredSize, int measureSpec) {
        int result = preferredSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = preferredSize;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Bars plus the gaps between them; with the default 12 bars that is 12 bars of 3 dp and 11
        // gaps of 5 dp, 91 dp in pixels.
        int preferredWidth = (int) (barWidth * barCount + barSpacing * (barCount - 1));
        int preferredHeight = DensityUtil.dpToPx(22.0F);

        int width = measureSize(preferredWidth, widthMeasureSpec);
        int height = measureSize(preferredHeight, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //开始波动
        if (startPending && scales != null) {
            for (int i = 0; i < scales.length; i++) {
                animateBar(i);
            }
            startPending = false;
        }

        canvas.save();
        // Moves the origin to the vertical centre, so each bar is drawn as two lines from 0, one
        // to stopY and one to -stopY.
        canvas.translate(0, this.getHeight() / 2);

        drawWaves(canvas);

        canvas.restore();
    }

    private void drawWaves(Canvas canvas) {
        for (int i = 0; i < barCount; i++) {
            // x of the bar's centre, so the stroke of width barWidth fits inside its slot.
            float startX = barSpacing * i + barWidth * i + barWidth / 2f;

            float startY = 0;
            // For a direction -1 wave starting at 0, stopY is -height*scale; for a direction 1
            // wave starting at -height it is -height*(1-scale). With height 11 and scale 0.25 the
            // first gives -2.75 and the second -8.25, so the two kinds of bar move in opposite
            // phase.
            float stopY = waves[i].startPosition + waves[i].direction * waves[i].distance * scales[i];

            canvas.drawLine(startX, startY, startX, stopY, paint);
            canvas.drawLine(startX, startY, startX, -stopY, paint);
        }
    }

    private void animateBar(final int index) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scales[index] = (float) animation.getAnimatedValue();
                invalidate();
            }

        });

        // Random factor in [0.75, 1.0), so the bars drift out of step with one another.
        double randomDurationScale = (Math.random() / 4) + 0.75;

        valueAnimator.setDuration((long) (duration * randomDurationScale * durationScale));
        // Infinite REVERSE repeat runs the scale from 0 to 1 and back, so each bar grows and
        // shrinks without a jump.
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.start();
        animators.add(valueAnimator);
    }

    public void resetWaves() {
        // Cancelling before the arrays are rebuilt stops old animators from writing into a
        // replaced scales array.
        if (animators != null && animators.size() > 0) {
            for (Animator animator : animators) {
                animator.cancel();
            }
            animators.clear();
        }
        barCount = barHeights.length;
        scales = new float[barCount];
        for (int i = 0; i < scales.length; i++) {
            // Scale 1 with a direction -1 wave draws each bar at its full height while no
            // animation runs.
            scales[i] = 1;
        }

        waves = new Wave[barCount];

        for (int i = 0; i < barHeights.length; i++) {

            int height = barHeights[i];

            // When no start is pending every bar gets direction -1, giving a still row of
            // full-height bars; during start() about half the bars are randomly set to the
            // opposite phase.
            if (Math.random() < 0.5 || !startPending) {
                waves[i] = new Wave(-1, height, 0, -height);
            } else {
                waves[i] = new Wave(1, height, -height, 0);
            }


        }
    }

    public void start() {

        // Must be set before resetWaves() so the random phase choice applies; invalidate() then
        // triggers the onDraw() that starts the animators.
        startPending = true;

        resetWaves();
        invalidate();

    }

    public void stop() {

        // A start not yet drawn is dropped too, so the next onDraw() launches nothing.
        startPending = false;
        // Resetting and redrawing happen only when animators exist; with none, the bars are left
        // as they are.
        if (animators != null && animators.size() > 0) {
            for (Animator animator : animators) {
                animator.cancel();
            }

            resetWaves();
            invalidate();
        }
    }

    public AudioDanceView setColor(int color) {

        // Changes only the paint; the color field read at construction stays as it was.
        paint.setColor(color);

        return this;
    }

    /**
     * The given array is converted from dp to pixels in place and kept; when it is null or empty
     * it is stored but the waves are not rebuilt.
     */
    public AudioDanceView setBarHeights(int[] barHeights) {
        this.barHeights = barHeights;

        if (barHeights != null && barHeights.length > 0) {

            for (int i = 0; i < barHeights.length; i++) {
                barHeights[i] = DensityUtil.dpToPx(barHeights[i]);
            }
            this.barHeights = barHeights;
            resetWaves();
        }

        return this;
    }

    /**
     * Motion of one bar: drawWaves uses direction, distance and startPosition to turn the bar's
     * scale into a line end, while targetPosition is stored but not read there.
     */
    public class Wave {
        public int direction;
        public float distance;
        public float startPosition;
        public float targetPosition;

        public Wave() {

        }

        public Wave(int direction, float distance, float startPosition, float targetPosition) {
            this.direction = direction;
            this.distance = distance;
            this.startPosition = startPosition;
            this.targetPosition = targetPosition;
        }

        @Override
        public String toString() {
            return "Wave{" +
                    "direction=" + direction +
                    ", distance=" + distance +
                    ", startPosition=" + startPosition +
                    ", targetPosition=" + targetPosition +
                    '}';
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the animators so they stop invalidating a detached view.
        stop();
    }

}
