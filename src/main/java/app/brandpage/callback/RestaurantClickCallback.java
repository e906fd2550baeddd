/*
 * Declares no methods. The adapter and the click listener cast it to BrandPageTracker to send
 * events.
 */
package app.brandpage.callback;

public interface RestaurantClickCallback {
}
