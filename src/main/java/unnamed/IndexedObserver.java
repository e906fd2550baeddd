/*
 * Re-runs amount validation on a top-up wallet view model when either observed stream changes.
 * Kind 0 watches a String and kind 1 a SubmitButtonState; both ignore the value and call
 * validateAmount. Any other kind throws NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState;
import x9.a.h.x.viewmodel.TopUpWalletViewModel;

public final class IndexedObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    public IndexedObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        int i = this.kind;
        if (i == 0) {
            String str = (String) t;
            ((TopUpWalletViewModel) this.target).validateAmount();
        } else if (i == 1) {
            SubmitButtonState submitButtonState = (SubmitButtonState) t;
            ((TopUpWalletViewModel) this.target).validateAmount();
        } else {
            throw null;
        }
    }
}
