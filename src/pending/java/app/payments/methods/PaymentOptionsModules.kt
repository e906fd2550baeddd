package app.payments.methods

import x9.a.h.v.textheader.OptionClickCallback
import app.sections.paymentoption.OptionClickHandler
import app.payments.kit.options.topup.module.TopUpOptionsModule
import payments.expandableoption.view.ExpandableOptionViewHolder.OptionSubmitListener
import app.payments.kit.options.wallet.module.WalletOptionsModule

/**
 * Supplies one click or submit handler per kind of payment option, so the option views can report
 * actions without depending on the screen that owns them.
 */
interface PaymentOptionsModules {

    fun getCardsModule(): OptionClickHandler.BankItemClickListener

    fun getBankModule(): OptionClickCallback.BankOptionsModule

    fun getVpaModule(): OptionSubmitListener

    fun getWalletModule(): WalletOptionsModule

    fun getTopUpModule(): TopUpOptionsModule

}
