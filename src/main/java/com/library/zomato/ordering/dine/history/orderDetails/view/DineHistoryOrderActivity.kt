/*
 * Hosts the dine history order page. It reads the init model from the launching intent, attaches a
 * DineHistoryOrderFragment that carries the model, and fills in the title and optional right
 * button of its own header once the fragment reports header data. The fragment reaches the
 * activity through get, which returns it only as a PageHeaderListener, so onHeaderReady is the
 * link between the two.
 */
package com.library.zomato.ordering.dine.history.orderDetails.view

import android.os.Bundle
import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryInitModel
import com.zomato.ui.lib.R.dimen
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import navigation.photos.ServiceHolder
import app.dine.history.orderdetails.callbacks.BackClickListener
import app.ui.base.BaseActivity
import app.ui.base.ComponentLocator
import kotlin.Pair

class DineHistoryOrderActivity : BaseActivity(), ComponentLocator, DineHistoryOrderFragment.PageHeaderListener {

    var initModel: DineHistoryInitModel? = null

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(R.layout.activity_dine_history_order)

        initModel = intent.getSerializableExtra(HISTORY_INIT_MODEL) as? DineHistoryInitModel

        findViewById<View>(R.id.backButton).setOnClickListener(BackClickListener(this))

        // After recreation the fragment manager already holds the tagged fragment, so it is reused
        // rather than added a second time.
        var fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? DineHistoryOrderFragment

        if (fragment == null) {
            fragment = DineHistoryOrderFragment()

            val bundle = Bundle()
            bundle.putSerializable(HISTORY_INIT_MODEL, initModel)
            fragment.arguments = bundle
        }

        if (!fragment.isAdded) supportFragmentManager.beginTransaction().apply {
            add(R.id.container, fragment, FRAGMENT_TAG)
        }.commit()
    }

    /**
     * Returns this activity only when the requested class is PageHeaderListener or one of its
     * supertypes; any other class gets null.
     */
    override fun <T> get(clazz: Class<T>): T? = if (clazz.isAssignableFrom(DineHistoryOrderFragment.PageHeaderListener::class.java)) this as T else null

    override fun onHeaderReady(headerPair: Pair<ZTextData?, List<ButtonData>?>?) {
        findViewById<ZTextView>(R.id.pageTitle).setZTextDataDefault(headerPair?.first)
        findViewById<ZButton>(R.id.rightButton)?.apply {
            // Only the first button is used; a null or empty list leaves the button untouched.
            headerPair?.second?.getOrNull(0)?.let { data ->
                updateVisibility(data, dimen.dimen_0)
                setOnClickListener {
                    // Clicks are ignored once the activity is finishing or destroyed.
                    this@DineHistoryOrderActivity.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                        data.clickAction?.let {
                            ServiceHolder.instance?.handleAction(activity, it)
                        }
                    }
                }
            }

        }
    }

    companion object{
        private val FRAGMENT_TAG = "DineHistoryOrderFragment"
        private const val HISTORY_INIT_MODEL = "HISTORY_INIT_MODEL"
    }
}
