/*
 * On first creation, builds a ZLWebViewFragment from the "url" intent extra and shows it with the
 * inherited toolbar hidden. It also acts as a component locator for child fragments, handing out
 * the login listener holder. It finishes when a hosted component signals an action through
 * ActionListener. The companion turns an InitModel2 into a launch intent.
 */
package com.application.zomato.galvotro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.feedback.api.LoginListenerRegistry.holder as EventBus
import app.kit.core.login.LoginListenerHost
import app.ui.base.ComponentLocator
import app.galvotro.ActionListener
import com.library.zomato.ordering.webview.WebViewActivity

class ZLWebViewActivity : WebViewActivity(), ActionListener, ComponentLocator {

    override fun loadWebFragment(savedInstanceState: Bundle?) {
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            intent?.run {
                extras?.let {
                    val fragment = ZLWebViewFragment().apply {
                        arguments = Bundle().apply {
                            // A missing url extra becomes an empty string, and the fragment is
                            // always non-tabbed because only the url is passed on.
                            putSerializable("init_model", ZLWebViewFragment.InitModel(it.getString("url", "")))
                        }
                    }
                    supportFragmentManager.beginTransaction().apply {
                        add(R.id.fragment_container, fragment, ZLWebViewFragment::class.java.simpleName)
                        commit()
                    }
                }
            }
        }
    }

    override fun <T> get(clazz: Class<T>): T? {
        // A class that is LoginListenerHost or any supertype of it gets the holder instance
        // through an unchecked cast; every other class yields null.
        return if (clazz.isAssignableFrom(LoginListenerHost::class.java)) EventBus.getInstance() as T else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.run {
            extras?.getString("url", "")
        }
        findViewById<View>(R.id.toolbar_layout).visibility = View.GONE
    }

    /**
     * Left empty because the toolbar layout is hidden in onCreate.
     */
    override fun updateToolbarAlpha(alpha: Int) {}

    /**
     * Reached from ZLWebViewFragment.dismiss when that fragment has no parent fragment, so the
     * screen closes.
     */
    override fun onAction() {
        finish()
    }


    companion object {
        /**
         * Writes the title and opaque_toolbar extras as well, though the loadWebFragment override
         * here reads only url.
         */
        fun createIntent(activity: Activity, initModel: InitModel2): Intent {
            return Intent(activity, ZLWebViewActivity::class.java).apply {
                putExtra("url", initModel.url)
                putExtra("title", initModel.title)
                putExtra("opaque_toolbar", initModel.opaqueToolbar)
            }
        }
    }

    class InitModel2 @JvmOverloads constructor(
        val url: String,
        shareDeeplink: String = "",
        val title: String = "",
        val opaqueToolbar: Boolean = false
    )
}
