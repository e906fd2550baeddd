/*
 * Click listener for a combo item card that forwards the tap to its view holder's onItemTapped
 * unless the item is out of stock.
 */
package combo.menu.viewholder;

import android.view.View;

import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData;

public final class ComboItemClickListener implements View.OnClickListener {
 
    public final ComboMenuItemViewHolder owner;
    public final ComboMenuItemVHData itemData;

    public ComboItemClickListener(ComboMenuItemViewHolder owner, ComboMenuItemVHData itemData) {
        this.owner = owner;
        this.itemData = itemData;
    }

    @Override
    public final void onClick(View view) {
        ComboMenuItemViewHolder viewHolder = this.owner;
        ComboMenuItemVHData data = this.itemData;
        // Out-of-stock items ignore card taps, in line with the inactive stepper set when binding.
        if (!data.isOutOfStock()) {
            viewHolder.onItemTapped(data);
        }
    }
}
