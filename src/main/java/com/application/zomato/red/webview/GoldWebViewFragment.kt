/*
 * Hosts a membership web page in a WebView and carries out the native actions that the page asks
 * for through `urlRouter`, a `DeeplinkHandler` built with this fragment as its interaction target.
 * Each URL the page tries to load goes through `GoldWebViewClient.shouldOverrideUrlLoading` to
 * that router. Page start, finish and error events reach this fragment back through
 * `pageListener`, which is only set in `onViewInflated`. Purchase requests store
 * `planId`/`planAmount` or `eventId`/`ticketQuantity` first, then open a cart or start login, and
 * `onConfigReceived` later opens whichever purchase is still pending. Close and scroll signals go
 * to `listener2`, the host activity when it implements `CloseListener`.
 */
package com.application.zomato.red.webview

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.application.zomato.gold.newgold.cart.views.CyraTixActivity
import com.application.zomato.red.RedWebView
import com.application.zomato.red.TrackMarketingInterface
import com.application.zomato.red.data.RedConfig
import com.application.zomato.red.nitro.eventcart.BuyEventTicketsActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.webview.WebViewFragment
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.zimageloader.ZImageLoader
import app.bridge.AppUtils as LoginUtils
import app.network.config.ApiConstants as AppInfo
import core.app.main.red.UserSession
import core.app.main.red.image.ImageCallback
import core.app.main.red.image.ShowcaseImageLoader
import app.webview.deeplink.CancelMembershipDismissListener
import app.webview.deeplink.DeeplinkHandler
import app.webview.deeplink.ImageLoadDialogListener
import app.webview.deeplink.NoOpShowListener
import app.webview.deeplink.WebViewDismissListener
import app.tracking2.TrackingHelper
import app.ui.interaction.ClickListener
import app.feedback.api.LoginBroadcastHelper
import app.feedback.api.UserLoginListener
import app.permission.PermissionChecker.PermissionRequest
import app.common.ActivityUtils
import app.config.token.NetworkUtils
import com.zomato.commons.helpers.ResourceUtils
import app.payments.common.PaymentsSDK
import core.kit.ui.android.chat.RedChatLinks
import app.common.ui.utils.web.UrlOpener
import dialog.listeners.PermissionDialogs
import dialog.listeners.ShowcaseDialog
import dialog.listeners.ShowcaseParams
import dialog.listeners.ZCustomDialog
import app.analytics.AnalyticsTracker
import core.kit.ui.android.webview.WebPageListener
import app.search.fragment.listeners.SearchDeeplinkConfig as DeeplinkConfig
import app.main.lib.tracking.events.TrackingEvent
import org.json.JSONException
import org.json.JSONObject
import com.application.zomato.R

/**
 * Acts as its own session, login and page listener, so `onDestroy` must detach it from
 * `UserSession` and `LoginBroadcastHelper`.
 */
class GoldWebViewFragment : WebViewFragment(), UserSession.SessionListener, UserLoginListener,
    DeeplinkHandler.DeeplinkInteraction, WebPageListener {

    /**
     * Host contract; `onClose` and `onScrolled`, which this fragment also calls, come from
     * `HostCallbacks`.
     */
    interface CloseListener : WebViewFragment.HostCallbacks {
        fun onCloseClicked()
    }

    /**
     * Assigned only in `onAttach`, and only when the context implements `CloseListener`; otherwise
     * it stays null and every close or scroll call here does nothing.
     */
    var listener2: CloseListener? = null
    private var actionName: String? = ""
    private var screenAction: String = ""
    /**
     * Zero means no plan is pending; `onConfigReceived` only opens the cart when this is above
     * zero.
     */
    private var planId: Int = 0
    private var planAmount: Double = 0.toDouble()
    var showClose = false
    private var purchaseSuccess = false
    private var userSession: UserSession? = null
    /**
     * The handler receives this fragment as its `DeeplinkInteraction`, and its `phoneNumber` is
     * dialled once the call permission is granted.
     */
    val urlRouter = DeeplinkHandler(this)
    private var triggerIdentifier: String? = null
    /**
     * While this is null, `GoldWebViewClient` drops page events, so nothing reaches
     * `onPageFinished2` or `onError` before `onViewInflated` runs.
     */
    private var pageListener: WebPageListener? = null
    /**
     * Filled from `showZEventsPayment`; a value above zero makes `onConfigReceived` open the event
     * cart before anything else.
     */
    private var eventId: Int = 0
    private var ticketQuantity: Int = 0

    /**
     * Does nothing when the fragment is detached and `context` is null.
     */
    override fun openRedChat() {
        val context = context
        if (context != null) {
            ActivityUtils.openDeepLink(context, RedChatLinks.build(""), null)
        }
    }

    override fun showAccountWebView(intentModel: WebViewIntentModel) {
        val context = context
        if (context != null) {
            startActivity(RedWebView.newIntent(context, intentModel))
        }
    }

    override fun reload() {
        val versionParam = "app_version=" + AppInfo.appVersion
        val currentUri = Uri.parse(url)
        val suffix = if (currentUri.query == null) "?$versionParam" else "&$versionParam"
        url = url + suffix
        // A fresh client is installed before loading, so URL routing and tracking apply to the
        // reloaded page.
        webView?.setWebViewClient(GoldWebViewClient())
        // `url` is a mutable property, so it is copied into a local before the null check lets it
        // be passed to `loadUrl`.
        val url = url
        if (url != null) {
            webView?.loadUrl(url)
        }
    }

    override fun onPageFinished2(webView: WebView?, url: String?) {
        // Once `onError` has set `hasLoadError`, the error view stays and the WebView is not shown
        // again.
        if (!hasLoadError) {
            this.webView?.visibility = View.VISIBLE
            hideLoader()
            if (url != null) {
                // Purchase pages are matched by substring, so any URL containing either path fires
                // both tracking events.
                if (!TextUtils.isEmpty(url) && (url.contains("webview/gold/coming_soon")
                            || url.contains("webview/red/subscription"))) {
                    TrackingHelper.sendAppEvent("RedPurchasePageLoaded")
                    AnalyticsTracker.trackEvent("RedPlanPageLoaded", "", "", "", "")
                }
                val uri = Uri.parse(url)
                // `Uri.getQueryParameter` throws on opaque URIs such as "mailto:x", so only
                // hierarchical URIs are queried.
                if (uri.isHierarchical) {
                    // The page can ask for the close button to be hidden with show_close=false
                    val showCloseParam = uri.getQueryParameter("show_close")
                    // The comparison ignores case, so "False" matches too; when it matches, the
                    // host is told through `onCloseClicked`.
                    if (!TextUtils.isEmpty(showCloseParam) && showCloseParam.equals("false", ignoreCase = true)) {
                        showClose = true
                        listener2?.onCloseClicked()
                    }
                }
            }
        }
    }

    override fun openCustomTab(customUrl: String?) {
        UrlOpener.openUrl(customUrl, activity, null)
    }

    /**
     * Hides the page while the loader shows; `setVisible` and `onPageFinished2` undo this.
     */
    override fun showLoading() {
        webView?.visibility = View.GONE
        showLoader()
    }

    /**
     * The error details are ignored; only the flag and the error view change.
     */
    override fun onError(errorCode: Int, description: CharSequence?, failingUrl: String?, headers: String?) {
        hasLoadError = true
        showErrorView()
    }

    /**
     * Changes the shared `PaymentsSDK` instance before the activity starts, so that activity sees
     * the "DELIVERY" service type.
     */
    override fun updatePaymentMethod() {
        if (context != null) {
            val paymentsSdk = PaymentsSDK.getInstance()
            paymentsSdk.serviceType = "DELIVERY"
            startActivity(Intent(context, SelectSavedPaymentMethodsActivity::class.java))
        }
    }

    /**
     * The dialog appears only after the image loader calls back, and both tapping OK and
     * dismissing the dialog call `reload`. When the bitmap is null, the dialog is built without an
     * image.
     */
    override fun showRenewalSuccess(title: String?, description: String?) {
        val params = ShowcaseParams()
        params.title = title
        params.message = description
        params.actionText = ResourceUtils.getString(R.string.ok)
        params.textColor = ResourceUtils.getColor(R.color.color_red)
        params.actionListener = object : ClickListener {
            override fun onClick(view: View?) {
                reload()
            }
        }
        ShowcaseImageLoader.load(context, object : ImageCallback {
            override fun onImageLoaded(bitmap: Bitmap?) {
                // The image loads asynchronously, so the activity may have finished by the time
                // this callback runs.
                if (ActivityUtils.isActivityInvalid(activity)) {
                    return
                }
                val context = context
                if (context != null) {
                    val dialog = ShowcaseDialog.createShowcaseDialog(context,
                        if (bitmap != null) BitmapDrawable(ResourceUtils.getResources(), bitmap) else null, params)
                    dialog.show()
                    dialog.setOnDismissListener { reload() }
                }
            }
        })
    }

    /**
     * Null title or text becomes an empty string. Because the dialog is not cancelable, only OK
     * closes it, and that also closes the host.
     */
    override fun showPaymentFailure(title: String?, text: String?) {
        val builder = ZCustomDialog.Builder(activity)
        builder.titleText = title ?: ""
        builder.messageText = text ?: ""
        builder.positiveText = ResourceUtils.getString(R.string.ok)
        builder.listener = object : ZCustomDialog.ButtonListener {
            override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
                zCustomDialog.dismiss()
                listener2?.onClose()
            }

            override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
            }
        }
        builder.show().setCancelable(false)
    }

    /**
     * The result comes back to `onActivityResult` with the given `requestCode`; only code 3 is
     * handled there.
     */
    override fun showWebViewWithRequest(intentModel: WebViewIntentModel, requestCode: Int) {
        val context = context
        if (context != null) {
            startActivityForResult(RedWebView.newIntent(context, intentModel), requestCode)
        }
    }

    override fun close() {
        listener2?.onClose()
    }

    /**
     * Checks in a fixed order: a pending event comes first, then the showcase for red-enabled
     * users, then a pending plan. For example, with `eventId` 12 and `planId` 5 only the event
     * cart opens. A red-enabled user whose host is not `RedWebView` gets neither the showcase nor
     * the plan cart.
     */
    override fun onConfigReceived(config: RedConfig?) {
        webView?.visibility = View.VISIBLE
        hideLoader()
        if (eventId > 0) {
            openEventCart()
        } else if (config != null && config.getIsUserRedEnabled()) {
            if (activity is RedWebView) {
                val showcase = config.redShowcase
                if (showcase != null) {
                    // The server colour comes without '#', so "FF0000" becomes "#FF0000"; a null
                    // or malformed value is logged and replaced by the red colour resource.
                    val buttonColor = try {
                        Color.parseColor("#" + showcase.actionButtonColor)
                    } catch (e: Exception) {
                        ZCrashLogger.logException(e)
                        ResourceUtils.getColor(R.color.color_red)
                    }
                    val params = ShowcaseParams()
                    params.title = showcase.showcaseTitle
                    params.message = showcase.showcaseDescription
                    params.actionListener = object : ClickListener {
                        override fun onClick(view: View?) {
                            val context = context
                            // An empty showcase URL makes the action button do nothing.
                            if (!TextUtils.isEmpty(showcase.url) && context != null) {
                                val url = showcase.url
                                val model = WebViewIntentModel(url)
                                startActivity(RedWebView.newIntent(context, model))
                            }
                        }
                    }
                    params.textColor = buttonColor
                    params.actionText = showcase.actionButtonText
                    ShowcaseImageLoader.load(context, object : ImageCallback {
                        override fun onImageLoaded(bitmap: Bitmap?) {
                            val context = context
                            if (context != null) {
                                val dialog = ShowcaseDialog.createShowcaseDialog(context,
                                    if (bitmap != null) BitmapDrawable(ResourceUtils.getResources(), bitmap) else null, params)
                                // The dismiss listener receives the same bitmap and params as the
                                // dialog.
                                dialog.setOnDismissListener(WebViewDismissListener(this@GoldWebViewFragment, bitmap, params))
                                dialog.show()
                            }
                        }
                    })
                } else {
                    // Red-enabled users with no showcase config are sent out by closing the host.
                    listener2?.onClose()
                }
            }
        } else {
            val planId = this.planId
            if (planId > 0) {
                openCyraTix(planId, planAmount)
            }
        }
    }

    /**
     * The action button only acts when `membershipState` equals "success", ignoring case. It then
     * clears the task, starts `HomeActivity` and closes the host; any other state just leaves the
     * tap with no effect here.
     */
    override fun showCancelMembershipDialog(title: String?, description: String?, membershipState: String?) {
        val closeListener = object : ClickListener {
            override fun onClick(view: View?) {
                if ("success".equals(membershipState, ignoreCase = true)) {
                    trackAction("red_cancel_membership_dialog_closed")
                    startActivity(Intent(activity, HomeActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    listener2?.onClose()
                }
            }
        }
        val params = ShowcaseParams()
        params.title = title
        params.message = description
        params.actionText = ResourceUtils.getString(R.string.ok)
        params.textColor = ResourceUtils.getColor(R.color.color_red)
        params.actionListener = closeListener
        val context = context
        if (context != null) {
            // Height keeps the poster's 960:513 ratio, so a 1080 px wide device asks for 1080 ×
            // 513 / 960 = 577.125, truncated to 577.
            ZImageLoader.loadResourceWithContext(context, R.drawable.poster_gold_showcase, ViewUtils.getDeviceWidth(),
                (ViewUtils.getDeviceWidth() * 513.0f / 960.0f).toInt(),
                ImageLoadDialogListener(this, membershipState ?: "", params))
        }
    }

    /**
     * `getInt` and `getDouble` throw when a key is missing or not numeric; that is logged and no
     * cart opens. `planId` can still be set if only "plan_amount" failed. Logged-out users are
     * sent to login, and the stored plan lets `onConfigReceived` open the cart later.
     */
    override fun showPaymentPage(data: JSONObject) {
        try {
            planId = data.getInt("plan_id")
            planAmount = data.getDouble("plan_amount")
            if (LoginUtils.isLoggedIn()) {
                openCyraTix(planId, planAmount)
            } else {
                LoginUtils.startLoginFlow(true, activity, "GoldWebViewPage")
            }
        } catch (e: JSONException) {
            ZCrashLogger.logException(e)
        }
    }

    /**
     * The title is not used. A missing "gold" deeplink, or a null map, passes an empty string to
     * `openDeepLink`.
     */
    override fun showPartners(title: String?) {
        val context = context
        if (context != null) {
            val goldUrl = DeeplinkConfig.deeplinks?.get("gold") ?: ""
            ActivityUtils.openDeepLink(context, goldUrl, null)
        }
    }

    /**
     * Tags every tap with the `triggerIdentifier` read from the arguments, which is empty when no
     * arguments were given.
     */
    override fun trackAction(action: String?) {
        AnalyticsTracker.trackEvent(action, "", triggerIdentifier, "", "button_tap")
    }

    override fun setVisible() {
        webView?.visibility = View.VISIBLE
        hideLoader()
    }

    /**
     * `ACTION_CALL` needs the call-phone permission; the flow in `onRequestPermissionsResult`
     * calls this once the permission is granted.
     */
    override fun dialPhone(uri: Uri?) {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = uri
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 3, result 10 is passed on as the host's own result before closing. An
        // OK result carrying `screen_action` "close" (any case) backs out instead, and all other
        // results are ignored.
        if (requestCode == 3) {
            if (resultCode == 10) {
                activity?.setResult(10)
                listener2?.onClose()
            } else if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("screen_action")
                && !TextUtils.isEmpty(data.getStringExtra("screen_action"))
                && data.getStringExtra("screen_action").equals("close", ignoreCase = true)) {
                activity?.onBackPressed()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CloseListener) {
            listener2 = context
        }
    }

    override fun onDestroy() {
        userSession?.listener = null
        LoginBroadcastHelper.unregister(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 6) {
            // 0 is `PackageManager.PERMISSION_GRANTED`. A denial asks again for the first
            // permission only, and empty arrays from a cancelled request do nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                dialPhone(urlRouter.phoneNumber)
            } else if (permissions.isNotEmpty()) {
                PermissionDialogs.requestPermissionFromFragment(PermissionRequest(permissions[0], activity), this, requestCode, true, null)
            }
        }
    }

    /**
     * Sets up the scroll callback, the login broadcast and `pageListener` here; `onDestroy` undoes
     * the registrations. Missing arguments leave the fields at their declared defaults.
     */
    override fun onViewInflated(view: View, bundle: Bundle?) {
        super.onViewInflated(view, bundle)
        webView?.setOnScrollChangedCallback(this)
        LoginBroadcastHelper.register(this)
        pageListener = this
        val arguments = arguments
        if (arguments != null) {
            actionName = arguments.getString("action", "")
            screenAction = arguments.getString("screen_action", "")
            purchaseSuccess = arguments.getBoolean("purchase_success", false)
            triggerIdentifier = arguments.getString("trigger_identifier", "")
        }
        // Exposes `TrackMarketingInterface` to page scripts under the name "Android".
        webView?.addJavascriptInterface(TrackMarketingInterface(), "Android")
    }

    /**
     * Unlike `showPaymentPage`, a parse failure does not stop the flow. The cart may then open
     * with `eventId` and `ticketQuantity` left at 0 or at earlier values, or with only `eventId`
     * updated.
     */
    override fun showZEventsPayment(data: JSONObject) {
        try {
            eventId = data.getInt("event_id")
            ticketQuantity = data.getInt("ticket_quantity")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (LoginUtils.isLoggedIn()) {
            openEventCart()
        } else {
            LoginUtils.startLoginFlow(true, activity, "GoldWebViewPage")
        }
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int) {
        listener2?.onScrolled(scrollX, scrollY)
    }

    fun openCyraTix(planId: Int, planAmount: Double) {
        val context = context
        if (context != null) {
            CyraTixActivity.startCart(context, planId, planAmount)
        }
    }

    /**
     * Login is checked again here because `onConfigReceived` can call this directly. This path
     * starts login with false where the purchase entry points pass true.
     */
    fun openEventCart() {
        val activity = activity
        if (activity != null) {
            if (LoginUtils.isLoggedIn()) {
                val intent = Intent(activity, BuyEventTicketsActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("event_id", eventId)
                bundle.putInt("ticket_quantity", ticketQuantity)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                LoginUtils.startLoginFlow(false, activity, "GoldWebViewEventCartPage")
            }
        }
    }

    /**
     * Creates a new `UserSession` with this fragment as its listener; `onDestroy` clears that
     * listener.
     */
    override fun userHasLoggedIn() {
        userSession = UserSession(this)
    }

    inner class GoldWebViewClient : WebViewClient() {

        /**
         * Forwards the event first, then sends a tracking event with the page URL as its source.
         */
        override fun onPageFinished(view: WebView, url: String) {
            pageListener?.onPageFinished2(view, url)
            val event = TrackingEvent.builder()
            event.eventName = ""
            event.source = url
            event.send()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            pageListener?.onPageStarted2(view, url, favicon)
            val event = TrackingEvent.builder()
            event.eventName = ""
            event.source = url
            event.send()
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Failures on URLs that `NetworkUtils.isInvalidUrl` rejects are neither forwarded nor
            // tracked, so they do not switch the page to the error view.
            if (!NetworkUtils.isInvalidUrl(failingUrl)) {
                pageListener?.onError(errorCode, description, failingUrl, "")
                val event = TrackingEvent.builder()
                event.eventName = ""
                event.source = errorCode.toString()
                event.action = description
                event.label = failingUrl
                event.value = ""
                event.send()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true stops the WebView from loading the URL itself; returning false lets
            // the load go ahead.
            return urlRouter.handleUrl(url)
        }
    }

    companion object {

        /**
         * Always uses the fixed poster drawable, and returns null when the fragment has no
         * context.
         */
        @JvmStatic
        fun createCancelMembershipDialog(fragment: GoldWebViewFragment, status: String, params: ShowcaseParams,
                                         drawable: Drawable?): Dialog? {
            val context = fragment.context
            return if (context != null) {
                val dialog = ShowcaseDialog.createShowcaseDialog(context, ResourceUtils.getDrawable(R.drawable.poster_gold_showcase), params)
                dialog.setOnShowListener(NoOpShowListener)
                // Dismissal goes to `CancelMembershipDismissListener`, which receives the
                // fragment, the poster, the params and the status.
                dialog.setOnDismissListener(CancelMembershipDismissListener(fragment, R.drawable.poster_gold_showcase, params, status))
                dialog
            } else {
                null
            }
        }
    }
}
