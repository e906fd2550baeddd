/*
 * Click listener bound to a KYC location bottom sheet: kind 0 dismisses the sheet, and kind 1
 * tells the sheet's listener that the location source is the sheet.
 */
package unnamed;

import android.view.View;

import com.zomato.library.edition.form.helpers.EditionLocationSource;
import com.zomato.library.edition.location.BottomSheetKYCLocation;

import app.edition.callbacks.LocationSourceListener;

public final class ClickHandler implements View.OnClickListener {
    // Selects whether this listener dismisses the sheet or reports the sheet as location source.
    public final int kind;
    public final Object owner;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // Kind 1 does nothing once the sheet has no activity or no listener, so such a click
            // is ignored rather than reported.
            if (((BottomSheetKYCLocation) this.owner).getActivity() != null) {
                LocationSourceListener locationSourceListener = ((BottomSheetKYCLocation) this.owner).getListener();
                if (locationSourceListener != null) {
                    locationSourceListener.onLocationSourceSelected(EditionLocationSource.SHEET);
                }
            }
        } else {
            ((BottomSheetKYCLocation) this.owner).dismiss();
        }
    }
}
