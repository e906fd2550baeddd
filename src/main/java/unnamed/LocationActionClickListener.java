/*
 * Click handler for an action in a location snippet, where types 0 and 1 do the same work. Both
 * send a tracking event for the icon data through the shared TrackingHelper, then pass the action
 * item to the binder's fragment.
 */
package unnamed;

import android.view.View;

import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.action.ActionItemData;

import com.zomato.ui.lib.uitracking.TrackingHandlerExtensionsKt;
import app.location.snippet.LocationSnippetBinder;
import app.uikit.TrackingHelper;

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
                // Tracking runs before the action so it is recorded even if the action fails.
                TrackingHandlerExtensionsKt.trackEvent(TrackingHelper.getInstance(), icon);
                ((LocationSnippetBinder) this.binder).getFragment().onActionItemClicked3((ActionItemData) this.actionItem);
                return;
            }
            // Type 0 falls through to the same tracking-then-action code below the switch.
            case 0: 
        }
        IconData icon = (IconData) this.iconData;
        TrackingHandlerExtensionsKt.trackEvent(TrackingHelper.getInstance(), icon);
        ((LocationSnippetBinder) this.binder).getFragment().onActionItemClicked3((ActionItemData) this.actionItem);
    }
}
