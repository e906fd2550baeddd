package unnamed;

import androidx.lifecycle.Observer;

import com.zomato.library.edition.redeem.EditionRedeemBottomSheet;
import com.zomato.ui.android.overlay.NitroOverlayData;

/**
 * Shows each overlay state on the redeem sheet: id 0 follows the page load, id 1 the redeem
 * request; a null state hides the overlay.
 */
public final class EditionRedeemOverlayObserver<T> implements Observer<T> {
    /** Selects which observed value this instance handles. */
    public final int id;
    public final EditionRedeemBottomSheet target;

    public EditionRedeemOverlayObserver(int i, EditionRedeemBottomSheet sheet) {
        this.id = i;
        this.target = sheet;
    }

    @Override
    public final void onChanged(T obj) {
        EditionRedeemBottomSheet.Companion.showOverlay(target, (NitroOverlayData) obj);
    }
}
