/*
 * Reacts to a new Firebase Instance ID token by saving it to private shared preferences under
 * regId. It then passes the token to sendRegistrationToServer. Finally it announces the token to
 * in-app listeners with a local broadcast named registrationComplete, carrying the token as an
 * extra.
 */
package com.belveren.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService
{
    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String recent_token = FirebaseInstanceId.getInstance().getToken();
        storeRegIdInPref(recent_token);
        sendRegistrationToServer(recent_token);

        // The broadcast is sent after storeRegIdInPref, so a receiver that reads regId from
        // preferences finds the new value.
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", recent_token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Only logs the token at error level, and nothing is sent anywhere here.
     */
    private void sendRegistrationToServer(String token) {
        Log.e(TAG, "sendRegistrationToServer: " + token);
    }

    private void storeRegIdInPref(String token) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        // commit writes synchronously, which lets the later broadcast rely on the stored value.
        editor.commit();
    }

}
