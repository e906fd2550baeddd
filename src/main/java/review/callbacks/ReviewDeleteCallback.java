/*
 * Wraps an ApiCallback for deleting a review and logs an ActionEvent with code 102 against the
 * reviewId given at construction. Both outcomes call track before the delegate, and success is
 * reported only when the response carries a Review object.
 */
package review.callbacks;

import app.tracking.events.ActionEvent;
import app.tracking.events.ActionEventDispatcher;
import app.utils.Prefs;

import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.userModals.ReviewDeleteResponse;

import garsario.text.ApiCallback;

public final class ReviewDeleteCallback implements ApiCallback {
    public final ApiCallback delegate;
    public final int reviewId;

    public ReviewDeleteCallback(ApiCallback delegate, int reviewId) {
        this.delegate = delegate;
        this.reviewId = reviewId;
    }

    @Override
    public void onSuccess(Object object) {
        ReviewDeleteResponse.Container response = (ReviewDeleteResponse.Container) object;

        // A null container or inner response yields a null review. That is logged as a failure but
        // is still forwarded to the delegate.
        Review review = response != null && response.getResponse() != null ? response.getResponse().getReview() : null;
        track(review, review != null);

        delegate.onSuccess(response);
    }

    public final void track(Object data, boolean success) {
        ActionEvent event = new ActionEvent(102, Prefs.getUid(), reviewId, data, 0, success, "");
        ActionEventDispatcher.INSTANCE.dispatch(event);
    }

    @Override
    public void onFailure(Throwable t) {
        track(null, false);
        delegate.onFailure(t);
    }
}
