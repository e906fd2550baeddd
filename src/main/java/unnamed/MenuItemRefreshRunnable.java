/*
 * Refreshes the cake-message row of a menu customisation fragment, and both types do the same
 * work. It gets the cake message data as an IndexedValue and tells the adapter that the row at
 * that index changed, so only that row is rebound. With no cake message data, nothing is
 * refreshed.
 */
package unnamed;

import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment;

import kotlin.collections.IndexedValue;

public final class MenuItemRefreshRunnable implements Runnable {
    public final int type;
    public final Object target;

    public MenuItemRefreshRunnable(int n, Object object) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                MenuCustomizationFragment fragment = (MenuCustomizationFragment) this.target;
                IndexedValue<?> indexedValue = fragment.getCakeMessageData();
                if (indexedValue == null) return;
                int n = indexedValue.getIndex();
                ((MenuCustomizationFragment) this.target).getAdapter().notifyItemChanged(n);
                return;
            }
            case 0: 
        }
        MenuCustomizationFragment fragment = (MenuCustomizationFragment) this.target;
        IndexedValue<?> indexedValue = fragment.getCakeMessageData();
        if (indexedValue == null) return;
        int n = indexedValue.getIndex();
        ((MenuCustomizationFragment) this.target).getAdapter().notifyItemChanged(n);
    }
}
