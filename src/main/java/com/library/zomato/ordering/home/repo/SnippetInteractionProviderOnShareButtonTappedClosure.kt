/*
 * Shares a share snippet's content from an activity. If the snippet has share text, that text is
 * shared. Otherwise the text and image come from the message and image_url query parameters of the
 * button's deeplink URL. Nothing is shared when the snippet is null, the click action is not a
 * deeplink, or its URL is null.
 */
package com.library.zomato.ordering.home.repo

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.location.CurrencyFormatter
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1

class SnippetInteractionProviderOnShareButtonTappedClosure(private val type: ZShareSnippetDataType1?) :
    Function1<FragmentActivity, Unit> {

    override fun invoke(activity: FragmentActivity) {
        if (type?.shareText != null) {
            CurrencyFormatter.share(
                activity, type.shareText
                    ?: type.code.text.toString(), null, null
            )
        } else {
            // Without share text, the message and image come from the button's deeplink query
            (type?.buttonData?.clickAction?.actionData as? DeeplinkActionData)?.let { data ->
                data.url?.let { url ->
                    val uri = Uri.parse(url)
                    if (uri != null) {
                        // A missing message or image_url parameter gives null, which is passed to
                        // share as it is.
                        val message = uri.getQueryParameter("message")
                        CurrencyFormatter.share(activity, message, uri.getQueryParameter("image_url"), null)
                    }
                }
            }
        }
    }
}
