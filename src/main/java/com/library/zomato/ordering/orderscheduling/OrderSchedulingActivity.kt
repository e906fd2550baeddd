/*
 * Hosts OrderScheduleSelectorFragment as a dialog, built from the InitModel in the launching
 * intent's KEY_CONFIG extra, and forwards activity results to its added fragments.
 */
package com.library.zomato.ordering.orderscheduling

import android.content.Intent
import android.os.Bundle
import app.ui.base.ToolbarActivity
import app.ui.WindowUtils
import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.getActivity

class OrderSchedulingActivity : ToolbarActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val frag = supportFragmentManager
        // Every added fragment receives the same result, whatever its request code.
        for (fragment in frag.fragments) {
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_for_someone)

        WindowUtils.setTransparentStatusBar(this)
        // Without a usable InitModel the activity finishes and returns before any sheet is shown.
        val config = intent.extras?.getSerializable("KEY_CONFIG") as? OrderScheduleSelectorFragment.InitModel ?: run {
            getActivity(this)?.finish()
            return
        }

        // No dialog is added to an activity that is already closing.
        if (isFinishing || isDestroyed) {
            return
        }

        OrderScheduleSelectorFragment.newInstance(config)
            .show(supportFragmentManager, "OrderSchedulingSelectorFragment")
    }


    companion object {

    }
}
