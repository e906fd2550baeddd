/*
 * Interprets URLs the web view hands over and turns them into calls on a DeeplinkInteraction host.
 * handleUrl tests each URL against four cases in a fixed order: a deeplink query flag, then a
 * landing_page flag, then an action flag, then a tel: prefix. Only the first case that matches
 * runs. The host is held through a weak reference, so every callback does nothing once the host
 * has been collected. handleUrl returns false only for URLs that match none of the four cases.
 */
package app.webview.deeplink

import android.net.Uri
import android.text.TextUtils
import app.tracking2.TrackingHelper
import app.utils.Prefs
import app.utils.ResourceHelper
import app.webview.UrlHandler
import com.application.zomato.red.webview.WebViewIntentModel
import com.zomato.commons.helpers.Strings
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets

class DeeplinkHandler(interaction: DeeplinkInteraction) : UrlHandler {

    /**
     * Held weakly so the handler does not keep the host alive, and every use goes through get()
     * with a safe call.
     */
    var interactionRef: WeakReference<DeeplinkInteraction> = WeakReference(interaction)
    /**
     * Assigned only in the tel: branch, so reading it before any tel: URL has been handled throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phoneNumber: Uri

    override fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // getBooleanQueryParameter counts a present parameter as true unless its value is "false"
        // or "0". So ?deeplink=0 skips this case and the URL falls through to the checks below.
        // Opaque URIs such as tel:123 are not hierarchical and go straight to the final else.
        if (uri.isHierarchical && uri.getBooleanQueryParameter("deeplink", false)) {
            val deeplink = uri.getQueryParameter("deeplink")
            if (!TextUtils.isEmpty(deeplink)) {
                // Encodes the value to UTF-8 bytes and decodes them with the same charset, and the
                // result is the string passed to fireDeeplink.
                val safeDeeplink =
                    String(
                        deeplink.toByteArray(charset(StandardCharsets.UTF_8.name())),
                        charset(StandardCharsets.UTF_8.name())
                    )
                interactionRef.get()?.fireDeeplink(safeDeeplink)
            }
        } else if (uri.isHierarchical && uri.getBooleanQueryParameter("landing_page", false)) {
            val redirectDeeplink = uri.getQueryParameter("landing_page")
            // The title is decoded only when its flag is true; otherwise the web view gets an
            // empty title.
            val title =
                if (uri.getBooleanQueryParameter("title", false)) Strings.decodeUrl(uri.getQueryParameter("title")) else ""
            // Missing parameters here and below become empty strings, so the model never receives
            // null.
            var type = uri.getQueryParameter("type")
            if (type == null) {
                type = ""
            }
            var navigationBarType = uri.getQueryParameter("navigation_bar_type")
            if (navigationBarType == null) {
                navigationBarType = ""
            }
            // The type is reported for tracking before any page opens, even when landing_page
            // turns out to be an empty value.
            if (!TextUtils.isEmpty(type)) {
                interactionRef.get()?.trackAction(type)
            }
            var closeAction: String? = null
            // screen_action is read only when its value is not false or 0, so screen_action=0
            // leaves closeAction empty.
            if (uri.getBooleanQueryParameter("screen_action", false)) {
                closeAction = uri.getQueryParameter("screen_action")
            }
            if (closeAction == null) {
                closeAction = ""
            }
            var primaryColor = uri.getQueryParameter("primary_color")
            if (primaryColor == null) {
                primaryColor = ""
            }
            var primaryColorDark = uri.getQueryParameter("primary_color_dark")
            if (primaryColorDark == null) {
                primaryColorDark = ""
            }
            var textColor = uri.getQueryParameter("text_color")
            if (textColor == null) {
                textColor = ""
            }
            if (!TextUtils.isEmpty(redirectDeeplink)) {
                val url = Strings.decodeUrl(redirectDeeplink)
                // Only close, in any case, survives. For example, screen_action=CLOSE gives
                // "close", while screen_action=back gives an empty action.
                val action =
                    if (!TextUtils.isEmpty(closeAction) && closeAction.equals("close", true))
                        "close"
                    else
                        ""
                // The comparison is case-sensitive, so only the exact lowercase value transparent
                // hides the navigation bar; Transparent keeps it shown.
                val showNavBar = !"transparent".equals(navigationBarType)
                val intentModel = WebViewIntentModel(
                    url,
                    title,
                    showNavBar,
                    false,
                    false,
                    primaryColor,
                    primaryColorDark,
                    textColor,
                    type,
                    action,
                    ""
                )
                interactionRef.get()?.showWebViewWithRequest(
                    intentModel,
                    3
                )
            }
            // This check runs after the landing page step and does not depend on it, so a single
            // URL can open both the landing page and the referral page.
            if (uri.getBooleanQueryParameter("load", false)
                && "red_referral".equals(uri.getQueryParameter("action"), true)
            ) {
                // When no referral URL is stored, the default empty string stops this step and no
                // event is sent.
                val url = Prefs.getString("REFERRAL_URL", "")
                if (!TextUtils.isEmpty(url)) {
                    TrackingHelper.sendAppEvent("RedAccountPageReferralTapped")
                    val title = ResourceHelper.getString(R.string.referral)
                    val intentModel =
                        WebViewIntentModel(url, title, true, source = "account_tab")
                    interactionRef.get()?.showAccountWebView(intentModel)
                }
            }
        } else if (uri.isHierarchical && uri.getBooleanQueryParameter("action", false)) {
            val action = uri.getQueryParameter("action")
            if (!TextUtils.isEmpty(action)) {
                // Every non-empty action is tracked first, including actions that match none of
                // the cases below.
                interactionRef.get()?.trackAction(action)
                // These empty strings are the fallbacks used when a title or message parameter is
                // absent or flagged false.
                var dialogMessage = ""
                var dialogTitle = ""
                // Filled only by the two payment cases, and absent parameters are left out, so the
                // host may receive an empty object.
                val arguments = JSONObject()
                // Actions are matched ignoring case and the first match wins. An unknown action
                // does nothing after tracking, but handleUrl still returns true.
                if ("cancel_membership_with_reason".equals(action, true)) {
                    val message = if (uri.getBooleanQueryParameter("message", false)) Strings.decodeUrl(
                        uri.getQueryParameter("message")
                    ) else dialogMessage
                    dialogMessage = message

                    if (uri.getBooleanQueryParameter("title", false)) {
                        dialogTitle =
                            Strings.decodeUrl(uri.getQueryParameter("title")).toString()
                    }
                    // status is passed through unchecked and may be null.
                    interactionRef.get()?.showCancelMembershipDialog(
                        dialogTitle,
                        dialogMessage,
                        uri.getQueryParameter("status")
                    )
                } else if ("show_payment".equals(action, true)) {
                    // For example, plan_id=abc adds {"plan_id":"abc"}, while plan_id=0 counts as
                    // false and adds nothing.
                    if (uri.getBooleanQueryParameter("plan_id", false)) {
                        val planId = uri.getQueryParameter("plan_id")
                        arguments.put(
                            "plan_id",
                            if (planId != null) planId else ""
                        )
                    }
                    if (uri.getBooleanQueryParameter("plan_amount", false)) {
                        val planId = uri.getQueryParameter("plan_amount")
                        arguments.put(
                            "plan_amount",
                            if (planId != null) planId else ""
                        )
                    }
                    interactionRef.get()?.showPaymentPage(arguments)
                } else if ("show_zevents_payment".equals(action, true)) {
                    if (uri.getBooleanQueryParameter("event_id", false)) {
                        val eventId = uri.getQueryParameter("event_id")
                        arguments.put(
                            "event_id",
                            if (eventId != null) eventId else ""
                        )
                    }
                    // ticket_quantity is stored as the raw string and is not parsed as a number.
                    if (uri.getBooleanQueryParameter("ticket_quantity", false)) {
                        val ticketQuantity = uri.getQueryParameter("ticket_quantity")
                        arguments.put(
                            "ticket_quantity",
                            if (ticketQuantity != null) ticketQuantity else ""
                        )
                    }
                    interactionRef.get()?.showZEventsPayment(arguments)
                } else if ("copy_text".equals(action, true)) {
                    // The flag is true only when the parameter exists, so getQueryParameter is
                    // non-null here. A bare text= with no value copies an empty string.
                    if (uri.getBooleanQueryParameter("text", false)) {
                        val copyText = uri.getQueryParameter("text")
                        interactionRef.get()?.copyText(copyText!!)
                    }
                } else if ("visit_locked".equals(action, true)) {
                    val status = uri.getQueryParameter("status")
                    val title = if (uri.getBooleanQueryParameter("title", false)) Strings.decodeUrl(
                        uri.getQueryParameter("title")
                    ) else dialogTitle
                    var message = if (uri.getBooleanQueryParameter("message", false)) Strings.decodeUrl(
                        uri.getQueryParameter("message")
                    ) else dialogMessage

                    // Only a failure status, in any case, shows a dialog; every other status falls
                    // through silently.
                    if ("failure".equals(status, true)) {
                        interactionRef.get()?.showPaymentFailure(
                            title,
                            message
                        )
                    }
                } else if ("red_chat".equals(action, true)) {
                    interactionRef.get()?.openRedChat()
                } else if ("show_partners".equals(action, true)) {
                    // Without a usable title parameter, the partners screen gets an empty title.
                    val title = if (uri.getBooleanQueryParameter("title", false)) Strings.decodeUrl(
                        uri.getQueryParameter("title")
                    ) else dialogTitle
                    interactionRef.get()?.showPartners(title)
                } else if ("custom_tab".equals(action, true)) {
                    val customUrl = uri.getQueryParameter("url")
                    interactionRef.get()?.openCustomTab(Strings.decodeUrl(customUrl))
                } else if ("go_back".equals(action, true)) {
                    interactionRef.get()?.close()
                } else if ("update_payment_method".equals(action, true)) {
                    interactionRef.get()?.updatePaymentMethod()
                } else if ("start_renewal".equals(action, true)) {
                    val status = uri.getQueryParameter("status")
                    // The renewal dialog needs status=success ignoring case, plus a title and a
                    // message that are both non-empty after decoding; if either is missing,
                    // nothing is shown.
                    if (!TextUtils.isEmpty(status) && "success".equals(
                            status,
                            true
                        )
                    ) {
                        var title = ""
                        if (uri.getBooleanQueryParameter("title", false)) {
                            title = Strings.decodeUrl(
                                uri.getQueryParameter("title")
                            ).toString()
                        }
                        var message = ""
                        if (uri.getBooleanQueryParameter("message", false)) {
                            message = Strings.decodeUrl(
                                uri.getQueryParameter("message")
                            ).toString()
                        }
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
                            interactionRef.get()?.showRenewalSuccess(
                                title,
                                message
                            )
                        }
                    }
                } else if ("red_referral".equals(action, true)
                    && uri.getBooleanQueryParameter("text", false)
                ) {
                    var referralMessage = uri.getQueryParameter("text")
                    if (referralMessage == null) referralMessage = ""
                    interactionRef.get()?.shareContent(referralMessage)
                }
            }
        } else {
            // The prefix check is case-sensitive, so TEL:123 is not consumed and handleUrl returns
            // false.
            if (!url.startsWith("tel:")) {
                return false
            }
            // The parsed Uri is stored in phoneNumber before it is handed to dialPhone.
            phoneNumber = Uri.parse(url)
            interactionRef.get()?.dialPhone(phoneNumber)
        }
        // Returns true for every case that matched, even when the host is gone or no callback
        // fired.
        return true
    }

    /**
     * Callbacks the host implements. Each is invoked at most once per handleUrl call, from
     * whichever branch matched.
     */
    interface DeeplinkInteraction {
        /**
         * requestCode comes from the landing_page case, which always passes 3.
         */
        fun showWebViewWithRequest(model: WebViewIntentModel, requestCode: Int)

        fun showAccountWebView(model: WebViewIntentModel)

        /**
         * Receives the deeplink parameter after its UTF-8 round trip.
         */
        fun fireDeeplink(safeDeeplink: String?)

        /**
         * Called with either the landing_page type or the action name.
         */
        fun trackAction(action: String?)

        fun dialPhone(uri: Uri?)

        fun showPartners(title: String?)

        fun close()

        fun showRenewalSuccess(title: String?, message: String?)

        fun showPaymentFailure(title: String?, message: String?)

        fun showCancelMembershipDialog(title: String?, message: String?, status: String?)

        /**
         * arguments may hold event_id and ticket_quantity, each included only when present.
         */
        fun showZEventsPayment(arguments: JSONObject)

        fun updatePaymentMethod()

        /**
         * arguments may hold plan_id and plan_amount, each included only when present.
         */
        fun showPaymentPage(arguments: JSONObject)

        fun copyText(copyText: String)

        fun openCustomTab(customUrl: String?)

        fun openRedChat()

        fun shareContent(referralMessage: String)
    }
}
