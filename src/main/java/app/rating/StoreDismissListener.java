/*
 * Handles "not now" on the store step that YesClickListener installs: it logs the second step with
 * both flags false, then closes the dialog through the manager.
 */
package app.rating;

import android.view.View;

import app.location.LocationAnalytics;

public class StoreDismissListener implements View.OnClickListener {
    public final RatingManager manager;

    public StoreDismissListener(RatingManager ratingManager) {
        this.manager = ratingManager;
    }

    @Override
    public void onClick(View view) {
        LocationAnalytics.trackTwoStepRatingSecond(false, false, this.manager.triggerSource);
        RatingManager.dismissDialog(this.manager);
    }
}
