/*
 * Contact page: the owner's phone, e-mail, address and website from AboutUsPrsenter.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Dialogs.LoadingDialog;
import app.autoclick.upclicks.com.autoclick.Models.Responses.AboutAppModel;
import app.autoclick.upclicks.com.autoclick.Presenters.AboutUsPrsenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Views.AboutUsView;

/**
 * Shows the contact details the presenter returns; the presenter answers only through the three
 * AboutUsView callbacks below.
 */
public class AboutUsActivity extends BaseActitvty implements AboutUsView {
    LoadingDialog loading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setHeader(R.string.about_us);
        // Created before the request goes out, since showGetInfoProgress uses it and may be called
        // as soon as getInfo starts.
        loading = new LoadingDialog(this);
        // Passes this activity both as the context and as the view that receives progress, data or
        // an error.
        AboutUsPrsenter.getInfo(this, this);
    }

    /**
     * Fills each of the four text views from the matching field of the model, so the layout must
     * contain all four ids.
     */
    @Override
    public void onGetInfo(AboutAppModel app) {
        ((TextView) findViewById(R.id.phone_tv)).setText(app.getPhoneNumber());
        ((TextView) findViewById(R.id.email_tv)).setText(app.getEmail());
        ((TextView) findViewById(R.id.address_tv)).setText(app.getAddress());
        ((TextView) findViewById(R.id.website_tv)).setText(app.getWebsite());
    }

    @Override
    public void onGetInfoError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGetInfoProgress(boolean show) {
        loading.isShowing(show);
    }
}
