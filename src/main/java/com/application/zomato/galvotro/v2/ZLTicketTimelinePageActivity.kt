package com.application.zomato.galvotro.v2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.base.ToolbarActivity
import app.galvotro.schedule.ScheduleCallback
import com.application.zomato.galvotro.R

class ZLTicketTimelinePageActivity : ToolbarActivity(), ScheduleCallback {

    /**
     * When showAsFixedInstance is true, a new fragment replaces any existing one under the same
     * tag. When it is false, an existing fragment is reused, for example after
     * recreation.
     */
    private fun showTimelineFragment(bundle: Bundle, showAsFixedInstance: Boolean) {
        val fragTag = "TicketTimelinePage"
        val existingFragment: ZLTicketTimelinePageFragment? =
            supportFragmentManager.findFragmentByTag(fragTag) as? ZLTicketTimelinePageFragment
        if (existingFragment == null || showAsFixedInstance) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.fragment_holder,
                ZLTicketTimelinePageFragment().apply { arguments = Bundle().apply { putBundle("starter", bundle) }},
                fragTag
            )
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.galvotro_fragment_holder)

        when(val bundle = intent.extras)  {
            // Without extras there is nothing to show, so the activity closes.
            null -> finish()
            else -> showTimelineFragment(bundle, false)
        }

        setupToolbar("", true, 0) { finish() }

        setToolbarElevation(true)

        // Each ticket status change puts in a fresh timeline fragment built from the broadcast's
        // extras. The registration is undone in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                timelineReceiver, IntentFilter("ticket_status_changed"))
    }

    /**
     * Initialized after onCreate's text, but property initializers run during construction, so it
     * is set before registration.
     */
    private val timelineReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null && intent != null) {
                intent.extras?.let { showTimelineFragment(it, true) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(timelineReceiver)
    }

    override fun onSelect(title: String) {
        toolbar?.setTitleString(title)
    }
}
