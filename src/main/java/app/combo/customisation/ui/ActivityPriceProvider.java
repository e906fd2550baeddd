/*
 * Adapts a combo customisation activity to the PriceProvider interface, reading the activity's
 * selected total price on each call rather than caching it.
 */
package app.combo.customisation.ui;

import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;

public class ActivityPriceProvider implements PriceProvider {
    public final ComboCustomisationActivity activity;

    public ActivityPriceProvider(ComboCustomisationActivity activity) {
        this.activity = activity;
    }

    public double getTotalPrice() {
        return activity.getSelectedTotalPrice();
    }
}
