/*
 * Plain stand-in for the Twitter kit's TwitterSession (com.twitter.sdk.android.core), a sign-in
 * service that can't run here: the user id and name of the signed-in account.
 */
package com.twitter.sdk.android.core;

public class TwitterSession {

    private final long userId;
    private final String userName;

    TwitterSession(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
