/*
 * Hosts NotificationPrefsFragment in R.id.container and passes it the "trigger_page" string
 * received in the launching intent. Back presses go to the fragment, which decides whether to
 * close the page.
 */
package com.application.zomato.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.notification.NotificationPrefsCallbacks
import app.ui.FragmentHelper
import app.ui.base.BaseActivity
import com.application.zomato.R

class NotificationPrefActivity : BaseActivity() {
    private var fragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_prefs)
        val triggerPage = intent?.extras?.getString("trigger_page")
        val prefsFragment = NotificationPrefsFragment()
        // The extra is copied into fragment arguments because the fragment reads the value from
        // its arguments in onCreate.
        prefsFragment.arguments = Bundle().apply { putString("trigger_page", triggerPage) }
        fragment = prefsFragment
        FragmentHelper.replaceFragment(prefsFragment, R.id.container, supportFragmentManager, "NotificationPrefsFragment")
    }

    override fun onBackPressed() {
        (fragment as? NotificationPrefsCallbacks)?.handleBackPress()
    }

    companion object {
        /**
         * Builds the intent that onCreate reads, using the same "trigger_page" key.
         */
        fun newIntent(context: Context, triggerPage: String?): Intent {
            return Intent(context, NotificationPrefActivity::class.java).apply {
                putExtra("trigger_page", triggerPage)
            }
        }
    }
}
