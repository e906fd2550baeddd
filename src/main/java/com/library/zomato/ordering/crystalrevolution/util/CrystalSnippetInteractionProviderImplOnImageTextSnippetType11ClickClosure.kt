/*
 * Turns an image-text type 11 snippet into an order promo with ListUtils.toOrderPromo and shows a
 * PromoDetailsFragment for it on the given activity.
 */
package com.library.zomato.ordering.crystalrevolution.util

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import shared.common.base.core.helpers.mapping.ListUtils

class CrystalSnippetInteractionProviderImplOnImageTextSnippetType11ClickClosure(private val data: ImageTextSnippetDataType11?) : Function1<FragmentActivity, Unit> {
    override fun invoke(it: FragmentActivity) {
        // Nothing is shown when data is null or when the promo conversion returns null; the tag
        // names the fragment in the activity's fragment manager.
        data?.let { data2 ->
            ListUtils.toOrderPromo(data2)?.let { promo ->
                PromoDetailsFragment.newInstance(PromoDetailsFragment.InitModel(promo))
                    .show(it.supportFragmentManager, "PromoDetailsFragment")
            }
        }
    }
}
