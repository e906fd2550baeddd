/*
 * Handles a tap in the combo tab strip: it recovers the adapter, holder and activity from the
 * click target and logs the tap. It then either shows the current group's no-selection error
 * tooltip or scrolls to the tapped tab. Tapping the current tab always scrolls.
 */
package app.combo.customisation.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomizationTabData;

import app.location.AnalyticsTracker;

public final class TabClickListener implements View.OnClickListener {
    public final ComboTabViewHolder.ComboTabListener callback;
    public final ComboCustomizationTabData tabData;

    @Override
    public final void onClick(View view) {
        ComboTabViewHolder.ComboTabListener callback1 = this.callback;
        ComboCustomizationTabData tabData1 = this.tabData;
        int mode = ComboTabViewHolder.DEFAULT_STATE;
        boolean clickable = tabData1.isClickable();
        String title = tabData1.getTitle();
        // Both casts require that the callback was built by ComboTabAdapter as a TabClickTarget
        // and that the adapter's listener is an ActivityTabCallback.
        ComboTabAdapter adapter = ((TabClickTarget) callback1).adapter;
        RecyclerView.ViewHolder viewHolder = ((TabClickTarget) callback1).viewHolder;
        viewHolder.getAdapterPosition();
        // The position is read at click time, so it follows the holder's current place even after
        // items move.
        int position = viewHolder.getAdapterPosition();
        ComboCustomisationActivity activity = ((ActivityTabCallback) adapter.listener).activity;
        AnalyticsTracker.trackComboNavigatorButtonTapped(position, title, MenuSingleton.INSTANCE.isPickupFlow());
        // Leaving a tab without a selection is only allowed towards a clickable tab
        if (activity.selectedItems[activity.getCurrentTabIndex()] == null && !clickable && activity.getCurrentTabIndex() != position) {
            int currentIndex = activity.getCurrentTabIndex();
            // The error text is the no-select popup title of the group at the current tab index,
            // not of the tapped tab.
            activity.showErrorTooltip(((ZMenuGroup) activity.comboItem.getGroups().get(currentIndex)).getComboSelectionDetails().getErrorPopups().getNoSelect()
                    .getTitle());
        } else {
            activity.scrollToTab(position, false);
        }
    }

    public TabClickListener(ComboTabViewHolder.ComboTabListener callback1, ComboCustomizationTabData tabData1) {
        super();
        callback = callback1;
        tabData = tabData1;
    }
}
