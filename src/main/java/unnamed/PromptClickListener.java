/*
 * Handles clicks on the location prompt popup shown by ConsumerLocationFragment, with the variant
 * selecting the button. Each branch logs the prompt type through LocationAnalytics with a code, 2,
 * 1 or -1, and dismisses the fragment's popup when one exists. Variant 0 hands off to the
 * fragment's own prompt handling. Variant 1 either requests location access or opens location
 * search, depending on the prompt type. Variant 2 only closes the popup.
 */
package unnamed;

import android.view.View;

import com.application.zomato.tabbed.location.ConsumerLocationFragment;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.ResultType;
import com.library.zomato.ordering.location.search.SearchType;
import com.zomato.library.garsario.model.AlertData;

import app.consumer.main.location.LocationHelper;
import app.ui.triangle.LocationPromptCallback;
import app.location.LocationAnalytics;
import app.main.core.base.navigation.LocationNavigator;

import java.util.Objects;

public final class PromptClickListener implements View.OnClickListener {
    // Selects which prompt button this listener handles.
    public final int variant;

    public final Object fragment;
    public final Object prompt;

    public PromptClickListener(int i, Object obj, Object obj2) {
        this.variant = i;
        this.fragment = obj;
        this.prompt = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                // Logging happens before the type is defaulted, so a null type is tracked as null,
                // not as "DEFAULT".
                LocationAnalytics.trackHomePreciseLocationClicked(((ZomatoLocation.LocationPrompt) this.prompt).getType(), 1);
                ConsumerLocationFragment consumerLocationFragment = (ConsumerLocationFragment) this.fragment;
                String type = ((ZomatoLocation.LocationPrompt) this.prompt).getType();
                // A missing type falls back to "DEFAULT", which matches neither permission type,
                // so it takes the location search branch.
                if (type == null) {
                    type = "DEFAULT";
                }
                // The prompt is read here through its AlertData type. Its getType() still returns
                // the raw value, which may be null.
                AlertData alertData = (ZomatoLocation.LocationPrompt) this.prompt;
                // Permission or GPS prompts ask for location access, while every other type opens
                // the location search screen.
                if (type.equals("ALLOW_LOCATION_PERMISSION") || type.equals("ENABLE_GPS")) {
                    androidx.fragment.app.FragmentActivity activity = consumerLocationFragment.getActivity();
                    // If the fragment is detached there is no activity, and neither navigation
                    // call is made.
                    if (activity != null) {
                        LocationNavigator locationNavigator = LocationNavigator.Companion.getInstance();
                        locationNavigator.requestLocationAccess(activity);
                        LocationPromptCallback popup = consumerLocationFragment.popup;
                        if (popup != null) {
                            popup.dismiss();
                        }
                    }
                } else {
                    androidx.fragment.app.FragmentActivity activity = consumerLocationFragment.getActivity();
                    if (activity != null) {
                        LocationNavigator locationNavigator = LocationNavigator.Companion.getInstance();
                        // The search type is PRECIZE only for "SELECT_PRECISE_LOCATION". A null
                        // raw type fails Objects.equals and falls to DEFAULT. The remaining
                        // arguments are fixed values passed straight to the config.
                        LocationSearchActivityStarterConfig config = new LocationSearchActivityStarterConfig(
                                Objects.equals(alertData.getType(), "SELECT_PRECISE_LOCATION")
                                        ? SearchType.PRECIZE : SearchType.DEFAULT, LocationHelper.getSearchLocation(), true, true, true, null, null,
                                null, null, null, null, true, true, true, true, ResultType.EXTERNAL, false, null, null, false, null,
                                false, null, null, false);
                        locationNavigator.openLocationSearch(activity, config);
                        LocationPromptCallback popup = consumerLocationFragment.popup;
                        if (popup != null) {
                            popup.dismiss();
                        }
                    }
                }
                // This dismissal runs whichever branch was taken, including when the activity was
                // null and no navigation happened. If a branch already dismissed the popup,
                // dismiss is called a second time here.
                LocationPromptCallback locationPromptCallback = ((ConsumerLocationFragment) this.fragment).popup;
                if (locationPromptCallback != null) {
                    locationPromptCallback.dismiss();
                    return;
                }
                return;
            } else if (i == 2) {
                // Dismissing happens before logging here, the reverse of variant 1. Code -1 marks
                // this button in the analytics call.
                LocationPromptCallback locationPromptCallback2 = ((ConsumerLocationFragment) this.fragment).popup;
                if (locationPromptCallback2 != null) {
                    locationPromptCallback2.dismiss();
                }
                LocationAnalytics.trackHomePreciseLocationClicked(((ZomatoLocation.LocationPrompt) this.prompt).getType(), -1);
                return;
            } else {
                // Unknown variants reach throw null, which produces a NullPointerException.
                throw null;
            }
        } else {
            LocationAnalytics.trackHomePreciseLocationClicked(((ZomatoLocation.LocationPrompt) this.prompt).getType(), 2);
            // The popup is closed before handlePromptAction runs, so the fragment's handler starts
            // with the prompt already dismissed.
            LocationPromptCallback locationPromptCallback3 = ((ConsumerLocationFragment) this.fragment).popup;
            if (locationPromptCallback3 != null) {
                locationPromptCallback3.dismiss();
            }
            ((ConsumerLocationFragment) this.fragment).handlePromptAction();
        }
    }
}
