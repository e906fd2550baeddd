/*
 * When run, reads the presenter's view and, if one is attached, casts it to CombosActivity. A view
 * of any other type makes run throw ClassCastException.
 */
package app.menu.presenter;

import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;

public final class CombosActivityRunnable implements Runnable {
    public final MenuPresenter presenter;

    public CombosActivityRunnable(MenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {

        CombosActivityCallback combosActivityCallback = this.presenter.view;
        if (combosActivityCallback != null) {
            CombosActivity activity = (CombosActivity) combosActivityCallback;
        }
    }
}
