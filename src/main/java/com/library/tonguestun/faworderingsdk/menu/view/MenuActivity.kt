package com.library.tonguestun.faworderingsdk.menu.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.menu.remote.MenuFetcher
import app.menu.remote.MenuFetcherImpl
import app.network.Callback
import app.rentenix.menu.MenuApi
import app.ui.base.ToolbarActivity
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.menu.api.models.MenuResponse
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper

/**
 * The counter menu screen of the FW SDK. It is opened for one counter, by id, either from the FW
 * home or the cart (start) or from a "counter/<id>" deep link (DeeplinkRouter puts the id under
 * COUNTER_ID_BUNDLE_KEY and the source under fw_source). It loads the counter's menu and titles
 * the screen with the counter's name.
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

    /**
     * The source page the menu was opened from, when a deep link gave one.
     */
    val fwSource: String?
        get() = intent?.getStringExtra(FW_SOURCE_BUNDLE_KEY)

    /**
     * The last menu loaded for the counter; null until the first load succeeds.
     */
    var menuResponse: MenuResponse? = null
        private set

    private val menuFetcher: MenuFetcher by lazy {
        MenuFetcherImpl(FwRetrofitHelper.create(MenuApi::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        setDefaultToolbar()
        // On recreation the fragment manager restores the menu's list itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.root, MenuFragment.newInstance(counterId, isFromCart, fwSource), MenuFragment.TAG)
                .commit()
        }
        loadMenu()
    }

    /**
     * Fetches the menu of the counter the intent names; without a counter id there is nothing
     * to load.
     */
    fun loadMenu() {
        val id = counterId ?: return
        menuFetcher.fetchMenu(id, MenuLoadCallback(this, id))
    }

    /**
     * Keeps the loaded menu and titles the screen with the counter's name. A response for a
     * counter the screen no longer shows (the cart switched it meanwhile) is dropped.
     */
    fun onMenuLoaded(requestedCounterId: String, response: MenuResponse) {
        if (isFinishing || requestedCounterId != counterId) {
            return
        }
        menuResponse = response
        setToolbarTitle(response.data?.attributes?.name ?: "")
    }

    fun onMenuLoadFailed() {
        if (!isFinishing) {
            Toast.makeText(this, R.string.error_try_again, Toast.LENGTH_SHORT).show()
        }
    }

    private class MenuLoadCallback(
        private val activity: MenuActivity,
        private val requestedCounterId: String
    ) : Callback<MenuResponse> {
        override fun onSuccess(t: MenuResponse) {
            activity.onMenuLoaded(requestedCounterId, t)
        }

        /**
         * A failed load keeps no menu and tells the user to try again.
         */
        override fun onFailure(t: Throwable?) {
            activity.onMenuLoadFailed()
        }
    }
}
