/*
 * Activity that hosts a single ZPLWebFragment and passes it the "url" extra from its launching
 * Intent.
 */
package com.library.zomato.ordering.zpl

import android.os.Bundle
import android.view.View
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.webview.WebViewActivity

public class ZPLWebViewActivity : WebViewActivity() {

    override fun loadWebFragment(bundle: Bundle?) {
        // Adds the fragment only when bundle is null, and only if the Intent has extras; a missing
        // url becomes "".
        if (bundle == null) {
            intent?.extras?.let {
                val url = it.getString("url", "")
                val fragment = ZPLWebFragment.newInstance(url)

                val fragmentTransactionBuilder = supportFragmentManager.beginTransaction()
                // The tag "ZPLWebFragment" lets the fragment be found again through the fragment
                // manager.
                fragmentTransactionBuilder.add(R.id.fragment_container, fragment, "ZPLWebFragment")
                fragmentTransactionBuilder.commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var url = intent?.extras?.getString("url", "")

        // When the toolbar is not opaque, its background is made transparent.
        if (!opaqueToolbar) {
            findViewById<View>(R.id.actionbar_background).setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
        }
    }
}
