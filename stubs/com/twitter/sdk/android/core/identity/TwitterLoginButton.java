/*
 * Plain stand-in for the Twitter kit's TwitterLoginButton (com.twitter.sdk.android.core.identity),
 * a sign-in service that can't run here: a button reading "Twitter". The app reads the signed-in
 * account from TwitterCore's session manager, the stand-in that answers with the account a setting
 * names.
 */
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class TwitterLoginButton extends Button {

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Twitter");
    }
}
