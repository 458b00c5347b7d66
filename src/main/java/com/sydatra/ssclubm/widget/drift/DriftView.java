/*
 * Spawns image views drawn at random from a list of drawable ids, and floats each one from the
 * bottom centre to the top of the layout. Each view runs an alpha and scale entrance together with
 * a move along a curve shaped by two random control points. Both animations share one set, which
 * the base class tracks and which removes the view when it ends. Tapping a view hides it and
 * notifies clickListener. Resources must be added and the layout attached and measured before
 * spawnDrift is called.
 */
package com.sydatra.ssclubm.widget.drift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.sydatra.ssclubm.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DriftView extends AnimationLayout {

   /**
    * Milliseconds for the alpha and scale entrance, read from attributes with a default of 1500.
    */
   private int fadeDuration;

   /**
    * 动画移动时间
    */
   private int moveDuration;

   /**
    * 资源列表
    */
   private final List<Integer> resourceIds;

   /**
    * View click listening
    */
   public OnDriftClickListener clickListener;

   private FrameLayout.LayoutParams createLayoutParams(int resId) {
      // This overwrites imageWidth and imageHeight, which createMoveAnimator then reads for the
      // same view, so it has to run just before addDriftView for the same resource.
      loadImageSize(resId);
      return new FrameLayout.LayoutParams((int) imageWidth, (int) imageHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
   }

   /**
    * Moves the view from the bottom center to the top along a random curve
    */
   private ValueAnimator createMoveAnimator(View view) {
      // Chooses whether the end point shifts to the right (1) or to the left (-1).
      float leftRight = random.nextBoolean() ? 1 : -1;

      // The start is centred horizontally with the image's bottom on the layout's bottom, and the
      // end is at the top, shifted by up to 99 pixels. For example, with a 1080x1920 layout and an
      // 80x80 image, the start is (500, 1840) and the end x falls from 401 to 599 at y 0.
      PointF start = new PointF((measuredWidth - imageWidth) / 2, measuredHeight - imageHeight);
      PointF end = new PointF((measuredWidth - imageWidth) / 2 + leftRight * random.nextInt(100), 0);

      PointF control1 = randomPoint(1);
      PointF control2 = randomPoint(2);

      // The evaluator comes from animatorHolder, which exists only after the layout has been
      // attached.
      ValueAnimator valueAnimator = ValueAnimator.ofObject(animatorHolder.getEvaluator(control1, control2), start, end);
      valueAnimator.addUpdateListener(new MoveUpdateListener(view));
      valueAnimator.setInterpolator(new LinearInterpolator());
      return valueAnimator.setDuration(moveDuration);
   }

   private AnimatorSet createFadeAnimator(View view) {
      // Over fadeDuration, alpha rises from 0.2 to 1 while both scales grow from 0.4 to 1.4 times
      // the view's size.
      ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, ALPHA, 0.2f, 1f);
      ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, SCALE_X, 0.4f, 1.4f);
      ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, SCALE_Y, 0.4f, 1.4f);
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
      animatorSet.setInterpolator(new LinearInterpolator());
      return animatorSet.setDuration(fadeDuration);
   }


   private PointF randomPoint(int part) {
      PointF pointF = new PointF();
      // x falls in [0, width - 100) and y in [0, height - 100) divided by part, so part 2 keeps
      // the second control point higher. With a height of 1920, y reaches up to 1819 for part 1
      // but only 909.5 for part 2. Random.nextInt needs a positive bound, so the layout must
      // measure more than 100 pixels each way.
      pointF.x = random.nextInt(measuredWidth - 100);
      pointF.y = (float) random.nextInt(measuredHeight - 100) / part;

      return pointF;
   }

   private void readAttributes(AttributeSet attrs) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.KsgLikeView);
      // Both times are in milliseconds.
      fadeDuration = typedArray.getInteger(R.styleable.KsgLikeView_ksg_enter_duration, 1500);
      moveDuration = typedArray.getInteger(R.styleable.KsgLikeView_ksg_curve_duration, 4500);
      typedArray.recycle();
   }

   private void addDriftView(View view, FrameLayout.LayoutParams lp) {
      AnimatorSet fadeAnimator = createFadeAnimator(view);
      ValueAnimator moveAnimator = createMoveAnimator(view);

      AnimatorSet animatorSet = new AnimatorSet();
      // The combined set ends only when both children have ended, so with the defaults a view
      // stays for the 4500 ms move.
      animatorSet.playTogether(moveAnimator, fadeAnimator);
      // The listener registers the set in animatorSets and removes the view once the set ends.
      animatorSet.addListener(new DriftAnimationListener(view, animatorSet));
      animatorSet.start();

      // The layout params give bottom-centre gravity, but the move animator then sets x and y
      // directly.
      super.addView(view, lp);
   }

   @Override
   public void addResourceList(List<Integer> resIdList) {
      // Duplicates are kept, so they weight the random pick: with [a, a, b], a comes up two times
      // in three.
      this.resourceIds.addAll(resIdList);
   }

   @Override
   public void addResources(Integer... resIds) {
      addResourceList(Arrays.asList(resIds));
   }

   @Override
   public void addResource(int resId) {
      // Boxes the single id and sends it through the varargs path.
      addResources(resId);
   }

   @Override
   public void spawnDrift() {
      // An empty list stops the spawn with an exception carrying this message.
      if (resourceIds.isEmpty()) {
         throw new NullPointerException("Missing resource file\uff01");
      }

      // The index is uniform over list positions, not over distinct ids.
      int resId = Math.abs(resourceIds.get(random.nextInt(resourceIds.size())));

      FrameLayout.LayoutParams lp = createLayoutParams(resId);

      AppCompatImageView driftView = new AppCompatImageView(getContext());
      driftView.setImageResource(resId);
      driftView.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            // The view is only hidden, not removed; it stays a child until its animation set ends
            // and the listener removes it.
            v.setVisibility(GONE);
            if (clickListener != null) {
               clickListener.onDriftClick();
            }
         }
      });
      addDriftView(driftView, lp);
   }

   public DriftView(Context context) {
      this(context, null);
   }

   public DriftView(Context context, AttributeSet attrs) {
      super(context, attrs);

      // Attributes are read before the list is created; neither step depends on the other.
      readAttributes(attrs);

      resourceIds = new ArrayList<Integer>();
   }

   /**
    * Called with no arguments after a tapped drift view has been hidden.
    */
   public interface OnDriftClickListener {
      void onDriftClick();
   }
}
