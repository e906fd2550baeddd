/*
 * Hosts a web page whose URL comes from a serializable InstructionIM passed through fragment
 * arguments. newInstance stores the model under the "init_model" key. onViewCreated reads it back,
 * configures the web view, loads the URL and attaches PaymentWebViewClient.
 */
package payments.zomato.paymentkit.verification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import java.io.Serializable

import payments.verification.polling.PaymentWebViewClient
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.ui.android.R
import payments.zomato.ui.android.wrapper.ObservableWebView

class GenericWebViewFragment : androidx.fragment.app.Fragment() {

    lateinit var fragmentView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentView = inflater.inflate(R.layout.renamedlayout_webview, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val overlayView = fragmentView.findViewById<PaymentsNoContentView>(R.id.renamedweb_view_overlay)
        // The overlay is made visible before any page loads; nothing in this class hides it again.
        overlayView.visibility = View.VISIBLE
        val webView = fragmentView.findViewById<ObservableWebView>(R.id.renamedweb_view)
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // LOAD_NO_CACHE fetches each page from the network rather than from a cached copy.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        (arguments?.getSerializable("init_model") as? InstructionIM)?.url
                ?.let {
                    webView.loadUrl(it)
                }
        webView.webViewClient = PaymentWebViewClient(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object InstructionFactory {

        fun newInstance(instructionIM: InstructionIM): GenericWebViewFragment {
            return GenericWebViewFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", instructionIM)
                }
            }
        }
    }

    /**
     * Serializable so it can travel in the arguments Bundle through putSerializable.
     */
    class InstructionIM(val url: String) : Serializable

}
