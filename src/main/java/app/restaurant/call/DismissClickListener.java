/*
 * On a tap, sends a "RestaurantCallScreenDismiss" analytics event with an empty category, then
 * records a "res_call_page_dismiss" button tap through the fragment, and then closes the
 * fragment's screen, in that order.
 */
package app.restaurant.call;

import android.view.View;

import com.application.zomato.restaurant.RestaurantCallFragment;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;

public class DismissClickListener implements View.OnClickListener {

    public final RestaurantCallFragment fragment;

    public DismissClickListener(RestaurantCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
        builder.eventName = "RestaurantCallScreenDismiss";
        AnalyticsTracker.track(builder.build(), "");

        fragment.trackButtonTap("res_call_page_dismiss", "");

        fragment.closeScreen();
    }
}
