/*
 * Shows one order, either as an order detail fragment or as an order status fragment, chosen from
 * intent extras when the activity is first created. start packs the order id and refresh flag into
 * the intent, and onCreate reads them back and adds the chosen fragment under a fixed tag.
 * getChild and onActivityResult find the status fragment again by that same tag, so the tag
 * strings must stay in step. The shared order status repository holder is cleared when the
 * activity is destroyed.
 */
package com.library.tonguestun.faworderingsdk.orderstatus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.orderdetail.OrderDetailFragment
import com.zomato.commons.logging.ZCrashLogger
import commons.base.utils.helpers.CoroutineUtils
import app.edition.callback.EditionCallback
import app.order.status.OrderStatusRepositoryHolder
import app.utils.ResourceHelper
import app.ui.base.ChildConditionProvider
import app.ui.base.ConditionChecker
import app.ui.base.ToolbarActivity
import unnamed.OrderStatusSupportClickListener

class OrderStatusActivity : ToolbarActivity(), ChildConditionProvider,
    EditionCallback {

    companion object {
        /**
         * Does nothing when activity is null. The direct-detail flag is never put here, so it
         * reads as false in onCreate and this path always opens the status fragment, with
         * refreshing true unless the caller says otherwise.
         */
        fun start(activity: Activity?, orderId: String, refreshingEnabled: Boolean = true) {
            activity?.let {
                val intent = Intent(it, OrderStatusActivity::class.java).apply {
                    val bundle = Bundle().apply {
                        putString("ORDER_ID_BUNDLE_KEY", orderId)
                        putBoolean("REFRESHING_ENABLED_BUNDLE_KEY", refreshingEnabled)
                    }
                    this.putExtras(bundle)
                }
                it.startActivity(intent)
            }
        }
    }

    /**
     * Returns null when no fragment has the status tag, for example when the detail fragment was
     * added under its own tag, or when the found fragment is not a ConditionChecker.
     */
    override fun getChild(): ConditionChecker? {
        return supportFragmentManager.findFragmentByTag("OrderStatusFragment") as? ConditionChecker
    }

    override fun onResult(title: String) {
        setupToolbarWithIconAndAction(title,
            ResourceHelper.getString(R.string.order_chat_support_toolbar_text),
            OrderStatusSupportClickListener(0, this), false, 0,
            OrderStatusSupportClickListener(1, this))
    }

    override fun isActive(): Boolean {
        return CoroutineUtils.isActivityValid(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request 5678 goes to the status fragment's view model; anything
        // else, including a cancelled 5678, falls through to the default handling.
        if (requestCode == 5678 && resultCode == Activity.RESULT_OK) {
            supportFragmentManager.findFragmentByTag("OrderStatusFragment")?.let {
                (it as? OrderStatusFragment)?.viewModel?.onActivityResult(data)
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    override public fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_status_activity)

        // Skipped on recreation, because the fragment manager restores the fragment it saved, and
        // adding another here would stack a second copy.
        if (savedInstanceState == null) {
            var fragment: Fragment
            val tag: String
            // In both branches a missing order id becomes an empty string, so the fragments never
            // get null.
            if (intent.getBooleanExtra("BUNDLE_KEY_IS_DIRECT_DETAIL_OPEN", false)) {
                fragment =
                        OrderDetailFragment.newInstance(intent.getStringExtra("ORDER_ID_BUNDLE_KEY")
                            ?: "")
                tag = "OrderDetailFragment"
            } else {
                fragment =
                        OrderStatusFragment.newInstance(intent.getStringExtra("ORDER_ID_BUNDLE_KEY")
                            ?: "",
                            intent.getBooleanExtra("REFRESHING_ENABLED_BUNDLE_KEY", true))
                tag = "OrderStatusFragment"
            }

            // An IllegalStateException from the transaction is logged instead of crashing, and the
            // activity is then left without a fragment.
            try {
                supportFragmentManager.inTransaction {
                    add(R.id.root, fragment, tag)
                }
            } catch (exception: IllegalStateException) {
                ZCrashLogger.logException(exception)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy of this activity, so the next screen that uses the repository
        // holder starts from an empty one.
        OrderStatusRepositoryHolder.clear()
    }

}
