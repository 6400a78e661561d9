// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceIdService: a plain Service whose
// onTokenRefresh() a subclass overrides. Nothing here ever calls onTokenRefresh (no Firebase).
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
