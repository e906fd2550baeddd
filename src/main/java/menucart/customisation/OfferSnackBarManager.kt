/*
 * Picks one offer message for a menu cart snackbar and fills its text from the current cart.
 * getOfferSnackBar walks the SnackbarStates list that repo supplies for the selected order-type
 * tag slug and calls buildOfferSnackBar for each offer id. buildOfferSnackBar branches on the
 * offer's type (pro, BXGY, flat rate, percentage, absolute, freebie, voucher, promo), picks a
 * server-defined state such as INITIAL, INTERMEDIATE or UNLOCKED, and fills placeholders through
 * formatTextData and copySnackbarWithText. The loop writes each result's state back onto its
 * SnackbarStates and records the winning entry in statesByTagSlug, which later calls reuse.
 * lastSubtotal, discountQuantity and each voucher's currentlyUnlockedOfferStep carry over between
 * calls, so what a call returns depends on the calls made before it.
 */
package menucart.customisation

import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MaxAmountOffer
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.StateData
import com.library.zomato.ordering.data.VoucherOffer
import com.library.zomato.ordering.data.VoucherOfferStep
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2
import common.utils.ListUtils
import app.menu.curation.CartMessageHelper
import app.menu.curation.CartPriceCalculator
import app.menu.curation.CartUtils
import app.cart.menu.MenuCartView
import kotlin.math.min

/**
 * All cart figures and offer lists are read from repo at call time. The instance itself keeps
 * state between calls in statesByTagSlug, lastSubtotal and discountQuantity.
 */
class OfferSnackBarManager(private val repo: MenuCartView) {

    companion object {
        /**
         * Finds the first entry in states whose state equals requiredState exactly, with case
         * counted, and returns its stateData. Returns null when snackbarStates or its states list
         * is null or nothing matches. For example, "unlocked" does not match "UNLOCKED".
         */
        fun findStateData(snackbarStates: SnackbarStates?, requiredState: String): List<StateData>? {
            return snackbarStates?.states?.find { it.state == requiredState }?.stateData
        }
    }

    /**
     * Maps the selected order-type tag slug, or DEFAULT_ORDER_FLOW_SLUG, to the SnackbarStates
     * entry last picked for display. getOfferSnackBar and refreshOfferSnackBar write it;
     * getCurrentSnackbarStates reads it. Each order-type switch therefore keeps its own current
     * offer.
     */
    private var statesByTagSlug = HashMap<String, SnackbarStates>()

    /**
     * Used in place of a tag slug when no order-type switch is selected. getOfferSnackBarStates
     * returns the unfiltered offer list for this value.
     */
    private val DEFAULT_ORDER_FLOW_SLUG = "default_order_flow_slug"

    /**
     * Holds repo.subtotalWithoutPlanItem from the last full pass of getOfferSnackBar. When the
     * next call sees the same subtotal and a current state exists, it rebuilds only that one
     * offer.
     */
    var lastSubtotal = 0.0

    /**
     * Sum of the discount item quantities, saved at the end of each full getOfferSnackBar pass.
     * The next pass compares against it to tell whether discounted items were added.
     */
    private var discountQuantity = 0

    /**
     * Takes the StateData whose type equals key with case ignored, otherwise the first entry in
     * the list. The result's snippetData is returned only when it is a BaseSnackbarData. Because
     * of the fallback, asking for a missing key such as "plural_text" returns the first entry's
     * snippet rather than null. A null list yields null.
     */
    fun findSnackbarData(key: String, stateDataList: List<StateData>?): BaseSnackbarData? {
        val stateData = stateDataList?.find { it.type.equals(key, ignoreCase = true) }
            ?: stateDataList?.getOrNull(0)
        return stateData?.data?.snippetData as? BaseSnackbarData
    }

    /**
     * Builds the snackbar for a voucher without steps by comparing currSubTotal with minOrder. For
     * example, with minOrder 199, a subtotal of 150 gives INTERMEDIATE with amount_to_mov filled
     * from 49, a subtotal of 250 gives UNLOCKED, and 0 gives INITIAL.
     */
    fun getVoucherSnackBarData(currSubTotal: Double, voucher: VoucherOffer): OfferSnackBarData {
        // A missing minOrder counts as 0, so any positive subtotal unlocks the voucher.
        val minOrder = voucher.minOrder ?: 0
        val snackBar: BaseSnackbarData?

        val (offerState, isOfferUnlocked) = when {
            // The empty-cart case is checked first, so a zero subtotal gives INITIAL even when
            // minOrder is 0.
            currSubTotal <= 0 -> {
                snackBar = findSnackbarData("default", findStateData(voucher.snackbarStates, "INITIAL"))
                "INITIAL" to false
            }

            // Reaching the minimum exactly counts as unlocked: a subtotal of 199 against minOrder
            // 199 lands here.
            currSubTotal >= minOrder -> {
                val stateList = findStateData(voucher.snackbarStates, "UNLOCKED")
                // overriddenSubState lets the UNLOCKED entry name a StateData type other than
                // "default". A null or blank value keeps "default".
                val overriddenState = getOverriddenSubState(voucher, "UNLOCKED")

                snackBar = if (overriddenState.isNullOrBlank()) {
                    findSnackbarData("default", stateList)
                } else {
                    findSnackbarData(overriddenState, stateList)
                }
                "UNLOCKED" to true
            }

            else -> {
                val currSnackBar = findSnackbarData("default", findStateData(voucher.snackbarStates, "INTERMEDIATE"))
                // This branch runs only when currSubTotal is below minOrder, so the amount passed
                // to formatCurrencyAmount is positive.
                val amountLeft = CartMessageHelper.formatCurrencyAmount(minOrder - currSubTotal, "", false, false)

                // The title and subtitle get the same amount_to_mov value. formatTextData returns
                // a new TextData even when the source text is null.
                val updatedTitle = formatTextData(currSnackBar?.titleData, hashMapOf("amount_to_mov" to amountLeft))
                val updatedSubtitle = formatTextData(currSnackBar?.subtitleData, hashMapOf("amount_to_mov" to amountLeft))

                // copySnackbarWithText returns null for snippet types other than the two snackbar
                // types, so snackBar can be null here.
                snackBar = copySnackbarWithText(updatedTitle, currSnackBar, updatedSubtitle)
                "INTERMEDIATE" to false
            }
        }

        // Voucher results are typed TYPE_PROMO and always pass isPositiveMessage as false.
        return OfferSnackBarData(
            MessageType.TYPE_PROMO,
            offerState,
            snackBar,
            voucher.offerTag,
            isPositiveMessage = false,
            isOfferUnlockedAlready = isOfferUnlocked
        )
    }


    /**
     * Builds the snackbar for a promo-category additional offer. The discount is worked out on
     * subTotalForPromoOffer, which can exclude tagged items, while currSubTotal drives the
     * minimum-order and empty-cart checks. Returns null unless the offer is percentage or absolute
     * and is either below its minimum order or a MaxAmountOffer.
     */
    fun buildPromoSnackBar(
        currSubTotal: Double,
        subTotalForPromoOffer: Double,
        promoOffer: BaseOfferData
    ): OfferSnackBarData? {

        // A percentage offer yields a share of the promo subtotal, for example 20 on 450 gives 90.
        // An absolute offer is capped at that subtotal, for example a value of 100 on a subtotal
        // of 60 gives 60. Any other offer type makes the function return null at once.
        val discountAmount = when (promoOffer) {
            is PercentageOffer -> {
                // A missing percentage counts as 0, which yields a zero discount and not null.
                val percentage = promoOffer.value ?: 0
                (subTotalForPromoOffer * percentage) / 100
            }
            is AbsoluteOffer -> {
                val absoluteValue = promoOffer.value?.toDouble() ?: 0.0
                // When the absolute value equals or exceeds the promo subtotal, the whole subtotal
                // is the discount.
                if (absoluteValue >= subTotalForPromoOffer) subTotalForPromoOffer else absoluteValue
            }
            else -> null
        } ?: return null

        // The minimum-order message is checked before any max-amount handling, so an offer below
        // its minimum always shows INTERMEDIATE. CartMessageHelper.isBelowMinOrder decides this
        // test.
        if (promoOffer is MinOrderOffer && CartMessageHelper.isBelowMinOrder(currSubTotal, promoOffer)) {
            val nonProSnackbar = findSnackbarData("default", findStateData(promoOffer.snackbarStates, "INTERMEDIATE"))

            val subtitleData = nonProSnackbar?.subtitleData?.let {
                // The subtitle is rebuilt only when the snackbar has one, and its color and font
                // are kept. The title on the next lines is always created, even from a null
                // source.
                TextData(with(CartMessageHelper) { currSubTotal.formatMovMessage(promoOffer, it) }, it.color, it.font)
            }

            val title = nonProSnackbar?.titleData
            // formatMovMessage runs as an extension on currSubTotal inside a with block on
            // CartMessageHelper. The title's color and font are copied afterwards.
            val updatedTitle = TextData(with(CartMessageHelper) { currSubTotal.formatMovMessage(promoOffer, title) }).apply {
                color = title?.color
                font = title?.font
            }

            // INTERMEDIATE is returned here with isPositiveMessage set to true, unlike the voucher
            // path.
            val updatedSnackbarData = copySnackbarWithText(updatedTitle, nonProSnackbar, subtitleData)

            return OfferSnackBarData(
                MessageType.TYPE_PROMO,
                "INTERMEDIATE",
                updatedSnackbarData,
                promoOffer.offerTag,
                isPositiveMessage = true,
                isOfferUnlockedAlready = false
            )

        }

        // Max Amount Promo Handling
        if (promoOffer is MaxAmountOffer) {
            // A missing maxAmount becomes 0.0. The maxed-out branch below then matches any
            // positive discount and shows the raw discount. For example, with a max of 100, a
            // discount of 90 takes the partial branch and shows 90, while a discount of 120 takes
            // the maxed branch and shows 100.
            val maxAmount = promoOffer.maxAmount?.toDouble() ?: 0.0

            // The branches are tried in order: empty cart, then no discount (for example, every
            // item excluded so the promo subtotal is 0), then cap reached, then partial discount.
            return when {
                // Case: Cart is empty
                currSubTotal <= 0.0 -> {
                    val snackBar = findSnackbarData("default", findStateData(promoOffer.snackbarStates, "INITIAL"))
                    // The offer tag is sent only when the snippet is the first snackbar type and
                    // its showOfferTag is true. The second type never gets a tag here.
                    val showTag = (snackBar as? SnackbarSnippetDataType1)?.showOfferTag == true

                    OfferSnackBarData(
                        MessageType.TYPE_PROMO,
                        "INITIAL",
                        snackBar,
                        offerTag = if (showTag) promoOffer.offerTag else null,
                        isPositiveMessage = true,
                        isOfferUnlockedAlready = false
                    )
                }

                // Case: No discount on the cart items
                currSubTotal > 0.0 && discountAmount <= 0.0 -> {
                    // Uses the "non_promo_items" entry of UNLOCKED. When that type is absent,
                    // findSnackbarData falls back to the first UNLOCKED entry.
                    val snackBar = findSnackbarData("non_promo_items", findStateData(promoOffer.snackbarStates, "UNLOCKED"))
                    val showTag = (snackBar as? SnackbarSnippetDataType1)?.showOfferTag == true

                    OfferSnackBarData(
                        MessageType.TYPE_PROMO,
                        "UNLOCKED",
                        snackBar,
                        offerTag = if (showTag) promoOffer.offerTag else null,
                        isPositiveMessage = true,
                        isOfferUnlockedAlready = true
                    )
                }

                // Case: Discount has hit or exceeded max cap
                discountAmount >= maxAmount && discountAmount > 0.0 -> {
                    // When the cap is positive the shown amount is min(cap, discount); otherwise
                    // the raw discount is shown.
                    val maxedAmount = if (maxAmount > 0.0) min(maxAmount, discountAmount) else discountAmount

                    // Prefers an UNLOCKED_MAXED_OUT entry when the server defines one, otherwise
                    // UNLOCKED. actualState reports which one was used.
                    val maxedOutStates = findStateData(promoOffer.snackbarStates, "UNLOCKED_MAXED_OUT")
                    val stateData = maxedOutStates ?: findStateData(promoOffer.snackbarStates, "UNLOCKED")
                    val actualState = if (maxedOutStates != null) "UNLOCKED_MAXED_OUT" else "UNLOCKED"

                    val defaultSnackbar = findSnackbarData("default", stateData)
                    val formattedAmount = CartMessageHelper.formatCurrencyAmount(maxedAmount, "", false, false)
                    val updatedTitle = formatTextData(defaultSnackbar?.titleData, hashMapOf("saved_amount" to formattedAmount))
                    // The subtitle is passed through without placeholder filling; only the title
                    // gets saved_amount.
                    val updatedSnackbar = copySnackbarWithText(updatedTitle, defaultSnackbar, defaultSnackbar?.subtitleData)
                    val showTag = (updatedSnackbar as? SnackbarSnippetDataType1)?.showOfferTag == true

                    OfferSnackBarData(
                        MessageType.TYPE_PROMO,
                        actualState,
                        updatedSnackbar,
                        offerTag = if (showTag) promoOffer.offerTag else null,
                        isPositiveMessage = true,
                        isOfferUnlockedAlready = true
                    )
                }

                // Case: Partial discount (not yet at max)
                else -> {
                    val stateData = findStateData(promoOffer.snackbarStates, "UNLOCKED")

                    // Like the voucher unlock path, the partial branch honours an overridden
                    // sub-state inside UNLOCKED before falling back to "default".
                    val substate = getOverriddenSubState(promoOffer, "UNLOCKED")
                    val defaultSnackbar = if (!substate.isNullOrBlank()) {
                        findSnackbarData(substate, stateData)
                    } else {
                        findSnackbarData("default", stateData)
                    }

                    // Here saved_amount is the uncapped discountAmount, which this branch keeps
                    // below maxAmount.
                    val formattedAmount = CartMessageHelper.formatCurrencyAmount(discountAmount, "", false, false)
                    val updatedTitle = formatTextData(defaultSnackbar?.titleData, hashMapOf("saved_amount" to formattedAmount))
                    val updatedSnackbar = copySnackbarWithText(updatedTitle, defaultSnackbar, defaultSnackbar?.subtitleData)
                    val showTag = (updatedSnackbar as? SnackbarSnippetDataType1)?.showOfferTag == true

                    OfferSnackBarData(
                        MessageType.TYPE_PROMO,
                        "UNLOCKED",
                        updatedSnackbar,
                        offerTag = if (showTag) promoOffer.offerTag else null,
                        isPositiveMessage = true,
                        isOfferUnlockedAlready = true
                    )
                }
            }
        }

        // Offers that are at or above their minimum order and are not MaxAmountOffer produce no
        // snackbar, even with a positive discount.
        return null
    }


    /**
     * Same lookup as findStateData with an exact match on state, but returns the entry's
     * overriddenSubState instead of its stateData.
     */
    private fun getOverriddenSubState(offer: BaseOfferData, parentState: String): String? {
        return offer.snackbarStates
            ?.states
            ?.find { it.state == parentState }
            ?.overriddenSubState
    }


    /**
     * Builds the pro-offer snackbar that shows savings. It picks the "threshold_savings" entry
     * when the savings reach promoOffer.thresholdSavings, and "default" otherwise. It is called
     * only from the pro branch of buildOfferSnackBar.
     */
    private fun buildThresholdSnackBar(stateList: List<StateData>?, promoOffer: BaseOfferData): BaseSnackbarData? {
        val subtotal = repo.subtotalWithoutGoldPlan
        // The discount from CartPriceCalculator is cut to a whole number through toInt before
        // formatting, so 87.6 becomes 87.0.
        val savings = CartPriceCalculator.getDiscountAmount(
            repo.selectedItems,
            subtotal,
            promoOffer
        ).toInt().toDouble()

        // A missing thresholdSavings becomes Double.MAX_VALUE, so the threshold entry is then
        // never chosen.
        val stateData = if (savings >= (promoOffer.thresholdSavings ?: Double.MAX_VALUE)) {
            findSnackbarData("threshold_savings", stateList)
        } else {
            findSnackbarData("default", stateList)
        }

        // For the second snackbar type the amount goes into the subtitle text. This matches
        // copySnackbarWithText, which keeps that type's own title and places the passed text in
        // its subtitle.
        val text = if (stateData is SnackbarSnippetDataType2) stateData.subtitleData else stateData?.titleData
        val argMaps = hashMapOf<String, String>()
        val formattedSavings = CartMessageHelper.formatCurrencyAmount(savings, "", false, false)
        argMaps["saved_amount"] = formattedSavings
        val titleText = formatTextData(text, argMaps)

        // With a null subtitle, a first-type result loses any subtitle it had.
        return copySnackbarWithText(titleText, stateData, null)
    }

    /**
     * Builds the snackbar for one offer id. The id is looked up in repo.dishOffers and
     * repo.additionalOffers. A pro additional offer is handled first and always returns from that
     * branch. Otherwise the result depends on the dish offer's data type. When no dish offer
     * matches, offerData is null and the else branch handles additional voucher and promo offers.
     */
    fun buildOfferSnackBar(
        bxGyItems: Pair<BxgyOffer, ArrayList<OrderItem>>?,
        discountItems: Pair<BaseOfferData, ArrayList<OrderItem>>?,
        freeFreebieOfferItemCount: Int,
        subTotalForFreebieOffer: Double,
        subtotalWithoutPlanItem: Double,
        totalDiscount: Double,
        offerId: String
    ): OfferSnackBarData? {

        // Both lookups compare the id of offerData cast to BaseOfferData. Entries whose data is
        // not a BaseOfferData never match.
        val presentDishOffer = repo.dishOffers?.find { (it.offerData as? BaseOfferData)?.id == offerId }
        val presentAdditionalOffer = repo.additionalOffers?.find { (it.offerData as? BaseOfferData)?.id == offerId }

        // Only additional offers are checked for the pro category; a dish offer with that category
        // takes the type dispatch below.
        val proOfferData = presentAdditionalOffer?.offerData as? BaseOfferData
        // Kotlin's nullable String equals returns false for a null category, so non-pro offers and
        // missing additional offers fall through to the dispatch.
        if (proOfferData?.offerCategory.equals("pro", true)) {
            // A pro offer without snackbarStates makes the whole function return null, and the
            // dish-offer dispatch is never reached.
            val snackbarStates = proOfferData?.snackbarStates ?: return null
            val subtotalForPro = repo.subtotalWithoutGoldPlan
            val initialStateList = findStateData(snackbarStates, "INITIAL")

            var isOfferUnlocked = false
            var state = ""
            var data: BaseSnackbarData? = null

            // INITIAL wins when the server defines it and the user neither has gold membership
            // added nor is a pro member. Otherwise a nonzero subtotal decides between UNLOCKED and
            // INTERMEDIATE, and a zero subtotal falls to the INITIAL fallback.
            when {
                // INITIAL
                initialStateList != null &&
                        !repo.isGoldMembershipAdded &&
                        !repo.isProMember -> {

                    // With more than one competing offer, "offer_unlocked" is shown when the
                    // number of offers whose currentState is OFFER_MANUAL_CHANGED, UNLOCKED or
                    // UNLOCKED_MAXED_OUT equals the list size minus one and canSkip is true. For
                    // example, with 3 offers a count of 2 qualifies. In every other case the
                    // threshold snackbar is built.
                    val offerSnackBarStates = getOfferSnackBarStates(getSelectedTagSlug())
                    data = if (offerSnackBarStates.size > 1) {
                        val isAnyOfferUnlocked = getOfferSnackBarStates(getSelectedTagSlug()).filter { offerSnackBarData ->
                            offerSnackBarData.currentState?.equals("OFFER_MANUAL_CHANGED", false) == true ||
                                    offerSnackBarData.currentState?.equals("UNLOCKED", false) == true ||
                                    offerSnackBarData.currentState?.equals("UNLOCKED_MAXED_OUT", false) == true
                        }

                        if (isAnyOfferUnlocked.size == (offerSnackBarStates.size - 1) && snackbarStates.canSkip == true) {
                            findSnackbarData("offer_unlocked", initialStateList)
                        } else {
                            buildThresholdSnackBar(initialStateList, proOfferData)
                        }
                    } else {
                        buildThresholdSnackBar(initialStateList, proOfferData)
                    }
                    state = "INITIAL"
                }

                // UNLOCKED or INTERMEDIATE
                subtotalForPro != 0.0 -> {
                    // Adds unit_cost times quantity over every selected item marked
                    // gold-applicable, across all groups of selectedItems.
                    val goldItemsSubtotal = repo.selectedItems.values.flatten()
                        .filter { it.isGoldApplicable }
                        .sumOf { it.unit_cost * it.quantity }

                    // An offer that is not a MinOrderOffer, or has no minOrder, has a minimum of
                    // 0.
                    val proMov = (proOfferData as? MinOrderOffer)?.minOrder ?: 0

                    // Unlocking needs both the minimum order and at least one gold-applicable
                    // item. For example, with a minimum of 299, a subtotal of 350 and no gold
                    // items, the code takes the INTERMEDIATE path and picks "non_pro_items".
                    if ((subtotalForPro >= proMov) && goldItemsSubtotal > 0.0) {
                        // Null when UNLOCKED is not defined; the UNLOCKED state is still reported.
                        data = findStateData(snackbarStates, "UNLOCKED")
                            ?.let { buildThresholdSnackBar(it, proOfferData) }

                        state = "UNLOCKED"
                        isOfferUnlocked = true
                    } else {
                        val stateList = findStateData(snackbarStates, "INTERMEDIATE")
                        val proMovAmount = (proOfferData as? MinOrderOffer)?.minOrder ?: 0

                        data = when {
                            // Below the minimum, amount_to_mov is the minimum minus the subtotal,
                            // for example 299 - 250 = 49. The title keeps its font and color, and
                            // the subtitle is dropped.
                            proMovAmount > subtotalForPro -> {
                                val nonProSnackbar = findSnackbarData("default", stateList)
                                val titleText = nonProSnackbar?.titleData?.text
                                val amountToMov = CartMessageHelper.formatCurrencyAmount(
                                    ((proOfferData as? MinOrderOffer)?.minOrder ?: 0) - subtotalForPro, "", false, false
                                )
                                val updatedTitle = TextData(ListUtils.replacePlaceholders(titleText, hashMapOf("amount_to_mov" to amountToMov))).apply {
                                    font = nonProSnackbar?.titleData?.font
                                    color = nonProSnackbar?.titleData?.color
                                }

                                copySnackbarWithText(updatedTitle, nonProSnackbar, null)
                            }

                            // Reached when the minimum is met but no gold-applicable item is in
                            // the cart. A missing "non_pro_items" entry falls back to the first
                            // INTERMEDIATE entry.
                            stateList != null -> findSnackbarData("non_pro_items", stateList)
                            else -> null
                        }

                        state = "INTERMEDIATE"
                        isOfferUnlocked = false
                    }
                }

                // Fallback
                else -> {
                    // Reached only with a zero subtotal when INITIAL is missing or the user
                    // already has gold or pro. stateList is then null exactly when INITIAL is
                    // missing.
                    val stateList = findStateData(snackbarStates, "INITIAL")

                    // "membership_added" is chosen when gold membership is already in the cart.
                    data = if (repo.isGoldMembershipAdded) {
                        findSnackbarData("membership_added", stateList)
                    } else {
                        findSnackbarData("default", stateList)
                    }

                    state = "INITIAL"
                }
            }

            // The tag is attached only to a first-type snackbar with showOfferTag true; a null
            // data also gives no tag.
            val showTag = (data as? SnackbarSnippetDataType1)?.showOfferTag == true
            // The pro result carries offerCategory "pro" and the offer data, and is always marked
            // positive.
            return OfferSnackBarData(
                MessageType.TYPE_PRO,
                state,
                data,
                if (showTag) proOfferData.offerTag else null,
                isPositiveMessage = true,
                offerCategory = "pro",
                offerData = proOfferData,
                isOfferUnlockedAlready = isOfferUnlocked
            )
        }


        // Dispatches on the dish offer's data type. The dish offer matched by id wins over any
        // additional offer with the same id.
        return when (val offerData = presentDishOffer?.offerData) {
            is BxgyOffer -> {
                val items = bxGyItems?.second
                // saved_amount for BXGY is subtotalWithoutPlanItem minus the totalDiscount
                // argument.
                val totalSavings = subtotalWithoutPlanItem - totalDiscount
                val totalItems = items?.sumOf { it.quantity } ?: 0
                // An itemLimit of 0 or null means no cap: the limit becomes the item count itself.
                val bxgyItemLimit = if ((offerData.itemLimit ?: 0) == 0) totalItems else offerData.itemLimit ?: 0
                var acceptedItemCount = totalItems
                val buy = offerData.buyCount ?: 0
                val get = offerData.getCount ?: 0

                when {
                    // No BXGY items in the cart gives INITIAL before buy and get are even checked.
                    totalItems == 0 -> {
                        val stateList = findStateData(offerData.snackbarStates, "INITIAL")
                        OfferSnackBarData(
                            MessageType.TYPE_BXGY,
                            "INITIAL",
                            findSnackbarData("default", stateList),
                            offerTag = offerData.offerTag,
                            isPositiveMessage = true,
                            isOfferUnlockedAlready = false
                        )
                    }

                    // Offers with a zero buy or get count yield an empty result. With both zero,
                    // get + buy would be 0 in the modulo below.
                    buy == 0 || get == 0 -> {
                        OfferSnackBarData(isPositiveMessage = false)
                    }

                    else -> {
                        // Items beyond the offer's limit are not counted. For example, with a
                        // limit of 6 and 8 items, 6 are counted.
                        if (acceptedItemCount > bxgyItemLimit) {
                            acceptedItemCount = bxgyItemLimit
                        }

                        var itemsFree = 0
                        // Free items are summed from each cart item's own offer data, not from the
                        // dish offer.
                        items?.forEach {
                            itemsFree += (it.offerData as? BxgyOffer)?.itemsFree ?: 0
                        }

                        when {
                            (acceptedItemCount % (get + buy)) == 0 -> {
                                // A remainder of 0 means a full buy-plus-get cycle. With buy 2 and
                                // get 1, counts of 3 or 6 land here.
                                val itemLimit = offerData.itemLimit
                                val (stateName, stateList) = when {
                                    // UNLOCKED_MAXED_OUT applies only when a positive itemLimit is
                                    // set and the capped count equals it. For example, with a
                                    // limit of 6, buy 2, get 1 and 8 items, the capped 6 gives
                                    // remainder 0 and is maxed out.
                                    itemLimit != null && acceptedItemCount == itemLimit && itemLimit > 0 ->
                                        "UNLOCKED_MAXED_OUT" to findStateData(offerData.snackbarStates, "UNLOCKED_MAXED_OUT")

                                    else ->
                                        "UNLOCKED" to findStateData(offerData.snackbarStates, "UNLOCKED")
                                }

                                val savings = CartMessageHelper.formatCurrencyAmount(totalSavings, "", false, false)
                                val snackBarData = findSnackbarData("default", stateList)
                                // The plural text is used when more than one free item was added.
                                // to_get_free_item_count is buy + 1 in this branch.
                                val updatedTitleData = formatTextData(
                                    snackBarData?.titleData,
                                    hashMapOf(
                                        "saved_amount" to savings,
                                        "to_get_free_item_count" to "${buy + 1}",
                                        "free_item_added_count" to "$itemsFree"
                                    ),
                                    itemsFree > 1,
                                    findSnackbarData("plural_text", stateList)?.titleData
                                )

                                OfferSnackBarData(
                                    MessageType.TYPE_BXGY,
                                    stateName,
                                    copySnackbarWithText(updatedTitleData, snackBarData, null),
                                    offerTag = offerData.offerTag,
                                    isPositiveMessage = true,
                                    isOfferUnlockedAlready = true
                                )
                            }

                            (acceptedItemCount % (get + buy)) <= buy -> {
                                val savings = CartMessageHelper.formatCurrencyAmount(totalSavings, "", false, false)
                                // The remainder shows how far into the current cycle the cart is.
                                // With buy 2 and get 1, 4 items give a remainder of 1, so add = 2
                                // - 1 + 1 = 2.
                                val buyValue = (acceptedItemCount % (get + buy))
                                val add = (buy - buyValue) + 1
                                // Before the first full cycle the INTERMEDIATE text is used;
                                // afterwards UNLOCKED_NOT_MAXED_OUT. Either way the reported state
                                // below is INTERMEDIATE.
                                val stateList = if (acceptedItemCount < buy + get) {
                                    findStateData(offerData.snackbarStates, "INTERMEDIATE")
                                } else {
                                    findStateData(offerData.snackbarStates, "UNLOCKED_NOT_MAXED_OUT")
                                }

                                val snackBarData = findSnackbarData("default", stateList)
                                val updatedTitleData = formatTextData(
                                    snackBarData?.titleData,
                                    hashMapOf(
                                        "saved_amount" to savings,
                                        "free_item_added_count" to "$itemsFree",
                                        "to_get_free_item_count" to "$add"
                                    ),
                                    itemsFree > 1,
                                    findSnackbarData("plural_text", stateList)?.titleData
                                )

                                // isPositiveMessage turns true once more than buy items are
                                // counted, that is after at least one cycle.
                                OfferSnackBarData(
                                    MessageType.TYPE_BXGY,
                                    "INTERMEDIATE",
                                    copySnackbarWithText(updatedTitleData, snackBarData, null),
                                    offerTag = offerData.offerTag,
                                    isPositiveMessage = (acceptedItemCount > buy),
                                    isOfferUnlockedAlready = false
                                )
                            }

                            (acceptedItemCount % (get + buy)) > buy -> {
                                // A remainder above buy occurs only when get is more than 1. For
                                // example, buy 1, get 2 and 2 items give remainder 2, which is
                                // above 1.
                                val savings = CartMessageHelper.formatCurrencyAmount(totalSavings, "", false, false)
                                val stateList = findStateData(offerData.snackbarStates, "UNLOCKED")
                                val snackBarData = findSnackbarData("default", stateList)
                                val updatedTitleData = formatTextData(
                                    snackBarData?.titleData,
                                    hashMapOf(
                                        "saved_amount" to savings,
                                        "to_get_free_item_count" to "${buy + 1}",
                                        "free_item_added_count" to "$itemsFree"
                                    ),
                                    itemsFree > 1,
                                    findSnackbarData("plural_text", stateList)?.titleData
                                )

                                OfferSnackBarData(
                                    MessageType.TYPE_BXGY,
                                    "UNLOCKED",
                                    copySnackbarWithText(updatedTitleData, snackBarData, null),
                                    offerTag = offerData.offerTag,
                                    isPositiveMessage = true,
                                    isOfferUnlockedAlready = true
                                )
                            }

                            else -> {
                                OfferSnackBarData(isPositiveMessage = false)
                            }
                        }
                    }
                }
            }

            is FlatRateOffer -> {
                // As with BXGY, saved_amount is subtotalWithoutPlanItem minus the totalDiscount
                // argument.
                val totalSavings = subtotalWithoutPlanItem - totalDiscount
                val discountedItems = discountItems?.second

                when {
                    // No discounted items, or a null pair, gives INITIAL.
                    discountedItems.isNullOrEmpty() -> {
                        val stateList = findStateData(offerData.snackbarStates, "INITIAL")
                        OfferSnackBarData(
                            MessageType.TYPE_FLATRATE,
                            "INITIAL",
                            findSnackbarData("default", stateList),
                            offerTag = offerData.offerTag,
                            isPositiveMessage = true,
                            isOfferUnlockedAlready = false
                        )
                    }

                    else -> {
                        // Adds up discountQuantity from each item's own FlatRateOffer data. Items
                        // whose data is another type add 0.
                        val totalDiscountedItems = discountedItems.sumOf {
                            (it.offerData as? FlatRateOffer)?.discountQuantity ?: 0
                        }

                        // When the items carry no discount quantity the result is null rather than
                        // INITIAL.
                        if (totalDiscountedItems > 0) {
                            val stateList = findStateData(offerData.snackbarStates, "UNLOCKED")
                            val savings = CartMessageHelper.formatCurrencyAmount(totalSavings, "", false, false)
                            val snackBarData = findSnackbarData("default", stateList)
                            val updatedTitleData = formatTextData(
                                snackBarData?.titleData,
                                hashMapOf(
                                    "free_item_added_count" to "$totalDiscountedItems",
                                    "saved_amount" to savings
                                ),
                                totalDiscountedItems > 1,
                                findSnackbarData("plural_text", stateList)?.titleData
                            )

                            OfferSnackBarData(
                                MessageType.TYPE_FLATRATE,
                                "UNLOCKED",
                                copySnackbarWithText(updatedTitleData, snackBarData, null),
                                offerTag = offerData.offerTag,
                                isPositiveMessage = true,
                                isOfferUnlockedAlready = true
                            )
                        } else {
                            null
                        }
                    }
                }
            }

            is PercentageOffer -> {
                // Percentage and absolute offers share buildDiscountSnackBar. The plan-free
                // subtotal drives the minimum-order check, and subtotalWithoutPlanItem minus
                // totalDiscount is the amount shown.
                buildDiscountSnackBar(
                    offerData,
                    repo.subtotalWithoutGoldPlan,
                    discountItems,
                    subtotalWithoutPlanItem - totalDiscount,
                    MessageType.TYPE_PERCENTAGE
                )
            }

            is AbsoluteOffer -> {
                buildDiscountSnackBar(
                    offerData,
                    repo.subtotalWithoutGoldPlan,
                    discountItems,
                    subtotalWithoutPlanItem - totalDiscount,
                    MessageType.TYPE_ABSOLUTE
                )
            }

            is FreebieOffer -> {
                // Savings come from repo's freebie discount total. The threshold comparisons below
                // use the subtotal that excludes free freebie items, while the step lookup uses
                // the subTotalForFreebieOffer argument.
                val savings = repo.totalFreebieItemDiscount
                val freebieMovSubTotal = repo.subTotalExcludingFreebieFreeItems

                // The first item of the first freebie group is handed to findFreebieStep. When no
                // step is found, the offer's first step is used.
                val firstFreebieItem = CartUtils.helper
                    .getFreebieEntries(repo.selectedItems)
                    .firstOrNull()
                    ?.firstOrNull()

                val freebieStep =
                    CartUtils.helper.findFreebieStep(offerData, subTotalForFreebieOffer, firstFreebieItem)
                        ?: offerData.getOfferSteps()?.getOrNull(0)

                // The step's minOrder is the threshold, and quantityLimit is how many free items
                // it allows. Both become 0 when no step exists.
                val stepDiscountQuantity = freebieStep?.minOrder?.toDouble() ?: 0.0
                val stepQuantityLimit = freebieStep?.quantityLimit ?: 0

                // A zero or negative subtotal gives INITIAL. At or above a nonzero threshold the
                // free-item count decides the state. Below the threshold gives INTERMEDIATE. A
                // zero threshold with a positive subtotal matches none of these and yields null
                // state and data.
                val (state, data) = when {
                    freebieMovSubTotal <= 0 -> {
                        "INITIAL" to
                                findSnackbarData("default", findStateData(offerData.snackbarStates, "INITIAL"))
                    }

                    freebieMovSubTotal >= stepDiscountQuantity && stepDiscountQuantity != 0.0 -> {
                        when {
                            // The threshold is met but no free item is in the cart, so
                            // OFFER_MANUAL_CHANGED invites the user to add items_count items. The
                            // plural text is used unless the limit is exactly 1.
                            freeFreebieOfferItemCount == 0 -> {
                                val stateList = findStateData(offerData.snackbarStates, "OFFER_MANUAL_CHANGED")
                                val snackbarData = findSnackbarData("default", stateList)
                                val titleData = snackbarData?.titleData
                                val updatedTitleData = formatTextData(
                                    titleData,
                                    hashMapOf("items_count" to stepQuantityLimit.toString()),
                                    stepQuantityLimit != 1,
                                    findSnackbarData("plural_text", stateList)?.titleData
                                )
                                "OFFER_MANUAL_CHANGED" to copySnackbarWithText(updatedTitleData, snackbarData, null)
                            }

                            // Within the step's limit, the next step decides the message. A
                            // free-item count above the limit yields null state and data.
                            freeFreebieOfferItemCount <= stepQuantityLimit -> {
                                val nextFreebieStep = CartMessageHelper.getNextFreebieStep(offerData, freebieStep!!)
                                if (nextFreebieStep == null) {
                                    val savingsFormatted = CartMessageHelper.formatCurrencyAmount(savings, "", false, false)
                                    when {
                                        // With no further step and the limit filled,
                                        // UNLOCKED_MAXED_OUT is preferred when defined, otherwise
                                        // UNLOCKED, and saved_amount is filled.
                                        freeFreebieOfferItemCount == stepQuantityLimit -> {
                                            val (stateKey, stateList) = findStateData(offerData.snackbarStates, "UNLOCKED_MAXED_OUT")
                                                ?.let { "UNLOCKED_MAXED_OUT" to it }
                                                ?: ("UNLOCKED" to findStateData(offerData.snackbarStates, "UNLOCKED"))

                                            val titleData = findSnackbarData("default", stateList)
                                                ?.titleData
                                            val updatedTitle = formatTextData(titleData, hashMapOf("saved_amount" to savingsFormatted))

                                            Triple(stateKey, updatedTitle, stateList)
                                        }

                                        freeFreebieOfferItemCount < stepQuantityLimit -> {
                                            // Free items still allowed. For example, a limit of 3
                                            // with 1 added gives "2" with plural text.
                                            val freebiesLeft = stepQuantityLimit - freeFreebieOfferItemCount
                                            val stateList = findStateData(offerData.snackbarStates, "OFFER_MANUAL_CHANGED")

                                            val snackbarData = findSnackbarData("default", stateList)
                                            val titleData = snackbarData?.titleData
                                            val formattedTitle = formatTextData(
                                                titleData,
                                                hashMapOf("items_count" to freebiesLeft.toString()),
                                                freebiesLeft != 1,
                                                findSnackbarData("plural_text", stateList)?.titleData
                                            )

                                            Triple("OFFER_MANUAL_CHANGED", formattedTitle, stateList)
                                        }

                                        else -> null
                                    }?.let { (offerState, formattedTitleData, stateList) ->
                                        offerState to copySnackbarWithText(formattedTitleData, findSnackbarData("default", stateList), null)
                                    } ?: (null to null)
                                } else {
                                    // A further step exists, so extra_amount is its minOrder minus
                                    // the subtotal. For example, 499 - 420 = 79.
                                    val amount = (nextFreebieStep.minOrder?.toDouble() ?: 0.0) - freebieMovSubTotal
                                    val amountText = CartMessageHelper.formatCurrencyAmount(amount, "", false, false)

                                    // A filled limit shows UNLOCKED with extra_amount. Otherwise
                                    // OFFER_MANUAL_CHANGED shows the count already added, with
                                    // plural text unless that count is 1.
                                    when {
                                        freeFreebieOfferItemCount == stepQuantityLimit -> {
                                            val stateList = findStateData(offerData.snackbarStates, "UNLOCKED")
                                            val title = findSnackbarData("default", stateList)?.titleData
                                            Triple("UNLOCKED", formatTextData(title, hashMapOf("extra_amount" to amountText)), stateList)
                                        }

                                        else -> {
                                            val stateList = findStateData(offerData.snackbarStates, "OFFER_MANUAL_CHANGED")
                                            val title = findSnackbarData("default", stateList)?.titleData
                                            val updatedTitle = formatTextData(
                                                title,
                                                hashMapOf("items_count" to freeFreebieOfferItemCount.toString()),
                                                freeFreebieOfferItemCount != 1,
                                                findSnackbarData("plural_text", stateList)?.titleData
                                            )
                                            Triple("OFFER_MANUAL_CHANGED", updatedTitle, stateList)
                                        }
                                    }.let { (offerState, formattedTitleData, stateList) ->
                                        offerState to copySnackbarWithText(
                                            formattedTitleData,
                                            findSnackbarData("default", stateList),
                                            null
                                        )
                                    }
                                }
                            }

                            else -> null to null
                        }
                    }

                    // amount_to_mov is the step threshold minus the subtotal. For example, 299 -
                    // 180 = 119.
                    freebieMovSubTotal < stepDiscountQuantity -> {
                        val difference = stepDiscountQuantity - freebieMovSubTotal
                        val amountText = CartMessageHelper.formatCurrencyAmount(difference, "", false, false)

                        val stateList = findStateData(offerData.snackbarStates, "INTERMEDIATE")
                        val snackbarData = findSnackbarData("default", stateList)

                        "INTERMEDIATE" to formatTextData(snackbarData?.titleData, hashMapOf("amount_to_mov" to amountText))
                            .let { formattedTitle ->
                                copySnackbarWithText(
                                    formattedTitle,
                                    snackbarData,
                                    null
                                )
                            }
                    }

                    else -> null to null
                }

                // The unlocked flag reads repo.freeFreebieOfferItemCount directly rather than the
                // freeFreebieOfferItemCount argument.
                OfferSnackBarData(
                    MessageType.TYPE_FREEBIE,
                    state,
                    data,
                    offerTag = offerData.offerTag,
                    isPositiveMessage = false,
                    isOfferUnlockedAlready = repo.freeFreebieOfferItemCount > 0
                )
            }

            is VoucherOffer -> {
                // Step 1: Get sub total of items excluding the gold plan
                val subTotal = repo.subtotalWithoutGoldPlan

                // Step 2: Offers with steps use the step-based snackbar
                val hasStepbasedLogic = offerData.offerSteps?.isNotEmpty() == true
                if (hasStepbasedLogic) {
                    buildVoucherStepSnackBar(subTotal, offerData)
                } else {
                    getVoucherSnackBarData(subTotal, offerData)
                }
            }

            else -> {
                // Step 1: Determine if there's additional voucher-type offer
                val additionalPromoOffer = presentAdditionalOffer?.offerData

                // The plan-free subtotal drives the voucher thresholds and the promo empty-cart
                // and minimum-order checks.
                val subTotal = repo.subtotalWithoutGoldPlan

                when {
                    // Case 1: Voucher offer with or without steps
                    additionalPromoOffer is VoucherOffer -> {
                        // A null or empty step list uses the plain voucher builder.
                        when (additionalPromoOffer.offerSteps?.isNotEmpty()) {
                            true -> buildVoucherStepSnackBar(subTotal, additionalPromoOffer)
                            else -> getVoucherSnackBarData(subTotal, additionalPromoOffer)
                        }
                    }

                    // Case 2: Promo offer category
                    additionalPromoOffer is BaseOfferData &&
                            additionalPromoOffer.offerCategory.equals("promo", true) -> {
                        // Items carrying these tags are left out of the subtotal that the promo
                        // discount is worked out on.
                        val itemTagNamesToExclude = additionalPromoOffer.excludeItemTags
                        val subtotalForPromoOffer = repo.getSubtotalForPromo(itemTagNamesToExclude)

                        buildPromoSnackBar(subTotal, subtotalForPromoOffer, additionalPromoOffer)
                    }

                    else -> null
                }
            }

        }
    }

    /**
     * Builds the snackbar for a voucher with steps. It picks the first step whose minOrder is at
     * least the subtotal, or the last step, and reports INITIAL, INTERMEDIATE,
     * UNLOCKED_NOT_MAXED_OUT, UNLOCKED or UNLOCKED_MAXED_OUT. It stores the reached step in
     * voucher.currentlyUnlockedOfferStep, which the next call compares against to decide the
     * update animation. For example, with steps 199/50, 399/100 and 599/150: a subtotal of 250
     * gives UNLOCKED_NOT_MAXED_OUT, amount_to_mov from 149, offer_value 50 and next_offer_value
     * 100; 399 gives UNLOCKED with offer_value 100; 700 gives UNLOCKED_MAXED_OUT with 150.
     */
    public fun buildVoucherStepSnackBar(currSubTotal: Double, voucher: VoucherOffer): OfferSnackBarData {
        var offerStep: VoucherOfferStep?
        var previousOfferStep: VoucherOfferStep? = voucher.currentlyUnlockedOfferStep
        var offerState = "INITIAL"
        var isOfferUnlocked = false
        var offerValue = 0
        var offerTag: TagData?
        var snackBarData: BaseSnackbarData?
        var valueAmount = ""
        var stepValueAmount = 0

        // Used to find the last step and to test whether the matched step is the last.
        val voucherOfferStepSize = voucher.offerSteps?.size ?: 0

        // First step whose minimum order is not yet passed, else the last step
        offerStep = voucher.offerSteps?.firstOrNull {
            // Steps that are not a MinOrderOffer compare against 0 here. A subtotal exactly equal
            // to a step's minOrder selects that step, which the code then treats as reached.
            currSubTotal <= ((it as? MinOrderOffer)?.minOrder ?: 0)
        }

        // When the subtotal passes every step's minimum, the last step is used.
        if (offerStep == null) {
            offerStep = voucher.offerSteps?.getOrNull(voucherOfferStepSize - 1)
        }

        // stepAmount reads the step's own minOrder, which is 0 when absent.
        val stepAmount = offerStep?.minOrder ?: 0
        // An empty cart shows INITIAL with the voucher's own tag and leaves the value placeholders
        // at their defaults.
        if (currSubTotal <= 0) {
            offerTag = voucher.offerTag
            snackBarData = findSnackbarData("default", findStateData(voucher.snackbarStates, "INITIAL"))
            offerState = "INITIAL"
        } else if (currSubTotal < stepAmount) {
            // The step before the matched one is the last step reached; for the first step, index
            // -1 gives null.
            previousOfferStep = voucher.offerSteps?.getOrNull((voucher.offerSteps?.indexOf(offerStep) ?: 0) - 1)
            // Still below the first step is INTERMEDIATE; between steps is UNLOCKED_NOT_MAXED_OUT.
            offerState = if (voucher.offerSteps?.indexOf(offerStep) == 0) {
                "INTERMEDIATE"
            } else {
                "UNLOCKED_NOT_MAXED_OUT"
            }
            // amount_to_mov is the gap to the matched step. For example, 399 - 250 = 149.
            valueAmount = CartMessageHelper.formatCurrencyAmount(stepAmount - currSubTotal, "", false, false)
            stepValueAmount = offerStep?.value ?: 0
            // offer_value shows the reached step's value, or the matched step's value when no step
            // has been reached yet.
            offerValue = previousOfferStep?.value ?: offerStep?.value ?: 0
            snackBarData = findSnackbarData("default", findStateData(voucher.snackbarStates, offerState))
            offerTag = offerStep?.offerTag ?: voucher.offerTag

            // When the reached step has the same value as the stored one, the stored object is
            // kept, so the animation check below does not fire.
            if ((previousOfferStep?.value ?: 0) == (voucher.currentlyUnlockedOfferStep?.value ?: 0)) {
                previousOfferStep = voucher.currentlyUnlockedOfferStep
            }
            isOfferUnlocked = false
        } else {
            // At or above the matched step's minimum, the next step supplies the following target;
            // the last step uses itself.
            var nextOfferStep = voucher.offerSteps?.getOrNull((voucher.offerSteps?.indexOf(offerStep) ?: 0) + 1)
            if (nextOfferStep == null) {
                nextOfferStep = offerStep
            }

            // UNLOCKED_MAXED_OUT needs the matched step to be the last and more than one step to
            // exist. A voucher with a single step reports UNLOCKED.
            if (voucher.offerSteps?.indexOf(offerStep) == voucherOfferStepSize - 1 && voucherOfferStepSize > 1) {
                offerTag = voucher.offerMaxedOutTag ?: voucher.offerTag
                offerValue = offerStep?.value ?: 0
                offerState = "UNLOCKED_MAXED_OUT"
            } else {
                // The gap shown is to the next step's minOrder. For example, at 399 the next step
                // 599 gives 200.
                val nextMinOrder = nextOfferStep?.minOrder?.toDouble() ?: 0.0
                valueAmount = CartMessageHelper.formatCurrencyAmount(nextMinOrder - currSubTotal, "", false, false)
                offerValue = offerStep?.value ?: 0
                offerTag = nextOfferStep?.offerTag ?: voucher.offerTag
                offerState = "UNLOCKED"
            }

            // next_offer_value comes from the next step, which at the last step is the same step.
            stepValueAmount = nextOfferStep?.value ?: 0
            snackBarData = findSnackbarData(
                "default",
                findStateData(voucher.snackbarStates, offerState)
            )
            isOfferUnlocked = true
            previousOfferStep = offerStep
        }

        // The same placeholder map fills both title and subtitle.
        val argMaps = hashMapOf(
            "amount_to_mov" to valueAmount,
            "offer_value" to offerValue.toString(),
            "next_offer_value" to stepValueAmount.toString()
        )

        val updatedTitleData = formatTextData(snackBarData?.titleData, argMaps)

        // Only first-type snippets supply a subtitle here. copySnackbarWithText ignores this
        // argument for the second type.
        val subtitleData = formatTextData((snackBarData as? SnackbarSnippetDataType1)?.subtitleData, argMaps)

        val updatedSnackbarData = copySnackbarWithText(updatedTitleData, snackBarData, subtitleData)
        // A tag without its own clickAction takes the voucher tag's action. This sets the field on
        // the tag object itself.
        offerTag?.apply { clickAction = clickAction ?: voucher.offerTag?.clickAction }

        // Animates only when the voucher allows it and the step reached now has a higher value
        // than the one stored by the previous call. A stored null counts as 0.
        val animateSnackbar = (previousOfferStep?.value ?: 0) > (voucher.currentlyUnlockedOfferStep?.value ?: 0) &&
                (voucher.shouldAnimateSnackBarOnTransition ?: false)

        // With an empty cart the stored step is cleared, so the next non-empty call compares
        // against 0.
        voucher.currentlyUnlockedOfferStep = if (currSubTotal != 0.0) previousOfferStep else null

        return OfferSnackBarData(
            MessageType.TYPE_PROMO,
            offerState,
            updatedSnackbarData,
            offerTag,
            isPositiveMessage = false,
            isOfferUnlockedAlready = isOfferUnlocked,
            showSnackbarUpdateAnimation = animateSnackbar
        )
    }



    /**
     * Picks the plural source's text, font and color when isPluralText is true, and the normal
     * source otherwise. It replaces placeholders from argMaps through
     * ListUtils.replacePlaceholders and returns a new TextData even when the chosen source is
     * null.
     */
    fun formatTextData(
        textData: TextData?,
        argMaps: HashMap<String, String>,
        isPluralText: Boolean = false,
        pluralText: TextData? = null
    ): TextData {
        val text = if (isPluralText) pluralText?.text else textData?.text

        return TextData(ListUtils.replacePlaceholders(text, argMaps)).apply {
            font = if (isPluralText) pluralText?.font else textData?.font
            color = if (isPluralText) pluralText?.color else textData?.color
        }
    }

    /**
     * Under the default slug every offer is returned. Otherwise, offers listing the slug in
     * excludeServiceSlugs are dropped; a null exclusion list keeps the offer.
     */
    private fun getOfferSnackBarStates(tagServiceSlug: String): List<SnackbarStates> {
        return if (tagServiceSlug == DEFAULT_ORDER_FLOW_SLUG) {
            repo.offerSnackBarData
        } else {
            // Filtering makes a new list, but its elements are the same SnackbarStates objects, so
            // state written to them is seen through repo.offerSnackBarData.
            repo.offerSnackBarData.filter { !(it.excludeServiceSlugs?.contains(tagServiceSlug) ?: false) }
        }
    }


    /**
     * Uses the first selected order-type switch. No selection, no menu info or a null tagSlug all
     * give the default slug.
     */
    private fun getSelectedTagSlug(): String {
        return repo.menuInfo?.orderTypeSwitches?.find {
            it.isSelected == true
        }?.tagSlug ?: DEFAULT_ORDER_FLOW_SLUG
    }

    /**
     * Null until an offer has been recorded for the selected slug, so a switch to a new order type
     * starts with no current offer.
     */
    fun getCurrentSnackbarStates(): SnackbarStates? {
        return statesByTagSlug[getSelectedTagSlug()]
    }


    /**
     * Builds the snackbar for percentage and absolute dish offers. Offers below their minimum show
     * INTERMEDIATE. Past that, only a MaxAmountOffer yields data and every other offer yields
     * null.
     */
    private fun buildDiscountSnackBar(
        promoOffer: BaseOfferData,
        subtotal: Double,
        discountItems: Pair<BaseOfferData, ArrayList<OrderItem>>?,
        totalDiscountLeft: Double,
        offerType: MessageType
    ): OfferSnackBarData? {
        if (discountItems != null && promoOffer is MinOrderOffer) {
            // The minimum is checked against the offer paired with the discount items, while the
            // state list comes from promoOffer.
            if (CartMessageHelper.isBelowMinOrder(subtotal, discountItems.first)) {
                val stateList = findStateData(promoOffer.snackbarStates, "INTERMEDIATE")
                val snackBarData = findSnackbarData("default", stateList)
                // Unlike the promo path, the title's font and color are not copied here.
                val updatedTitleData = TextData(with(CartMessageHelper) { subtotal.formatMovMessage(discountItems.first, snackBarData?.titleData) })
                val updatedSnackbarData = copySnackbarWithText(updatedTitleData, snackBarData, null)
                return OfferSnackBarData(
                    offerType,
                    "INTERMEDIATE",
                    updatedSnackbarData,
                    promoOffer.offerTag,
                    isPositiveMessage = true,
                    isOfferUnlockedAlready = false
                )
            }
        }

        return when (promoOffer) {
            is MaxAmountOffer -> {
                val items = discountItems?.second
                val totalSavings = totalDiscountLeft
                // totalItems adds up each item's discountApplied amount from its MaxAmountOffer
                // data and is compared with maxAmount.
                val totalItems = items?.sumOf { (it.offerData as? MaxAmountOffer)?.discountApplied ?: 0.0 } ?: 0.0
                // A missing cap is 0.0, so any positive discount counts as maxed out.
                val maxAmount = promoOffer.maxAmount?.toDouble() ?: 0.0

                when {
                    // No discount applied yet gives INITIAL.
                    totalItems <= 0.0 -> {
                        val stateList = findStateData(promoOffer.snackbarStates, "INITIAL")
                        val snackBarData = findSnackbarData("default", stateList)
                        val showOfferTag = (snackBarData as? SnackbarSnippetDataType1)?.showOfferTag == true

                        OfferSnackBarData(
                            offerType,
                            "INITIAL",
                            snackBarData,
                            offerTag = if (showOfferTag) promoOffer.offerTag else null,
                            isPositiveMessage = true,
                            isOfferUnlockedAlready = false
                        )
                    }

                    totalItems >= maxAmount && totalItems > 0.0 -> {
                        val maxedOutStates = findStateData(promoOffer.snackbarStates, "UNLOCKED_MAXED_OUT")
                        // Reports UNLOCKED_MAXED_OUT only when that state is defined, otherwise
                        // UNLOCKED.
                        val stateKey = if (maxedOutStates == null) "UNLOCKED" else "UNLOCKED_MAXED_OUT"
                        val stateList = maxedOutStates ?: findStateData(promoOffer.snackbarStates, "UNLOCKED")

                        val defaultSnackbar = findSnackbarData("default", stateList)
                        // The maxed-out text shows totalDiscountLeft, not the cap.
                        val savings = CartMessageHelper.formatCurrencyAmount(totalDiscountLeft, "", false, false)
                        val snackBarData = copySnackbarWithText(
                            formatTextData(
                                defaultSnackbar?.titleData,
                                hashMapOf("saved_amount" to savings)
                            ),
                            defaultSnackbar,
                            null
                        )
                        val showOfferTag = (snackBarData as? SnackbarSnippetDataType1)?.showOfferTag == true

                        OfferSnackBarData(
                            offerType,
                            stateKey,
                            snackBarData,
                            offerTag = if (showOfferTag) promoOffer.offerTag else null,
                            isPositiveMessage = true,
                            isOfferUnlockedAlready = true
                        )
                    }

                    else -> {
                        // Below the cap the UNLOCKED "default" entry shows the same savings
                        // figure.
                        val stateList = findStateData(promoOffer.snackbarStates, "UNLOCKED")
                        val defaultSnackbar = findSnackbarData("default", stateList)
                        val savings = CartMessageHelper.formatCurrencyAmount(totalSavings, "", false, false)
                        val snackBarData = copySnackbarWithText(
                            formatTextData(
                                defaultSnackbar?.titleData,
                                hashMapOf("saved_amount" to savings)
                            ),
                            defaultSnackbar,
                            null
                        )
                        val showOfferTag = (snackBarData as? SnackbarSnippetDataType1)?.showOfferTag == true

                        OfferSnackBarData(
                            offerType,
                            "UNLOCKED",
                            snackBarData,
                            offerTag = if (showOfferTag) promoOffer.offerTag else null,
                            isPositiveMessage = true,
                            isOfferUnlockedAlready = true
                        )
                    }
                }
            }

            else -> null
        }
    }


    /**
     * Main entry point. When the subtotal is unchanged and an offer is already recorded for the
     * slug, it rebuilds only that offer. Otherwise it builds every offer in list order and keeps
     * the first that qualifies for display. Later offers only have their state updated. If nothing
     * qualified, it rebuilds the recorded offer.
     */
    fun getOfferSnackBar(): OfferSnackBarData? {
        val subtotal = repo.subtotalWithoutPlanItem
        // The Double subtotal must match exactly; any change runs the full pass.
        if (lastSubtotal == subtotal && getCurrentSnackbarStates() != null) {
            return refreshOfferSnackBar(
                snackbarStates = getCurrentSnackbarStates(),
                bxGyItems = repo.bxGyItems,
                discountItems = repo.discountItems,
                freeFreebieOfferItemCount = repo.freeFreebieOfferItemCount,
                subTotalForFreebieOffer = repo.subTotalForFreebieOffer,
                subtotalWithoutPlanItem = repo.subtotalWithoutPlanItem,
                totalDiscount = ListUtils.getTotalDiscount(repo)
            )
        } else {
            // lastSubtotal changes only on the full pass; the fast path returns above.
            lastSubtotal = subtotal
        }

        // Cart figures are read once here and shared by every buildOfferSnackBar call in the loop.
        val bxGyItems = repo.bxGyItems
        val discountItems = repo.discountItems
        val freeFreebieOfferItemCount = repo.freeFreebieOfferItemCount
        val subTotalForFreebieOffer = repo.subTotalForFreebieOffer
        val subtotalWithoutPlanItem = repo.subtotalWithoutPlanItem
        val totalDiscount = ListUtils.getTotalDiscount(repo)

        var latestOfferSnackbarData: OfferSnackBarData? = null
        var unlockedAlreadyShown = false
        var processedOfferWithPriority = false

        // List order sets priority: the first offer that reaches the end of the loop body becomes
        // the result.
        val iterator = getOfferSnackBarStates(getSelectedTagSlug()).iterator()

        while (iterator.hasNext()) {
            val offerState = iterator.next()
            // Each offer is built even if an earlier one already won, so every entry's state stays
            // current.
            val presentSnackbarData = buildOfferSnackBar(
                bxGyItems,
                discountItems,
                freeFreebieOfferItemCount,
                subTotalForFreebieOffer,
                subtotalWithoutPlanItem,
                totalDiscount,
                offerState.offerId ?: ""
            )

            // Special handling for Pro offer priority case
            if (!processedOfferWithPriority &&
                offerState.offerId != null &&
                offerState.offerId == repo.proOfferData?.id &&
                !repo.isProMember &&
                !repo.isGoldMembershipAdded && offerState.offerId == repo.proOfferData?.id &&
                offerState.canSkip == true &&
                (repo.subtotalWithoutGoldPlan >= ((repo.proOfferData as? MinOrderOffer)?.minOrder ?: 0))
            ) {
                // Read before the overwrite below. True when the pro offer was unlocked before and
                // is unlocked now. It stops later offers from winning through the
                // percentage/absolute re-pick or the final branch, but an offer in a pre-unlock
                // state, or just leaving one, can still take over.
                unlockedAlreadyShown = offerState.isOfferUnlockedAlready && presentSnackbarData?.isOfferUnlockedAlready == true
                // The pro offer is recorded and remembered as the latest data, but
                // processedOfferWithPriority stays false. If nothing later wins, the refresh after
                // the loop rebuilds the pro offer recorded here.
                offerState.currentState = presentSnackbarData?.newSnackbarState
                offerState.isOfferUnlockedAlready = presentSnackbarData?.isOfferUnlockedAlready ?: false
                statesByTagSlug[getSelectedTagSlug()] = offerState
                latestOfferSnackbarData = presentSnackbarData
                continue
            }

            when {
                // The first offer still short of unlocking wins and is shown as progress. A null
                // result also counts, because isPreUnlockState accepts null;
                // latestOfferSnackbarData then ends null and the refresh after the loop runs.
                !processedOfferWithPriority && isPreUnlockState(presentSnackbarData?.newSnackbarState) -> {
                    offerState.currentState = presentSnackbarData?.newSnackbarState
                    offerState.isOfferUnlockedAlready = presentSnackbarData?.isOfferUnlockedAlready ?: false
                    offerState.isShownToUserAtLeastOnce = presentSnackbarData?.isOfferUnlockedAlready == true
                    statesByTagSlug[getSelectedTagSlug()] = offerState
                    processedOfferWithPriority = true
                }

                // An offer moving from a pre-unlock state to an unlocked one wins, so the moment
                // of unlocking is shown.
                !processedOfferWithPriority &&
                        isPreUnlockState(offerState.currentState) &&
                        isUnlockedState(presentSnackbarData?.newSnackbarState) -> {
                    offerState.currentState = presentSnackbarData?.newSnackbarState
                    offerState.isOfferUnlockedAlready = presentSnackbarData?.isOfferUnlockedAlready ?: false
                    offerState.isShownToUserAtLeastOnce = presentSnackbarData?.isOfferUnlockedAlready == true
                    statesByTagSlug[getSelectedTagSlug()] = offerState
                }

                // An unlocked percentage or absolute offer with a maxed-out state is picked again
                // when more discounted items were added since the last check
                !processedOfferWithPriority && !unlockedAlreadyShown &&
                        (presentSnackbarData?.offerType == MessageType.TYPE_PERCENTAGE ||
                                presentSnackbarData?.offerType == MessageType.TYPE_ABSOLUTE) &&
                        offerState.currentState == "UNLOCKED" &&
                        (presentSnackbarData?.newSnackbarState?.equals("UNLOCKED") == true ||
                                presentSnackbarData?.newSnackbarState?.equals("UNLOCKED_MAXED_OUT") == true) &&
                        (offerState.states?.find { "UNLOCKED_MAXED_OUT".equals(it.state, true) }
                            ?.let {
                                // Fires when the discount item quantity grew since the last full
                                // pass. For example, it was 2 and is now 3. An offer without an
                                // UNLOCKED_MAXED_OUT state never takes this branch.
                                discountQuantity < (discountItems?.second?.sumOf { it.quantity} ?: 0)
                            } ?: false) -> {

                    offerState.currentState = presentSnackbarData?.newSnackbarState
                    offerState.isOfferUnlockedAlready = presentSnackbarData?.isOfferUnlockedAlready ?: false
                    statesByTagSlug[getSelectedTagSlug()] = offerState
                }

                // Once a winner exists, later offers only record their new state and skip the
                // rest, leaving the chosen data alone.
                processedOfferWithPriority || unlockedAlreadyShown -> {
                    offerState.currentState = presentSnackbarData?.newSnackbarState
                    offerState.isOfferUnlockedAlready = presentSnackbarData?.isOfferUnlockedAlready ?: false
                    // An offer that is now locked is marked as not yet shown, so a later unlock
                    // counts as new.
                    offerState.isShownToUserAtLeastOnce =
                        if (presentSnackbarData != null && !presentSnackbarData.isOfferUnlockedAlready) false else offerState.isShownToUserAtLeastOnce
                    continue
                }


                else -> {
                    // A BXGY result, or one with no offer type, wins only when the recorded offer
                    // is UNLOCKED and this offer's new state is unlocked. A BXGY offer whose
                    // recorded state is UNLOCKED_MAXED_OUT is left out.
                    val shouldPreserveData = !processedOfferWithPriority && !unlockedAlreadyShown &&
                            (presentSnackbarData?.offerType == null || presentSnackbarData.offerType == MessageType.TYPE_BXGY) &&
                            (if (presentSnackbarData?.offerType == MessageType.TYPE_BXGY) !offerState.currentState.equals("UNLOCKED_MAXED_OUT", ignoreCase = false) else true) &&
                            (getCurrentSnackbarStates()?.currentState?.equals("UNLOCKED") == true &&
                                    isUnlockedState(presentSnackbarData?.newSnackbarState))

                    // Offers that do not qualify record their state and continue, so they are
                    // never returned.
                    if (!shouldPreserveData) {
                        offerState.currentState = presentSnackbarData?.newSnackbarState
                        offerState.isOfferUnlockedAlready = presentSnackbarData?.isOfferUnlockedAlready ?: false
                        offerState.isShownToUserAtLeastOnce =
                            if (presentSnackbarData != null && !presentSnackbarData.isOfferUnlockedAlready) false else offerState.isShownToUserAtLeastOnce
                        continue
                    } else {
                        offerState.currentState = presentSnackbarData?.newSnackbarState
                        offerState.isOfferUnlockedAlready = presentSnackbarData?.isOfferUnlockedAlready ?: false
                        statesByTagSlug[getSelectedTagSlug()] = offerState
                    }
                }
            }
            // Only branches that fall through reach here, which sets this offer as the result and
            // blocks later offers.
            latestOfferSnackbarData = presentSnackbarData
            processedOfferWithPriority = true
        }

        // With no winner, or a winner whose data is null, the offer recorded in statesByTagSlug is
        // rebuilt instead.
        val finalData = if (!processedOfferWithPriority || latestOfferSnackbarData == null) {
            refreshOfferSnackBar(
                snackbarStates = getCurrentSnackbarStates(),
                bxGyItems = bxGyItems,
                discountItems = discountItems,
                freeFreebieOfferItemCount = freeFreebieOfferItemCount,
                subTotalForFreebieOffer = subTotalForFreebieOffer,
                subtotalWithoutPlanItem = subtotalWithoutPlanItem,
                totalDiscount = totalDiscount
            )
        } else {
            latestOfferSnackbarData
        }

        // Saved only on the full pass, for the next pass's comparison in the percentage/absolute
        // re-pick.
        discountQuantity = discountItems?.second?.sumOf { it.quantity } ?: 0


        getOfferSnackBarStates(getSelectedTagSlug()).indexOf(getCurrentSnackbarStates()).let {
            if (it == 0 && !finalData?.newSnackbarState.equals("INITIAL", false)) {
                if (finalData?.newSnackbarState.equals("INTERMEDIATE", false)) {
                    // No action is taken for the first offer's state yet
                }
            }
        }


        // Runs after statesByTagSlug is final, because it compares voucher ids with the recorded
        // offer.
        updatePromoAnimationFlags()

        return finalData
    }


    /**
     * Makes a new snippet of the same snackbar type and copies the listed display fields from
     * snackBar. Null or any other type gives null.
     */
    private fun copySnackbarWithText(titleData: TextData?, snackBar: BaseSnackbarData?, subtitleData: TextData?): BaseSnackbarData? {
        return when (snackBar) {
            is SnackbarSnippetDataType2 ->  SnackbarSnippetDataType2().apply {
                // The second type keeps its own title; the passed titleData becomes its subtitle,
                // and subtitleData is not used.
                this.titleData = snackBar.titleData
                this.subtitleData = titleData
                this.button = snackBar.button
                this.rightButtonData = snackBar.rightButtonData
                this.bgColor = snackBar.bgColor
                this.iconData = snackBar.iconData
                this.rightIconData = snackBar.rightIconData
                this.menuDependentVisibility = snackBar.menuDependentVisibility
                this.clickAction = snackBar.clickAction
            }
            is SnackbarSnippetDataType1 -> SnackbarSnippetDataType1().apply {
                // The first type takes both passed texts, so a null subtitleData clears the
                // subtitle.
                this.titleData = titleData
                this.button = snackBar.button
                this.bgColor = snackBar.bgColor
                this.tagData = snackBar.tagData
                this.showOfferTag = snackBar.showOfferTag
                this.iconData = snackBar.iconData
                this.subtitleData = subtitleData
                this.menuDependentVisibility = snackBar.menuDependentVisibility
                this.imageData = snackBar.imageData
                this.clickAction = snackBar.clickAction

            }
            else -> null
        }
    }


    /**
     * Rebuilds the single offer in snackbarStates and writes the result back onto the matching
     * entry of the filtered list. It marks that entry as shown and records it for the current
     * slug.
     */
    private fun refreshOfferSnackBar(
        snackbarStates: SnackbarStates?,
        bxGyItems: Pair<BxgyOffer, ArrayList<OrderItem>>?,
        discountItems: Pair<BaseOfferData, ArrayList<OrderItem>>?,
        freeFreebieOfferItemCount: Int,
        subTotalForFreebieOffer: Double,
        subtotalWithoutPlanItem: Double,
        totalDiscount: Double
    ): OfferSnackBarData? {

        val offerId = snackbarStates?.offerId ?: ""
        // A missing snackbarStates leaves no usable offer id, so the build finds no matching
        // offer.
        val presentSnackbarData = buildOfferSnackBar(
            bxGyItems, discountItems, freeFreebieOfferItemCount, subTotalForFreebieOffer,
            subtotalWithoutPlanItem, totalDiscount, offerId
        )

        // indexOf uses equals, and getOrNull(-1) returns null, so an entry not in the filtered
        // list gets no state update and is not re-recorded.
        val index = getOfferSnackBarStates(getSelectedTagSlug()).indexOf(snackbarStates)
        val updatedStates = getOfferSnackBarStates(getSelectedTagSlug()).getOrNull(index)

        updatedStates?.apply {
            currentState = presentSnackbarData?.newSnackbarState
            isOfferUnlockedAlready = presentSnackbarData?.isOfferUnlockedAlready ?: false
            // Unlike the loop in getOfferSnackBar, a refresh always marks the offer as shown,
            // whatever its state.
            isShownToUserAtLeastOnce = true
            statesByTagSlug[getSelectedTagSlug()] = this
        }

        return presentSnackbarData
    }

    /**
     * Case-insensitive. OFFER_MANUAL_CHANGED counts as unlocked, and null is not unlocked.
     */
    private fun isUnlockedState(state: String?): Boolean =
        state?.let {
            it.equals("UNLOCKED", true) ||
                    it.equals("UNLOCKED_MAXED_OUT", true) ||
                    it.equals("OFFER_MANUAL_CHANGED", true)
        } == true

    /**
     * Null counts as pre-unlock, and so does UNLOCKED_NOT_MAXED_OUT, so a voucher between steps is
     * treated as still in progress.
     */
    private fun isPreUnlockState(state: String?): Boolean =
        state == null ||
                state.equals("INITIAL", true) ||
                state.equals("INTERMEDIATE", true) ||
                state.equals("UNLOCKED_NOT_MAXED_OUT", true)



    /**
     * For promo-category additional vouchers that animate, clears the stored unlocked step when
     * the voucher is not the recorded offer and is not maxed out. When it is built again, any
     * reached step with a positive value then triggers the animation.
     */
    private fun updatePromoAnimationFlags() {
        // equals with ignoreCase on a null category returns false, so offers without a category
        // are skipped.
        repo.additionalOffers?.filter {
            (it.offerData as? BaseOfferData)?.offerCategory.equals("promo", true)
        }?.forEach {
            val voucherOffer = it.offerData as? VoucherOffer
            // Only VoucherOffer data with shouldAnimateSnackBarOnTransition exactly true is
            // touched.
            if (voucherOffer != null && voucherOffer.shouldAnimateSnackBarOnTransition == true) {
                // Both comparisons are case-sensitive, and a null recorded offer or null
                // currentState counts as different.
                if (!getCurrentSnackbarStates()?.offerId.equals(voucherOffer.id) &&
                    !voucherOffer.snackbarStates?.currentState.equals("UNLOCKED_MAXED_OUT")
                ) {
                    voucherOffer.currentlyUnlockedOfferStep = null
                }
            }
        }
    }
}
