/*
 * A full-screen dialog that shows a web view loading a URL, falling back to a no-content overlay
 * when no URL is available. The URL comes from the url field if it is already set, or else from
 * the "url" argument read in onCreate. onCreateView inflates the root view, and onActivityCreated
 * then binds the web view and the overlay from it. It also gives the retry listener and the web
 * view delegate a reference to this fragment before calling loadPage. The callback is told each
 * URL that loadPage loads.
 */
package com.application.zomato.appblocker

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.config.token.NetworkUtils
import app.snippet.style.ProgressStateHelper
import app.blocker.BlockerWebViewClient
import app.blocker.RetryClickListener
import app.blocker.BlockerDialogController
import com.application.zomato.R
import com.zomato.ui.android.webviewhelpers.BaseWebView

class AppBlockerWebViewDialogFragment : DialogFragment() {
    private var rootView: View? = null
    private lateinit var webView: BaseWebView
    internal lateinit var overlayViewHolder: ProgressStateHelper
    var callback: BlockerDialogController.DialogListener? = null

    var url: String? = ""
    val actionKey: String = "action"
    val logoutAction: String = "logout"

    fun loadPage() {
        // A null or empty url skips loading and shows the no-content overlay instead.
        if (!TextUtils.isEmpty(url)) {
            url?.let {
                webView.loadUrl(it)
            }
            callback?.onUrlChanged(url)
        } else {
            updateOverlay("", true)
        }
    }

    fun updateOverlay(overlayUrl: String?, flag: Boolean) {
        // The overlay shows when flag is true or the URL is invalid; loadPage passes "" with true,
        // so it always shows there. No branch here hides the overlay.
        if (NetworkUtils.isInvalidUrl(overlayUrl) || flag) {
            overlayViewHolder.setRootVisibility(true)
            overlayViewHolder.showProgress(false)
            overlayViewHolder.showNoContent(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
        dialog?.window?.setLayout(-1, -1)
        webView = rootView?.findViewById<View>(R.id.blockscreen_webview) as BaseWebView
        overlayViewHolder = ProgressStateHelper(rootView?.findViewById<View>(R.id.overlayViewHolder))
        overlayViewHolder.noContentView.setOnRefreshClickListener(RetryClickListener(this))
        webView.setWebViewDelegate(BlockerWebViewClient(this))
        loadPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = getArguments()
        // A url assigned before onCreate runs takes precedence over the "url" argument.
        if (!TextUtils.isEmpty(url)) {
            return
        }
        url = arguments?.getString("url")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_dialog_webview, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG: String = "AppBlockerWebViewDialogFragment"
    }
}
