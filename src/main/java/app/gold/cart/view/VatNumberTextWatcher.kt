/*
 * Mirrors the VAT number field into vatNumberData on every change and resets its currentState to
 * 100. It then notifies data binding so bound views refresh, and does both even when the text is
 * null.
 */
package app.gold.cart.view

import android.text.Editable
import android.text.TextWatcher
import com.application.zomato.gold.newgold.cart.models.GoldVATNumberVM

internal class VatNumberTextWatcher(val vatVm: GoldVATNumberVM) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // pass
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // pass
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            vatVm.vatNumberData?.vatNumberEntered = s.toString()
        }

        vatVm.vatNumberData?.currentState = 100
        // data binding property id
        vatVm.notifyPropertyChanged(188)
    }

}
