/*
 * Plain stand-in for Firebase's FirebaseInstanceId (com.google.firebase.iid), the push-messaging
 * service that can't run here: hands out a token made on this device, a random UUID made once
 * per process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
