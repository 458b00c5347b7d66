/*
 * Base frame for drifting child views that keeps the animation bookkeeping and size data its
 * subclasses read. The list of running sets and the evaluator provider are created on attach and
 * released on detach, so animations can only be started while the layout is attached. The measured
 * size is cached on measure and on size change. loadImageSize caches the pixel size of one
 * drawable. MoveUpdateListener moves and fades a child along animated points, and
 * DriftAnimationListener tracks each set and removes its view when the set ends.
 */
package com.sydatra.ssclubm.widget.drift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;
import com.sydatra.mz.DriftController;
import com.sydatra.mz.EvaluatorProvider;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class AnimationLayout extends FrameLayout implements DriftController {

   /**
    * Created lazily in ensureInitialized and released and nulled in release, so it exists only
    * between attach and detach.
    */
   public EvaluatorProvider animatorHolder;
   /**
    * Every animation set still running: DriftAnimationListener adds a set when it is constructed
    * and removes it on end, and release cancels whatever remains.
    */
   public List<AnimatorSet> animatorSets;
   public final Random random = new Random();

   /**
    * Refreshed in onMeasure and onSizeChanged, then read by subclasses to place children.
    */
   public int measuredWidth;

   public int measuredHeight;

   /**
    * Set by loadImageSize and overwritten on each call, so these fields describe only the most
    * recent resource.
    */
   public float imageWidth;

   public float imageHeight;

   public void release() {
      removeAllViews();

      if (animatorSets != null) {
         for (AnimatorSet set : animatorSets) {
            // Listeners are cleared before cancel because cancelling ends the set. That would run
            // DriftAnimationListener.onAnimationEnd, which removes from animatorSets while this
            // loop is iterating over it.
            set.getListeners()
                    .clear();
            set.cancel();
         }
         animatorSets.clear();
         // After this, DriftAnimationListener cannot be constructed until ensureInitialized runs
         // again on the next attach.
         animatorSets = null;
      }
      if (animatorHolder != null) {
         animatorHolder.release();
         animatorHolder = null;
      }
   }

   /**
    * 加载图片尺寸
    *
    * @param resId 图片资源id
    */
   public void loadImageSize(@DrawableRes int resId) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // With inJustDecodeBounds set, only the image header is read: no bitmap is allocated and the
      // options receive the size. outWidth and outHeight are -1 when the resource cannot be
      // decoded as a bitmap.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeResource(getContext().getResources(), resId, options);

      imageWidth = options.outWidth;
      imageHeight = options.outHeight;
   }

   public void ensureInitialized() {
      // The null checks keep a repeated call from replacing objects that are already in use.
      if (animatorSets == null) {
         animatorSets = new ArrayList<>();
      }
      if (animatorHolder == null) {
         animatorHolder = new EvaluatorProvider();
      }
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      ensureInitialized();
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Detaching removes all children and cancels pending animations, so nothing keeps running
      // for a view that is off screen.
      release();
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      measuredWidth = getMeasuredWidth();
      measuredHeight = getMeasuredHeight();
   }

   @Override
   public void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);

      measuredWidth = getMeasuredWidth();
      measuredHeight = getMeasuredHeight();
   }

   /**
    * Moves the view to the animated point and fades it out as the animation runs.
    */
   public static class MoveUpdateListener implements ValueAnimator.AnimatorUpdateListener {

      private final View targetView;

      public MoveUpdateListener(View targetView) {
         this.targetView = targetView;
      }

      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
         // The animated value must be a PointF, as produced by an animator built with ofObject
         // over PointF start and end points.
         PointF value = (PointF) animation.getAnimatedValue();
         targetView.setX(value.x);
         targetView.setY(value.y);
         // Alpha falls linearly with the animated fraction: 1 at the start, 0.5 halfway and 0 at
         // the end.
         targetView.setAlpha(1 - animation.getAnimatedFraction());
      }
   }

   /**
    * This is an inner rather than static class because it uses the enclosing layout's animatorSets
    * and removeView.
    */
   public class DriftAnimationListener extends AnimatorListenerAdapter {

      private final AnimatorSet animatorSet;
      private View view;

      public DriftAnimationListener(View view, AnimatorSet animatorSet) {
         this.view = view;
         this.animatorSet = animatorSet;
         // Registering here needs animatorSets to exist, so ensureInitialized must have run first.
         animatorSets.add(animatorSet);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
         super.onAnimationEnd(animation);
         removeView(view);
         animatorSets.remove(animatorSet);
         // Nulling the reference lets the removed view be collected even while the listener is
         // still held by its set.
         view = null;
      }
   }

   public AnimationLayout(@NonNull Context context) {
      this(context, null);
   }

   public AnimationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
   }
}
