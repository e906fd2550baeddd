/*
 * Hosts the QR screen. It titles the toolbar from the page type passed in the intent and, on first
 * creation only, adds a GenerateQRFragment whose arguments carry that same page type.
 */
package com.library.tonguestun.faworderingsdk.qrcode.activity

import android.os.Bundle
import androidx.fragment.app.commit
import com.library.tonguestun.faworderingsdk.R
import app.ui.base.ToolbarActivity
import com.zomato.commons.helpers.ResourceUtils

class GenerateQRActivity : ToolbarActivity(){

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        // The title is empty when no page type is passed, the offline-recharge string for
        // OFFLINE_RECHARGE, and the refer-friends string for any other value.
        setupToolbar( if (intent?.getSerializableExtra("PAGE_TYPE_BUNDLE_KEY") == null) "" else {
            if (intent?.getSerializableExtra("PAGE_TYPE_BUNDLE_KEY") == PageType.OFFLINE_RECHARGE) ResourceUtils.getString(R.string.offline_recharge) else ResourceUtils.getString(R.string.refer_friends)
        }, false, 0, null )

        /*
         * Check if the fragment already exists
         */
        if (savedInstanceState == null) {
            val pageType: PageType = intent.getSerializableExtra("PAGE_TYPE_BUNDLE_KEY") as PageType
            // The fragment is tagged "GenerateQRFragment" and placed into R.id.root of the
            // fragment_holder layout.
            supportFragmentManager.commit {
                add(
                    R.id.root,
                    GenerateQRFragment().apply { arguments = Bundle().apply {
                        // Uses the same key the fragment reads back in its pageType getter.
                        putSerializable("PAGE_TYPE_BUNDLE_KEY",pageType)
                    }},
                    "GenerateQRFragment"
                )
            }
        }
    }

}
