/*
 * Routes URLs by their action query parameter to a page interaction: redirect, deeplink, share,
 * close or refresh. The interaction is held weakly, so once it is collected every action except
 * the home refresh is dropped. handleUrl returns true for every URL, including unknown actions.
 */
package app.zpl

import android.net.Uri
import app.webview.UrlHandler
import app.webview.WebUrlHandler
import com.library.zomato.ordering.zpl.ZPLActionLiveData
import java.lang.ref.WeakReference

class ZplActionHandler(interaction: WebUrlHandler.Interaction) : UrlHandler {

    private val interaction: WeakReference<WebUrlHandler.Interaction> = WeakReference(interaction)

    override fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // Opaque URIs cannot carry query parameters, so they map to null and match no branch.
        when (if (uri.isHierarchical) uri.getQueryParameter("action") else null) {
            "zpl_redirect" -> {
                val redirectUrl = uri.getQueryParameter("redirect_url")
                if (redirectUrl != null) {
                    interaction.get()?.redirect(redirectUrl)
                }

            }

            "zpl_navigate" -> {
                val deeplinkUrl = uri.getQueryParameter("deeplink_url")
                if (deeplinkUrl != null) {
                    interaction.get()?.fireDeeplink(deeplinkUrl)
                }
            }

            "zpl_subscribed" -> {
                // Home refreshes first, then the optional deeplink fires, and the page closes even
                // when no deeplink is given.
                ZPLActionLiveData.get().refreshHome()
                val deeplinkUrl = uri.getQueryParameter("deeplink_url")
                if (deeplinkUrl != null) {
                    interaction.get()?.fireDeeplink(deeplinkUrl)
                }
                interaction.get()?.close()
            }

            "zpl_share" -> {
                val shareContent = uri.getQueryParameter("share_content")
                if (shareContent != null) {
                    interaction.get()?.shareContent(shareContent)
                }
            }

            "go_back" -> {
                interaction.get()?.close()
            }

            "zpl_crystal_refresh" -> interaction.get()?.refresh()
        }
        return true
    }
}
