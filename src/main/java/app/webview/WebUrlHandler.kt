/*
 * Routes URLs loaded in a web view to host actions and reports whether each URL was consumed. The
 * checks run in a fixed order: mailto, the app scheme, opaque URIs, the deeplink query, the action
 * query, the redirect_url query, and then the intent and branch schemes. The host is held weakly,
 * so once it is gone a matching URL is still reported as handled, but nothing happens.
 */
package app.webview

import android.net.MailTo
import android.net.Uri
import android.text.TextUtils
import com.library.zomato.ordering.utils.HomeRefreshLiveData
import java.lang.ref.WeakReference

class WebUrlHandler(interaction: Interaction) : UrlHandler {

    /**
     * The weak reference lets the host be collected while this handler is still alive.
     */
    private val interactionRef = WeakReference<Interaction>(interaction)

    override fun handleUrl(url: String): Boolean {
        //Handle deep links
        val uri = Uri.parse(url)

        if (url.startsWith("mailto:")) {
            val mailTo = MailTo.parse(url)
            interactionRef.get()?.openMailComposer(mailTo.to, mailTo.subject, mailTo.body, mailTo.cc)
            return true
        } else if (url.startsWith("zomato://")) {
            interactionRef.get()?.fireDeeplink(url)
            return true
        } else if (uri.isOpaque) {
            return false
        } else if (!TextUtils.isEmpty(uri?.getQueryParameter("deeplink"))) {
            interactionRef.get()?.fireDeeplink(uri?.getQueryParameter("deeplink"))
            return true
        } else if (!TextUtils.isEmpty(uri?.getQueryParameter("action"))) {
            val action = uri?.getQueryParameter("action")

            if (action == "open_share_sheet") {
                val shareContent = uri.getQueryParameter("share_content")
                if (!TextUtils.isEmpty(shareContent)) {
                    interactionRef.get()?.shareContent(shareContent!!)
                    return true
                }
            }
            if (action == "copy_text") {
                val text = uri.getQueryParameter("text")
                if (!TextUtils.isEmpty(text)) {
                    interactionRef.get()?.copyText(text!!)
                    return true
                }
            }

            if (action == "zloyalty_subscribed") {
                HomeRefreshLiveData.get().refreshHome()
                return true
            }

            if (action == "window_close" || action == "go_back") {
                interactionRef.get()?.close()
                return true
            }
        }
        if (!TextUtils.isEmpty(uri?.getQueryParameter("redirect_url"))) {
            interactionRef.get()?.redirect(uri?.getQueryParameter("redirect_url"))
            return true
        }
        // These schemes are not followed; the app is opened at its root link instead.
        if (url.startsWith("intent://") || url.startsWith("zomatobranchsdk://")) {
            interactionRef.get()?.fireDeeplink("zomato://")
            return true
        }
        // Market links close the host but still return false.
        if (url.startsWith("market://")) {
            interactionRef.get()?.close()
        }
        return false
    }

    interface Interaction {
        fun openMailComposer(to: String?, subject: String?, body: String?, cc: String?);
        fun shareContent(content: String)
        fun close()
        fun refresh()
        fun copyText(text:String)
        fun fireDeeplink(url: String?)
        fun redirect(url: String?)
    }
}
