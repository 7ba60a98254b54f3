/*
 * Bottom sheet that collects a star rating and review text. The apply button passes the rating bar
 * value and the text field contents to ReviewActions and closes the sheet; the back button only
 * closes it. Views and click handling are wired by ButterKnife in the constructor after the layout
 * is set.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AddReviewDialog extends BottomSheetDialog {

    @BindView(R.id.reason_text)
    EditText reasonText;
    ReviewActions reviewActions;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;

    public AddReviewDialog(@NonNull Context context, ReviewActions reviewActions) {
        super(context);
        setContentView(R.layout.review_order_dialog);
        // The design library's sheet container exists only after setContentView, so its background
        // can be cleared to transparent only at this point.
        View bottomSheet = getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        // Binding searches the window's views, so it must follow setContentView or the required
        // views would not be found.
        ButterKnife.bind(this);
        this.reviewActions = reviewActions;
    }

    @OnClick({R.id.apply_btn, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_btn:
                reviewActions.onGetReview(ratingBar.getRating(), reasonText.getText().toString());
                dismiss();
                break;
            case R.id.back_btn:
                dismiss();
                break;
        }
    }

    /**
     * Gets the rating as a float from the RatingBar and the review text exactly as typed, which
     * may be empty.
     */
    public interface ReviewActions{
        void onGetReview(float rating, String review);
    }
}
