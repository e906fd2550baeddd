/*
 * Turns suborder cart page data into a flat list of recycler-view rows. buildPageItems walks
 * pageItems in order and folds each known section type into zero or more rows. The local suborder
 * section is filled from the CartProvider's selected items rather than from the section, each item
 * turned into a row by toCartOrderItem, followed by an optional special-instructions row. A flag
 * kept outside the fold gives its own spacing to the first bill item only, and building rows also
 * mutates the selected option of a single-select section.
 */
package app.dine.suborder.cart.payment

import android.text.TextUtils
import app.cart.menu.CartProvider
import app.menu.curation.CartUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineButtonOptionsSingleSelectSection
import com.library.zomato.ordering.dine.commons.DineCheckboxSection
import com.library.zomato.ordering.dine.commons.DineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.DineLocalSuborderSection
import com.library.zomato.ordering.dine.commons.DineTextSection
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectItemData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.zomato.ui.lib.data.checkbox.ZCheckboxData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.checkbox.ZCheckboxSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Keeps no state of its own; every per-page value comes from the CartProvider passed to each call.
 */
class DefaultCartUiMapper : CartUiMapper {
    /**
     * Builds one cart row for an order item, reading currency, currency suffix, gold flag and tags
     * from the shared model at the time of the call.
     */
    override fun toCartOrderItem(
        orderItem: OrderItem,
        sharedModel: CartProvider
    ): CartOrderItemData {
        val currency = sharedModel.currency
        val currencySuffix = sharedModel.currencySuffix
        // Tags whose tagData is null are dropped, so the row's tags can be shorter than
        // checkoutTags.
        val tags = sharedModel.getTags(orderItem.checkoutTags)?.mapNotNull {
            it.tagData
        }
        // If getTags returns null, tags is passed on as null rather than as an empty list.
        return CartOrderItemData(
            orderItem = orderItem,
            currency = currency,
            currencySuffix = currencySuffix,
            goldApplied = sharedModel.isGoldApplied,
            tags = tags
        )
    }

    /**
     * Rows are appended in section order, and a section whose type matches no branch below adds
     * nothing. Example: sections [text, bill, bill] give three rows, and only the first bill row
     * carries the extra spacing.
     */
    override fun buildPageItems(
        pageData: DineSuborderCartPageData,
        sharedModel: CartProvider
    ): MutableList<UniversalRvData> {
        val items = ArrayList<UniversalRvData>()
        // Only the first bill item gets the extra top spacing
        var isFirstBillItem = true

        // takeIf turns an empty list into null, so a null or empty pageItems skips the fold and
        // the result is an empty list.
        pageData.pageItems?.takeIf { it.isNotEmpty() }?.let { rawItems ->
            val list = rawItems.fold(mutableListOf<UniversalRvData>()) { acc, section ->
                when (section) {
                    is DineButtonOptionsSingleSelectSection -> {
                        // Mutates the input: the option at selectedPos, or at 0 when selectedPos
                        // is null, gets type "solid". An out-of-range index makes getOrNull yield
                        // null, and nothing changes. With selectedPos null and three options,
                        // option 0 is marked.
                        section.also {
                            it.options?.getOrNull(it.selectedPos ?: 0)?.apply {
                                type = "solid"
                            }
                        }
                        val selectTitleData = ZTextData.Companion.create(
                            23,
                            section.title
                        )
                        val loadingTitleData = ZTextData.Companion.create(
                            23,
                            section.loadingTitle
                        )
                        acc.add(
                            DineButtonOptionsSingleSelectData(
                                selectTitleData,
                                loadingTitleData,
                                ZColorData.Companion.create(section.bgColor, defaultColor = R.color.sushi_teal_100),
                                section.options?.mapIndexedNotNull { index, item ->
                                    item?.let { item1 ->
                                        item1.text.takeIf { !it.isNullOrBlank() }
                                            ?.run {
                                                // index is the option's position in the original
                                                // list, not in the filtered one, so isSelected still
                                                // matches selectedPos after null or blank-text
                                                // options are dropped. Example: options [A, blank,
                                                // C] with selectedPos 2 give rows A (index 0) and C
                                                // (index 2, selected).
                                                DineButtonOptionsSingleSelectItemData.Companion.create(
                                                    item1,
                                                    isSelected = (section.selectedPos ?: 0) == index,
                                                    index = index
                                                )
                                            }
                                    }
                                },
                                section.selectedPos ?: 0,
                                false
                            )
                        )
                    }

                    is DineLocalSuborderSection -> {
                        // The section only fixes where these rows appear. Each OrderItem returned
                        // by CartUtils.flattenCart for sharedModel.selectedItems becomes one row
                        // through toCartOrderItem.
                        val selectedItems =
                            ArrayList<UniversalRvData>().apply {
                                val cartItems = CartUtils.flattenCart(sharedModel.selectedItems)
                                cartItems.forEach {
                                    add(
                                        toCartOrderItem(
                                            it,
                                            sharedModel
                                        )
                                    )
                                }

                                // Inside apply, cartTitle and placeholderText belong to
                                // pageData.specialInstructions, while the typed text comes from
                                // the shared model. No instruction row is built when
                                // specialInstructions is null.
                                pageData.specialInstructions?.apply {
                                    val specialInstructions = mutableListOf<UniversalRvData>()
                                    val spi = sharedModel.specialInstruction
                                    val paddingConfiguration = LayoutConfigData(
                                        0,
                                        0,
                                        0,
                                        0,
                                        R.dimen.sushi_spacing_micro,
                                        R.dimen.sushi_spacing_micro,
                                        R.dimen.sushi_spacing_page_side,
                                        R.dimen.sushi_spacing_mini_negative
                                    )
                                    // Both checks come down to whether spi is null or empty, so
                                    // text made only of spaces counts as present. Example: spi "no
                                    // onions" with cartTitle "Notes" gives a row titled Notes with
                                    // that text, while a null spi gives a placeholder row with an
                                    // empty value.
                                    if (TextUtils.isEmpty(spi) || TextUtils
                                            .isEmpty(
                                                ((spi) ?: "")
                                                    .subSequence(0, if (spi == null) 0 else spi.length)
                                                    .toString()
                                            )
                                    ) {
                                        // The placeholder row is also gated on cartTitle even
                                        // though it does not show it, so an empty cartTitle yields
                                        // no instruction row in either branch.
                                        if (!TextUtils.isEmpty(cartTitle)) {
                                            specialInstructions.add(
                                                CartSpecialInstructionsData(
                                                    placeholderText,
                                                    "",
                                                    paddingConfiguration
                                                )
                                            )
                                        }
                                    } else if (!TextUtils.isEmpty(cartTitle)) {
                                        specialInstructions.add(
                                            CartSpecialInstructionsData(
                                                cartTitle, spi, paddingConfiguration
                                            )
                                        )
                                    }
                                    // Adds at most one row, after all item rows, so the
                                    // instruction row follows the items.
                                    addAll(specialInstructions)
                                }
                            }
                        acc.addAll(selectedItems)
                    }

                    is DineCheckoutBillItemType1Data -> {
                        // create builds the row from the section; apply then replaces its
                        // layoutConfigData on the first bill item only.
                        acc += (ZDineCheckoutBillItemType1Data.create(section).apply {
                            // The flag lives outside the fold, so only the first bill item across
                            // the whole page gets this spacing. Later bill items keep the layout
                            // from create.
                            if (isFirstBillItem) {
                                layoutConfigData =
                                    LayoutConfigData(
                                        0,
                                        0,
                                        0,
                                        0,
                                        R.dimen.sushi_spacing_extra,
                                        R.dimen.sushi_spacing_macro,
                                        R.dimen.sushi_spacing_page_side,
                                        R.dimen.sushi_spacing_page_side
                                    )
                                isFirstBillItem = false
                            }
                        })
                    }

                    is DineTextSection -> {
                        // Only section.title is used, shown as grey text with fixed padding on all
                        // four sides.
                        acc += (
                                ZTextViewItemRendererData(
                                    ZTextViewItemData(
                                        ZTextData.Companion.create(
                                            13,
                                            section.title,
                                            color = R.color.sushi_grey_500
                                        ),
                                        layoutConfigData = LayoutConfigData(
                                            paddingStart = R.dimen.sushi_spacing_mini,
                                            paddingEnd = R.dimen.sushi_spacing_page_side,
                                            paddingTop = R.dimen.sushi_spacing_page_side,
                                            paddingBottom = R.dimen.sushi_spacing_page_side
                                        )
                                    )
                                )
                                )
                    }

                    is DineCheckboxSection -> {
                        // Each checkbox section becomes one checkbox row, with spacing built by
                        // DineUtils.getSpacingConfiguration from three dimension resources.
                        acc += (ZCheckboxSnippetData(
                            ZCheckboxData.Companion.create(section.checkbox, R.color.sushi_red_500),
                            DineUtils.getSpacingConfiguration(
                                R.dimen.sushi_spacing_mini,
                                R.dimen.sushi_spacing_page_side,
                                R.dimen.sushi_spacing_page_side
                            )
                        ))
                    }
                }
                // Each step must return the same accumulator, or the rows added so far would be
                // lost.
                acc
            }
            items.addAll(list)
        }
        return items
    }
}
