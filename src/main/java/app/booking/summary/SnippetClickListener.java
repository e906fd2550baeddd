/*
 * Opens the deeplink attached to a summary snippet when it is tapped.
 */
package app.booking.summary;

import android.view.View;

import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.action.DeeplinkActionData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13;

import app.common.ActivityUtils;

public class SnippetClickListener implements View.OnClickListener {

    public final NitroBookingSummaryActivity activity;
    public final ImageTextSnippetDataType13 snippetData;

    /**
     * Holds the snippet data it was created with. SummarySnippetObserver sets a new listener on
     * each update, so taps use the latest data.
     */
    public SnippetClickListener(NitroBookingSummaryActivity activity, ImageTextSnippetDataType13 snippetData) {
        this.activity = activity;
        this.snippetData = snippetData;
    }

    @Override
    public void onClick(View v) {
        ActionItemData actionItemData = snippetData.getClickAction();

        // Every condition is checked before the cast. A null action, null action data, a
        // non-deeplink action or a null URL makes the tap do nothing.
        boolean actionLegal = actionItemData != null && actionItemData.getActionData() != null;
        if (actionLegal && actionItemData.getActionData() instanceof DeeplinkActionData && ((DeeplinkActionData) actionItemData.getActionData()).getUrl() != null) {
            ActivityUtils.openDeeplink(activity, ((DeeplinkActionData) actionItemData.getActionData()).getUrl(), null);
        }
    }
}
