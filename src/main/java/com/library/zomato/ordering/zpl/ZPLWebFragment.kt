/*
 * Web fragment for ZPL pages that hands each non-null URL the WebView offers to a lazily built
 * ZplActionHandler. The host activity is captured at attach time so close can be forwarded to it.
 * Refresh goes out as a local broadcast rather than a direct call.
 */
package com.library.zomato.ordering.zpl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.webview.UrlHandler
import app.zpl.ZplActionHandler
import com.library.zomato.ordering.webview.WebViewFragment

public class ZPLWebFragment : WebViewFragment() {

    private var listener3: WebViewFragment.HostCallbacks? = null
    private var urlInterceptor: UrlHandler? = null

    companion object {
        /**
         * The page address travels in the arguments Bundle under the key "url", so it is kept when
         * the fragment is recreated.
         */
        fun newInstance(url: String): Fragment {
            val fragment = ZPLWebFragment()
            val args = Bundle()
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun close() {
        listener3?.onClose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener is kept only if the host implements HostCallbacks; otherwise close does
        // nothing.
        if (context is WebViewFragment.HostCallbacks) {
            listener3 = context
        }
    }

    override fun refresh() {
        context?.let {
            // Skipped when the fragment is not attached, since context is null then.
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("action_refresh_crystal"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null url returns false without building the handler; otherwise the handler is made once
     * and its verdict decides whether the URL counts as consumed.
     */
    override fun shouldOverrideUrl(view: WebView?, url: String?): Boolean {
        var urlConsumed = false
        url ?: run { return urlConsumed }
        if (urlInterceptor == null) {
            urlInterceptor = ZplActionHandler(this)
        }

        urlInterceptor?.let {
            urlConsumed = it.handleUrl(url)
        }
        return urlConsumed
    }

    override fun shouldShowZalvorixInFragment(): Boolean {
        return false
    }
}
