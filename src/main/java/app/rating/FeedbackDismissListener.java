/*
 * Handles "not now" on the feedback step that NoClickListener installs: it logs the second step
 * with false as the first flag, then closes the dialog through the manager.
 */
package app.rating;

import android.view.View;

import app.location.LocationAnalytics;

public class FeedbackDismissListener implements View.OnClickListener {
    public final RatingManager manager;

    public FeedbackDismissListener(RatingManager ratingManager) {
        this.manager = ratingManager;
    }

    @Override
    public void onClick(View view) {
        LocationAnalytics.trackTwoStepRatingSecond(false, true, this.manager.triggerSource);
        RatingManager.dismissDialog(this.manager);
    }
}
