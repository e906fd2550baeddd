/*
 * Click listener whose two modes both call refreshCrystal(true) on the view model held as target;
 * any mode other than 0 or 1 throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.crystalrevolution.viewmodel.CrystalFragmentVMImpl;

public final class SheetClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Cast to CrystalFragmentVMImpl on each click.
     */
    public final Object target;

    public SheetClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            ((CrystalFragmentVMImpl) this.target).refreshCrystal(true);
        } else if (i == 1) {
            ((CrystalFragmentVMImpl) this.target).refreshCrystal(true);
        } else {
            throw null;
        }
    }
}
