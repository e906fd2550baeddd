/*
 * Observes overlay state for an EditionConfirmAddressActivity. Each NitroOverlayData it receives
 * is applied to the activity's overlay view through OverlayUtils.setupOverlay. Modes 0 and 1 run
 * the same code; the mode only selects the branch.
 */
package unnamed;

import com.zomato.library.edition.confirmaddress.EditionConfirmAddressActivity;
import com.zomato.ui.android.overlay.NitroOverlayData;

import app.edition.overlay.OverlayUtils;
import androidx.lifecycle.Observer;

public final class ConfirmAddressOverlayObserver<T> implements Observer {
    public final int mode;
    /**
     * Must be an EditionConfirmAddressActivity. Values are cast to NitroOverlayData, and any mode
     * other than 0 or 1 throws a NullPointerException.
     */
    public final Object activity;

    public ConfirmAddressOverlayObserver(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        Object owner = this.activity;
        switch (mode) {
            case 0:
                NitroOverlayData overlayData = (NitroOverlayData) value;
                OverlayUtils.Companion overlayUtils = OverlayUtils.Companion;
                EditionConfirmAddressActivity confirmAddressActivity = (EditionConfirmAddressActivity) owner;
                // The overlay view is read from the activity on each value, so each update goes to
                // whatever view the activity holds at that moment.
                OverlayUtils.Companion.setupOverlay(overlayUtils, confirmAddressActivity.getNitroOverlay(), overlayData, 0, 4);
                return;
            case 1:
                NitroOverlayData updatedOverlayData = (NitroOverlayData) value;
                OverlayUtils.Companion updatedOverlayUtils = OverlayUtils.Companion;
                EditionConfirmAddressActivity addressActivity = (EditionConfirmAddressActivity) owner;
                OverlayUtils.Companion.setupOverlay(updatedOverlayUtils, addressActivity.getNitroOverlay(), updatedOverlayData, 0, 4);
                return;
            default:
                throw null;
        }
    }
}
