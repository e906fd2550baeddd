/*
 * Turns a click into a retry request on the adapter's page listener. The listener is read at click
 * time, so one set later is used and a null one ignores the click.
 */
package ordering.menu.combo.listener;

import android.view.View;

import app.ui.listener.ClickListener;

public final class BrandingClickListener implements ClickListener {
    public final MenuPageAdapter pageAdapter;

    public BrandingClickListener(MenuPageAdapter pageAdapter) {
        this.pageAdapter = pageAdapter;
    }

    @Override
    public final void onClick(View view) {

        MenuPageAdapter.MenuPageListener menuPageListener = this.pageAdapter.listener;
        if (menuPageListener != null) {
            menuPageListener.onRetry();
        }

    }
}
