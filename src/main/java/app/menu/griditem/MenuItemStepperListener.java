/*
 * Forwards the stepper's add and remove taps for one menu item. When delivery is available, the
 * item's category data is refreshed first and its inner data is passed to the view holder's
 * listener. Otherwise a short toast says online orders are not being accepted and the listener is
 * not called.
 */
package app.menu.griditem;

import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.ui.lib.molecules.ZStepper;

import app.utils.ResourceHelper;

public class MenuItemStepperListener implements ZStepper.StepperInterface {
    public final MenuPageMenuItemRvData item;
    public final MenuItemViewHolder2 viewHolder;


    public MenuItemStepperListener(MenuItemViewHolder2 viewHolder, MenuPageMenuItemRvData item) {
        this.viewHolder = viewHolder;
        this.item=item;
    }

    @Override
    public void onMaxCountReached() {

    }


    @Override
    public void onRemoveClicked() {
        // Removal does not change the count here. It hands the item data to the listener's
        // onCustomise, while adding goes to onItemClick instead.
        if (MenuSingleton.instance.isDeliveryAvailable()) {
            // The category data is refreshed before the data is handed to the callback, in both
            // this branch and the add branch.
            item.updateDishCategoryData();
            viewHolder.callback.onCustomise(item.getData());
        } else {
            Toast.makeText( viewHolder.itemView.getContext(), ResourceHelper.getString2(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAddClicked() {
        if (MenuSingleton.instance.isDeliveryAvailable()) {
            item.updateDishCategoryData();
            viewHolder.callback.onItemClick(item.getData());
        } else {
            Toast.makeText(viewHolder.itemView.getContext(), ResourceHelper.getString2(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();
        }
    }
}
