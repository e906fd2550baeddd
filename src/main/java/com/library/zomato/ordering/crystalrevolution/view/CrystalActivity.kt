package com.library.zomato.ordering.crystalrevolution.view

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.crystal.listeners.CrystalFragmentCallbacks
import app.ui.base.BaseActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.helpers.BackPressHandler

/**
 * The first crystal (order tracking) screen, which CrystalActivityV2's launcher opens for users who
 * are not logged in: it hosts CrystalFragment with the intent's extras (tabId, source_tracking,
 * isSourceZalvorix, force_refresh, deeplink_params), closes when the page is dismissed and sends
 * the page's events to analytics.
 */
class CrystalActivity : BaseActivity(), CrystalFragmentCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crystal)
        // A fragment restored after recreation is kept instead of adding a second one.
        if (supportFragmentManager.findFragmentByTag("CrystalFragment") !is CrystalFragment) {
            val fragment = CrystalFragment().apply {
                arguments = intent?.extras ?: Bundle()
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, "CrystalFragment")
                .commit()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag("CrystalFragment")
        if (fragment is BackPressHandler && fragment.handleBackPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDismiss() {
        finish()
    }

    override fun trackEvent(eventName: String, data: HashMap<String, String>) {
        AnalyticsTracker.sendMapEvent(eventName, HashMap<String, Any>(data))
    }
}
