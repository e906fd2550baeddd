/*
 * Menu page listener for one combo customisation fragment. It forwards item taps to select and
 * customise taps to deselect on the fragment's listener, keyed by the fragment's index. All other
 * callbacks are no-ops, and hasSelection reports false.
 */
package app.combo.customisation.ui;

import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationFragment;

import ordering.menu.combo.listener.MenuPageAdapter;

public class FragmentItemListener implements MenuPageAdapter.MenuPageListener {
    public final ComboCustomisationFragment fragment;

    public FragmentItemListener(ComboCustomisationFragment fragment) {
        this.fragment = fragment;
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
    public void onItemClick(ZMenuItem item) {
        // The fragment's index identifies the tab slot whose selection changes.
        fragment.listener.selectItem(fragment.index, item);
    }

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
        // A customise tap removes this item from the fragment's slot.
        fragment.listener.deselectItem(fragment.index, item);
    }

    @Override
    public void onSearchStart() {

    }

    @Override
    public void onSearchEnd() {

    }
}
