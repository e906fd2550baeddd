package app.order.summary.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.rating.InterstitialRatingBlock;

/**
 * Rating view holder for order details.
 */
public class RatingViewHolder extends RecyclerView.ViewHolder {

    public InterstitialRatingBlock ratingBlock;

    /**
     * View holder constructor.
     *
     * @param itemView - item view
     */
    public RatingViewHolder(View itemView) {
        super(itemView);
        // The block is only looked up here; rating data and listeners are set by the binding code.
        ratingBlock = itemView.findViewById(R.id.rating_block);
    }
}
