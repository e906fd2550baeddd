/*
 * Copies the share snippet's code text to the clipboard of the activity it is invoked with,
 * showing the copied-to-clipboard string.
 */
package com.library.zomato.ordering.crystalrevolution.util

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.R
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import app.common.ActivityUtils
class CrystalSnippetInteractionProviderImplOnCopyTappedClosure(private val data: ZShareSnippetDataType1?) : Function1<FragmentActivity, Unit> {
    override fun invoke(it: FragmentActivity) {
        // The elvis return leaves without copying when data, its code or that code's text is null.
        ActivityUtils.copyToClipboard(it, data?.code?.text?.toString() ?: return, it.getString(R.string.copied_to_clipboard))
    }
}
