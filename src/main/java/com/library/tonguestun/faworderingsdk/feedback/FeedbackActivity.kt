/*
 * Hosts FeedbackFragment in a toolbar screen, passing it the title, order id and for-result flag
 * read from the launching Intent's extras under the keys defined here.
 */
package com.library.tonguestun.faworderingsdk.feedback

import android.os.Bundle
import app.ui.base.ToolbarActivity
import com.library.tonguestun.faworderingsdk.R

class FeedbackActivity: ToolbarActivity() {
    companion object {
        const val TITLE_BUNDLE_KEY = "TITLE_BUNDLE_KEY"
        const val ORDER_ID_BUNDLE_KEY = "ORDER_ID_BUNDLE_KEY"
        const val IS_FOR_RESULT_BUNDLE_KEY = "IS_FOR_RESULT_BUNDLE_KEY"
        const val FEEDBACK_RESULT_BUNDLE_KEY = "FEEDBACK_RESULT_BUNDLE_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        setDefaultToolbar()

        // On recreation the fragment manager restores the fragment already added, so only a fresh
        // start adds a new one; a missing title or order id passes null, and a missing flag passes
        // false.
        savedInstanceState?.let {

        } ?: run{
            val toolbarTitle = intent.getStringExtra(TITLE_BUNDLE_KEY)
            val orderId = intent.getStringExtra(ORDER_ID_BUNDLE_KEY)
            val isForResult = intent.getBooleanExtra(IS_FOR_RESULT_BUNDLE_KEY, false)
            supportFragmentManager.beginTransaction()
                    .add(R.id.root, FeedbackFragment.newInstance(toolbarTitle, orderId, isForResult),
                            FeedbackFragment::class.java.simpleName)
                    .commit()
        }
    }
}
