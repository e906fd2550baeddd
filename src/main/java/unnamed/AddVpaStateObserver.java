/*
 * Reacts to Boolean LiveData changes for an AddVPAActivity, with kind choosing what it drives: 0
 * sets whether the submit button is enabled, and 1 hides the keyboard and shows or hides the
 * progress overlay. The activity's view fields are read again on each change, so they may still be
 * null when a value arrives, and a null field skips that step.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.zomato.library.payments.upicollect.View.AddVPAActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.utils.ViewUtils;

import app.snippet.style.ProgressStateHelper;

public final class AddVpaStateObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public AddVpaStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    // A null value skips all of kind 1, including hiding the keyboard.
                    ViewUtils.hideKeyboard((AddVPAActivity) this.target);
                    ProgressStateHelper progressStateHelper = ((AddVPAActivity) this.target).overlayViewHolder;
                    if (progressStateHelper != null) {
                        progressStateHelper.setRootVisibility(bool);
                    }
                    ProgressStateHelper progressStateHelper2 = ((AddVPAActivity) this.target).overlayViewHolder;
                    if (progressStateHelper2 != null) {
                        progressStateHelper2.showProgress(bool);
                        return;
                    }
                    return;
                }
                return;
            }
            throw null;
        }
        Boolean bool2 = (Boolean) obj;
        ZUKButton zUKButton2 = ((AddVPAActivity) this.target).submitButton;
        if (zUKButton2 != null) {
            // A null value disables the button instead of leaving it as it was.
            zUKButton2.setEnabled(bool2 != null ? bool2.booleanValue() : false);
        }
    }
}
