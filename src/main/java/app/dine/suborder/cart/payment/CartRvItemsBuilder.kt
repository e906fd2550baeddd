/*
 * Translates cart actions and states into lists of CartUpdate entries aimed at positions in the
 * page model's rvItems. Each map method scans rvItems once and takes its positions from that list
 * as it stands. The updates cover stepper enable and disable payloads, a loader placed over a
 * selection, order item swaps after an edit or removal, special instruction refreshes and
 * single-select option payloads. Several methods also change the page model's own objects in place
 * (order items, instruction text, selectedPos), so the returned updates point at objects that have
 * already been changed.
 */
package app.dine.suborder.cart.payment

import app.utils.ResourceHelper
import app.cart.menu.CartProvider
import app.menu.curation.CartUtils
import app.dine.checkout.cart.model.CartUpdate
import app.dine.checkout.cart.span.SpanCalculator
import app.ui.snippet.listener.Identifiable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectItemData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.zomato.ui.lib.data.button.ButtonData
import f.j.b.f.h.a.um

/**
 * curator supplies toCartOrderItem for item edits, and loaderHeightProvider sizes the loader over
 * a range of rows.
 */
class CartRvItemsBuilder(
    private val curator: CartUiMapper,
    private val loaderHeightProvider: SpanCalculator
) : CartSectionMapper {
    /**
     * Sentinel for "no matching row yet"; real rvItems positions are 0 or more, so -1 cannot clash
     * with one.
     */
    private val noIndex = -1

    /**
     * Returns an empty list when selectedIds is null. Otherwise one pass notes whether any loader
     * row exists and records the first and last rows whose id is among the selected ids.
     */
    override fun mapSelection(request: CartAction.SelectionChanged, cartPageModel: DineSuborderCartPageModel): MutableList<CartUpdate> {
        request.selectedIds?.run {
            var selectionStart = noIndex
            var selectionEnd = noIndex
            var hasLoader = false
            cartPageModel.rvItems.forEachIndexed { index, item ->
                if (item is ZDineLoaderData) {
                    hasLoader = true
                }
                // Rows that are not Identifiable, or whose id is null, never match.
                if (item is Identifiable && item.id?.let { contains(it) } == true) {
                    if (selectionStart == noIndex) {
                        selectionStart = index
                    }
                    selectionEnd = index
                }
            }
            val result = mutableListOf<CartUpdate>()
            if (selectionStart != noIndex && selectionEnd != noIndex) {
                // A height of zero or less from the calculator falls back to the size_40
                // dimension.
                val height = loaderHeightProvider.calculateSpan(selectionStart, selectionEnd)
                val finalHeight = if (height <= 0) ResourceHelper.getDimensionPixelSize(R.dimen.size_40) else height
                val data = ZDineLoaderData(finalHeight)
                // The count is inclusive. Matches at 3 and 5 give ItemMoved(3, 3), which spans
                // rows 3, 4 and 5 even if row 4 was not selected.
                result.add(CartUpdate.ItemMoved(selectionStart, selectionEnd - selectionStart + 1))
                // A loader already in the list is left alone; otherwise the start position gets a
                // loader sized to the range.
                if (!hasLoader) {
                    result.add(CartUpdate.ItemChanged(selectionStart, data))
                    hasLoader = true
                }
            }
            // No loader in the list yet: append one after the last item
            if (!hasLoader) {
                // This is reached only when nothing matched, because any match sets hasLoader.
                // rvItems.size is one past the last position.
                result.add(CartUpdate.ItemChanged(cartPageModel.rvItems.size, ZDineLoaderData(ResourceHelper.getDimensionPixelSize(R.dimen.size_100))))
            }
            return result
        }
        return mutableListOf()
    }

    /**
     * Checkout switches off stepper taps on every order item row; mapRefresh and mapLoaded switch
     * them back on.
     */
    override fun mapCheckout(request: CartAction.Checkout): MutableList<CartUpdate> {
        val result = mutableListOf<CartUpdate>()
        result.addAll(buildStepperItems(request.pageModel, false))
        return result
    }

    /**
     * With isCheckout false, a matched item whose new quantity is 0 and that is not always shown
     * on checkout is removed rather than re-inserted.
     */
    override fun mapItemEdit(request: CartAction.ItemEdit, sharedModel: CartProvider): MutableList<CartUpdate> {
        return buildOrderItemItems(orderItem = request.orderItem, model = request.pageModel, sharedModel = sharedModel, isCheckout = false)
    }

    /**
     * With isCheckout true, the matched row is always re-inserted, even at quantity 0.
     */
    override fun mapItemRemove(request: CartAction.ItemRemove, sharedModel: CartProvider): MutableList<CartUpdate> {
        return buildOrderItemItems(orderItem = request.orderItem, model = request.pageModel, sharedModel = sharedModel, isCheckout = true)
    }

    override fun mapRefresh(request: CartAction.Refresh): MutableList<CartUpdate> {
        val result = mutableListOf<CartUpdate>()
        result.addAll(buildStepperItems(request.pageModel, true))
        return result
    }

    /**
     * Writes the new text into every CartSpecialInstructionsData row of the page model itself and
     * emits an ItemInserted at that row's index. A null page model or list gives an empty list.
     */
    override fun mapSpecialInstructions(request: CartAction.SpecialInstructionsChanged): MutableList<CartUpdate> {
        val result = mutableListOf<CartUpdate>()
        request.pageModel?.rvItems?.forEachIndexed { index, item ->
            if (item is CartSpecialInstructionsData) {
                item.specialIntruction = request.specialInstructions
                result.add(CartUpdate.ItemInserted(index, item))
            }
        }
        return result
    }

    /**
     * A LoadedState whose page model is null yields no updates.
     */
    override fun mapLoaded(error: CartState.LoadedState): MutableList<CartUpdate> {
        val result = mutableListOf<CartUpdate>()
        result.addAll(buildStepperItems(error.pageModel, true))
        return result
    }

    /**
     * Moves the single-select choice from selectedPos to optionIndex. selectedPos is updated as
     * soon as options is non-null, even when um.J1 then gives null for either index and no
     * payloads are emitted.
     */
    override fun mapPageState(request: CartAction.SingleSelectChanged): MutableList<CartUpdate> {
        val result = mutableListOf<CartUpdate>()
        val oldSelectedIndex = request.singleSelectData.selectedPos
        val newSelectedIndex = request.optionIndex
        val options = request.singleSelectData.options
        if (options != null) {
            request.singleSelectData.selectedPos = newSelectedIndex
            val oldSelectedData: DineButtonOptionsSingleSelectItemData? = um.J1(options, oldSelectedIndex)
            if (oldSelectedData != null) {
                val newSelectedData: DineButtonOptionsSingleSelectItemData? = um.J1(options, newSelectedIndex)
                if (newSelectedData != null) {
                    // An option whose networkData is a ButtonData is rebuilt with its selected
                    // flag off for the old index and on for the new one; any other option is sent
                    // unchanged.
                    val updatedOldSelectedData = (oldSelectedData.networkData as? ButtonData)?.let {
                        DineButtonOptionsSingleSelectItemData.create(it, false, oldSelectedIndex)
                    } ?: oldSelectedData
                    val updatedNewSelectedData = (newSelectedData.networkData as? ButtonData)?.let {
                        DineButtonOptionsSingleSelectItemData.create(it, true, newSelectedIndex)
                    } ?: newSelectedData
                    // Both payloads target the section row, old option first and then the new one.
                    // If both indices are equal, e.g. 2 and 2, the selected payload comes last.
                    result.add(
                        CartUpdate.PayloadUpdate(
                            position = request.sectionIndex,
                            payload = DineButtonOptionsSingleSelectData.UpdateOptionData(oldSelectedIndex, updatedOldSelectedData)
                        )
                    )
                    result.add(
                        CartUpdate.PayloadUpdate(
                            position = request.sectionIndex,
                            payload = DineButtonOptionsSingleSelectData.UpdateOptionData(newSelectedIndex, updatedNewSelectedData)
                        )
                    )
                }
            }
        }
        return result
    }

    /**
     * Every CartOrderItemData row is emitted as an ItemInserted at its current index, matched or
     * not. The first row with the same item variants has the mapped order item written into it,
     * which changes the page model, and then gets either a second ItemInserted or a deferred
     * ItemRemoved.
     */
    private fun buildOrderItemItems(orderItem: OrderItem, model: DineSuborderCartPageModel?, sharedModel: CartProvider, isCheckout: Boolean): MutableList<CartUpdate> {
        val result = mutableListOf<CartUpdate>()
        val cartOrderItemData = curator.toCartOrderItem(orderItem, sharedModel)
        val updates = mutableListOf<CartUpdate>()
        var isReplaced = false
        // Only the first matching item takes the new order item; removals go after all other updates
        model?.rvItems?.forEachIndexed { index, data ->
            if (data is CartOrderItemData) {
                result.add(CartUpdate.ItemInserted(index, data))
                if (!isReplaced && CartUtils.helper.isSameItemVariants(cartOrderItemData.orderItem, data.orderItem)) {
                    // Assigned before the decision, so the re-inserted row carries the new
                    // quantity.
                    data.orderItem = cartOrderItemData.orderItem
                    when {
                        isCheckout || cartOrderItemData.orderItem.quantity != 0 || cartOrderItemData.orderItem.isAlways_show_on_checkout -> result.add(CartUpdate.ItemInserted(index, data))
                        else -> updates.add(CartUpdate.ItemRemoved(index))
                    }
                    isReplaced = true
                }
            }
        }
        // All indices come from the unchanged rvItems. Putting the removal last keeps the earlier
        // positions on the rows they were read from when the updates are applied in order.
        result.addAll(updates)
        return result
    }

    /**
     * Rows [header, item, item, footer] give a PayloadUpdate at positions 1 and 2. Other row types
     * and a null model give nothing.
     */
    private fun buildStepperItems(model: DineSuborderCartPageModel?, enable: Boolean): List<CartUpdate> {
        val result = mutableListOf<CartUpdate>()
        val payload = when {
            enable -> CartOrderItemData.EnableStepperTapPayload
            else -> CartOrderItemData.DisableStepperTapPayload
        }
        model?.rvItems?.forEachIndexed { index, data ->
            if (data is CartOrderItemData) {
                result.add(CartUpdate.PayloadUpdate(index, payload))
            }
        }
        return result
    }
}
