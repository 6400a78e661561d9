package com.belveren;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.belveren.Activity.LoginActivity;
import com.belveren.Helpers.MyPreferenceManager;

/**
 * The application class: holds the one instance for code that has no Context at hand, the shared
 * preferences and the logout.
 */
public class AppController extends Application {

    private static AppController mInstance;

    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static AppController getInstance() {
        return mInstance;
    }

    public MyPreferenceManager getPrefManager() {
        return MyPreferenceManager.getInstance(this);
    }

    public ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            mRequestQueue = Volley.newRequestQueue(this);
            mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
                private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }

    /**
     * Clears the stored session and opens the login screen in a new task, so no signed-in screen
     * stays behind it.
     */
    public void logout() {
        getPrefManager().clear();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
