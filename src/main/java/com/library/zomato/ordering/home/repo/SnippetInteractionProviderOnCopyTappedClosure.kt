/*
 * Copies the code text of a share snippet to the clipboard through ActivityUtils, passing the
 * copied_to_clipboard string as the confirmation message.
 */
package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.R
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import app.common.ActivityUtils

class SnippetInteractionProviderOnCopyTappedClosure(
    val data: ZShareSnippetDataType1?
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // A null code copies nothing and shows no message.
        val text = data?.code?.text?.toString() ?: return
        ActivityUtils.copyToClipboard(activity, text, activity.getString(R.string.copied_to_clipboard))
    }
}
