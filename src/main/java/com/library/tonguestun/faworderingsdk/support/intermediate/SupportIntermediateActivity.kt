/*
 * Host screen for the support topic list. It reads the FAQ identifier, the SupportData list and an
 * optional order id from the launching Intent. It copies them into the arguments of a new
 * SupportIntermediateFragment and adds that fragment to R.id.root. If the identifier or the list
 * is missing, it logs the problem and closes the screen.
 */
package com.library.tonguestun.faworderingsdk.support.intermediate

import android.os.Bundle
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.support.api.models.SupportData
import com.zomato.commons.logging.ZCrashLogger
import app.ui.base.ToolbarActivity

class SupportIntermediateActivity : ToolbarActivity() {
    /**
     * These keys are shared by the Intent extras and the fragment arguments, so the fragment reads
     * the same names the activity writes.
     */
    companion object IntermediateActivityCompanion {
        const val FAQ_IDENTIFIER_BUNDLE_KEY: String = "FAQ_IDENTIFIER_BUNDLE_KEY"
        const val SUPPORT_DATA_LIST_BUNDLE_KEY: String = "SUPPORT_DATA_LIST_BUNDLE_KEY"
        const val ORDER_ID_BUNDLE_KEY: String = "ORDER_ID_BUNDLE_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        setDefaultToolbar()

        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // it already holds, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            val faqIdentifier = intent.getStringExtra(FAQ_IDENTIFIER_BUNDLE_KEY)
            val supportDataList =
                intent.getParcelableArrayListExtra<SupportData>(SUPPORT_DATA_LIST_BUNDLE_KEY)
            val orderId = intent.getStringExtra(ORDER_ID_BUNDLE_KEY)

            // The identifier and the list are both required, so either one missing ends the screen
            // with nothing shown; the order id alone may be absent.
            if (faqIdentifier == null) {
                ZCrashLogger.logException(Throwable("${SupportIntermediateActivity::class.java.name}: FaqIdentifier is null"))
                finish()
            } else if (supportDataList == null) {
                ZCrashLogger.logException(Throwable("${SupportIntermediateActivity::class.java.name}: SupportDataList is null"))
                finish()
            } else {
                val supportIntermediateFragment = SupportIntermediateFragment()
                val extras = Bundle().apply {
                    putString(FAQ_IDENTIFIER_BUNDLE_KEY, faqIdentifier)
                    putParcelableArrayList(SUPPORT_DATA_LIST_BUNDLE_KEY, supportDataList)
                    // The key is set only when the order id exists, so the fragment's getString
                    // returns null for it otherwise.
                    if (orderId != null) {
                        putString(ORDER_ID_BUNDLE_KEY, orderId)
                    }
                }
                supportIntermediateFragment.arguments = extras
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.root, supportIntermediateFragment, SupportIntermediateFragment.Tag)
                    commit()
                }
            }
        }
    }
}
