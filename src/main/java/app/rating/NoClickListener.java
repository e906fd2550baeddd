/*
 * Turns the first rating question into the feedback step when the user answers no. It logs the
 * answer and rewrites the message and both button labels on the dialog that is already open. It
 * then points the buttons at FeedbackClickListener and FeedbackDismissListener, so the same dialog
 * carries the second step.
 */
package app.rating;

import android.content.Context;
import android.view.View;

import app.location.LocationAnalytics;
import com.application.zomato.R;

public class NoClickListener implements View.OnClickListener {
    public final RatingManager manager;

    public NoClickListener(RatingManager ratingManager) {
        this.manager = ratingManager;
    }


    @Override
    public void onClick(View view) {
        LocationAnalytics.trackTwoStepRatingFirst(false, this.manager.triggerSource);
        RatingManager manager = this.manager;
        Context context = manager.getContext();
        // The views are held by the manager and cleared by the dialog's dismiss listener, so
        // without a context or dialog there is nothing to update; each view is still checked on
        // its own below.
        if (context == null || manager.dialog == null) {
            return;
        }
        if (manager.messageText != null) {
            manager.messageText.setText(context.getResources().getString(R.string.base_app_rating_manager_improve_us));
        }
        if (manager.yesButton != null) {
            manager.yesButton.setButtonPrimaryText(context.getResources().getString(R.string.base_app_rating_manager_ok_sure));
            manager.yesButton.setOnClickListener(new FeedbackClickListener(manager));
        }
        if (manager.noButton != null) {
            manager.noButton.setButtonPrimaryText(context.getResources().getString(R.string.base_app_rating_manager_not_now));
            manager.noButton.setOnClickListener(new FeedbackDismissListener(manager));
        }
        if (!manager.dialog.isShowing()) {
            manager.dialog.show();
        }

    }
}
