/*
 * Routes taps on the gallery's action button by the identifier in actionButtonData: 1 opens the
 * menu and logs an analytics event, 3 opens the red menu, and any other value does nothing.
 */
package app.restaurant.gallery;

import android.view.View;

import app.analytics.AnalyticsTracker;

public final class ActionButtonClickListener implements android.view.View.OnClickListener {
    public final BasePhotoGalleryActivity activity;

    @Override
    public final void onClick(View view) {
        switch (activity.actionButtonData.getIdentifier()) {
            default:
                return;

            case 1:
                if (!activity.actionButtonData.getButtonType().equals("disabled")) {
                    activity.onOpenMenu();
                    AnalyticsTracker.trackEvent("opened_o2_menu", "menu_page", activity.triggerIdentifier, "", "button_tap");
                }
                return;

            case 3:
                break;
        }
        // Only identifier 3 reaches this check, by breaking out of the switch; with no red data
        // from the intent extras, the tap does nothing.
        if (activity.redData != null) {
            activity.openRedMenu(activity.redData);
        }
    }

    public ActionButtonClickListener(BasePhotoGalleryActivity basephotogalleryactivity) {
        activity = basephotogalleryactivity;
    }
}
