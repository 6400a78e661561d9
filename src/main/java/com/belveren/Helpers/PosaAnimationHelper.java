/*
 * Fades a view, or slides it along X or Y, keeping a hardware layer only while the animation runs.
 * Each method returns at once for a null view. On API 16 and up it drives the view's own
 * ViewPropertyAnimator. Below that it builds an ObjectAnimator whose listener removes the layer
 * again on end or cancel. The three methods differ only in the property animated, and the older Y
 * path also sets a linear interpolator.
 */
package com.belveren.Helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class PosaAnimationHelper {
    /**
     * Duration and delay are in milliseconds and are unboxed, so a null for either throws a
     * NullPointerException before anything starts.
     */
    public static void alphaAnimation(View targetView, Integer duration,
                                      Integer startDelay, float from, float to) {
        if(targetView == null) return;
        // The view's shared ViewPropertyAnimator is used here; setListener replaces any listener
        // set on it before, so earlier callbacks stop firing for later runs on this view.
        if(Build.VERSION.SDK_INT >= 16) {
            targetView.animate()
                    .alphaBy(from)
                    .alpha(to)
                    .setDuration(duration)
                    .setStartDelay(startDelay)
                    .withLayer().setListener(new AnimatorListenerAdapter() {
                // withLayer already turns the layer on and off around the run; these callbacks
                // also set the same layer types themselves at start and end.
                @Override
                public void onAnimationEnd(Animator animation) {
                    targetView.setLayerType(View.LAYER_TYPE_NONE, null);
                }
                @Override
                public void onAnimationStart(Animator animation) {
                    targetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }).start();
        }
        else {
            // Below API 16 the layer is switched on before start and again in onAnimationStart, so
            // the view is already on a hardware layer during any start delay.
            targetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            Animator alpha = ObjectAnimator.ofFloat(targetView, View.ALPHA, from, to);
            alpha.setDuration(duration);
            alpha.setStartDelay(startDelay);
            alpha.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    targetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Removal is posted to the view's queue rather than done inline, so it runs
                    // after the current end callback has returned.
                    targetView.post(new Runnable() {
                        @Override
                        public void run() {
                            targetView.setLayerType(View.LAYER_TYPE_NONE, null);
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    // Cancel drops the layer at once; Animator also calls onAnimationEnd after a
                    // cancel, which posts the same removal again.
                    targetView.setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            alpha.start();
        }
    }

    /**
     * Same flow as alphaAnimation but moves the view horizontally; from and to are pixel offsets
     * unboxed to float.
     */
    public static void translateXAnimation(View targetView, Integer duration,
                                           Integer startDelay, Integer from, Integer to) {
        if(targetView == null) return;
        if(Build.VERSION.SDK_INT >= 16) {
            targetView.animate()
                    .translationXBy(from)
                    .translationX(to)
                    .setDuration(duration)
                    .setStartDelay(startDelay)
                    .withLayer().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    targetView.setLayerType(View.LAYER_TYPE_NONE, null);
                }
                @Override
                public void onAnimationStart(Animator animation) {
                    targetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }).start();
        }
        else {
            targetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // ObjectAnimator animates between the two given offsets, so the view's current
            // translation is not used as the starting point.
            Animator alpha = ObjectAnimator.ofFloat(targetView, View.TRANSLATION_X, from, to);
            alpha.setDuration(duration);
            alpha.setStartDelay(startDelay);
            alpha.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    targetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    targetView.post(new Runnable() {
                        @Override
                        public void run() {
                            targetView.setLayerType(View.LAYER_TYPE_NONE, null);
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    targetView.setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            alpha.start();
        }
    }

    /**
     * Same flow as translateXAnimation, applied to the vertical offset.
     */
    public static void translateYAnimation(final View targetView, Integer duration,
                                           Integer startDelay, Integer from, Integer to) {
        if(targetView == null) return;
        if(Build.VERSION.SDK_INT >= 16) {
            targetView.animate()
                    .translationYBy(from)
                    .translationY(to)
                    .setDuration(duration)
                    .setStartDelay(startDelay)
                    .withLayer().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    targetView.setLayerType(View.LAYER_TYPE_NONE, null);
                }
                @Override
                public void onAnimationStart(Animator animation) {
                    targetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }).start();
        }
        else {
            targetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            Animator alpha = ObjectAnimator.ofFloat(targetView, View.TRANSLATION_Y, from, to);
            alpha.setDuration(duration);
            alpha.setStartDelay(startDelay);
            // Only this older vertical path sets a linear interpolator; the other paths keep the
            // animator's default easing.
            alpha.setInterpolator(new LinearInterpolator());
            alpha.addListener(new Animator.AnimatorListener() {
                // onAnimationStart is empty here, so the hardware layer comes only from the call
                // made before start.
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    targetView.post(new Runnable() {
                        @Override
                        public void run() {
                            targetView.setLayerType(View.LAYER_TYPE_NONE, null);
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    targetView.setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            alpha.start();
        }
    }
}
