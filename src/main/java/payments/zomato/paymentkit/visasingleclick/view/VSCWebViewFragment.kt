/*
 * Hosts a WebView that loads a checkout URL and watches its navigations for redirects that carry
 * the payment outcome or intermediate values back to the host activity. newInstance packs the
 * track id, checkout URL, response URL and VSCData into arguments, and onCreate unpacks them.
 * onViewCreated wires a WebViewClient and then loads the checkout page. The client matches each
 * requested URL by prefix against the response URL, then the PaRes URL, then the token URL, and
 * reports through Listener, which onAttach requires the context to implement. The loader overlay
 * shows while a page loads and hides when it finishes.
 */
package payments.zomato.paymentkit.visasingleclick.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.visasingleclick.models.VSCData

class VSCWebViewFragment : Fragment() {

    private lateinit var trackId: String
    private lateinit var checkoutUrl: String
    private lateinit var responseUrl: String
    private lateinit var loader: PaymentsNoContentView
    private var listener :Listener?= null
    private lateinit var webView :WebView
    private lateinit var vscData : VSCData

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle, so the dispatcher drops it on its own
        // when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
                this,
                FragmentBackCallback(this, true)
        )
        // Attaching to a context that does not implement Listener throws, so a host that cannot
        // receive results fails at attach time.
        if(context !is Listener)
        {
            throw RuntimeException("$context must implement VSCWebViewFragment.Listener")
        }
        listener = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        args?.let {
            // Each cast throws if its key is missing, so the arguments must come from newInstance.
            trackId = it.getString("track_id") as String
            checkoutUrl = it.getString("checkout_url") as String
            responseUrl = it.getString("response_url") as String
            vscData = it.getSerializable("vsc_webview_data") as VSCData
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.renamedlayout_webview, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loader = view.findViewById(R.id.renamedweb_view_overlay)
        webView = view.findViewById(R.id.renamedweb_view)

        loader.visibility = View.VISIBLE

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                loader.visibility = View.GONE
            }

            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                loader.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(wv: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url
                if(url != null) {
                    // The response URL is checked first, so a URL that also matches the PaRes or
                    // token prefix is treated as a final result. For example, a URL ending in
                    // ?status=success calls onPaymentSuccess and returns true, which stops the
                    // WebView loading it. A status=failed URL with no message reports "failed".
                    if(url.toString().startsWith(responseUrl)) {
                        loader.visibility = View.VISIBLE
                        val status = url.getQueryParameter("status")

                        if(status != null && status == "success") {
                            listener?.onPaymentSuccess()
                        } else if(status != null && status == "failed") {
                            listener?.onPaymentFailed(url.getQueryParameter("message") ?: "failed")
                        } else {
                            // Unknown or missing status: let the WebView load the URL
                            return false
                        }

                        return true
                    } else if(url.toString().startsWith(vscData.vscPaResUrl.toString())) {

                        val pares = url.getQueryParameter("device_pares")

                        // A present but blank device_pares still shows the loader without
                        // notifying the listener. Either way the method falls through to return
                        // false, so the WebView goes on to load the URL.
                        if (pares != null) {
                            loader.visibility = View.VISIBLE
                            if (!pares.isBlank()) {
                                listener?.onPaResReceived(pares)
                            }
                        }

                    } else if(url.toString().startsWith(vscData.vscTokenUrl.toString())) {

                        val vscToken = url.getQueryParameter("vsc_token")
                        // The same rule as for device_pares applies: a blank token is not
                        // forwarded.
                        if (vscToken != null) {
                            loader.visibility = View.VISIBLE
                            if (!vscToken.isBlank()) {
                                listener?.onVscTokenReceived(vscToken)
                            }
                        }

                    }
                }

                return false
            }
        }
        // Both settings are turned on before loadUrl, so the checkout page has them from its first
        // load.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        webView.loadUrl(checkoutUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface Listener {
        fun onPaymentSuccess()
        fun onPaymentFailed(message :String)
        fun onPaResReceived(pa : String)

        fun onVscTokenReceived(pa : String)
    }


    companion object {
        fun newInstance(trackId: String, checkoutUrl: String, responseUrl: String, vscData: VSCData): VSCWebViewFragment =
            VSCWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("track_id", trackId)
                    putString("checkout_url", checkoutUrl)
                    putString("response_url", responseUrl)
                    putSerializable("vsc_webview_data", vscData)
                }
            }
    }
}
