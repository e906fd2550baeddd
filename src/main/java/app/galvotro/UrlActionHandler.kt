/*
 * Routes web-page URLs by their action query parameter to callbacks on an Interaction. The
 * Interaction is held through a WeakReference, so it does not keep the host reachable, and calls
 * become no-ops once it is gone. Some actions read extra parameters such as deeplink_url, msg,
 * url, title or event_id, and missing ones default to empty strings. handleUrl returns true for
 * every URL, matched or not.
 */
package app.galvotro

import android.net.Uri
import android.text.TextUtils
import app.webview.UrlHandler
import f.j.b.f.h.a.um
import java.lang.ref.WeakReference

class UrlActionHandler(interaction: Interaction) : UrlHandler {

    private val interaction: WeakReference<Interaction?> = WeakReference(interaction)

    override fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // A missing action parameter, or an opaque URL such as tel:, matches no branch and falls
        // through to the final true.
        when (if (uri.isHierarchical) uri.getQueryParameter("action") else null) {
            "pre_reg_complete" -> {
                interaction.get()?.onPreRegisterComplete()
                // pre_reg_complete, login_user and show_msg also report the URL through
                // onUrlHandled after their own action.
                interaction.get()?.onUrlHandled(url)
                return true
            }
            "chat_support" -> {
                interaction.get()?.openChatSupport()
                return true
            }
            "deeplink_show_collection" -> {
                val deeplinkUrl = uri.getQueryParameter("deeplink_url") ?: ""
                interaction.get()?.showCollection(deeplinkUrl)
                return true
            }
            "share_url" -> {
                val deeplinkUrl = uri.getQueryParameter("deeplink_url") ?: ""
                val msg = uri.getQueryParameter("msg") ?: ""
                // A blank deeplink_url skips sharing; both values are trimmed, so " x " is shared
                // as "x".
                if (!TextUtils.isEmpty(deeplinkUrl.trim())) {
                    interaction.get()?.shareUrl(deeplinkUrl.trim(), msg.trim())
                }
                return true
            }
            "dismiss" -> {
                interaction.get()?.dismiss()
                return true
            }
            "view_tickets" -> {
                interaction.get()?.viewTickets()
                return true
            }
            "login_user" -> {
                interaction.get()?.loginUser()
                interaction.get()?.onUrlHandled(url)
                return true
            }
            "reload" -> {
                interaction.get()?.reload()
                return true
            }
            "show_msg" -> {
                val msg = uri.getQueryParameter("msg") ?: ""
                if(!TextUtils.isEmpty(msg)) {
                    interaction.get()?.showMessage(msg)
                }
                // onUrlHandled runs even when an empty msg skipped showMessage.
                interaction.get()?.onUrlHandled(url)
                return true
            }
            "open_tnc", "open_faq", "open_map" -> {
                // This local url shadows the parameter, so the page opened is the url query value;
                // this branch has no return and reaches the final return true.
                val url = uri.getQueryParameter("url") ?: ""
                val title = uri.getQueryParameter("title") ?: ""
                interaction.get()?.openPage(url, title)
            }
            "buy_ticket" -> {
                val id = uri.getQueryParameter("event_id") ?: ""
                // toInt runs only when um.p2(id) returns true; otherwise nothing is bought.
                if (um.p2(id)) {
                    interaction.get()?.buyTicket(id.toInt())
                }
                return true
            }
            "buy_gold" -> {
                val value = uri.getQueryParameter("url") ?: ""
                interaction.get()?.buyGold(value)
                return true
            }
            "signup_success", "" -> return true
        }
        return true
    }

    /**
     * Implemented by the host. Each method except onUrlHandled is called from one branch of
     * handleUrl, and several branches call onUrlHandled afterwards.
     */
    interface Interaction {
        fun openPage(url: String, title: String)
        fun dismiss()
        fun openChatSupport()
        fun showCollection(id: String)
        fun shareUrl(deeplink: String, msg: String)
        fun viewTickets()
        fun buyTicket(id: Int)
        fun loginUser()
        fun onPreRegisterComplete()
        fun onUrlHandled(url: String)
        fun reload()
        fun buyGold(url: String)
        fun showMessage(msg: String)

    }
}
