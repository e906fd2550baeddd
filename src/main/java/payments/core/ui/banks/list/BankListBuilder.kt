package payments.core.ui.banks.list

import payments.core.ui.banks.BankOptionsData
import app.sections.paymentoption.PaymentOption
import app.utils.ResourceHelper
import payments.core.ui.views.bankrow.BankRowItem
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import x9.a.h.v.textheader.TextHeader

/**
 * Builds the bank options list of one [bankType]: for netbanking the featured banks as a grid and
 * then every bank, for bank transfer the transfer options' banks; the search adds the banks whose
 * name matches.
 */
class BankListBuilder(val bankType: BankTypes) {

    fun buildAll(data: BankOptionsData): List<BankListItem> {
        val items = ArrayList<BankListItem>()
        when (bankType) {
            BankTypes.NETBANKING -> {
                val banks = data.banks.orEmpty()
                val featured = banks.filter { it.featured == 1 }
                if (featured.isNotEmpty()) {
                    items.add(BankListItem.Header(TextHeader(1, ResourceHelper.getString(R.string.payments_popular_banks))))
                    featured.forEach {
                        items.add(BankListItem.Grid(BankRowItem(it.id.toLong(), it.name, it.imageUrl, it)))
                    }
                    items.add(BankListItem.Header(TextHeader(2, ResourceHelper.getString(R.string.payments_all_banks))))
                }
                addMatchingBanks(banks, items, "", PaymentOptionType.BANK)
            }
            BankTypes.BANK_TRANSFER ->
                addMatchingBanks(data.bankTransferOptions.orEmpty().mapNotNull { it.bank }, items, "",
                        PaymentOptionType.BANK_TRANSFER)
        }
        return items
    }

    /** Adds a row for each bank whose name contains [query] (any case; an empty query matches all). */
    fun addMatchingBanks(banks: List<ZBank>?, items: ArrayList<BankListItem>, query: String, type: PaymentOptionType) {
        banks.orEmpty().filter { (it.name ?: "").contains(query.trim(), true) }.forEach {
            items.add(BankListItem.Option(PaymentOption(it.id.toLong(), it.imageUrl, it.name, it.subtitle,
                    it.subtitleColor, it.description, it.descriptionColor, null, it.status == 1, type,
                    false, type.name, it)))
        }
    }
}
