/*
 * Plain stand-in for the Twitter kit's TwitterCore (com.twitter.sdk.android.core), a sign-in
 * service that can't run here. Its session manager's active session is the account that the JVM
 * system property "signin.twitter" names as "id|name" (numeric id), read at each call; with the
 * property unset or empty there is none (null), which the app takes as a cancelled sign-in.
 */
package com.twitter.sdk.android.core;

public class TwitterCore {

    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<TwitterSession>() {
        @Override
        public TwitterSession getActiveSession() {
            String account = System.getProperty("signin.twitter");
            if (account == null || account.isEmpty()) {
                return null;
            }
            String[] parts = account.split("\\|", 2);
            return new TwitterSession(Long.parseLong(parts[0]), parts.length > 1 ? parts[1] : "");
        }
    };

    private TwitterCore() {
    }

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
