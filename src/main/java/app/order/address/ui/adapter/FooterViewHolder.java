/*
 * Holder for the address list footer. Its constructor attaches an AddFooterClickListener to the
 * add-an-address view, so a tap opens location search through the activity.
 */
package app.order.address.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

import app.order.address.ui.AddressAdapter.AddressAdapterListener;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;

    public FooterViewHolder(View view, AddressAdapterListener addressAdapterListener) {
        super(view);
        view.findViewById(R.id.zav_add_an_address).setOnClickListener(
                new AddFooterClickListener(addressAdapterListener));
    }
}
