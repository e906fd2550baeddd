/*
 * Click listener that hides the bottom sheet of a BottomSheetHelperActivity; kinds 0 and 1 make
 * the same call, and any other kind reaches throw null, which raises a NullPointerException on
 * click.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.menucart.views.BottomSheetHelperActivity;

public final class BottomSheetHelperClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BottomSheetHelperClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((BottomSheetHelperActivity) this.target).hideBottomSheet();
                return;
            }
            throw null;
        }
        ((BottomSheetHelperActivity) this.target).hideBottomSheet();
    }
}
