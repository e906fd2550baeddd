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

    /** The row's stepper went up (only while the restaurant delivers). */
    void onItemAdded(ZMenuItem item);

    /** The row's stepper went down (only while the restaurant delivers). */
    void onItemRemoved(ZMenuItem item);

    /** The row was shown for the first time; the id is empty for a row without an item. */
    void onItemImpression(String menuItemId);

}
