/*
 * Click listener that sends any click on its view to the addresses activity's openLocationSearch,
 * the same entry point the list footer's add button uses.
 */
package app.order.address.ui;

import android.view.View;

import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;

public final class AddAddressListener implements View.OnClickListener {
    public final UserAddressesActivity activity;

    public AddAddressListener(UserAddressesActivity userAddressesActivity) {
        activity = userAddressesActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.openLocationSearch();
    }
}
