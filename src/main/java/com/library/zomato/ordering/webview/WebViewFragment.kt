/*
 * Hosts a ZomatoWebView that loads a URL from the fragment arguments, adds the current place id as
 * a request header, and switches a NitroOverlay between states as pages start, finish or fail. The
 * load runs once per created view, when the lazy fragment is first shown, and tapping the overlay
 * reloads it. Links go first to WebUrlHandler, and unhandled URLs outside the whitelist open
 * through UrlOpener. Interaction callbacks such as share, mail, copy, deeplink and close are
 * carried out here, and scroll events go to a host that implements HostCallbacks.
 */
package com.library.zomato.ordering.webview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.UrlUtils
import app.location.core.LocationController
import app.utils.KeyboardHelper
import app.utils.ResourceHelper
import app.util2.CommonHelpers
import app.config.token.NetworkUtils
import app.webview.GuidelineBottomUpdater
import app.webview.PageEventListener
import app.webview.WebUrlHandler
import app.common.ui.utils.web.UrlOpener
import app.common.ui.kit.scroll.OnScrollChangedCallback
import app.common.ActivityUtils
import com.library.zomato.ordering.R
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.zdatakit.response.Place

open class WebViewFragment : LazyStubFragment(), WebUrlHandler.Interaction, OnScrollChangedCallback, PageEventListener {

    interface HostCallbacks {
        fun onClose()
        fun onScrolled(scrollX: Int, scrollY: Int)
    }

    companion object {
        /**
         * The URL is stored under the argument key "url", which onViewInflated reads back.
         */
        fun newInstance(url: String) = WebViewFragment().apply {
            arguments = Bundle().apply { putString("url", url) }
        }
    }

    /**
     * Built on first use, with this fragment as its Interaction.
     */
    private val parsingHandler: WebUrlHandler by lazy {
        WebUrlHandler(this)
    }

    /**
     * Set only when the attached context implements HostCallbacks; otherwise scroll events are
     * dropped.
     */
    protected var listener: HostCallbacks? = null
    private var immersiveHelper: KeyboardHelper? = null
    /**
     * True from onLoadError until the next onPageStarted2; while it is true, onPageFinished2
     * leaves the web view hidden.
     */
    protected var hasLoadError = false
    /**
     * Makes onFragmentShown load the URL only on the first show of each view; onDestroyView clears
     * it.
     */
    private var urlLoaded = false
    public var webView: ZomatoWebView? = null
    var rootContainer: ConstraintLayout? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null


    public var url: String? = null

    override fun getLayoutResourceId() = R.layout.fragment_base_web_view

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HostCallbacks) {
            listener = context
        }
    }

    override fun onDestroy() {
        // Destroys the web view and releases the keyboard helper before the fragment goes.
        webView?.destroy()
        immersiveHelper?.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // lets the url load again once the fragment is shown with a new view
        urlLoaded = false
        super.onDestroyView()
    }

    /**
     * Repeated shows of the same view do not reload the page.
     */
    override fun onFragmentShown() {
        super.onFragmentShown()
        if (!urlLoaded) {
            reload()
            urlLoaded = true
        }
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        KeyboardHelper.hideKeyboard(activity)
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A web view from an earlier view is destroyed before the reference moves to the one in
        // the new layout.
        webView?.destroy()
        webView = view.findViewById(R.id.zomato_web_view)
        overlay = view.findViewById(R.id.nitro_overlay)
        overlay?.setOverlayClickInterface(object : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
            override fun onOverlayClick(item: NitroOverlayData?) {
                // Tapping the overlay retries the load.
                reload()

            }

        })
        webView?.setOnScrollChangedCallback(this)
        // This overlay stays until the page callbacks replace it.
        showLoadingOverlay()

        //recieves url
        arguments?.let {
            url = it.getString("url", "")
        }

        //set delegate
        webView?.setWebViewDelegate(this)
        rootContainer = view.findViewById(R.id.container_root)
        val activity = activity;
        // Drops any helper left from a previous view first, so at most one listener stays
        // attached; a new helper is made only in immersive mode with a root container.
        immersiveHelper?.release()
        immersiveHelper = null
        if (activity != null && rootContainer != null) {
            if (ViewUtils.isImmersiveMode(activity)) {
                immersiveHelper = KeyboardHelper(activity, rootContainer!!)
            }
        }
        immersiveHelper?.attachListener()
    }

    fun showNoNetworkOverlay() {
        // The ncv type is 1 when a network is available and 0 otherwise; onLoadError shows this
        // overlay.
        val data = CommonHelpers.createOverlayData(1, 1)
        data.setNcvType(
            when (NetworkUtils.isNetworkAvailable(context)) {
                true -> 1
                false -> 0
            }
        )
        overlay?.setItem(data)

    }

    fun showLoadingOverlay() {
        val data = CommonHelpers.createOverlayData(1, 0)
        overlay?.setItem(data)
    }

    /**
     * onPageStarted2 shows this overlay while a page loads.
     */
    fun showErrorOverlay() {
        val data = NitroOverlayData()
        data.setSizeType(1)
        data.setProgressBarType(1)
        data.setOverlayType(2)
        overlay?.setItem(data)
    }

    /** The progress overlay that a page load shows (overlay type 2). */
    fun showLoader() = showErrorOverlay()

    /** Clears the overlay (type 0), as a finished load does. */
    fun hideLoader() = showLoadingOverlay()

    /** The no-network overlay that a load error shows. */
    fun showErrorView() = showNoNetworkOverlay()

    /**
     * Open so that subclasses can change what a first show or an overlay-tap retry loads, since
     * both paths call it.
     */
    open fun reload() {
        loadUrlWithHeaders(url)
    }

    /**
     * Adds the current place id under X-DSZ-Id to the web view's own header map when a place with
     * an id exists, writes the map back, then loads the URL. A null URL sets the headers but loads
     * nothing; without a web view, nothing happens.
     */
    fun loadUrlWithHeaders(url: String?) {
        val headers: MutableMap<String, String>? = webView?.getHeaders()
        val place: Place? = LocationController.getCurrentPlace()
        if (place != null) {
            val placeId = place!!.getPlaceId()
            if (placeId != null) headers?.put("X-DSZ-Id", placeId)
        }
        webView?.setHeaders(headers)

        url?.let { webView?.loadUrl(it) }
    }

    override fun refresh() {}

    override fun shareContent(content: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        startActivity(Intent.createChooser(shareIntent, ResourceHelper.getString(R.string.share_via)))
    }

    override fun close() {
        activity?.finish()
    }

    /**
     * Skipped while detached, when context is null.
     */
    override fun fireDeeplink(deeplink: String?) {
        if (context != null) {
            ActivityUtils.openDeepLink(context!!, deeplink, null)
        }
    }

    /**
     * EXTRA_EMAIL and EXTRA_CC take String arrays, so each single address is wrapped in one; cc is
     * left out when null or empty.
     */
    override fun openMailComposer(recipient: String?, subject: String?, content: String?, cc: String?) {
        val i = Intent(Intent.ACTION_SEND)
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        i.putExtra(Intent.EXTRA_TEXT, content)
        i.putExtra(Intent.EXTRA_SUBJECT, subject)
        if (!cc.isNullOrEmpty()) i.putExtra(Intent.EXTRA_CC, arrayOf(cc))
        i.type = "message/rfc822"
        startActivity(i)
    }

    override fun redirect(url: String?) {
        loadUrlWithHeaders(url)
    }

    /**
     * Returns true when WebUrlHandler consumed the URL or the URL was sent to UrlOpener. An
     * unhandled whitelisted URL returns false, so the web view loads it itself, and a null URL is
     * not overridden.
     */
    override fun shouldOverrideUrl(view: WebView?, url: String?): Boolean {
        if (url != null) {
            var handled = parsingHandler.handleUrl(url)
            if (!handled && !UrlUtils.isWhitelistedUrl(url)) {
                UrlOpener.openUrl(url, activity, null)
                handled = true
            }
            return handled
        }
        return false
    }

    override fun copyText(text: String) {
        // Does nothing while detached, since the activity, and so the clipboard, is null.
        val clipboard: ClipboardManager? = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip: ClipData = ClipData.newPlainText("", text)
        clipboard?.setPrimaryClip(clip)
    }

    //page loading callbacks
    override fun onPageStarted2(view: WebView?, url: String?, favicon: Bitmap?) {
        // The web view is hidden while a page loads, and hasLoadError is reset so that onPageFinished
        // can show it again.
        webView?.visibility = View.GONE
        showErrorOverlay()
        hasLoadError = false
    }

    /**
     * After a load with no error, this shows the web view, resets the overlay and posts
     * GuidelineBottomUpdater to the root container's message queue, so it runs after this callback
     * returns.
     */
    override fun onPageFinished2(view: WebView?, url: String?) {
        if (!hasLoadError) {
            webView?.visibility = View.VISIBLE
            showLoadingOverlay()
            rootContainer?.post(GuidelineBottomUpdater(this))
        }
    }

    /**
     * Setting the flag first keeps a later onPageFinished2 from revealing the web view.
     */
    override fun onLoadError() {
        hasLoadError = true
        showNoNetworkOverlay()
    }

    override fun onScrollChanged(l: Int, t: Int) {
        // Forwards the web view's scroll offsets to the host, if one is attached.
        listener?.onScrolled(l, t)
    }
}
