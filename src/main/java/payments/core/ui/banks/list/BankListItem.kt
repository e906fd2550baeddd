package payments.core.ui.banks.list

import app.sections.paymentoption.PaymentOption
import payments.core.ui.views.bankrow.BankRowItem
import x9.a.h.v.textheader.TextHeader

/** One row of the bank options list; [viewType] is the adapter's view type. */
sealed class BankListItem(val viewType: Int) {
    class Header(val header: TextHeader) : BankListItem(TYPE_HEADER)

    /** A bank in the full-width list. */
    class Option(val option: PaymentOption) : BankListItem(TYPE_OPTION)

    /** A popular bank in the grid, several to a row. */
    class Grid(val row: BankRowItem) : BankListItem(TYPE_GRID)

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_OPTION = 2
        const val TYPE_GRID = 4
    }
}
