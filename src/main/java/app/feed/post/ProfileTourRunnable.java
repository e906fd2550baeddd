/*
 * Runnable that shows a one-step spotlight tour on the edit profile screen's anchor view, and does
 * nothing once the activity is destroyed. When TourHolder has no TourManager, a run creates one,
 * configures it with the activity and stores it there with its finish listener; later runs reuse
 * it. Each run stores the current window. Only when the tour data has both a title and a subtitle
 * does it add a step on the anchor, set the done label and start the manager.
 */
package app.feed.post;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.application.zomato.R;
import com.application.zomato.data.UserProfileTour;
import com.application.zomato.user.EditProfileActivity;
import com.zomato.ui.android.tour.models.EraserType;
import com.application.zomato.user.tours.UserProfileTourInitializer;
import com.zomato.ui.android.tour.TourManager;

import app.tour.data.TourHolder;
import app.tour.spotlight.model.SpotlightConfig;

public final class ProfileTourRunnable implements Runnable {
    public final EditProfileActivity activity;
    public final UserProfileTour tourData;

    public ProfileTourRunnable(EditProfileActivity editProfileActivity, UserProfileTour userProfileTour) {
        activity = editProfileActivity;
        tourData = userProfileTour;
    }

    @Override
    public final void run() {
        EditProfileActivity activity = this.activity;
        UserProfileTour userProfileTour = tourData;
        // A posted runnable can run after the activity is gone; this guard skips all tour work
        // then.
        if (!activity.isDestroyed()) {
            View view = activity.binding.tourAnchorView;
            Window window = activity.getWindow();
            // The manager is configured only when created, so a reused manager keeps the activity
            // it was first configured with.
            if (TourHolder.INSTANCE.getTourManager() == null) {
                TourManager tourManager = new TourManager();
                // Only canSkip is set (false); every other option keeps its default.
                SpotlightConfig spotlightConfig = new SpotlightConfig();
                spotlightConfig.setCanSkip(false);
                tourManager.configure(activity, spotlightConfig);
                TourHolder.INSTANCE.setTourManager(tourManager);
                tourManager.setFinishListener(UserProfileTourInitializer.INSTANCE);
            }
            // Stored even when no step is added below.
            TourHolder.INSTANCE.setWindow(window);
            // Both texts must be non-empty; otherwise no step is added and the tour is not
            // started.
            if (!TextUtils.isEmpty(userProfileTour.getTitle()) && !TextUtils.isEmpty(userProfileTour.getSubtitle())) {
                TourManager tourManager2 = TourHolder.INSTANCE.getTourManager();
                if (tourManager2 != null) {
                    tourManager2.setWindow(TourHolder.INSTANCE.getWindow());
                }
                if (tourManager2 != null) {
                    String title = userProfileTour.getTitle();
                    String subtitle = userProfileTour.getSubtitle();
                    // Each run that reaches here adds a step to the shared manager held in
                    // TourHolder.
                    tourManager2.addStep(view, title, subtitle, EraserType.DECIDE, 0f);
                }
                TourManager tourManager3 = TourHolder.INSTANCE.getTourManager();
                if (tourManager3 != null) {
                    tourManager3.setDoneLabelRes(R.string.tour_done_label);
                }
                if (tourManager3 != null) {
                    tourManager3.start();
                }
            }
        }
    }

}
