/*
 * Spacing for one text row of a TncSection. The first row gets extra top spacing and every later
 * row gets base. Only the row whose index is the section's last gets loose bottom spacing. Both
 * horizontal sides are always Int.MIN_VALUE, and each value is computed when it is read.
 */
package com.application.zomato.galvotro.v2.cart.viewmodels

import com.application.zomato.galvotro.R
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

import app.utils.ResourceHelper
import app.zomato.actions.GalvotroCartPaymentVM
import f.c.a.a.a.a.models.TncSection
import f.c.a.a.a.a.models.GalvotroCartItem

class BottomSheetZLCartVMCurateSnippetRvDataInlinedForEachLambda1(
    item: TextData,
    index: Int,
    section: GalvotroCartItem,
    owner: GalvotroCartPaymentVM,
    curatedList: List<*>
) : SpacingConfiguration {

    private val index: Int = index
    private val section: GalvotroCartItem = section
    private val owner: GalvotroCartPaymentVM = owner
    private val item: TextData = item
    private val curatedList: List<*> = curatedList

    override val topSpacing: Int get() {

        // For example, index 0 resolves sushi_spacing_extra and index 1 resolves
        // sushi_spacing_base.
        val resId =  if (index == 0) {
            R.dimen.sushi_spacing_extra
        } else {
            R.dimen.sushi_spacing_base
        }
        return ResourceHelper.getDimensionPixelOffset(resId)
    }

    // Only the last item of the section gets bottom spacing
    override val bottomSpacing: Int get() = if ((section.data as TncSection).items?.size == (index + 1)) {
        // With three items, index 2 gives 3 == 2 + 1 and so gets loose spacing. A null items list
        // never matches. section.data must be a TncSection or the cast throws.
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
    } else {
        Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val leftSpacing: Int get() {
        return Int.MIN_VALUE
    }

}
