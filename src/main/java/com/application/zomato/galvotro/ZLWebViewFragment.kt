/*
 * Loads a URL with the app's network headers plus a tabbed-view flag. In-page URLs are routed
 * through UrlActionHandler, which calls back into the Interaction methods here to open tickets,
 * carts, deeplinks and share sheets or to close the host. Its InitModel must be in the arguments
 * before onViewInflated runs. When pre-registration completes, it sends a local "reg_success"
 * broadcast tagged with its creation time, and every other live instance reloads its current URL.
 * The login listener and receiver registered at view inflation are removed in onDestroyView.
 */
package com.application.zomato.galvotro

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.network.NetworkHeaders
import app.utils.ResourceHelper
import app.common.ActivityUtils
import app.kit.core.login.LoginListenerHost
import app.feedback.api.UserLoginListener
import app.feed.count.ItemCounter
import app.minoza.MinoZaUrls
import app.galvotro.ActionListener
import app.galvotro.UrlActionHandler
import app.webview.UrlHandler
import com.application.zomato.galvotro.data.CartActivityInitModel
import com.application.zomato.galvotro.viewcontroller.CartActivity
import com.application.zomato.galvotro.viewcontroller.TicketsListActivity
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.webview.WebViewActivity
import com.library.zomato.ordering.webview.WebViewFragment
import java.io.Serializable

class ZLWebViewFragment : WebViewFragment(), UrlActionHandler.Interaction, UserLoginListener {

    lateinit var initModel: InitModel
    var urlInterceptor: UrlHandler? = null
    /**
     * Serves as an identity tag in broadcasts so an instance can recognise its own events; two
     * instances created in the same millisecond would share it.
     */
    val createdAtMillis = System.currentTimeMillis()

    private val regSuccessReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Reloads only for events from other instances: the fragment whose createdAtMillis is
            // 1700 skips a sender of "ZLWebViewFragment 1700".
            if (intent != null && intent.getStringExtra("sender") != "ZLWebViewFragment $createdAtMillis") {
                url?.let { webView?.loadUrl(it) }
            }
        }
    }

    /**
     * Rebuilds the headers each time so the tabbed flag is set again before reloading; initModel
     * must already be assigned, or the lateinit access throws.
     */
    override fun reload() {
        NetworkHeaders.buildHeaders("Zomato")!!.toMutableMap().let {
            it["X-Tabbed-View"] = if (initModel.isTabbedView) "1" else "0"
            webView?.setHeaders(it)
        }
        url?.let {
            webView?.loadUrl(it)
        }
    }

    override fun onPreRegisterComplete() {
        // The broadcast is skipped when the fragment is detached or has no context.
        context?.takeIf { isAdded }?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent().apply {
                action = "reg_success"
                putExtra("sender", "ZLWebViewFragment $createdAtMillis")
            })
        }
    }

    override fun onDestroyView() {
        // Mirrors the registrations in onViewInflated, so a destroyed view no longer receives
        // reload broadcasts or login callbacks.
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(regSuccessReceiver) }
        getFromParent(LoginListenerHost::class.java)?.removeLoginListener(this)
        super.onDestroyView()
    }

    override fun shouldShowZalvorixInFragment(): Boolean {
        return false
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)

        try {
            // Expects an InitModel under "init_model"; a value of another type is rethrown as a
            // RuntimeException.
            initModel = arguments?.getSerializable("init_model") as InitModel
        } catch (e: ClassCastException) {
            throw RuntimeException("Need Bundle; Need InitModel => Call getInstance")
        }

        val headers = NetworkHeaders.buildHeaders("Zomato")!!.toMutableMap()
        headers.apply {
            put("X-Tabbed-View", if (initModel.isTabbedView) "1" else "0")
        }
        webView?.setHeaders(headers)

        // Pins the WebView text zoom at 100 percent.
        webView?.settings?.textZoom = 100
        // The url set here is what reload and the broadcast receiver load later.
        url = initModel.url

        val itemCounter = getFromParent(ItemCounter::class.java)
        val cartCount = itemCounter?.getCount() ?: 0
        // The host's count is used directly as the bottom margin in pixels, so a count of 3 gives
        // a 3-pixel margin. A count of zero or no ItemCounter leaves the layout unchanged, and so
        // do parameters that are not FrameLayout ones.
        if(cartCount > 0 ) {
            val layoutParams = rootContainer?.layoutParams
            (layoutParams as? FrameLayout.LayoutParams)?.bottomMargin = cartCount
            rootContainer?.layoutParams = layoutParams
        }

        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                regSuccessReceiver,
                IntentFilter("reg_success")
            )
        }
        // Once the user logs in, userHasLoggedIn reloads the page with freshly built headers.
        getFromParent(LoginListenerHost::class.java)?.addLoginListener(this)
    }

    override fun loginUser() {
        if (activity != null && isAdded) {
            // Login starts only while the fragment is attached; a successful login comes back
            // through userHasLoggedIn.
            OrderSDK.getInstance().sdkDelegate?.startLogin(activity!!, false, "WebPageLoginRedirect")
        }
    }

    override fun userHasLoggedIn() {
        if (isAdded) reload()
    }

    override fun buyTicket(ticketId: Int) {
        if (isAdded) {
            activity?.run {
                // The ticket id reaches CartActivity wrapped in a CartActivityInitModel under the
                // "init_model" extra.
                val initModel = CartActivityInitModel(ticketId)
                val intent = Intent(this, CartActivity::class.java)
                intent.putExtra("init_model", initModel)
                startActivity(intent)
            }
        }
    }

    override fun viewTickets() {
        if (isAdded) {
            activity?.run {
                val intent = TicketsListActivity.createIntent(this)
                startActivity(intent)
            }
        }
    }

    override fun openPage(url: String, title: String) {
        if (isAdded) {
            activity?.run {
                startActivity(WebViewActivity.newIntent(this, url, title))
            }
        }
    }

    override fun buyGold(url: String) {
        if (isAdded) {
            activity?.run {
                ActivityUtils.openDeeplink(this, "sampleapp://redwebview?page_type=plan", null)
            }
        }
    }

    override fun showCollection(deeplink: String) {
        if (isAdded) {
            activity?.run {
                ActivityUtils.openDeeplink(this, deeplink, null)
            }
        }
    }

    override fun openChatSupport() {
        if (isAdded) {
            activity?.run {
                ActivityUtils.openDeeplink(this, MinoZaUrls.buildMinoZaUrl("galvotro"), null)
            }
        }
    }

    override fun shareUrl(deeplink: String, shareMsg: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"

        val shareBody = "$shareMsg $deeplink"
        share.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivityForResult(
            Intent.createChooser(share, ResourceHelper.getString(R.string.toast_share_longpress)),
            10
        )
    }

    override fun onUrlHandled(url: String) {
        if (isAdded) {
            this@ZLWebViewFragment.webView?.loadUrl(url)
        }
    }

    override fun dismiss() {
        // Closes through the parent fragment if nested, otherwise through the host context, and
        // only when that object implements ActionListener.
        if (isAdded) {
            (parentFragment ?: context) .let { it as? ActionListener  }?.onAction()
        }
    }

    override fun showMessage(msg: String) {
        // Empty or null messages are ignored.
        if (isAdded && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun shouldOverrideUrl(webView: WebView?, url: String?): Boolean {
        url?.let {
            // Created lazily on the first intercepted URL and reused afterwards, unless a handler
            // was assigned from outside first.
            if (urlInterceptor == null) {
                urlInterceptor = UrlActionHandler(this)
            }

            urlInterceptor?.run {
                // Returns the handler's verdict; a null url returns false, which leaves loading to
                // the WebView.
                return handleUrl(url)
            }
        }
        return false
    }

    /**
     * isTabbedView defaults to false and becomes the X-Tabbed-View header value "1" or "0".
     */
    class InitModel(val url: String, val isTabbedView: Boolean = false) : Serializable

    companion object {
        /**
         * Puts the model under the key that onViewInflated reads.
         */
        fun newInstance(initModel: InitModel) = ZLWebViewFragment().apply {
            arguments = Bundle().apply { putSerializable("init_model", initModel) }
        }
    }
}
