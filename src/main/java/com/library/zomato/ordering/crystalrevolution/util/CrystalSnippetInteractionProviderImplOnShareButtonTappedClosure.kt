/*
 * Shares text from a share snippet through CurrencyFormatter.share, using the activity it is
 * invoked with.
 */
package com.library.zomato.ordering.crystalrevolution.util

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import app.location.CurrencyFormatter

class CrystalSnippetInteractionProviderImplOnShareButtonTappedClosure(private val data: ZShareSnippetDataType1?) : Function1<FragmentActivity, Unit> {
    override fun invoke(it: FragmentActivity) {
        // shareText wins over the code text; when both are null the method returns without
        // sharing.
        CurrencyFormatter.share(it, data?.shareText ?: data?.code?.text?.toString() ?: return, null, null)
    }
}
