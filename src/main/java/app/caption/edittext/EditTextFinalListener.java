/*
 * Bridges ZEditTextFinal's back-action callback, forwarding a back press to whichever listener the
 * wrapped edit text currently holds.
 */
package app.caption.edittext;

import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

public class EditTextFinalListener implements ZEditTextFinal.BackActionListener {
    public final ZEditTextFinal editText;

    public EditTextFinalListener(ZEditTextFinal editText) {
        this.editText = editText;
    }

    public void onBackAction() {
        ZEditTextFinal.BackActionListener listener = editText.backActionListener;
        // Skipping this instance keeps the call from re-entering itself endlessly.
        if (listener != null && listener != this) {
            ((EditTextFinalListener) listener).onBackAction();
        }
    }
}
