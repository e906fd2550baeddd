/*
 * Passes overlay data to a pay-bill fragment's showOverlay. Ids 0 and 1 run the same code, so
 * either id can be used, and any other id throws a NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.zomato.library.edition.paybill.EditionPayBillFragment;
import com.zomato.ui.android.overlay.NitroOverlayData;

public final class EditionPayBillOverlayCallback<T> implements Observer {
    /** Selects which observed value this instance handles. */
    public final int id;
    public final Object target;

    public EditionPayBillOverlayCallback(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
                EditionPayBillFragment editionPayBillFragment = (EditionPayBillFragment) this.target;
                EditionPayBillFragment.Companion companion = EditionPayBillFragment.Companion;
                // The data is passed on as received, null included, with no check here.
                editionPayBillFragment.showOverlay(nitroOverlayData);
                return;
            }
            throw null;
        }
        NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
        EditionPayBillFragment editionPayBillFragment = (EditionPayBillFragment) this.target;
        EditionPayBillFragment.Companion companion = EditionPayBillFragment.Companion;
        editionPayBillFragment.showOverlay(nitroOverlayData);
    }
}
