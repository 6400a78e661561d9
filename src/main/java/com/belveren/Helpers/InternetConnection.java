/*
 * Asks the system connectivity service for the active network; no network, or one that is not yet
 * connected, counts as unavailable.
 */
package com.belveren.Helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belveren.AppController;

/**
 * Tells whether the device has a connected network.
 */
public class InternetConnection {
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo() gives null when there is no active network, so the null check
        // comes first.
        return networkInfo != null && networkInfo.isConnected();
    }
}
