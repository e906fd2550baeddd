/*
 * Click listener that hands its item, cast to ActionItemData, to onRatingInfoClicked on the
 * restaurant interaction of the RestaurantRatingViewHolder held as owner.
 */
package unnamed;

import android.view.View;

import app.restaurant.viewholders.RestaurantRatingViewHolder;
import com.zomato.ui.lib.data.action.ActionItemData;

public final class RatingActionClickListener implements View.OnClickListener {
    public final int branch;
    public final Object item;
    public final Object owner;

    public RatingActionClickListener(int branch, Object item, Object owner) {
        this.branch = branch;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.branch;
        // Branches 0 and 1 make the same call; casts of item and owner throw at click time if
        // other types were passed in.
        if (i == 0) {
            RestaurantRatingViewHolder viewHolder = (RestaurantRatingViewHolder) this.owner;
            viewHolder.getRestaurantInteraction().onRatingInfoClicked((ActionItemData) this.item);
        } else if (i == 1) {
            RestaurantRatingViewHolder viewHolder = (RestaurantRatingViewHolder) this.owner;
            viewHolder.getRestaurantInteraction().onRatingInfoClicked((ActionItemData) this.item);
        } else {
            throw null;
        }
    }
}
