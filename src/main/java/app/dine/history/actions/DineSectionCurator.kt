/*
 * Turns the sections of a dine-in order history page into list row data. curatePageItems walks the
 * whole page and passes each block to curateSubOrder, curateBillItems and curateInvoice.
 * DineHistoryPageBuilder also calls those three on their own when a block is toggled. It counts
 * their rows separately, so changing how many rows one of them returns must be matched in its
 * count. dividerColor is shared by the invoice separator and the separator that closes each diner
 * block.
 */
package app.dine.history.actions

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.DineCheckoutCartUserSuborders
import com.library.zomato.ordering.dine.commons.DineEnclosedBillsData
import com.library.zomato.ordering.dine.commons.snippets.enclosedBillsView.ZDineEnclosedBillsData
import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.ZDineTimelineHeaderData
import com.library.zomato.ordering.dine.history.DineHistoryOrderPageData
import com.library.zomato.ordering.dine.commons.DineInvoiceDetailsSection
import com.library.zomato.ordering.dine.commons.DineSubOrderSection
import com.library.zomato.ordering.dine.commons.DineTextSection
import com.library.zomato.ordering.dine.history.orderDetails.domain.DineHistoryOrderCuratorImplGetDineTextSectionClosure
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.ZDineInvoiceDetailsData
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.ZDineMenuSuborderDishData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class DineSectionCurator : SectionCurator
{
    val dividerColor = ColorData("grey", "100")

    // Always returns exactly two rows, a separator and then the invoice details, because
    // DineHistoryPageBuilder counts an invoice as 2.
    override fun curateInvoice(invoiceData: DineInvoiceDetailsSection): List<UniversalRvData>
    {
        val items = ArrayList<UniversalRvData>()
        items.add(DineUtils.createSeparatorItemData(true, true, dividerColor))
        // Title and subtitle take the invoice's text with fixed text types and grey colours, and
        // the right button is passed through unchanged.
        items.add(
            ZDineInvoiceDetailsData(
                title = ZTextData.create(
                    type = 23,
                    textData = invoiceData.title,
                    colorId = R.color.sushi_grey_900
                ),
                subtitle = ZTextData.create(
                    type = 15,
                    textData = invoiceData.subtitle,
                    colorId = R.color.sushi_grey_800
                ),
                rightButton = invoiceData.rightButton
            )
        )

        return items
    }

    // Returns the header row, when the sub-order has header data, followed by one row per non-null
    // dish. DineHistoryPageBuilder counts rows by the same rule.
    override fun curateSubOrder(subOrder: DineSubOrderSection): List<UniversalRvData>
    {
        val sections = ArrayList<UniversalRvData>()
        subOrder.headerData?.let {
            sections.add(
                ZDineMenuSubOrderHeaderData.fromHeader(
                    id = subOrder.id,
                    isExpanded = subOrder.isExpanded == 1,
                    header = subOrder.headerData
                ).apply {
                    // The header row is given the sub-order itself as its network data.
                    networkData = subOrder
                    // This is applied only when the header already has a layout config; a null
                    // config stays null.
                    layoutConfigData?.paddingTop = R.dimen.sushi_spacing_macro
                }
            )
        }
        subOrder.dishes?.let { dishes ->
            dishes.forEachIndexed { i, item ->
                item?.let {
                    // endPadding is used for both sides, and startPadding is used for the top.
                    val startPadding = R.dimen.sushi_spacing_base
                    val endPadding = R.dimen.sushi_spacing_page_side
                    // i also counts null slots, so the larger bottom padding goes to the dish in
                    // the list's last slot. For dishes [A, B, null], neither A nor B gets it.
                    val bottomPadding = if (i == dishes.size - 1) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto
                    sections.add(
                        ZDineMenuSuborderDishData.fromDish(
                            dish = it,
                            layoutConfigData = LayoutConfigData(
                                paddingStart = endPadding,
                                paddingEnd = endPadding,
                                paddingTop = startPadding,
                                paddingBottom = bottomPadding
                            )
                        )
                    )
                }
            }
        }

        return sections
    }

    /**
     * The order page's rows: the order header, then each section in the server's order. A diner's
     * sub-orders block is its header, its rows while expanded (sub-orders, bill items, invoice, in
     * the order DineHistoryPageBuilder counts them) and a separator; a text section is its title's
     * row; sections of other types add nothing.
     */
    fun curatePageItems(pageData: DineHistoryOrderPageData): List<UniversalRvData>
    {
        val items = ArrayList<UniversalRvData>()
        // The order header, when present, is always the first row.
        pageData.orderHeader?.let { items.add(ZDineTimelineHeaderData.fromTimelineItem(it, false)) }
        pageData.orderItems?.forEach { section ->
            when (section)
            {
                is DineCheckoutCartUserSuborders -> {
                    // The diner header row is added whether or not the block is expanded, so
                    // DineHistoryPageBuilder's position + 1 is the first row under it.
                    items.add(ZDineMenuSubOrderHeaderData.fromUserSuborderData(section))
                    // A block not marked 1 shows only its header and closing separator.
                    if (section.isExpanded == 1)
                    {
                        section.subOrderSection?.forEach { subOrder -> items.addAll(curateSubOrder(subOrder)) }
                        section.billItems?.let { items.addAll(curateBillItems(it)) }
                        section.invoiceDetails?.let { items.addAll(curateInvoice(it)) }
                    }
                    // The separator takes the block's id and closes every block, so expanded rows
                    // always sit between the header and this separator.
                    items.add(DineUtils.createSeparatorItemData(false, false, dividerColor, id = section.id))
                }
                is DineSubOrderSection -> items.addAll(curateSubOrder(section))
                is DineCheckoutBillItemType1Data -> items.addAll(curateBillItems(listOf(section)))
                is DineEnclosedBillsData -> items.add(ZDineEnclosedBillsData.fromNetworkData(section))
                is DineTextSection -> items.add(
                    ZTextViewItemRendererData(
                        ZTextViewItemData(ZTextData.create(13, section.title, color = R.color.sushi_grey_500)),
                        spacingConfiguration = DineHistoryOrderCuratorImplGetDineTextSectionClosure()
                    )
                )
                else -> {}
            }
        }
        return items
    }

    // Gives one row per bill item in list order, so n items give n rows, as DineHistoryPageBuilder
    // assumes. An empty list gives no rows.
    override fun curateBillItems(billItemList: List<DineCheckoutBillItemType1Data>): List<UniversalRvData>
    {
        val items = ArrayList<UniversalRvData>()
        for (item in billItemList)
        {
            items.add(ZDineCheckoutBillItemType1Data.create(item))
        }
        return items
    }
}
