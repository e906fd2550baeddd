/*
 * Hosts the ticket page fragment under the tag "TicketPage", launched by start() with ticket id
 * and action extras. onCreate shows the fragment from those extras, or finishes when there are
 * none. It also registers a local receiver for "ticket_status_changed" that onDestroy unregisters.
 * Each such broadcast carrying extras rebuilds the fragment from them, and onSelect puts a given
 * title on the toolbar.
 */
package com.application.zomato.galvotro.v2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.base.ToolbarActivity
import app.galvotro.schedule.ScheduleCallback
import com.application.zomato.galvotro.R

class ZLTicketPageActivity : ToolbarActivity(), ScheduleCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.galvotro_fragment_holder)
        val extras = intent.extras
        if (extras != null) {
            // Without replace, a fragment already restored under the tag, as after recreation, is
            // kept instead of added again.
            showTicketFragment(extras, false)
        } else {
            // The rest of onCreate still runs, so the receiver is registered here and unregistered
            // in onDestroy either way.
            finish()
        }
        setupToolbar("", true, 0, View.OnClickListener { finish() })
        setToolbarElevation(true)
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, IntentFilter(
            "ticket_status_changed"))
    }

    fun showTicketFragment(starter: Bundle, replace: Boolean) {
        var fragment = supportFragmentManager.findFragmentByTag("TicketPage") as? ZLTicketPageFragment
        // Replace skips the lookup and always puts in a fresh fragment. The transaction replaces
        // any existing "TicketPage" fragment in the holder.
        if (replace) {
            fragment = null
        }
        if (fragment == null) {
            // commitAllowingStateLoss lets this run even after state is saved, such as when a
            // broadcast arrives in the background, though the change may then be lost on restore.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_holder, ZLTicketPageFragment.newInstance(starter), "TicketPage")
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver)
    }

    override fun onSelect(title: String) {
        toolbar?.setTitleString(title)
    }

    /** Reloads the ticket page with the broadcast extras when a ticket status change is received. */
    inner class TicketStatusReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast without extras leaves the page unchanged.
            if (context != null && intent != null) {
                intent.extras?.let {
                    showTicketFragment(it, true)
                }
            }
        }
    }

    /**
     * Created with the activity, so it exists before onCreate registers it; the same instance is
     * passed to unregisterReceiver.
     */
    val statusReceiver = TicketStatusReceiver()

    companion object {

        fun start(context: Context, ticketId: String, action: String?) {
            context.startActivity(Intent(context, ZLTicketPageActivity::class.java).apply {
                putExtra("ticket_id", ticketId)
                putExtra("action", action)
            })
        }
    }
}
