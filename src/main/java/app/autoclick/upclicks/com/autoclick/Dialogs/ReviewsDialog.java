/*
 * Bottom sheet listing comments in a vertical RecyclerView through CommentsAdapter, with a close
 * control that ButterKnife routes to onViewClicked. The list is handed to the adapter at
 * construction, and the dialog keeps the same reference in comments.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.autoclick.upclicks.com.autoclick.Adapters.CommentsAdapter;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Comment;
import app.autoclick.upclicks.com.autoclick.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class ReviewsDialog extends BottomSheetDialog {
    @BindView(R.id.reviews_list)
    RecyclerView reviewsList;

    List<Comment> comments;
    CommentsAdapter commentsAdapter;

    public ReviewsDialog(@NonNull Context context, List<Comment> comments) {
        super(context);
        this.comments = comments;
        setContentView(R.layout.reviews_dialog_layout);

        this.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        ButterKnife.bind(this);

        commentsAdapter = new CommentsAdapter(context, comments);
        reviewsList.setAdapter(commentsAdapter);
        reviewsList.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size tells the RecyclerView that adapter changes cannot alter its own dimensions,
        // so it can skip re-measuring itself when items change.
        reviewsList.setHasFixedSize(true);
    }

    @OnClick(R.id.dismiss_reviews_dialog)
    public void onViewClicked() {
        dismiss();
    }
}
