/*
 * Touch handler that opens the city search for the edit profile screen. Only ACTION_UP (value 1)
 * acts on the event. It logs the tap, starts LocationController with a city search config whose
 * source is EDIT_PROFILE, and consumes the event. Every other action returns false so the view
 * handles it normally. The view model's view must be an EditProfileActivity.
 */
package app.feed.post;

import android.view.MotionEvent;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.user.EditProfileActivity;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.location.search.ResultType;
import com.library.zomato.ordering.location.search.SearchType;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.location.core.LocationController;
import app.utils.ResourceHelper;

public final class ProfileTouchListener implements View.OnTouchListener {
    public final EditProfileViewModel viewModel;

    public ProfileTouchListener(EditProfileViewModel editProfileViewModel) {
        this.viewModel = editProfileViewModel;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditProfileViewModel editProfileViewModel = this.viewModel;
        // Fails fast with a NullPointerException if no view model was supplied.
        Objects.requireNonNull(editProfileViewModel);
        if (motionEvent.getAction() != 1) {
            return false;
        }
        AnalyticsTracker.trackEvent("tapped_edit_profile", "edit_profile_page", "", "", "button_tap");
        EditProfileViewModel.EditProfileView editProfileView = editProfileViewModel.view;
        int cityId = editProfileViewModel.profileUpdater.profile.cityId;
        EditProfileActivity editProfileActivity = (EditProfileActivity) editProfileView;
        // Throws if the view model has no view; the cast above throws if the view is another kind.
        Objects.requireNonNull(editProfileActivity);
        // Positional config: a city search with the search hint string, source EDIT_PROFILE and
        // EXTERNAL results; the remaining flags and nulls are fixed values.
        LocationController.Companion.getInstance().start(editProfileActivity, new LocationSearchActivityStarterConfig(SearchType.CITY, false, false, false, false, null, null, ResourceHelper.getString(R.string.jas_search_place_text), "", LocationSearchSource.EDIT_PROFILE, null, true, true, true, true, ResultType.EXTERNAL, false, null, null, false, null, false, null, null, false));
        // Returning true consumes the up event.
        return true;
    }
}
