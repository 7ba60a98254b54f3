/*
 * Plain stand-in for the Facebook SDK's Profile (com.facebook), a sign-in service that can't run
 * here. The current profile is the account that the JVM system property "signin.facebook" names
 * as "id|name", read at each call; with the property unset or empty there is none (null), which
 * the app takes as a cancelled sign-in.
 */
package com.facebook;

public class Profile {

    private final String id;
    private final String name;

    private Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        String account = System.getProperty("signin.facebook");
        if (account == null || account.isEmpty()) {
            return null;
        }
        String[] parts = account.split("\\|", 2);
        return new Profile(parts[0], parts.length > 1 ? parts[1] : "");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
