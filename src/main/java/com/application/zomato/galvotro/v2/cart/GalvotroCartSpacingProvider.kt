/*
 * Works out the padding for each row of the cart RecyclerView. Left and right are always the base
 * spacing. Top and bottom start as loose and Int.MIN_VALUE, and neighbouring rows can change them.
 * A row that carries its own spacing configuration replaces both vertical values last.
 */
package com.application.zomato.galvotro.v2.cart

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.utils.ResourceHelper
import app.ui.animation.ConfigurableSpacingDecoration

import com.application.zomato.galvotro.v2.data.GalvotroCartItemData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.zomato.ui.lib.data.text.ZTextRvData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class GalvotroCartSpacingProvider : ConfigurableSpacingDecoration.SpacingProvider {

    /**
     * Read once per provider. Loose is also the default top spacing, and base is used for both
     * horizontal sides.
     */
    private val looseSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
    private val baseSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration {
        // [0] is the top spacing, [1] the bottom spacing
        val spacings = intArrayOf(looseSpacing, Int.MIN_VALUE)

        // If the adapter is not a UniversalAdapter, the default spacings are returned unchanged.
        val adapter: UniversalAdapter? = parent.adapter as? UniversalAdapter
        if (adapter != null) {

            val item: UniversalRvData? = adapter.getItems().getOrNull(position)
            // getOrNull yields null past either end of the list, so position 0 has no row above
            // and the promo rule cannot match.
            val itemAboveCurrent: UniversalRvData? = adapter.getItems().getOrNull(position - 1)
            val itemBelowCurrent: UniversalRvData? = adapter.getItems().getOrNull(position + 1)

            // A row directly below a promo row gets the alone dimension as its top spacing instead
            // of loose.
            if (itemAboveCurrent is MenuPromoData) {
                spacings[0] = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
            }

            // A cart item followed by a text row gets loose bottom spacing in place of
            // Int.MIN_VALUE.
            if(item is GalvotroCartItemData) {
                if (itemBelowCurrent is ZTextRvData) {
                    spacings[1] = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                }
            }

            (item as? SpacingConfigurationHolder)?.spacingConfiguration?.let {
                // This runs after the neighbour rules, so a holder's own top and bottom override
                // them, even if they are Int.MIN_VALUE.
                spacings[0] = it.topSpacing
                spacings[1] = it.bottomSpacing
            }
        }

        // The getters read the array on every access, but the array belongs to this single call,
        // so the values are fixed once it returns.
        return object : SpacingConfiguration {
            override val leftSpacing: Int get() {
                return baseSpacing
            }

            override val rightSpacing: Int get() {
                return baseSpacing
            }

            override val topSpacing: Int get() {
                return spacings[0]
            }

            override val bottomSpacing: Int get() {
                return spacings[1]
            }

        }
    }

}
