/*
 * Click listener for the list footer's add-address view. It casts the adapter listener to
 * UserAddressesActivity and opens location search there, so a listener of any other type fails
 * with ClassCastException on click.
 */
package app.order.address.ui.adapter;

import android.view.View;

import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;

import app.order.address.ui.AddressAdapter.AddressAdapterListener;

public final class AddFooterClickListener implements View.OnClickListener {
    public final AddressAdapterListener listener;

    public AddFooterClickListener(AddressAdapterListener addressAdapterListener) {
        listener = addressAdapterListener;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = FooterViewHolder.DEFAULT_VALUE;
        ((UserAddressesActivity) listener).openLocationSearch();
    }
}
