package payments.zomato.paymentkit.visasingleclick.view

import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import payments.zomato.paymentkit.R

/**
 * Back press on a fragment that shows a web view: the page goes back while it has history;
 * otherwise this callback steps aside and the activity handles the press.
 */
class FragmentBackCallback(private val fragment: Fragment, enabled: Boolean) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        val webView = fragment.view?.findViewById<WebView>(R.id.renamedweb_view)
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            isEnabled = false
            fragment.activity?.onBackPressed()
        }
    }
}
