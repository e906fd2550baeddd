/*
 * Builds analytics events about restaurants on the brand page. Each event carries the restaurant's
 * details, its list position, the adapter's total count, the current place and the activity's
 * delivering-now count.
 */
package app.ui.brandpage;

import com.application.zomato.activities.brandpage.BrandPageActivity;
import com.application.zomato.data.Restaurant;
import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.response.Place;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.location.core.LocationController;
import app.util2.CommonHelpers;
import app.brandpage.callback.RestaurantClickCallback;

public class RestaurantClickTracker implements RestaurantClickCallback, BrandPageTracker {

    public final BrandPageActivity activity;

    public RestaurantClickTracker(BrandPageActivity activity) {
        this.activity = activity;
    }

    /**
     * A null restaurant does nothing. Otherwise the activity's adapter must be set, because its
     * total count is read before the event name is checked.
     */
    public final void trackRestaurantEvent(Restaurant restaurant, int position, String eventName) {
        if (restaurant == null) return;
        Place place = LocationController.Companion.getCurrentPlace();
        String resId = "" + restaurant.getId();
        String pos = String.valueOf(position);
        String totalCount = String.valueOf(activity.adapter.totalCount);
        String timingDesc =
                restaurant.getTimingUI() != null ? restaurant.getTimingUI().getTimingDescription()
                        : "";
        String distance = restaurant.getDistance_friendly();
        String hasOnlineDelivery = String.valueOf(restaurant.isHasOnlineDelivery());
        String entityId = String.valueOf(restaurant.getEntityId());
        String entityType = restaurant.getEntityType();
        // With no current place, all three place values are null.
        String placeId = place != null ? place.getPlaceId() : null;
        String placeName = place != null ? place.getPlaceName() : null;
        String placeType = place != null ? place.getPlaceType() : null;
        String deliveringNowText =
                CommonHelpers.appendIntString(new StringBuilder(), activity.deliveringNowCount, "");
        // All the values above are built even when the event name is blank. In that case nothing
        // is sent.
        if (!Strings.isBlank(eventName)) {
            AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
            // String.valueOf turns a null place id into the text "null". The null place name and
            // type are passed on unchanged.
            AnalyticsTracker.trackEvent(builder.setEventName(eventName)
                    .setVariable1(resId)
                    .setVariable2(pos)
                    .setVariable3(totalCount)
                    .setVariable4(timingDesc)
                    .setVariable5(distance)
                    .setVariable6(hasOnlineDelivery)
                    .setVariable7(entityId)
                    .setVariable8(entityType)
                    .setVariable9(String.valueOf(placeId))
                    .setVariable10(placeName)
                    .setVariable11(placeType)
                    .setVariable12(deliveringNowText)
                    .build(), "");
        }
    }
}
