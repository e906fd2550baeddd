/*
 * Hosts FwVerificationInfoFragment on a toolbar screen and closes once an EmptyResult event
 * arrives on the EventBus. The title comes from the launching intent, and the fragment is added
 * only on first creation. The observer registered in onStart decides whether to hand RESULT_OK
 * back to the caller or to route onward through PrivoLiaSDK.
 */
package com.library.tonguestun.faworderingsdk.pendingInfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK

import app.events.Event
import app.events.EventBus
import app.ui.base.ToolbarActivity
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.events.EmptyResult

import androidx.lifecycle.Observer

class FwVerificationInfoActivity : ToolbarActivity() {

    var fragment: FwVerificationInfoFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)


        // A page title passed in the extras wins; with no extras or no such key the default
        // personal-info title is used, as happens for start(), which passes no extras.
        intent.extras?.getString("BUNDLE_KEY_PAGE_TITLE")?.let {
            setToolbarTitle2(it)
        } ?: run {
            setToolbarTitle2(ResourceHelper.getString(R.string.title_fill_personal_info))
        }

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy in R.id.root.
        if (savedInstanceState == null) {
            val fragment =
                supportFragmentManager.findFragmentByTag(FwVerificationInfoFragment.TAG) as? FwVerificationInfoFragment
            this.fragment = fragment
            if(this.fragment == null) this.fragment = FwVerificationInfoFragment.newInstance()
            this.fragment?.let {
                // Adds the fragment to the root container and commits
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.root, it, FwVerificationInfoFragment.TAG)
                transaction.commit()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unsubscribe(EmptyResult, resultObserver)
    }

    override fun onStart() {
        super.onStart()
        EventBus.subscribe(EmptyResult, resultObserver)
    }

    /**
     * Runs on each EmptyResult event. With BUNDLE_KEY_IS_ACTIVITY_FOR_RESULT true it reports
     * RESULT_OK with no data; otherwise it routes by user state, which includes launches through
     * start(), where the flag defaults to false. Either way the screen finishes.
     */
    val resultObserver = Observer<Event> {
        val intent = intent
        val bundle = intent?.extras
        if (intent != null && bundle != null && bundle.getBoolean(
                "BUNDLE_KEY_IS_ACTIVITY_FOR_RESULT",
                false
            )
        ) {
            setResult(RESULT_OK, null)
        } else {
            PrivoLiaSDK
                .routeByUserState(this@FwVerificationInfoActivity)
        }
        finish()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FwVerificationInfoActivity::class.java))
        }
    }
}
