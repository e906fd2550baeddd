package com.library.zomato.ordering.crystalrevolutionNew.util

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import app.location.CurrencyFormatter

/**
 * Shares the snippet's share text, falling back to its code text when no share text is present.
 */
class CrystalSnippetInteractionProviderV2ImplOnShareButtonTappedClosure(private val data : ZShareSnippetDataType1?) : (FragmentActivity)->Unit {
    /**
     * If both the share text and the code text are null, nothing is shared.
     */
    override fun invoke(it : FragmentActivity) {
        CurrencyFormatter.share(
            it,
            data?.shareText ?: data?.code?.text?.toString() ?: return,
            null,
            null
        )
    }
}
