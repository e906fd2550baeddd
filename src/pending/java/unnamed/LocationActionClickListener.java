package unnamed;

import android.view.View;

import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.action.ActionItemData;

import lib.common.utils.tracking.helpers.extensions.ListUtils;
import app.location.snippet.LocationSnippetBinder;
import app.uikit.TrackingHelper;

/**
 * Click handler for a location snippet action: tracks the icon click, then forwards the action to
 * the binder's fragment. Types 0 and 1 do the same; others throw.
 */
public final class LocationActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object actionItem;
    public final Object iconData;
    public final Object binder;

    public LocationActionClickListener(int n, Object object, Object object2, Object object3) {
        this.type = n;
        this.actionItem = object;
        this.iconData = object2;
        this.binder = object3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                IconData icon = (IconData) this.iconData;
                // The 14 and null arguments are passed unchanged to trackClick; tracking runs
                // before the action so it is recorded even if the action fails.
                ListUtils.trackClick(TrackingHelper.instance, icon, null, null, null, 14, null);
                ((LocationSnippetBinder) this.binder).fragment.onActionItemClicked((ActionItemData) this.actionItem);
                return;
            }
            case 0: 
        }
        IconData icon = (IconData) this.iconData;
        ListUtils.trackClick(TrackingHelper.instance, icon, null, null, null, 14, null);
        ((LocationSnippetBinder) this.binder).fragment.onActionItemClicked((ActionItemData) this.actionItem);
    }
}
