/*
 * Collects the helpers that every screen inherits: JSON parsing with one Gson per activity
 * instance, dialogs through PosaDialog, hiding the keyboard, and styling the window.
 */
package com.belveren;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.belveren.Helpers.PosaDialog;
import com.google.gson.Gson;

/**
 * Base of every screen: a shared Gson, the error/success dialogs and the window helpers the
 * screens call.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Public and per instance; screens such as the tables screen parse server responses with it.
     */
    public Gson gson = new Gson();

    public void errorMessage(String message) {
        PosaDialog.error(this, message);
    }

    public void successMessage(String message) {
        PosaDialog.success(this, message);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so it hides the keyboard whichever view has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Hides the system navigation bar; a swipe brings it back for a moment only.
     */
    public void hideBackBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void txtBold(TextView textView) {
        // The font file is loaded from assets on every call and is not cached.
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue-Regular.otf"));
    }

    public void changeStatusColor(int color) {
        // Window.setStatusBarColor exists only from API level 21.
        getWindow().setStatusBarColor(color);
    }
}
