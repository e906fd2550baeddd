/*
 * Hosts the support screen: on first creation it reads the order id extra and adds a
 * SupportFragment into the root container.
 */
package com.library.tonguestun.faworderingsdk.support

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.library.tonguestun.faworderingsdk.R
import app.ui.base.ToolbarActivity

class SupportActivity : ToolbarActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        setDefaultToolbar()
        // Only on a fresh start; after recreation the fragment manager restores the fragment it
        // already has, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            // May be null, in which case newInstance sets no arguments on the fragment.
            val orderId: String? = intent.getStringExtra("ORDER_ID_BUNDLE_KEY")
            supportFragmentManager.beginTransaction()
                .run {
                    val supportFragment: Fragment =
                        SupportFragment.newInstance(
                            orderId
                        )
                    add(R.id.root, supportFragment, SupportFragment::class.java.simpleName)
                    commit()
                }
        }
    }
}
