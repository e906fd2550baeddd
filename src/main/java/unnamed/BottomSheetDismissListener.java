/*
 * Click handler whose branch value picks the action on a WelveTro sheet. Branch 0 only marks the
 * sheet to reload. Branch 1 also marks it, then reports a page_dismiss event for the sheet's
 * bottom sheet data.
 */
package unnamed;

import android.view.View;

import app.location.TrackingDispatcher;
import com.library.zomato.ordering.data.WelveTroData;
import com.library.zomato.ordering.views.welvetro.WelveTro;
import com.library.zomato.ordering.views.welvetro.WelveTroVM;

public final class BottomSheetDismissListener implements View.OnClickListener {
    public final int branch;
    public final Object sheet;

    public BottomSheetDismissListener(int branch, Object sheet) {
        this.branch = branch;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.branch;
        WelveTroData welveTroData = null;
        if (i != 0) {
            if (i == 1) {
                ((WelveTro) this.sheet).setShouldReload(true);
                WelveTroVM welveTroVM = ((WelveTro) this.sheet).getViewModel();
                if (welveTroVM != null) {
                    welveTroData = welveTroVM.getGetBottomSheetData();
                }
                // The event is sent only when both the view model and its bottom sheet data exist;
                // otherwise the click just sets the reload flag, and the three maps sent with the
                // event are always empty.
                if (welveTroData != null) {
                    TrackingDispatcher.instance.trackEvents(welveTroData, "page_dismiss", java.util.Collections.<String, Object>emptyMap(), java.util.Collections.<String, Object>emptyMap(), java.util.Collections.<String, Object>emptyMap());
                    return;
                }
                return;
            }
            throw null;
        }
        ((WelveTro) this.sheet).setShouldReload(true);
    }
}
