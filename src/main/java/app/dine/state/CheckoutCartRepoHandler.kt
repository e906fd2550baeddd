/*
 * Turns checkout cart inputs into lists of CartUpdate operations, addressed by position in the
 * current page model's rvItems. The three tip builders find each CartTipData, change it in place
 * and emit payload updates at its index. The bill builder removes a sub order's rows and, when not
 * expanded, inserts freshly mapped rows below its header. The tip-input builder swaps a range of
 * rows for a loader and reports which sub order headers are expanded. The mapper builds inserted
 * rows and the span calculator sizes the loader. The updates only describe changes; this class
 * applies none of them.
 */
package app.dine.state

import app.dine.checkout.cart.model.CartUpdate
import app.dine.checkout.cart.span.SpanCalculator
import app.location.CurrencyFormatter
import app.ui.snippet.listener.Identifiable
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel
import com.library.zomato.ordering.dine.commons.DineCheckoutCartUserSuborders
import com.library.zomato.ordering.dine.commons.DineSubOrderSection
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.math.BigDecimal

class CheckoutCartRepoHandler(
    private val curator: CheckoutCartMapper,
    private val loaderHeightProvider: SpanCalculator
) : CheckoutCartSectionConverter {

    override fun buildHeaderItems(request: CheckoutCartInput.CartHeaderInput, cartPageModel: DineCheckoutCartPageModel) : List<CartUpdate> {
        val items = mutableListOf<CartUpdate>()
        // index counts every row, not only tips, so each payload is keyed to the tip's real
        // position; lastIndex is the value before the increment.
        var index = 0
        cartPageModel.rvItems.forEach { item ->
            val lastIndex = index++
            when (item) {
                is CartTipData -> {
                    // Writes the active index into the model itself as well as emitting payloads.
                    item.highlightPillIndex = request.activeTipIndex
                    // A null request text becomes an empty total text.
                    items.add(
                        CartUpdate.PayloadUpdate(
                            lastIndex,
                            CartTipData.CartTipPayload.UpdateTipTotalTextPayload(request.text ?: "")
                        )
                    )
                    // The unhighlight payload is added before the highlight one, so when they are
                    // applied in list order the highlight is the last change.
                    items.add(CartUpdate.PayloadUpdate(lastIndex, CartTipData.CartTipPayload.UnhighlightTipPayload(true)))

                    // Highlights pill activeTipIndex using the red 400 and white colour resources.
                    items.add(CartUpdate.PayloadUpdate(lastIndex, CartTipData.CartTipPayload.HighlightTipPayload(request.activeTipIndex, ZColorData.create(null, colorRes = R.color.sushi_red_400), ZColorData.create(null, colorRes = R.color.sushi_white))))

                }
            }
        }
        return items
    }

    override fun buildBannerItems(request: CheckoutCartInput.CartBannerInput, cartPageModel: DineCheckoutCartPageModel) : List<CartUpdate> {
        val items = mutableListOf<CartUpdate>()
        var index = 0
        cartPageModel.rvItems.forEach { item ->
            val lastIndex = index++
            when (item) {
                is CartTipData -> {
                    // Zeroes the tip in the model and clears its text, then emits a zero total and
                    // an unhighlight with no highlight after it.
                    item.total = BigDecimal.ZERO
                    item.totalText = null
                    items.add(CartUpdate.PayloadUpdate(lastIndex, CartTipData.CartTipPayload.UpdateTipTotalPayload(BigDecimal.ZERO)))
                    items.add(CartUpdate.PayloadUpdate(lastIndex, CartTipData.CartTipPayload.UnhighlightTipPayload(true)))
                }
            }
        }
        return items
    }

    override fun buildSubOrderSectionItems(request: CheckoutCartInput.SubOrderInput, cartPageModel: DineCheckoutCartPageModel) : List<CartUpdate> {
        val items = mutableListOf<CartUpdate>()
        var index = 0
        cartPageModel.rvItems.forEach { item ->
            val lastIndex = index++
            when (item) {
                is CartTipData -> {
                    // Because forEach is inline, this return leaves buildSubOrderSectionItems
                    // itself; with no initialData it returns only updates from earlier tip rows,
                    // which is empty for the first tip found.
                    val tipConfig = request.initialData ?: return items
                    // Goes through the Double's string form, so 25.5 becomes BigDecimal 25.5
                    // rather than its binary expansion; a null amount gives zero.
                    item.total = tipConfig.currentTipAmount?.toDouble()?.toString()?.toBigDecimal() ?: BigDecimal.ZERO
                    // The third argument is true only when currencyAffix equals "suffix" ignoring
                    // case; a missing currency or amount becomes "" or 0.0.
                    val affix = CurrencyFormatter.getPriceString(
                        tipConfig.currency ?: "",
                        tipConfig.currentTipAmount ?: 0.0,
                        tipConfig.currencyAffix?.toLowerCase() == "suffix"
                    )
                    items.add(CartUpdate.PayloadUpdate(lastIndex, CartTipData.CartTipPayload.UpdateTipTotalTextPayload(affix)))
                }
            }
        }
        return items
    }

    override fun buildBillItems(request: CheckoutCartInput.BillInput, currentPageModel: DineCheckoutCartPageModel) : List<CartUpdate> {
        // Starts at the header's position; only its incremented value is used below.
        var index = request.position
        val itemToRemove = request.header
        return when (val item = itemToRemove.networkData) {
            is DineCheckoutCartUserSuborders -> {
                val items = mutableListOf<CartUpdate>()
                // When isExpanded is true, only the removals are returned and the local items list
                // stays unused.
                if (request.isExpanded) {
                    findSuborderItems(item, currentPageModel)
                } else {
                    items.apply {
                        // New rows go right after the header: a header at position 4 gives
                        // removeIndex 5.
                        val removeIndex = (++index)

                        // Removals come first, so this sub order's existing rows are dropped
                        // before the mapped ones are inserted.
                        addAll(findSuborderItems(item, currentPageModel))

                        // Null sections are mapped as an empty list and a null id as an empty
                        // string.
                        add(CartUpdate.ItemListChanged(removeIndex, mutableListOf<UniversalRvData>().apply {
                            addAll(
                                curator.mapSubOrderSections(item.subOrderSection ?: emptyList(), item.id ?: "")
                            )
                        }))
                    }
                }
            }
            else -> emptyList()
        }

    }

    override fun buildTipItems(request: CheckoutCartInput.TipInput, cartPageModel: DineCheckoutCartPageModel) : Pair<List<CartUpdate>, Map<String, Boolean>> {
        // start and end hold the first and last rows whose id is in request.ids; rows between them
        // are covered even if their ids are not listed.
        var start = noIndex
        var end = noIndex
        var hasLoader = false
        val items = request.ids
        var index = 0
        cartPageModel.rvItems.forEach { item ->
            val lastIndex = index++
            if (item is ZDineLoaderData) {
                // Any loader already in the list stops another one from being added.
                hasLoader = true
            }
            (item as? Identifiable)?.let { identifiable ->
                identifiable.id?.let {
                    if (items.contains(it)) {
                        if (start == noIndex) {
                            start = lastIndex
                        }
                        end = lastIndex
                    }
                }
            }
        }

        // The matched range is replaced by a single loader of the same height
        val updates = mutableListOf<CartUpdate>()
        if (start != noIndex && end != noIndex) {
            // A non-positive span falls back to the size_40 dimension.
            var loaderHeight = loaderHeightProvider.calculateSpan(start, end)
            if (loaderHeight <= 0) {
                loaderHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_40)
            }
            val loaderData = ZDineLoaderData(loaderHeight)
            // The count is inclusive: start 3 and end 6 give 4 rows.
            updates.add(CartUpdate.ItemMoved(start, end - start + 1))
            // The loader is placed at start only when none existed in the list.
            if (!hasLoader) {
                updates.add(CartUpdate.ItemChanged(start, loaderData))
                hasLoader = true
            }
        }

        // With no matched range and no existing loader, a size_200 loader is added at index
        // rvItems.size, one past the last row.
        if (!hasLoader) {
            val loaderData = ZDineLoaderData(ResourceHelper.getDimensionPixelSize(R.dimen.size_200))
            updates.add(CartUpdate.ItemChanged(cartPageModel.rvItems.size, loaderData))
        }

        val suborderExpandedStatus = mutableMapOf<String, Boolean>()
        // Only headers backed by DineCheckoutCartUserSuborders are reported, keyed by id with
        // their isExpanded flag; headers with a null id are skipped.
        val headers = cartPageModel.rvItems.filterIsInstance(ZDineMenuSubOrderHeaderData::class.java)
        headers
            .mapNotNull { header -> header.takeIf { (header as ZDineMenuSubOrderHeaderData).networkData is DineCheckoutCartUserSuborders } as? ZDineMenuSubOrderHeaderData }
            .forEach { suborderExpandedStatus[it.id ?: return@forEach] = it.isExpanded }
        return Pair(updates, suborderExpandedStatus)
    }

    // Walks backwards so the collected removal indices stay valid when applied in order
    private fun findSuborderItems(item: DineCheckoutCartUserSuborders, currentPageModel : DineCheckoutCartPageModel) : List<CartUpdate> {
        val items = mutableListOf<CartUpdate>()
        for (i in currentPageModel.rvItems.size - 1 downTo 0) {
            val listItem = currentPageModel.rvItems.getOrNull(i) ?: continue

            // A sub order header is removed only when it is backed by a DineSubOrderSection and
            // its non-null id equals the sub order's id.
            if (listItem is ZDineMenuSubOrderHeaderData) {
                if (
                    (listItem as ZDineMenuSubOrderHeaderData).networkData is DineSubOrderSection &&
                    listItem.id != null &&
                    listItem.id == item.id
                ) {
                    // Matches at rows 7, 6 and 5 yield ItemRemoved(7), ItemRemoved(6) and
                    // ItemRemoved(5), in that order.
                    items.add(CartUpdate.ItemRemoved(i))
                }
            }

            // Other identifiable rows with the same non-null id are removed too; headers are
            // excluded here so no row is listed twice, and separators are never removed.
            if (listItem is Identifiable) {
                if (listItem !is ZDineMenuSubOrderHeaderData && listItem !is SeparatorItemData) {
                    if ((listItem as Identifiable?)?.id != null && (listItem as Identifiable?)?.id == item.id) {
                        items.add(CartUpdate.ItemRemoved(i))
                    }
                }
            }
        }
        return items
    }

    /**
     * -1 marks that nothing has matched yet, since list positions are never negative.
     */
    private val noIndex = -1
}
