/*
 * Gives the spacing for one text item of a cart section whose data is cast to TncSection, so a
 * section holding another data type throws when its bottom spacing is read.
 */
package com.application.zomato.galvotro.cartpaymentsdk.viewmodels

import app.utils.ResourceHelper
import app.galvotro.cart.payment.PaymentCartViewModel
import f.c.a.a.a.a.models.GalvotroCartItem
import f.c.a.a.a.a.models.TncSection
import com.application.zomato.galvotro.R
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Example: in a section with 3 items, index 2 is last because 3 == 2 + 1; a null items list
 * matches no index, so no item gets bottom spacing.
 */
class BottomSheetZLPaymentCartVMCurateSnippetRvDataInlinedForEachLambda1(
    val item: TextData,
    val index: Int,
    val section: GalvotroCartItem,
    val viewModel: PaymentCartViewModel,
    val curatedList: List<Any>
) : SpacingConfiguration {
    /**
     * Left and right always return Int.MIN_VALUE, the same value bottomSpacing gives every item
     * except the last.
     */
    override val leftSpacing: Int
        get() = Int.MIN_VALUE

    override val rightSpacing: Int
        get() = Int.MIN_VALUE

    // The first item gets a larger top gap than the rest
    override val topSpacing: Int
        get() = if (index==0) ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) else ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    // Only the last item of the section gets bottom spacing
    override val bottomSpacing: Int
        get() = if ((section.data as TncSection).items?.size == index + 1) ResourceHelper.getDimensionPixelOffset(
            R.dimen.sushi_spacing_loose
        ) else Int.MIN_VALUE
}
