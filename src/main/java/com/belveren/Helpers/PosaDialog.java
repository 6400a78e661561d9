/*
 * Shows a short message dialog near the top of the screen in three styles, error, success and
 * warning, which differ only in background drawable and icon. Each call builds a dialog from the
 * same layout, positions it through params, shows it and lets the user swipe it away through
 * SwipeDismissListener. A two-second CountDownTimer then slides the dialog off the top and
 * dismisses it using a second listener. The dialog can't be cancelled by back press or outside
 * touch, so the swipe and the timer are the only ways it closes.
 */
package com.belveren.Helpers;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;

public class PosaDialog {

    /**
     * The activity serves as the dialog's context and is also used by SwipeDismissListener to read
     * the screen size for a downward dismissal.
     */
    public static void error(final Activity activity, String message) {
        final Dialog dialog = new Dialog(activity);
        // Window attributes are replaced before the content is set; requestWindowFeature must come
        // before setContentView, or the framework throws.
        dialog.getWindow().setAttributes(params(dialog));
        // A transparent window background lets only the layout's own background drawable show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.octo_custom_dialog);
        final RelativeLayout dialogView = (RelativeLayout) dialog.findViewById(R.id.dialogView);
        ImageView icon = (ImageView) dialog.findViewById(R.id.icon);
        TextView messageTxt = (TextView) dialog.findViewById(R.id.messageTxt);
        dialogView.setBackgroundResource(R.drawable.dialog_error);
        messageTxt.setText(message);
        icon.setImageResource(R.mipmap.error_icon);
        // This listener instance holds the drag state for touches on the message box.
        dialogView.setOnTouchListener(new SwipeDismissListener(dialogView, dialog, activity));
        dialog.show();
        // The 2000 ms timer ignores its ticks. On finish it builds a new listener with its own
        // closing flag, which slides the box up from its current y to above the top and then
        // dismisses the dialog.
        CountDownTimer timer = new CountDownTimer(2000, 100) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                final SwipeDismissListener swipeDismissListener = new SwipeDismissListener(dialogView, dialog, activity);
                swipeDismissListener.closeUpAndDismissDialog((int) dialogView.getY());

            }
        }.start();
    }

    /**
     * Copies the dialog's current window attributes, then pins the window to the top edge, 20
     * pixels down. flags is assigned rather than OR-ed, so every copied flag is dropped and only
     * dimming behind the dialog remains.
     */
    private static WindowManager.LayoutParams params(Dialog dialog) {
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.gravity = Gravity.TOP;
        wmlp.y = 20;
        wmlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        return wmlp;
    }

    /**
     * Same steps as error, with the success drawable and icon.
     */
    public static void success(final Activity activity, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setAttributes(params(dialog));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.octo_custom_dialog);
        final RelativeLayout dialogView = (RelativeLayout) dialog.findViewById(R.id.dialogView);
        ImageView icon = (ImageView) dialog.findViewById(R.id.icon);
        TextView messageTxt = (TextView) dialog.findViewById(R.id.messageTxt);
        dialogView.setBackgroundResource(R.drawable.dialog_success);
        messageTxt.setText(message);
        icon.setImageResource(R.mipmap.success_icon);
        dialogView.setOnTouchListener(new SwipeDismissListener(dialogView, dialog, activity));
        dialog.show();
        CountDownTimer timer = new CountDownTimer(2000, 100) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                final SwipeDismissListener swipeDismissListener = new SwipeDismissListener(dialogView, dialog, activity);
                swipeDismissListener.closeUpAndDismissDialog((int) dialogView.getY());

            }
        }.start();
    }

    /**
     * Same steps as error, with the warning drawable and the info icon.
     */
    public static void warning(final Activity activity, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setAttributes(params(dialog));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.octo_custom_dialog);
        final RelativeLayout dialogView = (RelativeLayout) dialog.findViewById(R.id.dialogView);
        ImageView icon = (ImageView) dialog.findViewById(R.id.icon);
        TextView messageTxt = (TextView) dialog.findViewById(R.id.messageTxt);
        dialogView.setBackgroundResource(R.drawable.dialog_warning);
        messageTxt.setText(message);
        icon.setImageResource(R.mipmap.info_icon);
        dialogView.setOnTouchListener(new SwipeDismissListener(dialogView, dialog, activity));
        dialog.show();
        CountDownTimer timer = new CountDownTimer(2000, 100) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                final SwipeDismissListener swipeDismissListener = new SwipeDismissListener(dialogView, dialog, activity);
                swipeDismissListener.closeUpAndDismissDialog((int) dialogView.getY());

            }
        }.start();
    }
}
