/*
 * View model that reuses BasePaymentSelection's instrument handling. After each instrument or
 * subtype change, it republishes selectedOption through ticketsLiveData so observers see the
 * current choice.
 */
package app.checkout.ui

import app.payments.banks.model.BankListener
import app.payments.upi.BasePaymentSelection
import com.zomato.library.payments.banks.ZBank
import com.zomato.library.payments.cards.ZCard
import com.zomato.library.payments.paymentmethods.model.data.Subtype
import com.zomato.library.payments.paymentmethods.model.data.ZUpi
import com.zomato.library.payments.upicollect.DTO.Model.ZUPICollect
import com.zomato.library.payments.wallets.ZWallet
import androidx.lifecycle.MutableLiveData

class CheckoutViewModel : BasePaymentSelection() {
    /**
     * Both overrides assign through value, so calls must come from the main thread. Each
     * assignment notifies active observers even when the option is unchanged.
     */
    val ticketsLiveData = MutableLiveData<BankListener>()
    override fun setInstruments(
        selectedBank: ZBank?,
        selectedCard: ZCard?,
        selectedWallet: ZWallet?,
        selectedUPi: ZUpi?,
        selectedZBank: ZBank?,
        zVelsaRen: ZUPICollect?
    ) {
        super.setInstruments(
            selectedBank,
            selectedCard,
            selectedWallet,
            selectedUPi,
            selectedZBank,
            zVelsaRen
        )
        // This runs after super.setInstruments, so the posted value is whatever selectedOption
        // holds once the superclass has handled the new bank, card, wallet, UPI and zVelsaRen
        // arguments.
        ticketsLiveData.value = selectedOption
    }

    override fun setSubtype(subtype: Subtype?) {
        // Stores the subtype before publishing, so observers that read subtype during the
        // synchronous callback see the new value.
        this.subtype = subtype
        ticketsLiveData.value = selectedOption
    }
}
