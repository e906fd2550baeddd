/*
 * Shows an error on the edit screen, reaching it through the host presenter's weak view reference
 * and doing nothing once the view is gone.
 */
package x9.a.h.e.presenter;

import android.content.res.Resources;

import payments.zomato.paymentkit.R;

public class ErrorPresenter implements ErrorCallback {

    public final Resources resources;
    public final EditCardPresenter host;

    public ErrorPresenter(EditCardPresenter presenter, Resources resources) {
        this.host = presenter;
        this.resources = resources;
    }

    public void showError(String errorMessage) {
        CardView2 view = host.viewRef.get();
        if (view == null) {
            return;
        }

        // A null message falls back to the generic try-again string, and loading stops before the
        // error appears.
        final String errorStr = errorMessage == null ? resources.getString(R.string.renamederror_try_again) : errorMessage;
        view.setLoading(false);
        view.showError(errorStr);
    }
}
