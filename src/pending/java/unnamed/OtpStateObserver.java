/*
 * LiveData observer of Boolean values bound to a CyleLorActivity, where kind chooses what to
 * update. Kind 0 shows or hides the loading overlay, kind 1 enables or disables the submit button,
 * and kind 2 sets the submit button's loading state. Null values and absent views are ignored, and
 * any other kind throws a NullPointerException.
 */
package unnamed;

import com.zomato.library.payments.cylelor.view.CyleLorActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.utils.ViewUtils;

import app.snippet.style.LoadingOverlay;
import androidx.lifecycle.Observer;

public final class OtpStateObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public OtpStateObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                } else if (((Boolean) t) != null) {
                    ZUKButton zUKButton = ((CyleLorActivity) this.target).submitButton;
                    if (zUKButton != null) {
                        zUKButton.setLoading(Boolean.valueOf(((Boolean) t).booleanValue()));
                    }
                }
            } else if (((Boolean) t) != null) {
                ZUKButton zUKButton2 = ((CyleLorActivity) this.target).submitButton;
                if (zUKButton2 != null) {
                    zUKButton2.setEnabled(((Boolean) t).booleanValue());
                }
            }
        } else if (((Boolean) t) != null) {
            // Kind 0 calls ViewUtils.B on the activity before every overlay change, whether the
            // value is true or false.
            ViewUtils.B((CyleLorActivity) this.target);
            LoadingOverlay loadingOverlay = ((CyleLorActivity) this.target).loadingOverlay;
            if (loadingOverlay != null) {
                loadingOverlay.setRootVisibility(((Boolean) t).booleanValue());
            }
        }
    }
}
