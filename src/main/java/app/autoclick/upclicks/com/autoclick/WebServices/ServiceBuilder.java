/*
 * Makes a new OkHttp client and Retrofit router on every getRouter call. The interceptor reads the
 * session when each request is sent, not when the router is built, so a router made before sign-in
 * still sends the token once one is stored.
 */
package app.autoclick.upclicks.com.autoclick.WebServices;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.autoclick.upclicks.com.autoclick.BuildConfig;
import app.autoclick.upclicks.com.autoclick.Models.UserSession.Session;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the backend. The base URL is BuildConfig.API_URl unless the
 * system property "autoclick.api.url" names another; a stored session's token goes with every
 * call, and callbacks run on the main thread.
 */
public class ServiceBuilder {
    /**
     * Setting this system property before getRouter points every call at another server;
     * BuildConfig.API_URl is only the fallback.
     */
    public static final String API_URL_PROPERTY = "autoclick.api.url";

    public static Router getRouter(final Context context) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                Session session = SessionHelper.getUserSession(context);
                // A guest has no session, so the request goes without an Authorization header.
                if (session != null)
                    request.header("Authorization", "Bearer " + session.getAccess_token());
                return chain.proceed(request.build());
            }
        }).build();
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, BuildConfig.API_URl))
                .client(client)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting to the main looper runs every Retrofit callback on the UI
                        // thread, so callbacks can touch views directly.
                        mainThread.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Router.class);
    }
}
