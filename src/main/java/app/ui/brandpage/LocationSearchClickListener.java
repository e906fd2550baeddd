/*
 * Opens the city search screen from the brand page, starting from the activity's current city, and
 * then sends a tracking event for the button tap.
 */
package app.ui.brandpage;

import android.view.View;

import com.application.zomato.activities.brandpage.BrandPageActivity;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.location.search.ResultType;
import com.library.zomato.ordering.location.search.SearchType;

import app.location.core.LocationController;
import app.tracking2.TrackingHelper;

public class LocationSearchClickListener implements View.OnClickListener {

    public final BrandPageActivity activity;

    public LocationSearchClickListener(BrandPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The configuration asks for a city search from the brand source with an external result
        // type. Its other options are passed as literal flags and nulls, in the constructor's
        // positional order.
        LocationController.Companion.getLocationKit()
                .openLocationSearch(activity,
                        new LocationSearchActivityStarterConfig(SearchType.CITY,
                        false,
                        false,
                        false,
                        true,
                        Integer.valueOf(activity.cityId),
                        null,
                        null,
                        null,
                        LocationSearchSource.BRAND,
                        null,
                        true,
                        true,
                        true,
                        true,
                        ResultType.EXTERNAL,
                        false,
                        null,
                        null,
                        false,
                        null,
                        false,
                        null,
                        null,
                        false));
        // The brand id is read after the search is opened. It is only used for tracking.
        String brandId = activity.brandId;
        // A null brand id is sent as an empty string.
        TrackingHelper.sendEventWithParams("brand_page_location_button_clicked",
                brandId == null ? "" : brandId,
                "",
                "");
    }
}
