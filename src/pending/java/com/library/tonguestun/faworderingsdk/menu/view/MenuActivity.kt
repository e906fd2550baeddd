package com.library.tonguestun.faworderingsdk.menu.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ui.base.ToolbarActivity
import com.library.tonguestun.faworderingsdk.R

/**
 * The counter menu screen of the FW SDK. It is opened for one counter, by id, either from the FW
 * home (start) or from a "counter/<id>" deep link (DeeplinkRouter puts the id under
 * COUNTER_ID_BUNDLE_KEY and the source under fw_source).
 */
class MenuActivity : ToolbarActivity() {

    companion object {
        const val COUNTER_ID_BUNDLE_KEY = "COUNTER_ID_BUNDLE_KEY"
        const val IS_FROM_CART_BUNDLE_KEY = "IS_FROM_CART_BUNDLE_KEY"
        const val FW_SOURCE_BUNDLE_KEY = "fw_source"

        /**
         * A null activity makes this a no-op. isFromCart tells the menu that the cart opened it,
         * so its checkout button closes the menu rather than opening a second cart.
         */
        @JvmStatic
        fun start(counterId: String?, activity: Activity?, isFromCart: Boolean) {
            activity?.let {
                val intent = Intent(it, MenuActivity::class.java).apply {
                    putExtra(COUNTER_ID_BUNDLE_KEY, counterId)
                    putExtra(IS_FROM_CART_BUNDLE_KEY, isFromCart)
                }
                it.startActivity(intent)
            }
        }
    }

    /**
     * Read from the intent each time, since a cart switch inside the menu rewrites the extra.
     */
    val counterId: String?
        get() = intent?.getStringExtra(COUNTER_ID_BUNDLE_KEY)

    val isFromCart: Boolean
        get() = intent?.getBooleanExtra(IS_FROM_CART_BUNDLE_KEY, false) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        setDefaultToolbar()
    }
}
