/*
 * Copies a share snippet's code text to the clipboard when run with an activity, passing the
 * activity's copied_to_clipboard string as the third argument.
 */
package com.library.zomato.ordering.crystalrevolutionNew.util

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.R
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import app.common.ActivityUtils
/**
 * Implementing (FragmentActivity) -> Unit lets an instance be stored and called as a plain
 * function.
 */
class CrystalSnippetInteractionProviderV2ImplOnCopyTappedClosure(private val data : ZShareSnippetDataType1?) : (FragmentActivity)->Unit {
    override fun invoke(it : FragmentActivity) {
        // When data or its code text is null, nothing is copied.
        ActivityUtils.copyToClipboard(it, data?.code?.text?.toString() ?: return,it.getString(R.string.copied_to_clipboard))
    }
}
