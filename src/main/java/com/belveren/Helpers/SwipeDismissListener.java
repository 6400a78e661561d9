/*
 * Lets a dialog's content box be dragged with a finger and dismisses the dialog once the drag
 * passes a threshold. onTouch records the start position on touch-down, moves the box with the
 * finger while growing or shrinking its height, and on release snaps it back to y 0. Dragging up
 * by a quarter of the box's height, or down by half of it, runs a 300 ms slide off the top or
 * bottom edge and then dismisses the dialog. The close methods can also be called directly, as the
 * timed close does, and they set a flag that stops later drags.
 */
package com.belveren.Helpers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class SwipeDismissListener implements View.OnTouchListener{


    /**
     * Height captured at touch-down; it sets the thresholds and is restored on release.
     */
    private int defaultViewHeight;

    private RelativeLayout baseLayout;
    /**
     * Last raw screen Y of the finger, updated after each handled move.
     */
    private int previousFingerPosition = 0;
    /**
     * Box y at touch-down; drag distance is measured from here.
     */
    private int baseLayoutPosition = 0;
    /**
     * Set by either close method and never cleared, so any move after a close has begun is
     * ignored.
     */
    private boolean isClosing = false;
    private boolean isScrollingUp = false;
    private boolean isScrollingDown = false;
    private Activity activity;
    private Dialog dialog;
    public SwipeDismissListener(RelativeLayout baseLayout, Dialog dialog, Activity activity){
        this.baseLayout = baseLayout;
        this.activity = activity;
        this.dialog = dialog;
    }

    public void closeDownAndDismissDialog(int currentYPosition){
        isClosing = true;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;
        // Animates the view's y from the given position to the screen height plus the box height,
        // so the box ends fully below the screen.
        ObjectAnimator positionAnimator = ObjectAnimator.ofFloat(baseLayout, "y", currentYPosition, (screenHeight + baseLayout.getHeight()));

        positionAnimator.setDuration(300);
        positionAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The dialog is dismissed only when the slide ends.
                dialog.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        positionAnimator.start();

    }

    public void closeUpAndDismissDialog(int currentYPosition){
        isClosing = true;
        // Ends at minus the box height, so the box finishes just above its parent's top edge.
        ObjectAnimator positionAnimator = ObjectAnimator.ofFloat(baseLayout, "y", currentYPosition, -baseLayout.getHeight());

        positionAnimator.setDuration(300);
        positionAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                try{

                    dialog.dismiss();
                }catch (Exception e){
                    // dialog may already have been dismissed
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        positionAnimator.start();

    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Raw Y is in screen coordinates, so finger deltas are not affected by the box moving
        // under the finger.
        int currentYPosition = (int) event.getRawY();

        switch (event.getAction()&MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                defaultViewHeight = baseLayout.getHeight();
                previousFingerPosition = currentYPosition;
                baseLayoutPosition = (int) baseLayout.getY();
                break;
            // Release snaps y to 0 rather than to the touch-down position, and restores the height
            // only if a downward drag changed it.
            case MotionEvent.ACTION_UP:
                if (isScrollingUp) {
                    baseLayout.setY(0);
                    isScrollingUp = false;
                }

                if (isScrollingDown) {
                    baseLayout.setY(0);
                    baseLayout.getLayoutParams().height = defaultViewHeight;
                    baseLayout.requestLayout();
                    isScrollingDown = false;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if(!isClosing){
                    int currentYPosition1 = (int) baseLayout.getY();

                    // scrolling up
                    if(previousFingerPosition > currentYPosition){
                        if(!isScrollingUp){
                            isScrollingUp = true;
                        }

                        // layout was shrunk by an earlier downward drag: grow it back
                        if(baseLayout.getHeight() < defaultViewHeight){
                            // The finger delta is negative here, so the height grows by the
                            // distance moved; for example, height 100 with the finger going from
                            // 500 to 480 gives 120.
                            baseLayout.getLayoutParams().height = baseLayout.getHeight() - (currentYPosition - previousFingerPosition);
                            baseLayout.requestLayout();
                        }
                        // full height: dismiss once dragged far enough up
                        else{
                            // The upward threshold is a quarter of the start height, e.g. 200
                            // gives 50; the difference is positive when the box sits above its
                            // start.
                            int positionDifferenceTiredHold = defaultViewHeight /4;
                            int positionDifference = baseLayoutPosition - currentYPosition1;

                            if(positionDifference > positionDifferenceTiredHold){
                                closeUpAndDismissDialog(currentYPosition1);

                                // break leaves the switch and skips the position update; isClosing
                                // then blocks further moves.
                                break;
                            }
                        }
                        // Moves the box by the finger delta, which is negative when dragging up.
                        baseLayout.setY(baseLayout.getY() + (currentYPosition - previousFingerPosition));
                    }
                    // scrolling down
                    else{
                        // Equal positions also land in this branch, since only a strictly higher
                        // finger counts as up.
                        if(!isScrollingDown){
                            isScrollingDown = true;
                        }

                        int positionDifference = Math.abs(baseLayoutPosition - currentYPosition1);
                        // The downward threshold is half the start height, e.g. 200 gives 100,
                        // measured as an absolute distance from the start y.
                        int tiredHoldToClose = defaultViewHeight / 2;

                        if(positionDifference > tiredHoldToClose){
                            closeDownAndDismissDialog(currentYPosition1);
                            break;
                        }

                        // The top moves down by the delta while the height shrinks by the same
                        // amount, so the bottom edge stays put; for example, a delta of 10 on y 20
                        // and height 200 gives y 30 and height 190.
                        baseLayout.setY(baseLayout.getY() + (currentYPosition - previousFingerPosition));
                        baseLayout.getLayoutParams().height = baseLayout.getHeight() - (currentYPosition - previousFingerPosition);
                        baseLayout.requestLayout();
                    }
                    previousFingerPosition = currentYPosition;
                }
                break;
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this listener.
        return true;
    }

}
