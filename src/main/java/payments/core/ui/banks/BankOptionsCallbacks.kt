package payments.core.ui.banks

import app.sections.paymentoption.OptionClickHandler
import payments.core.ui.views.bankrow.BankRowClickHandler
import x9.a.h.v.textheader.OptionClickCallback

/** The bank options page's click listeners, which its list adapter hands to each row. */
interface BankOptionsCallbacks {
    fun getRowClickListener(): BankRowClickHandler.BankRowClickListener

    fun getItemClickListener(): OptionClickHandler.BankItemClickListener

    fun getOptionsModule(): OptionClickCallback.BankOptionsModule
}
