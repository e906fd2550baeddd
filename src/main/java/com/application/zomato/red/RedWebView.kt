package com.application.zomato.red

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.red.webview.WebViewIntentModel
import com.library.zomato.ordering.R
import com.library.zomato.ordering.webview.WebViewActivity

/**
 * The gold web page screen: WebViewActivity's toolbar (opaque when the model shows a toolbar,
 * titled with the model's title) around a GoldWebViewFragment that loads the model's url.
 */
class RedWebView : WebViewActivity(), GoldWebViewFragment.CloseListener {

    override fun loadWebFragment(savedInstanceState: Bundle?) {
        // After a restore the fragment manager brings back the existing fragment.
        if (savedInstanceState == null) {
            val model = intent?.getParcelableExtra<WebViewIntentModel>(INTENT_MODEL) ?: return
            val fragment = GoldWebViewFragment()
            fragment.arguments = Bundle().apply { putString("url", model.url) }
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }

    override fun onCloseClicked() {
        finish()
    }

    companion object {
        const val INTENT_MODEL = "intent_model"

        /** The extras carry the model, and the url, title and toolbar mode that WebViewActivity reads. */
        @JvmStatic
        fun newIntent(context: Context, model: WebViewIntentModel): Intent =
            Intent(context, RedWebView::class.java)
                .putExtra(INTENT_MODEL, model)
                .putExtra("url", model.url)
                .putExtra("title", model.title ?: "")
                .putExtra("opaque_toolbar", model.showToolbar)

        /** The same as newIntent, under the name the Java callers use. */
        @JvmStatic
        fun createIntent(context: Context, model: WebViewIntentModel): Intent = newIntent(context, model)
    }
}
