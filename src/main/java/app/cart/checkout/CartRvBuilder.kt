/*
 * Turns cart, recommendation and bill data into the row models that a RecyclerView on the cart
 * screen shows. Most builders take the caller's rvData list and append rows to it, so the order of
 * calls sets the order of rows on screen. Every method reads the injected CartDataSource when it
 * is called: currency, gold state, selected items, menu lookups and tags. One case writes back to
 * it: addRecommendations stores rail items there when it builds a horizontal rail. Cart items pass
 * through groupCartItems, which sets their display order, before createCartOrderItem wraps each
 * one for display.
 */
package app.cart.checkout

import android.text.TextUtils
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_CANCELLATION_PENALTY
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_GRAND_TOTAL
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_ITEM_TOTAL
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_RESTAURANT_TOTAL
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_SUBTOTAL
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_SUBTOTAL2
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_SUBTOTAL_SUMMARY
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_TAXES_AND_CHARGES
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_TOTAL_USER
import app.cart.billing.holders.BillSummaryViewHolder.Companion.KEY_VOUCHER_DISCOUNT
import app.cart.menu.CartDataSource
import app.menu.curation.CartMessageHelper
import app.menu.curation.CartUtils
import app.order.listeners.OrderItemFilter
import app.location.CurrencyFormatter
import ui.rv.snap.PagerSnapHelper
import app.ui.SpanTextUtils
import app.utils.CollectionUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.CybeNexConfig
import com.library.zomato.ordering.data.CybeNexData
import com.library.zomato.ordering.data.CybeNexItem
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.zdatakit.restaurantModals.TextAndColorObject
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.SpecialInstructions
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.tips.RunnrTip
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldData
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaddingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.math.BigDecimal

/**
 * Keeps no state of its own beyond the two constructor values, so every row reflects the
 * repository's values at the moment the method runs.
 */
@Suppress("VariableNaming")
class CartRvBuilder constructor(val repository: CartDataSource, val interactor: NextActionProvider) {

    public val extraDataKey: String = "cart_extra_data"

    /**
     * The popup of a bill line that groups generic items: the line's title when the config asks
     * for it (show_title 1), each item's name with its quantity and total in the cart's currency,
     * and the config's bottom button text.
     */
    fun mapDataToCybeNex(title: String, config: CybeNexConfig?, items: ArrayList<OrderItem>): CybeNexData {
        // The quantity goes before the name, so quantity 2 and name "Fries" give "2 x Fries".
        // Subtitle and colours are left null, so the popup uses its default styling.
        val cybeNexItems = items.map { item ->
            CybeNexItem(
                subtitle = null,
                itemName = TextAndColorObject("${item.quantity} x ${item.item_name}", null),
                displayCost = TextAndColorObject(
                    CurrencyFormatter.formatPrice(repository.currencyCode, item.total_cost, repository.currencySuffix),
                    null
                )
            )
        }
        // A null config gives no title and no bottom button. A showTitle of 0, or anything other
        // than 1, hides the title.
        return CybeNexData(
            title = if (config?.showTitle == 1) ZTextData.create(34, null, title) else null,
            bottomButton = config?.bottomButtonText?.let { ButtonData().apply { text = it } },
            items = cybeNexItems
        )
    }

    /**
     * Rows are appended in the order groupCartItems returns, one CartOrderItemData per item, after
     * whatever rvData already holds.
     */
    fun addCartItems(cart: HashMap<String, ArrayList<OrderItem>>, rvData: ArrayList<UniversalRvData>) {
        val items = groupCartItems(cart)
        for (i in items) {
            rvData.add(createCartOrderItem(i, repository))
        }
    }

    /**
     * Appends up to three sections in this order: recommended items shown as cart rows, then the
     * rail (a title plus a horizontal list or a single row), then the rows unwrapped from bottom
     * snippets. Any recommendation whose id matches an item already in the cart is skipped.
     */
    fun addRecommendations(response: CartRecommendationsResponse?, rvData: ArrayList<UniversalRvData>) {
        // The selected items are grouped only so their item_id values can be searched. The
        // grouping order does not matter here.
        val orderItems = groupCartItems(repository.selectedItems)

        response?.orderItemsData?.items?.forEach { recommendedData ->
            if (recommendedData == null) {
                return@forEach
            }

            // A null itemId never counts as a match. Such an entry goes on and is dropped later
            // because no menu item is found.
            if (hasItemWithId(orderItems, recommendedData.itemId)) {
                return@forEach
            }

            // With no id, menuItem stays null. createOrderItem then returns null and the entry is
            // skipped.
            val menuItem = recommendedData.itemId?.let { repository.getItemById(it) }
            // The tag is shown only when shouldDisplayTag is exactly true. Null and false both
            // give no tag.
            val tagData = if ((recommendedData.shouldDisplayTag) == true) {
                response?.displayFormat
            } else {
                null
            }
            val cartItemBackgroundColor = response?.orderItemsData?.cartItemBackground
            val orderItem = createOrderItem(menuItem, tagData, cartItemBackgroundColor, recommendedData.superAddonSource)
                    ?: return@forEach
            val cartOrderItemData = createCartOrderItem(orderItem, repository)
            // Marks a single recommended cart row so it is styled like a rail item.
            cartOrderItemData.isEmulatingRailItem = true
            rvData.add(cartOrderItemData)
        }

        val railItems = response?.railData?.items
        if (!railItems.isNullOrEmpty()) {
            val railOrderItems = ArrayList<CartRecommendedOrderItemData>()

            railItems.forEach { comboData ->
                if (hasItemWithId(orderItems, comboData.itemId)) {
                    return@forEach
                }

                // Rail entries are looked up straight in menuMap. An id missing from the map skips
                // the entry before any conversion or logging happens.
                val menuItem = repository.menuMap[comboData.itemId] ?: return@forEach
                val tagData = if (comboData.shouldDisplayTag == true) response?.displayFormat else null
                val orderItem = createOrderItem(menuItem, tagData, null, comboData.superAddonSource)
                        ?: return@forEach
                val cartOrderItemData = createCartOrderItem(orderItem, repository)
                cartOrderItemData.isSuperAdOnAndQuantityZero = true
                cartOrderItemData.bgColor = response?.railData?.background
                // Rebuilds the row as a CartRecommendedOrderItemData by copying fields from the
                // CartOrderItemData just made. The gold discount text is worked out again from the
                // current cart gold data.
                railOrderItems.add(
                        CartRecommendedOrderItemData(
                                cartOrderItemData.orderItem,
                                repository.currency,
                                repository.currencySuffix,
                                repository.isGoldApplied,
                                getGoldDiscountTextFor(repository.getCartData().value?.goldData, cartOrderItemData.orderItem),
                                cartOrderItemData.orderItem.imageUrl?.isNotEmpty() ?: false,
                                true,
                                cartOrderItemData.bgColor,
                                cartOrderItemData.showNotOnGoldTag,
                                cartOrderItemData.tags,
                                cartOrderItemData.showOfferText,
                                cartOrderItemData.goldBrandingText,
                                true))
            }

            // Nothing is added, not even the title, when every rail entry was skipped. The title
            // row needs a non-null railData title.
            if (railOrderItems.isNotEmpty()) {
                response?.railData?.let { railData ->
                    railData.title?.let {
                        rvData.add(TitleRvData(
                                it,
                                railData.subttitle,
                                railData.background,
                                letterSpacing = ResourceHelper.getFloatValue(R.dimen.letter_spacing_2),
                                layoutConfigData = LayoutConfigData().apply { paddingTop = R.dimen.sushi_spacing_page_side }))

                    }
                }
                // Two or more items become one paged horizontal row, and the same list is stored
                // in the repository. Exactly one item is added on its own as a normal row flagged
                // to look like a rail item.
                if (railOrderItems.size > 1) {

                    repository.setRecommendedItems(railOrderItems.filterIsInstance(CartRecommendedOrderItemData::class.java) as ArrayList<CartRecommendedOrderItemData>)

                    val background = response?.railData?.background
                    val snapHelper = PagerSnapHelper()
                    rvData.add(HorizontalRvData(railOrderItems, background, snapHelperObject = snapHelper))
                } else {
                    val singleItem: UniversalRvData = railOrderItems[0]
                    (singleItem as? CartRecommendedOrderItemData)?.isEmulatingRailItem = true
                    rvData.add(railOrderItems[0])
                }
            }
        }

        // Only snippets whose snippetData is a SnippetItemListResponse add anything. Their items
        // go into rvData directly and flatly, and other snippet types are ignored.
        response?.orderItemsData?.bottomSnippets?.forEach {
            if (it.snippetData is SnippetItemListResponse<*>) {
                val list = (it.snippetData as SnippetItemListResponse<*>).itemList
                list?.forEach { item ->
                    rvData.add(item)
                }
            }
        }
    }

    /**
     * A null menuItem makes the !! throw, and the catch below takes it, so null input gives a null
     * result. On success the item is built by toOrderItem with the repository tags, then gets the
     * background, tag and source set on it.
     */
    fun createOrderItem(menuItem: ZMenuItem?, tagData: TagData?, cartItemBackgroundColor: ColorData?, superAddonSource: String?): OrderItem? {
        // Only a NullPointerException is caught. It is logged, and the caller treats the null
        // result as skip this item.
        return try {
            val orderItem = CurrencyFormatter.toOrderItem(menuItem!!, false, repository.tags)
            orderItem.setCartItemBackground(cartItemBackgroundColor)
            orderItem.setSuperAddOnTag(tagData)
            orderItem.setSuperAddOnSource(superAddonSource)
            orderItem
        } catch (e: NullPointerException) {
            ZCrashLogger.logException(e)
            null
        }
    }

    /**
     * Sorts each flat cart item into exactly one bucket. The first check that matches wins: plan
     * item, then always_show_on_checkout, then BxgyOffer, then freedishQuantity above 0, then
     * FreebieOffer, then everything else. So an item that is both a plan item and in a Bxgy offer
     * goes only to the gold bucket. The buckets are then joined in a fixed order, shown at the
     * joining lines.
     */
    fun groupCartItems(cart: HashMap<String, ArrayList<OrderItem>>): ArrayList<OrderItem> {
        val flatCart = ArrayList<OrderItem>()
        val flatCartList = CartUtils.flattenCart(cart)

        // Maps each Bxgy offer id to the offer and its items, so all items of one offer sit next
        // to each other in the output.
        val tagIdToOfferMap = HashMap<String, Pair<BaseOfferData, ArrayList<OrderItem>>>()

        val flatCartWithOtherItems = ArrayList<OrderItem>()
        val flatCartWithNonOtherItems = ArrayList<OrderItem>()
        // Despite its name, this list holds items whose freedishQuantity is above 0, whatever
        // their quantity.
        val flatCartWithZeroQtyItems = ArrayList<OrderItem>()
        val flatCartWithAlwaysShowOnCheckoutZeroQtyItems = ArrayList<OrderItem>()
        val flatCartWithAlwaysShowOnCheckoutNonZeroQtyItems = ArrayList<OrderItem>()
        val flatCartWithGoldItems = ArrayList<OrderItem>()

        flatCartList.forEach {
            val offerData = it.offerData

            if (it.isPlanItem) {
                flatCartWithGoldItems.add(it)
                return@forEach

            } else if (it.isAlways_show_on_checkout) {
                if (it.quantity == 0) {
                    flatCartWithAlwaysShowOnCheckoutZeroQtyItems.add(it)
                } else {
                    flatCartWithAlwaysShowOnCheckoutNonZeroQtyItems.add(it)
                }
                return@forEach

            } else if (offerData is BxgyOffer) {
                offerData.id?.let { it1 ->
                    if (tagIdToOfferMap[it1] == null)
                        tagIdToOfferMap[it1] = Pair(offerData, ArrayList())

                    tagIdToOfferMap[it1]?.second?.add(it)
                }
                return@forEach

            } else if (it.freedishQuantity > 0) {
                flatCartWithZeroQtyItems.add(it)
                return@forEach

            } else if (offerData is FreebieOffer) {
                flatCartWithOtherItems.add(it)
                return@forEach

            }
            flatCartWithNonOtherItems.add(it)
        }

        // Offer groups come first. Their order among themselves follows HashMap iteration, not the
        // order in which they first appear in the cart.
        tagIdToOfferMap.forEach {
            // sorts the offer's item list in place
            CartUtils.sortOrderItems(it.value.second)
            flatCart.addAll(it.value.second)
        }
        // Always-shown items with a non-zero quantity go after the regular items in the same
        // block. Then come free-dish items, always-shown zero-quantity items, plan items and,
        // last, freebie offer items.
        flatCartWithNonOtherItems.addAll(flatCartWithAlwaysShowOnCheckoutNonZeroQtyItems)
        flatCart.addAll(flatCartWithNonOtherItems)
        flatCart.addAll(flatCartWithZeroQtyItems)
        flatCart.addAll(flatCartWithAlwaysShowOnCheckoutZeroQtyItems)
        flatCart.addAll(flatCartWithGoldItems)
        flatCart.addAll(flatCartWithOtherItems)

        return flatCart
    }

    /**
     * Returns null when the cart has no gold data or states, or when no state's stateType matches
     * the current gold state. UNLOCK_REMOVED_DUE_TO_SALT is looked up as UNLOCK_VISIBLE, so both
     * show the same card.
     */
    fun getGoldStateData(): OrderGoldStateData? {
        var goldState: OrderGoldStateData? = null
        val goldData: OrderGoldData? = repository.getCartData().value?.goldData
        var state = repository.goldState.value?.first
        if (state == GoldState.UNLOCK_REMOVED_DUE_TO_SALT) {
            state = GoldState.UNLOCK_VISIBLE
        }
        goldData?.states?.let { states ->
            goldState = states.firstOrNull { state?.state == it.stateType }
        }
        // For example, a goldDiscount of 50 becomes 50 formatted with the cart currency and
        // suffix. Zero or less gives an empty string.
        val savetext = if (repository.goldDiscount > 0) {
            CartMessageHelper.formatCurrencyAmount(
                    repository.goldDiscount.toDouble(),
                    repository.currency,
                    repository.currencySuffix)
        } else {
            ""
        }
        // firstOrNull returns the entry from the cart data itself, so this write changes the
        // savePrice held in the repository's gold data.
        goldState?.stateData?.savePrice = savetext
        return goldState
    }

    /**
     * Builds the plain bill row. The second text slot is left empty, while the discounted subtotal
     * rows put actualDisplayCost in that slot. A missing or unparseable bgColor falls back to the
     * bill background colour.
     */
    fun createBillItem(orderItem: OrderItem, isOnGoldBillItem: Boolean): CartBillItemData {
        return CartBillItemData(
                orderItem.item_name,
                "",
                orderItem.display_cost,
                SpanTextUtils.parseColorSafe(orderItem.itemNameColor),
                ResourceHelper.getColor(R.color.sushi_red_500),
                SpanTextUtils.parseColorSafe(orderItem.displayCostColor),
                orderItem.type,
                SpanTextUtils.parseColorOr(orderItem.bgColor, ResourceHelper.getColor(R.color.cart_bill_background)), isOnGoldBillItem)
    }

    /**
     * rvData must hold at least one row, because the last element is read before anything is
     * added. Visible items go through the type checks in order, and the first one that matches
     * decides the row. A check that needs details but has an empty details list falls through to
     * the later checks, and in the end the item becomes a plain bill row.
     */
    fun addBillItems(items: ArrayList<OrderItem>, taxDetails: ArrayList<OrderItem>?, cancelDetails: ArrayList<OrderItem>?, subtotalDetails: ArrayList<OrderItem>?, rvData: ArrayList<UniversalRvData>) {
        val selectedItems = OrderItemFilter.filterVisibleItems(items)

        // Adds padding so the bill does not start right against a separator.
        if (rvData[rvData.size - 1] is SeparatorItemData) {
            rvData.add(CartPaddingData(ResourceHelper.getColor(R.color.cart_bill_background)))
        }

        selectedItems.forEach { orderItem ->
            if (orderItem.type == "generic_items" || orderItem.type == "surge_charge") {
                rvData.add(CartClickableBillItemData(orderItem))
                return@forEach
            }

            if (orderItem.type == KEY_TAXES_AND_CHARGES && !CollectionUtils.isNullOrEmpty(taxDetails)) {
                taxDetails?.let { rvData.add(CartClickableBillItemData(orderItem, it)) }
                return@forEach
            }

            // A voucher discount is clickable only when it has a custom popup. Otherwise it goes
            // on to the later checks.
            if (orderItem.type == KEY_VOUCHER_DISCOUNT && orderItem.customPopupObj != null) {
                orderItem.customPopupObj?.let { rvData.add(CartClickableBillItemData(orderItem)) }
                return@forEach
            }

            if (orderItem.type == KEY_SUBTOTAL_SUMMARY && !CollectionUtils.isNullOrEmpty(subtotalDetails)) {
                subtotalDetails?.let { rvData.add(CartClickableBillItemData(orderItem, it)) }
                return@forEach
            }

            if (orderItem.type == KEY_CANCELLATION_PENALTY && !CollectionUtils.isNullOrEmpty(cancelDetails)) {
                cancelDetails?.let { rvData.add(CartClickableBillItemData(orderItem, it)) }
                return@forEach
            }

            // Subtotal-like rows show both amounts only when actualTotalCost is higher than
            // total_cost and total_cost is 0 or more. For example, 300 and 250 show both, while
            // 250 and 250, or a negative total, give a plain row.
            if ((orderItem.type == KEY_SUBTOTAL2 || orderItem.type == KEY_SUBTOTAL || orderItem.type == KEY_ITEM_TOTAL) &&
                    orderItem.actualTotalCost > orderItem.total_cost && orderItem.total_cost >= 0
            ) {
                rvData.add(
                        CartBillItemData(
                                orderItem.item_name,
                                orderItem.actualDisplayCost,
                                orderItem.display_cost,
                                SpanTextUtils.parseColorSafe(orderItem.itemNameColor),
                                ResourceHelper.getColor(R.color.sushi_red_500),
                                SpanTextUtils.parseColorSafe(orderItem.displayCostColor),
                                orderItem.type,
                                SpanTextUtils.parseColorOr(orderItem.bgColor, ResourceHelper.getColor(R.color.cart_bill_background)))
                )
                return@forEach
            }

            // These types can be removed from the bill. The popup variant is used when popupObj is
            // present. The boolean passed on is true only when quantity is exactly 1.
            if (orderItem.type == "donations" || orderItem.type == "zomato_credits") {
                if (orderItem.popupObj == null) {
                    rvData.add(CartRemovableBillItemData(
                            orderItem.item_name,
                            orderItem.display_cost,
                            SpanTextUtils.parseColorSafe(orderItem.itemNameColor),
                            SpanTextUtils.parseColorSafe(orderItem.displayCostColor),
                            orderItem.rightButtonText ?: "",
                            ResourceHelper.getColor(R.color.sushi_red_500),
                            orderItem.type,
                            orderItem.quantity == 1,
                            SpanTextUtils.parseColorOr(orderItem.bgColor, ResourceHelper.getColor(R.color.cart_bill_background))))
                } else {
                    rvData.add(CartRemovableBillItemWithPopupData(
                            orderItem.item_name,
                            orderItem.display_cost,
                            SpanTextUtils.parseColorSafe(orderItem.itemNameColor),
                            SpanTextUtils.parseColorSafe(orderItem.displayCostColor),
                            orderItem.rightButtonText ?: "",
                            ResourceHelper.getColor(R.color.sushi_red_500),
                            orderItem.type,
                            orderItem.quantity == 1,
                            orderItem.popupObj,
                            SpanTextUtils.parseColorOr(orderItem.bgColor, ResourceHelper.getColor(R.color.cart_bill_background))))
                }
            } else {
                // Total rows get padding above them to separate them from the lines before.
                if (orderItem.type == KEY_GRAND_TOTAL || orderItem.type == KEY_RESTAURANT_TOTAL || orderItem.type == KEY_TOTAL_USER) {
                    rvData.add(CartPaddingData(ResourceHelper.getColor(R.color.cart_bill_background)))
                }
                rvData.add(createBillItem(orderItem, false))
            }
        }
        // Closing padding is added only when at least one visible bill item was added.
        if (selectedItems.isNotEmpty())
            rvData.add(CartPaddingData(ResourceHelper.getColor(R.color.cart_bill_background)))
    }

    /**
     * Returns the gold discount text only when the item is gold-applicable and gold makes it
     * cheaper, for example costAfterApplyingGold 180 against total_cost 200. Otherwise it returns
     * "". If goldData is null, the first case gives null instead of "".
     */
    fun getGoldDiscountTextFor(goldData: OrderGoldData?, orderItem: OrderItem): String? {
        return if (orderItem.isGoldApplicable && orderItem.costAfterApplyingGold < orderItem.total_cost) {
            goldData?.goldDiscountText
        } else {
            ""
        }
    }

    fun createCartOrderItem(orderItem: OrderItem, repo: CartDataSource): CartOrderItemData {
        // The "not on gold" tag shows when any gold state is set and this item is not
        // gold-applicable.
        val isDeselectedOnGold: Boolean = repo.goldState.value?.first != null && !orderItem.isGoldApplicable
        val isGoldApplied: Boolean = repo.isGoldApplied
        val goldDiscountText = getGoldDiscountTextFor(repo.getCartData().value?.goldData, orderItem)
        // Single-serve layout needs both a non-blank image URL and the single-serve flow flag on
        // the repository.
        val isSingleServe: Boolean = !orderItem.imageUrl.isNullOrBlank() && repository.isFlowSingleServe
        // Tags with no tagData are dropped. The offer text shows only for Bxgy items.
        // atleastOneOrderItemHasIcon looks only at the first entry of each list in selectedItems
        // for a dietary tag image.
        return CartOrderItemData(
                orderItem,
                repo.currency,
                repo.currencySuffix,
                isGoldApplied,
                goldDiscountText,
                isSingleServe,
                true,
                bgColor = orderItem.cartItemBackground,
                showNotOnGoldTag = isDeselectedOnGold,
                tags = repo.getTags(orderItem.checkoutTags)?.mapNotNull { it.tagData },
                showOfferText = orderItem.offerData is BxgyOffer,
                goldBrandingText = repo.getCartData().value?.goldData?.goldUiConfig?.brandText?.text,
                atleastOneOrderItemHasIcon = repository.selectedItems.values.filterNotNull().any { it.getOrNull(0)?.resultantDietaryTagImageUrl.isNullOrEmpty().not() }
        )
    }

    /**
     * A grey separator with no side padding, so it runs the full width.
     */
    fun createColoredSeparator(): UniversalRvData {
        return SeparatorItemData(R.color.sushi_grey_100).apply {
            sidePadding = 0
            separatorType = 8
        }
    }

    /**
     * A separator with default colour and no side padding, so it runs the full width.
     */
    fun createBlankSeparator(): UniversalRvData {
        return SeparatorItemData().apply {
            sidePadding = 0
        }
    }

    fun createGoldCardData(goldStateData: OrderGoldStateData): GoldCardRVData {
        return GoldCardRVData(goldStateData)
    }

    /**
     * Changes the matching row in place and returns true so the caller knows the row changed. A
     * payload or row of another type, or a different id, returns false and leaves data as it was.
     */
    fun applyMenuItemPayload(data: UniversalRvData, payload: Any): Boolean {
        if (payload is MenuItemPayload && data is MenuItemData && data.id == payload.id) {
            data.count = payload.qty
            return true
        }
        return false
    }

    /**
     * createTip lives here because it needs no repository and can be called without a builder.
     */
    companion object {
        /**
         * Titles fall back to TextData built from the plain strings when the rich objects are
         * null, and tip amounts fall back to an empty list. The default amount goes through
         * toString into BigDecimal, so 20.5 stays exactly 20.5. The currency symbol goes after the
         * amount only when affix is "suffix".
         */
        fun createTip(runnrTip: RunnrTip, defaultTipAmount: Double, isCumulativeFlowSelector: Boolean): CartTipData {
            return CartTipData(
                    runnrTip.titleObject ?: TextData(runnrTip.title),
                    runnrTip.subtitle1 ?: TextData(runnrTip.subTitle),
                    runnrTip.subtitle2,
                    runnrTip.tipAmount ?: emptyList(),
                    null,
                    BigDecimal(defaultTipAmount.toString()),
                    runnrTip.image,
                    runnrTip.currency.symbol,
                    runnrTip.currency.affix == "suffix",
                    runnrTip.tipPopup,
                    runnrTip.saveTipCheckBox,
                    shouldAllowIncrement = runnrTip.shouldAllowIncrement(),
                    tipButtons = runnrTip.tipButtons,
                    isCustomTipSelected = isCumulativeFlowSelector
            )
        }
    }

    /**
     * Every result needs a non-empty cartTitle, or it returns null. Text that is non-blank after
     * trimming characters up to ' ' shows under cartTitle. Otherwise, for example "   " or null,
     * the placeholder text is shown with an empty value.
     */
    fun createSpecialInstructions(specialInstructions: SpecialInstructions, enteredText: String?): CartSpecialInstructionsData? {
        if (!TextUtils.isEmpty(enteredText) && enteredText?.trim { it <= ' ' }?.isNotEmpty() == true) {
            return if (!TextUtils.isEmpty(specialInstructions.cartTitle)) {
                CartSpecialInstructionsData(specialInstructions.cartTitle, enteredText)
            } else {
                null
            }
        }
        return if (!TextUtils.isEmpty(specialInstructions.cartTitle)) {
            CartSpecialInstructionsData(specialInstructions.placeholderText, "")
        } else {
            null
        }
    }

    /**
     * A linear scan comparing item_id. A null id always returns false, so entries without an id
     * are never treated as already in the cart.
     */
    private fun hasItemWithId(list: ArrayList<OrderItem>, id: String?): Boolean {
        if (id == null) {
            return false
        }
        for (item in list) {
            if (item.item_id == id) {
                return true
            }
        }
        return false
    }

    /**
     * The type of the constructor's interactor. It has one method, and its result may be null.
     */
    interface NextActionProvider {
        fun getNextAction(): NextActionType?
    }

}
