/*
 * Keeps a static reference to the running Application, set in onCreate, so getInstance works from
 * anywhere once the app has started and returns null before that.
 */
package com.belveren;

import android.app.Application;
import android.content.Intent;

import com.belveren.Activity.LoginActivity;
import com.belveren.Helpers.MyPreferenceManager;

/**
 * The application class: holds the one instance for code that has no Context at hand, the shared
 * preferences and the logout.
 */
public class AppController extends Application {

    /**
     * Set in onCreate; static so other classes can reach it without a Context.
     */
    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static AppController getInstance() {
        return mInstance;
    }

    public MyPreferenceManager getPrefManager() {
        // No preference object is kept here; each call asks MyPreferenceManager for it, using the
        // application context.
        return MyPreferenceManager.getInstance(this);
    }

    /**
     * Its one caller uses no result and nothing loads images through Volley, so there is nothing
     * to build.
     */
    public void getImageLoader() {
    }

    /**
     * Clears the stored session and opens the login screen in a new task, so no signed-in screen
     * stays behind it.
     */
    public void logout() {
        getPrefManager().clear();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK works only together with NEW_TASK, and NEW_TASK is also required to start an
        // activity from an Application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
