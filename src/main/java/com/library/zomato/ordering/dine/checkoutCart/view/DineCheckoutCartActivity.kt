/*
 * Hosts the dine checkout cart screen. It adds the cart fragment, built from the intent's init
 * model, and lets callers look the activity up as MessageCallback or TextDataListener. Title and
 * subtitle updates from the fragment fill the page header views. Any message, the back button and
 * system back all take the same back path.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import android.view.View
import app.ui.base.ComponentLocator
import app.ui.base.ToolbarActivity
import app.location.MessageCallback
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class DineCheckoutCartActivity : ToolbarActivity(), ComponentLocator,
    MessageCallback,
    DineCheckoutCartFragment.TextDataListener {

    override fun onMessage(identifier: String) {
        onBackPressed()
    }

    /**
     * Returns this activity when the requested class is MessageCallback or TextDataListener, or a
     * supertype of either, such as Any. Every other request gets null.
     */
    override fun <T: Any?> get(clazz: Class<T>): T? {
        if(clazz.isAssignableFrom(MessageCallback::class.java)) {
            return this as T
        } else if (clazz.isAssignableFrom(DineCheckoutCartFragment.TextDataListener::class.java)) {
            return this as T
        }
        return null
    }

    override fun onTextDataChanged(title: ZTextData?, subtitle: ZTextData?) {
        findViewById<ZTextView>(R.id.pageTitle)?.setZTextDataDefault(title)
        findViewById<ZTextView>(R.id.pageSubtitle)?.setZTextDataDefault(subtitle)
    }

    override fun onBackPressed() {

        val fragment =
            supportFragmentManager.findFragmentByTag("DineCheckoutCartFragment") as? DineCheckoutCartFragment
        // A visible payment failure view is dismissed before the page is left
        if (fragment != null) {
            fragment.view?.findViewById<View>(R.id.pg_failure)!!.run {
                if (visibility == View.VISIBLE) {
                    visibility = View.GONE
                    return
                }
            }
        }

        finishAfterTransition()
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.attributes.windowAnimations = R.style.SlideUpActivityTransition
        setContentView(R.layout.activity_dine_checkout_cart)

        findViewById<View>(R.id.backButton).setOnClickListener {
            onBackPressed()
        }

        val model = intent.getSerializableExtra("init_model") as? DineCheckoutCartInitModel
        if (model != null) {
            // After recreation, the fragment manager restores the existing fragment, so adding a
            // new one here would duplicate it.
            if (savedInstanceState != null) return
            val fragment = DineCheckoutCartFragment.newInstance(model)
            val transaction = supportFragmentManager.beginTransaction()
            // This tag must match the lookup in onBackPressed, which finds the fragment by the
            // same string.
            transaction.replace(R.id.fragment_container, fragment, "DineCheckoutCartFragment")
            transaction.commitAllowingStateLoss()
        } else {
            // Without an init model there is nothing to show, so the activity closes immediately.
            finish()
        }


    }

}
