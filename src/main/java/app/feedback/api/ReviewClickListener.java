/*
 * Click listener that also receives the Review that was clicked, so implementers provide both
 * methods.
 */
package app.feedback.api;

import com.zomato.zdatakit.restaurantModals.Review;

public interface ReviewClickListener extends ClickListener {

    public void onReviewClick(Review review);
}
