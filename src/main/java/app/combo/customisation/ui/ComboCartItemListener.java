/*
 * Menu page listener for the combo cart activity in which only the customise action does anything:
 * it finds the tapped item among the customisation activity's selected items, deselects it,
 * scrolls to that tab and closes the cart with a result code. Every other callback is a no-op, and
 * hasSelection reports false.
 */
package app.combo.customisation.ui;

import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCartActivity;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;

import ordering.menu.combo.listener.MenuPageAdapter;

public class ComboCartItemListener implements MenuPageAdapter.MenuPageListener {
    public final ComboCartActivity activity;

    public ComboCartItemListener(ComboCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean isRefresh) {}

    @Override
    public void onRetry() {}

    @Override
    public void onItemAdd(String fontIcon) {}

    @Override
    public void onClearCart() {}

    @Override
    public void onQuantityChanged(String skuId, int finalQuantity) {}

    @Override
    public void onItemClick(ZMenuItem item) {}

    @Override
    public void onPageReload() {}

    @Override
    public boolean hasSelection() {
        return false;
    }

    @Override
    public void onShowSheet() {}

    @Override
    public void onHideSheet() {}

    @Override
    public void onRefreshStateChanged(boolean refreshing) {}

    @Override
    public void onCustomise(ZMenuItem item) {
        // Reaches the customisation activity through the cart's price provider, which must be an
        // ActivityPriceProvider or this cast fails.
        ComboCustomisationActivity customisationActivity = ((ActivityPriceProvider) activity.cart).activity;
        ZMenuItem[] items = customisationActivity.selectedItems;
        for (int i = 0, itemsLength = items.length; i < itemsLength; i++) {
            ZMenuItem menu = items[i];
            // Matching is by reference, so only the very same selected instance triggers
            // deselection, and the loop stops at the first match.
            if (menu == item) {
                customisationActivity.deselectItem(i, menu);
                customisationActivity.scrollToTab(i, false);
                break;
            }
        }
        // Result 102 is set even when no selected item matched.
        activity.setResult(102);
        activity.finish();
    }

    @Override
    public void onSearchStart() {

    }

    @Override
    public void onSearchEnd() {

    }
}
