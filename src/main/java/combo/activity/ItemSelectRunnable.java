/*
 * Delayed task posted by CartActionCallback that adds the chosen item through the combos
 * activity's presenter.
 */
package combo.activity;

import com.library.zomato.ordering.data.ZMenuItem;

public final class ItemSelectRunnable implements Runnable {
    public final CartActionCallback owner;

    public final ZMenuItem item;

    public ItemSelectRunnable(CartActionCallback owner, ZMenuItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        CartActionCallback cartActionCallback = this.owner;
        ZMenuItem menuItem = this.item;
        // The presenter is read when the task runs, not when it was posted, so the presenter
        // current after the delay is used.
        cartActionCallback.activity.presenter.addItem(menuItem);
    }
}
