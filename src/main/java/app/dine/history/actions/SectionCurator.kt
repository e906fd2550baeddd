/*
 * Contract for turning invoice, sub-order and bill item sections into list rows.
 * DineHistoryPageBuilder fills a toggled block with these and counts their rows itself, so an
 * implementation's row counts must match that count.
 */
package app.dine.history.actions

import com.library.zomato.ordering.dine.commons.DineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.DineInvoiceDetailsSection
import com.library.zomato.ordering.dine.commons.DineSubOrderSection
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface SectionCurator
{
    fun curateInvoice(invoiceData: DineInvoiceDetailsSection): List<UniversalRvData>
    fun curateSubOrder(subOrder: DineSubOrderSection): List<UniversalRvData>
    fun curateBillItems(billItemList: List<DineCheckoutBillItemType1Data>): List<UniversalRvData>
}
