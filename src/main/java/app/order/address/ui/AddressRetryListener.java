/*
 * Retry click listener for the addresses screen's no-data state. It shows the progress container
 * and hides the no-data container before it calls loadAddresses, so the screen shows loading
 * rather than the error while the addresses are fetched again.
 */
package app.order.address.ui;

import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;

import app.core.click.listener.ClickListener;

public final class AddressRetryListener implements ClickListener {
    public final UserAddressesActivity activity;

    public AddressRetryListener(UserAddressesActivity userAddressesActivity) {
        activity = userAddressesActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.orders_no_data_container).setVisibility(View.GONE);
        activity.loadAddresses();
    }
}
