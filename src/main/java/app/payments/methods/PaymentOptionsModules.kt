/*
 * Groups the click and submit listeners that the payment option sections need, one each for cards,
 * bank, vpa, wallet and top-up. A single implementer can then supply all of them together.
 */
package app.payments.methods

import x9.a.h.v.textheader.OptionClickCallback
import app.sections.paymentoption.OptionClickHandler
import app.sections.header.ImageHeaderViewHolder.TopUpOptionsModule
import payments.expandableoption.view.ExpandableOptionViewHolder.OptionSubmitListener
import x9.a.h.v.sectionfooter.SectionFooterViewHolder.WalletOptionsModule

interface PaymentOptionsModules {

    val cardsModule: OptionClickHandler.BankItemClickListener

    val bankModule: OptionClickCallback.BankOptionsModule

    val vpaModule: OptionSubmitListener

    val walletModule: WalletOptionsModule

    val topUpModule: TopUpOptionsModule

}
