/*
 * Click listener that jumps to a fixed tab position, first logging the tap with the current tab
 * index, the onward text for the target position and the pickup flow flag.
 */
package app.combo.customisation.ui;

import android.view.View;

import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;

import app.location.AnalyticsTracker;

public final class TabItemClickListener implements View.OnClickListener {
    public final ComboCustomisationActivity activity;
    public final int position;

    @Override
    public final void onClick(View view) {
        ComboCustomisationActivity act = activity;

        int i = position;
        AnalyticsTracker.trackComboNavigatorButtonTapped(act.getCurrentTabIndex(), act.getOnwardText2(i), MenuSingleton.INSTANCE.isPickupFlow());
        // The position is fixed when the listener is created, unlike tab strip clicks, which read
        // the holder's position.
        act.scrollToTab(i, false);
    }

    public TabItemClickListener(ComboCustomisationActivity act1, int position1) {
        super();
        activity = act1;
        position = position1;
    }
}
