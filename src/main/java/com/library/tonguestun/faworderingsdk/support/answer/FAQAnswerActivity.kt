/*
 * Shows the answer for one support topic. startAnswer packs the support data and an optional order
 * id into an intent, and onCreate reads them back on a fresh start and adds a FAQAnswerFragment to
 * the root container. If the support data extra is missing, the activity logs an exception and
 * finishes rather than show a screen with nothing to display.
 */
package com.library.tonguestun.faworderingsdk.support.answer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.support.api.models.SupportData
import com.zomato.commons.logging.ZCrashLogger
import app.ui.base.ToolbarActivity

class FAQAnswerActivity : ToolbarActivity() {

    companion object {
        fun startAnswer(activity: Activity?, supportData: SupportData, orderId: String?) {
            // A null activity, for example from a detached fragment, makes this a no-op.
            if (activity != null) {
                val intent = Intent(activity, FAQAnswerActivity::class.java)

                intent.putExtra("SUPPORT_DATA_BUNDLE_KEY", supportData)
                orderId?.let {
                    intent.putExtra("ORDER_ID_BUNDLE_KEY", it)
                }
                activity.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_holder)
        setDefaultToolbar()
        // Skipped after recreation because the fragment manager restores the fragment that was
        // already added.
        if (savedInstanceState == null) {

            val orderId: String? = intent.getStringExtra("ORDER_ID_BUNDLE_KEY")
            val supportData = intent.getParcelableExtra<SupportData>("SUPPORT_DATA_BUNDLE_KEY")
            if (supportData != null) {
                supportFragmentManager.beginTransaction()
                    .run {
                        val answerFragment: Fragment =
                            FAQAnswerFragment.newInstance(
                                supportData,
                                orderId
                            )
                        add(R.id.root, answerFragment, FAQAnswerFragment::class.java.simpleName)
                        commit()
                    }
            } else {
                // The class name in the message identifies where the missing extra was found.
                ZCrashLogger.logException(
                    Throwable(
                        "${FAQAnswerActivity::class.java.name}: SupportData is null"
                    )
                )
                finish()
            }
        }
    }
}
