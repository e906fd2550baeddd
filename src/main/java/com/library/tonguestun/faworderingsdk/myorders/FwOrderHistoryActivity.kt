/*
 * Hosts the order history screen. It sets the holder layout and the toolbar title, then puts a
 * MyOrderTabsFragment into the root container.
 */
package com.library.tonguestun.faworderingsdk.myorders

import android.os.Bundle
import app.utils.ResourceHelper
import app.ui.base.ToolbarActivity
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.myorders.tabs.MyOrderTabsFragment

class FwOrderHistoryActivity : ToolbarActivity() {

    companion object {

    }

    private val myOrderFragment: MyOrderTabsFragment by lazy {
        MyOrderTabsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)

        setToolbarTitle2(ResourceHelper.getString(R.string.title_order_history))
        // Runs only on a fresh start. After recreation the fragment manager restores the tagged
        // fragment, and replacing it would discard the restored instance.
        if (savedInstanceState == null) {
            // fragment transaction placing the tabs fragment in the root container
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.root, myOrderFragment, "MyOrderTabsFragment")
            transaction.commit()
        }
    }
}
