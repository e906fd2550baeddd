/*
 * Hosts a GenericOrderSummaryFragment in a plain fragment container. The activity is opened
 * through createIntent, which packs the order id into a GenericOrderSummaryInitModel extra.
 * onCreate hands the whole extras bundle to the fragment, and the fragment reads that model back.
 * With no extras at all, the activity finishes at once.
 */
package com.zomato.library.nutrition.pages.summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.welvetro.WelveTro

import app.ui.base.BaseActivity

internal class GenericOrderSummaryActivity : BaseActivity(), WelveTro.SheetHeightFixer {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // Adds the summary fragment only if it is not already attached
        intent.extras?.let {
            // Looking up the fragment by TAG first stops a second copy from being added when the
            // activity is recreated with its fragment state restored.
            supportFragmentManager.findFragmentByTag(TAG) as? GenericOrderSummaryFragment
                ?: supportFragmentManager.beginTransaction().add(
                    R.id.fragment_container,
                    GenericOrderSummaryFragment().apply {
                        // The whole extras bundle becomes the fragment's arguments, so the
                        // fragment reads the model under GenericOrderSummaryInitModel.EXTRA.
                        arguments = it
                    },
                    TAG
                ).commit()
        } ?: finish()
    }

    override fun shouldFixSheetHeight() = true

    companion object {
        private const val TAG = "GenericOrderSummaryFragment"

        fun createIntent(activity: Activity, orderId: String): Intent {
            return Intent(activity, GenericOrderSummaryActivity::class.java).apply {
                // Only orderId is passed, so pageType keeps its default value.
                putExtra(GenericOrderSummaryInitModel.EXTRA, GenericOrderSummaryInitModel(orderId))
            }
        }
    }
}
