/*
 * Click listener that puts a crystal view model into its loading state; kinds 0 and 1 both call
 * setLoading(true), and any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.crystalrevolutionNew.viewmodel.CrystalFragmentV2VMImpl;


public final class CrystalClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The view model, cast on each click.
     */
    public final Object owner;

    public CrystalClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((CrystalFragmentV2VMImpl) this.owner).setLoading(true);
            } else {
                throw null;
            }
        } else {
            ((CrystalFragmentV2VMImpl) this.owner).setLoading(true);
        }
    }
}
