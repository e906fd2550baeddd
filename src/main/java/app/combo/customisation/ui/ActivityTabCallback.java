/*
 * Holds a combo customisation activity so that tab click handling can reach it by casting the
 * adapter's listener to this type.
 */
package app.combo.customisation.ui;

import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;

public final class ActivityTabCallback implements ComboTabAdapter.TabCallback {
    public final ComboCustomisationActivity activity;

    public ActivityTabCallback(ComboCustomisationActivity activity) {
        this.activity = activity;
    }
}
