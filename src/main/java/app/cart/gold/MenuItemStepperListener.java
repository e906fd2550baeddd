/*
 * Connects a row's quantity stepper to the holder's action listener: add and remove taps pass the
 * bound data's order item to onAddItem or onRemoveItem.
 */
package app.cart.gold;

import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.MenuItemRvData;
import com.zomato.ui.lib.molecules.ZStepper;

public class MenuItemStepperListener implements ZStepper.StepperInterface {

    public final MenuItemViewHolder holder;
    public final MenuItemRvData menuItemData;

    public MenuItemStepperListener(MenuItemViewHolder menuItemViewHolder, MenuItemRvData menuItemRvData) {
        this.holder = menuItemViewHolder;
        this.menuItemData = menuItemRvData;
    }

    @Override
    public void onRemoveClicked() {
        this.holder.listener.onRemoveItem(menuItemData.getOrderItem());
    }

    @Override
    public void onAddClicked() {
        this.holder.listener.onAddItem(menuItemData.getOrderItem());
    }

    /**
     * Reaching the stepper's maximum triggers nothing here.
     */
    @Override
    public void onMaxCountReached() {}
}
