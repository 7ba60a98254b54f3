/*
 * Plain stand-in for the Twitter kit's SessionManager (com.twitter.sdk.android.core), a sign-in
 * service that can't run here: gives the signed-in session, or null when there is none.
 */
package com.twitter.sdk.android.core;

public interface SessionManager<T> {
    T getActiveSession();
}
