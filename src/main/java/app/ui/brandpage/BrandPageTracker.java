package app.ui.brandpage;

import com.application.zomato.data.Restaurant;

/**
 * Sends a brand page analytics event for one restaurant (impression or click) at its list position.
 */
public interface BrandPageTracker {
    void trackRestaurantEvent(Restaurant restaurant, int position, String eventName);
}
