/*
 * Plain stand-in for Google Sign-In's GoogleSignIn (play-services-auth), a sign-in service that
 * can't run here. The signed-in account is the one that the JVM system property "signin.google"
 * names as "id|email|name", read at each call; with the property unset or empty there is none
 * (null), which the app takes as a cancelled sign-in.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String account = System.getProperty("signin.google");
        if (account == null || account.isEmpty()) {
            return null;
        }
        String[] parts = account.split("\\|", 3);
        return new GoogleSignInAccount(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    }
}
