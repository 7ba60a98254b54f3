/*
 * Shows a list of Comment objects in a RecyclerView, one item_layout_comment row each. Each row
 * holds the member name, formatted creation date, review text and rating. CommentsVH looks up the
 * four child views once per inflated row, and onBindViewHolder refills all of them from the list
 * entry at the bound position. A recycled row therefore shows nothing from its previous comment.
 */
package app.autoclick.upclicks.com.autoclick.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Comment;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Utils.DateUtils;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentsVH> {
    Context context;
    /**
     * Assigned by reference in the constructor, so its size is the row count and changes to the
     * caller's list appear only after the adapter is notified.
     */
    List<Comment> comments;

    public CommentsAdapter(Context context, List<Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @NonNull
    @Override
    public CommentsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving it to the RecyclerView to attach the row.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_comment, parent, false);
        return new CommentsVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentsVH holder, int position) {
        holder.customerName.setText(comments.get(position).getMemberName());
        holder.date.setText(DateUtils.dateFormat(comments.get(position).getCreationTime()));
        holder.comment.setText(comments.get(position).getReviewText());
        holder.ratingBar.setRating(comments.get(position).getRate());
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public static class CommentsVH extends RecyclerView.ViewHolder {
        TextView customerName;
        TextView comment;
        TextView date;
        RatingBar ratingBar;

        public CommentsVH(View v) {
            super(v);
            customerName = v.findViewById(R.id.customer_name_tv);
            comment = v.findViewById(R.id.comment_tv);
            date = v.findViewById(R.id.date_tv);
            ratingBar = v.findViewById(R.id.proviser_rating_bar);
        }
    }
}
