/*
 * Copies the promo field's text into PromoViewHolder.promoCode on every change, so the holder's
 * field stays current without reading the edit text. The before and after callbacks do nothing.
 */
package app.cart.gold;

import android.text.Editable;
import android.text.TextWatcher;

public class PromoCodeTextWatcher implements TextWatcher {
    public final PromoViewHolder host;

    public PromoCodeTextWatcher(PromoViewHolder promoViewHolder) {
        this.host = promoViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.host.promoCode = charSequence.toString();
    }
}
