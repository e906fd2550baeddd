/*
 * Passes the egg switch's state to the page listener's onRefreshStateChanged, then stores that
 * state on the header data as the egg filter.
 */
package app.menu.griditem;

import android.widget.CompoundButton;

import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;

import ordering.menu.combo.listener.MenuPageAdapter;

public final class EggFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MenuHeaderViewHolder holder;
    public final MenuPageHeaderVHData headerData;

    public EggFilterCheckListener(MenuHeaderViewHolder menuHeaderViewHolder, MenuPageHeaderVHData headerData) {
        this.holder = menuHeaderViewHolder;
        this.headerData = headerData;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {

        MenuHeaderViewHolder menuHeaderViewHolder = this.holder;
        MenuPageHeaderVHData headerData = this.headerData;
        MenuHeaderViewHolder.MenuHeaderListener headerListener = menuHeaderViewHolder.listener;
        // A missing header listener or page listener skips only the notification; the state is
        // still stored below.
        if (headerListener != null) {
            // Taken from the switch itself, not from the z argument.
            boolean isChecked = menuHeaderViewHolder.eggSwitch.isChecked();
            // Requires the header listener to be a MenuPageAdapter.MenuItemListenerHolder, or the
            // cast throws.
            MenuPageAdapter.MenuPageListener listener = ((MenuPageAdapter.MenuItemListenerHolder) headerListener).pageAdapter.listener;
            if (listener != null) {
                listener.onRefreshStateChanged(isChecked);
            }
        }
        // Runs after the notification and whether or not it happened.
        headerData.setEggFilterApplied(menuHeaderViewHolder.eggSwitch.isChecked());

    }
}
