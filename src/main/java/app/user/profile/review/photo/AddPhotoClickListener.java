/*
 * Turns a tap on an AddReviewPhotoView into a rating pick: it reads the view's
 * refreshClickListener as a RatingItemViewModel.PhotoClickCallback and hands that callback's
 * rating item to onRatingPicked.
 */
package app.user.profile.review.photo;

import android.view.View;

import com.application.zomato.user.profile.views.customViews.AddReviewPhotoView;

import app.user.profile.feed.RatingItemViewModel;

public class AddPhotoClickListener implements View.OnClickListener {
    public final AddReviewPhotoView photoView;

    public AddPhotoClickListener(AddReviewPhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public void onClick(View v) {
        AddReviewPhotoView.ClickCallback refreshClickListener = photoView.refreshClickListener;
        // A missing callback or listener makes the tap do nothing; a callback of any other type
        // throws ClassCastException.
        if (refreshClickListener == null) return;

        RatingItemViewModel.PhotoClickCallback callback = (RatingItemViewModel.PhotoClickCallback) refreshClickListener;
        RatingItemViewModel.RatingItemListener listener = callback.listener;
        if (listener != null) {
            listener.onRatingPicked(callback.ratingItemViewModel.ratingItem);
        }
    }
}
