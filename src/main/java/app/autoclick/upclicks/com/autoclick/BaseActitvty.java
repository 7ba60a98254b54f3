package app.autoclick.upclicks.com.autoclick;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.Dialogs.NoConnectionDialog;

/**
 * Base of every screen: whenever a screen comes to the front without an active network
 * connection, it shows the no-connection notice. Screens without ButterKnife bindings set up
 * their title_tv/back_btn header through setHeader.
 */
public class BaseActitvty extends AppCompatActivity {
    NoConnectionDialog noConnectionDialog;

    @Override
    protected void onResume() {
        super.onResume();
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            if (noConnectionDialog == null)
                noConnectionDialog = new NoConnectionDialog(this);
            noConnectionDialog.show();
        } else if (noConnectionDialog != null) {
            noConnectionDialog.dismiss();
        }
    }

    protected void setHeader(int title) {
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
