/*
 * Shows transfer instructions by loading a URL in a web view. getFragment stores an InstructionIM
 * under "init_model" in the arguments. onCreateView inflates the layout. onViewCreated then sets
 * up the overlay and the web view and reads that argument back. The URL is loaded only when the
 * argument is an InstructionIM, and the session is cleared just before loading.
 */
package com.zomato.library.payments.verification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics5.SessionManager
import app.payments.verification.view.VerificationWebViewClient
import com.zomato.ui.android.R
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.webview.WebViewHelper
import com.zomato.ui.android.wrapper.ObservableWebView
import java.io.Serializable

class BankTransferInstructionFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var fragmentView: View

    companion object {
        fun getFragment(instructionIM: InstructionIM): Fragment {
            val fragment = BankTransferInstructionFragment()
            val bundle = Bundle()
            bundle.putSerializable("init_model", instructionIM)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Serializable so it can go into the arguments Bundle.
     */
    class InstructionIM(val url: String) : Serializable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.layout_webview, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val item = NitroOverlayData()
        item.overlayType = 2
        // The ?. skips the overlay step when the layout has no view with this id.
        fragmentView.findViewById<NitroOverlay<NitroOverlayData>>(R.id.web_view_overlay)?.setItem(item)
        val webView = fragmentView.findViewById<ObservableWebView>(R.id.web_view)
        WebViewHelper.setupWebView(webView)
        // Without a matching argument nothing is loaded, but the web view client is still attached
        // below.
        if (arguments?.getSerializable("init_model") is InstructionIM) {
            val data = arguments?.getSerializable("init_model") as InstructionIM
            //Clear current app session
            SessionManager.getInstance().clearSession()
            webView.loadUrl(data.url)
        }
        webView.webViewClient = VerificationWebViewClient(this@BankTransferInstructionFragment)
    }

    /**
     * called when view gets destroyed
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
