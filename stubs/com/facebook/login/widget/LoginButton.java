/*
 * Plain stand-in for the Facebook SDK's LoginButton (com.facebook.login.widget), a sign-in
 * service that can't run here: a button reading "Facebook". The app reads the signed-in account
 * from com.facebook.Profile, the stand-in that answers with the account a setting names.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginButton extends Button {

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Facebook");
    }
}
