/*
 * Copies non-null string updates into one of three text views of a VPA verification activity: id 0
 * sets the timer view, id 1 the message view and id 2 the footer view. A null string or an unset
 * view skips the update, and any other id throws a NullPointerException.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import payments.zomato.paymentkit.velsaren.view.VPAVerificationActivity;

public final class VpaVerificationTextCallback<T> implements Observer {
    /** Selects which text view this instance updates. */
    public final int id;
    public final Object target;

    public VpaVerificationTextCallback(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        TextView textView;
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                String text = (String) obj;
                // Null text is skipped rather than cleared, so the view keeps its last value.
                if (text != null && (textView = ((VPAVerificationActivity) this.target).messageView) != null) {
                    textView.setText(text);
                    return;
                }
                return;
            } else if (i == 2) {
                String text = (String) obj;
                if (text != null && (textView = ((VPAVerificationActivity) this.target).footerView) != null) {
                    textView.setText(text);
                    return;
                }
                return;
            } else {
                throw null;
            }
        } else {
            String text = (String) obj;
            if (text != null && (textView = ((VPAVerificationActivity) this.target).timerView) != null) {
                textView.setText(text);
            }
        }
    }
}
