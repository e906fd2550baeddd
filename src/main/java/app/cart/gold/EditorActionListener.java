/*
 * Lets the keyboard's done key on the promo field submit the code through
 * PromoViewHolder.applyPromo, the same path the submit button takes.
 */
package app.cart.gold;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final PromoViewHolder host;

    public EditorActionListener(PromoViewHolder promoViewHolder) {
        this.host = promoViewHolder;
    }

    // On the "done" IME action, applies the promo code and hides the keyboard.
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PromoViewHolder promoViewHolder = this.host;
        boolean handled = false;
        // Other actions return false, so the framework handles them. The promo is applied even
        // when textView is null; only hiding the keyboard and clearing focus need textView.
        if (i == 6) {
            promoViewHolder.applyPromo();
            InputMethodManager inputMethodManager = (InputMethodManager) promoViewHolder.context.getSystemService("input_method");
            if (textView != null) {
                inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                textView.clearFocus();
            }
            handled = true;
        }
        return handled;
    }
}
