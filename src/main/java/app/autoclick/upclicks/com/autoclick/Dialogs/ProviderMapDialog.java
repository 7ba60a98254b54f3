/*
 * Bottom sheet summarising one provider from a ProviderModel: logo, company name, rating and
 * review count. The content view must be set before ButterKnife binds the annotated fields, and
 * those fields are filled only after the bind call.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.widget.RatingBar;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProviderMapDialog extends BottomSheetDialog {

    @BindView(R.id.provider_logo)
    CircleImageView providerLogo;
    @BindView(R.id.provider_name)
    TextView providerName;
    @BindView(R.id.proviser_rating_bar)
    RatingBar providerRatingBar;
    @BindView(R.id.review_count_tv)
    TextView reviewCount;

    public ProviderMapDialog(@NonNull Context context, ProviderModel providerModel) {
        super(context);
        setContentView(R.layout.provider_dialog_layout);

        // The sheet container draws its own background; clearing it lets the layout's shape show
        // through.
        this.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        ButterKnife.bind(this);
        // The logo path is appended to a fixed base address; the logo drawable shows while the
        // image loads, and fit() scales the result to the view's size.
        Picasso.with(context).load("https://service-host.example/" + providerModel.getCompanyLogoPath())
                .placeholder(R.drawable.logo).fit().into(providerLogo);
        providerName.setText(providerModel.getCompanyName());
        providerRatingBar.setRating(providerModel.getRate());
        reviewCount.setText(providerModel.getReviewsCount() + " " + context.getString(R.string.reviews));
    }
}
