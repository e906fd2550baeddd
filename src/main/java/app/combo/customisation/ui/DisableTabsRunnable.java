package app.combo.customisation.ui;

import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;

/**
 * Turns off the activity's tooltip helper.
 */
public final class DisableTabsRunnable implements Runnable {
    public final ComboCustomisationActivity activity;

    @Override
    public final void run() {
        activity.tooltipHelper.setVisible(false);
    }

    public DisableTabsRunnable(ComboCustomisationActivity activity1) {
        super();
        activity = activity1;
    }
}
