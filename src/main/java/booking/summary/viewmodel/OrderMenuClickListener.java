/*
 * Opens the restaurant page when the page header is tapped. It reads a stored preference to choose
 * between the menu-cart screen in the dining flow and the tabbed restaurant screen. Either intent
 * gets the restaurant id, a stripped copy of the restaurant and a trigger page. It does nothing
 * when the host is cleared, no navigators are registered, or the activity is null.
 */
package booking.summary.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.config.OrpConfig;
import app.utils.Prefs;
import booking.navigation.BookingNavigator;

import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivityHost;
import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact;

public class OrderMenuClickListener implements View.OnClickListener {
    public final BookingSummaryViewModel viewModel;
    public OrderMenuClickListener(BookingSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onClick(View v) {
        if (viewModel.host != null) {
            int resId = viewModel.bookingData.getRestaurantId();
            // The id and stripped restaurant are taken from the presenter at tap time, before the
            // navigation checks.
            StrippedRestaurantCompact strippedRestaurantCompact = new StrippedRestaurantCompact(viewModel.bookingData.restaurant);
            NitroBookingSummaryActivityHost summaryHost = (NitroBookingSummaryActivityHost)viewModel.host;
            // Navigation happens only once the booking navigators are registered and the activity
            // is still present.
            if (BookingNavigator.navigatorHolder != null) {
                Activity activity = summaryHost.activity;
                if (activity != null) {
                    Bundle bundle = new Bundle();
                    Intent intent;
                    // The assignment inside the condition stores the preference (default false)
                    // into OrpConfig.isOrpEnabled and branches on that value.
                    if (OrpConfig.isOrpEnabled = Prefs.getBoolean("is_orp_enabled", false)) {
                        intent = ResMenuCartActivity.Companion.buildIntent(activity, bundle, resId, ResMenuInitModel.Flow.DINING, null);
                    } else {
                        intent = new Intent(activity, TabbedRestaurantActivity.class);
                    }
                    // These extras are added to whichever intent was chosen.
                    intent.putExtra("res_id", resId);
                    intent.putExtra("Restaurant", strippedRestaurantCompact);
                    intent.putExtra("trigger_page", "communicator");
                    activity.startActivity(intent);
                }
            }
        }
    }
}
