/*
 * Shows promo details when a type-11 image-text snippet is tapped. The snippet data is first
 * turned into an order promo, and the fragment is then shown through the activity's
 * supportFragmentManager with the tag "PromoDetailsFragment".
 */
package com.library.zomato.ordering.crystalrevolutionNew.util

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import shared.common.base.core.helpers.mapping.ListUtils

class CrystalSnippetInteractionProviderV2ImplOnImageTextSnippetType11ClickClosure(private val data: ImageTextSnippetDataType11?): (FragmentActivity)->Unit {
    override fun invoke(it: FragmentActivity) {
        data?.let { snippetData ->
            val promo = ListUtils.toOrderPromo(snippetData)
            // When data is null, or the conversion gives null, nothing is shown.
            promo?.let { orderPromo ->
                PromoDetailsFragment.newInstance(PromoDetailsFragment.InitModel(orderPromo)).show(
                    it.supportFragmentManager, "PromoDetailsFragment"
                )
            }
        }
    }
}
