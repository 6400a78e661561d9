// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId, with only the members the app
// calls. No Firebase project is reachable here, so no token is ever issued: getToken() returns null,
// as the library does before a token exists.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
