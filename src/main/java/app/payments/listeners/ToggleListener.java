/*
 * Handles a switch toggle by casting the callback to the switch row's binding and reading its view
 * holder. It then writes the new checked state into the holder's item data and reports the state,
 * with the item's identifier, to the holder's listener.
 */
package app.payments.listeners;

import android.widget.CompoundButton;

import app.orderrating.ui.ZswitchItemBinding;
import app.menu.zswitch.ZSwitchViewHolder;

import com.library.tonguestun.faworderingsdk.menu.rv.zswitch.ZSwitchItemData;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final OnToggleCallback callback;
    public final int position;
    public ToggleListener(OnToggleCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }
    public interface OnToggleCallback {}

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ZSwitchViewHolder vh = ((ZswitchItemBinding) callback).iconData;
        if (vh != null) {
            ZSwitchItemData itemData = vh.item;
            if (itemData != null) {
                // Storing the state on the item lets a later rebind of this row show the same
                // checked state.
                itemData.setChecked(isChecked);
            }
            ZSwitchViewHolder.ZSwitchListener listener = vh.getListener();
            if (listener != null) {
                // With no item the listener is still told of the change, with a null identifier.
                listener.onSwitchChanged(isChecked, vh.item != null ? vh.item.getIdentifier() : null);
            }
        }
    }
}
