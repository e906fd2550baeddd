package ordering.menu.combo.listener.callback;

import com.library.zomato.ordering.data.ZMenuItem;

/**
 * Callbacks from a menu item row to its owner.
 */
public interface MenuItemListener {

    void onItemAdd(String menuItemId);

    void onCustomise(ZMenuItem menuItem);

    void onItemClick(ZMenuItem item);

    /**
     * Position is the row's adapter position at the time of the event.
     */
    void onQuantityChanged(String menuItemID, int position);

    void onViewAction(int position, Object data);

}
