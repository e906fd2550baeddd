/*
 * Runs as a function of an activity: it turns an image-text snippet's data into promo selections
 * with ListUtils.toOrderPromo and shows them in a promo details dialog. A null snippet does
 * nothing.
 */
package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import shared.common.base.core.helpers.mapping.ListUtils

class SnippetInteractionProviderOnImageTextSnippetType11ClickClosure(private val type: ImageTextSnippetDataType11?) :
    Function1<FragmentActivity, Unit> {

    override fun invoke(fragmentActivity: FragmentActivity) {
        type?.let {
            // When toOrderPromo returns null the dialog is never shown.
            var selectedIds = ListUtils.toOrderPromo(type)
            selectedIds?.let {
                // The tag names this dialog in the activity's fragment manager, where
                // findFragmentByTag can look it up.
                PromoDetailsFragment.newInstance(PromoDetailsFragment.InitModel(it)).show(
                    fragmentActivity.supportFragmentManager,
                    "PromoDetailsFragment"
                )
            }
        }
    }
}
