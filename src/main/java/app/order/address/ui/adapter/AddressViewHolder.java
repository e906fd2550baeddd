/*
 * Holder for one saved-address row. The constructor finds the row's list item, sends its options
 * click to AddressOptionsClickListener and its bottom button to DeliveryInstructionClickListener,
 * then refreshes the binding. Both listeners read the item field at click time, so they follow
 * whatever the adapter bound last.
 */
package app.order.address.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.address.ui.items.UserAddressItem;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

import app.order.address.ui.AddressAdapter.AddressAdapterListener;

public class AddressViewHolder extends RecyclerView.ViewHolder {
    public UserAddressItem item = null;
    public ZListItem listItem;

    public AddressViewHolder(View view, AddressAdapterListener addressAdapterListener) {
        super(view);
        listItem = view.findViewById(R.id.zli_user_address);
        ZListItem.setProceedOnClickListener(listItem, new AddressOptionsClickListener(this, addressAdapterListener));
        listItem.itemData.setBottomButtonClickListener(
                new DeliveryInstructionClickListener(this, addressAdapterListener));
        listItem.refreshBinding();
    }
}
