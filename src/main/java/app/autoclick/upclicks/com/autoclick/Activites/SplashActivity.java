package app.autoclick.upclicks.com.autoclick.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

/**
 * Shows about four seconds of progress, then opens home or login depending on the stored session.
 */
public class SplashActivity extends BaseActitvty {
    int progressStatus = 0;
    Handler handler = new Handler();
    @BindView(R.id.loading_progress)
    ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Advance the progress in a background thread
        new Thread(new Runnable() {
            public void run() {
                while (progressStatus < 100 && !isFinishing() && !isDestroyed()) {
                    progressStatus += 1;
                    // Update the progress bar on the UI thread
                    handler.post(new Runnable() {
                        public void run() {
                            loading.setProgress(progressStatus);
                        }
                    });
                    try {
                        // Sleep for 40 milliseconds so the progress is shown slowly
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The loop also exits early when the splash is finishing or destroyed (back
                // pressed); then no screen is opened.
                if (progressStatus == 100) {
                    Intent intent;
                    if (SessionHelper.isLogin(SplashActivity.this)) {
                        intent = new Intent(SplashActivity.this, HomeActivity.class);
                    } else {
                        intent = new Intent(SplashActivity.this, LoginActivity.class);
                    }
                    // Called from the worker thread; finish ends the splash so back does not
                    // return to it.
                    startActivity(intent);
                    finish();
                }
            }
        }).start();
    }
}
