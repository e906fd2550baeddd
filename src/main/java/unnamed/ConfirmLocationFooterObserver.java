/*
 * Forwards each emitted FooterData, together with the fragment held as target, to the static
 * ConfirmLocationFragment.bindFooterData.
 */
package unnamed;

import com.library.zomato.ordering.order.address.v2.models.FooterData;
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment;

public final class ConfirmLocationFooterObserver<T> implements androidx.lifecycle.Observer {
    // Selects which of the handlers below runs
    public final int id;
    public final Object target;

    public ConfirmLocationFooterObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object footerData) {
        // Ids 0 and 1 run identical code, so both bind the emitted footer the same way. Any other
        // id makes throw null raise a NullPointerException.
        if (this.id != 0) {
            if (this.id != 1) {
                throw null;
            }
            // A null emission is passed through unchecked to bindFooterData.
            FooterData footerData2 = (FooterData) footerData;
            ConfirmLocationFragment confirmLocationFragment = (ConfirmLocationFragment) this.target;
            ConfirmLocationFragment.bindFooterData(confirmLocationFragment, footerData2);
            return;
        }
        FooterData footerData3 = (FooterData) footerData;
        ConfirmLocationFragment confirmLocationFragment2 = (ConfirmLocationFragment) this.target;
        ConfirmLocationFragment.bindFooterData(confirmLocationFragment2, footerData3);
    }
}
