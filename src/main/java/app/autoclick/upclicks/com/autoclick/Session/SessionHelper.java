/*
 * Stores the session and the profile as Gson JSON strings in one private preferences file and
 * parses the session on each read. isLogin and the Authorization header added by ServiceBuilder
 * both go through getUserSession, so a stored session is what makes the member signed in.
 */
package app.autoclick.upclicks.com.autoclick.Session;

import android.content.Context;
import android.content.SharedPreferences;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Profile;
import app.autoclick.upclicks.com.autoclick.Models.UserSession.Session;

import com.google.gson.Gson;

/**
 * Keeps the signed-in session (its access token) and the member's profile in SharedPreferences,
 * as Gson text.
 */
public class SessionHelper {
    private static final String PREFS = "user_session";
    private static final String SESSION = "session";
    private static final String PROFILE = "profile";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        return getUserSession(context) != null;
    }

    /**
     * With nothing stored, getString gives null and Gson turns null text into a null Session, so a
     * guest gets null rather than an exception.
     */
    public static Session getUserSession(Context context) {
        return new Gson().fromJson(prefs(context).getString(SESSION, null), Session.class);
    }

    public static void setUserSession(Context context, Session session) {
        prefs(context).edit().putString(SESSION, new Gson().toJson(session)).apply();
    }

    public static void setUserInfo(Context context, Profile profile) {
        prefs(context).edit().putString(PROFILE, new Gson().toJson(profile)).apply();
    }

    /**
     * clear drops the session and the profile together before the callback runs.
     */
    public static void logout(Context context, SessionCallBack callBack) {
        prefs(context).edit().clear().apply();
        callBack.setOnLogout();
    }

    public interface SessionCallBack {
        void setOnLogout();
    }
}
