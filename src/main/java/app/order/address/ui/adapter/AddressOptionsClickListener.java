/*
 * Opens the edit/delete popup for one address row. On click it takes the holder's bound item,
 * looks up the address with the same id in the activity's address list, and shows a popup anchored
 * at the clicked view whose menu clicks go to an AddressMenuListener for that list entry.
 */
package app.order.address.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;
import com.library.zomato.ordering.order.address.ui.items.UserAddressItem;

import app.order.address.ui.AddressAdapter.AddressAdapterListener;
import app.order.address.ui.AddressMenuListener;

import java.util.Iterator;
import java.util.Objects;

public final class AddressOptionsClickListener implements View.OnClickListener {
    public final AddressViewHolder holder;
    public final AddressAdapterListener listener;

    public AddressOptionsClickListener(AddressViewHolder addressViewHolder, AddressAdapterListener addressAdapterListener) {
        holder = addressViewHolder;
        listener = addressAdapterListener;
    }

    @Override
    public final void onClick(View view) {
        UserAddressItem item = holder.item;
        // A holder that has not been bound yet has a null item, so a click before the first bind
        // does nothing.
        if (item != null) {
            UserAddressesActivity activity = (UserAddressesActivity) listener;
            Objects.requireNonNull(activity);
            int id = item.userAddress.getId();
            Iterator<UserAddress> iterator = activity.addresses.iterator();
            UserAddress address;
            // Linear search for the first non-null entry with a matching id. For example, with ids
            // [5, null, 9] and id 9 it skips 5 and the null and stops at 9, while id 7 runs out
            // the iterator and leaves address null.
            do {
                if (!iterator.hasNext()) {
                    address = null;
                    break;
                }
                address = iterator.next();
            } while (address == null || address.getId() != id);
            // If no address matches, no menu is shown.
            if (address == null) {
                return;
            }
            PopupMenu popupMenu = new PopupMenu(activity, view, Gravity.END);
            popupMenu.inflate(R.menu.account_page_address_options);
            popupMenu.setOnMenuItemClickListener(new AddressMenuListener(activity, address));
            popupMenu.show();
        }
    }
}
