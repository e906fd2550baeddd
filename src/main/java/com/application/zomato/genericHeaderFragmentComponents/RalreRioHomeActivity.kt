/*
 * Shows a full-screen HomeListGenericHeaderFragment with a dark status bar. onCreate styles the
 * status bar, then adds the fragment into the window's content view under a fixed tag unless one
 * is already there, and createIntent builds the intent that starts this activity.
 */
package com.application.zomato.genericHeaderFragmentComponents

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.ui.base.BaseActivity
import app.ui.WindowUtils

import com.application.zomato.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.application.zomato.genericHeaderFragmentComponents.interfaces.SubTabConfig

import java.io.Serializable
import com.application.zomato.R

class RalreRioHomeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.clearLightStatusBar(this)
        WindowUtils.setStatusBarColor(this, R.color.extra_dark_black)
        // After recreation the fragment manager restores the tagged fragment, so this check keeps
        // a second copy from being added on top.
        if (supportFragmentManager.findFragmentByTag("feed_india_fragment") as? HomeListGenericHeaderFragment == null) {
            // A missing extra, or one that is not a GenericFragmentConfig, becomes null through
            // the safe cast.
            val fragment: Fragment = HomeListGenericHeaderFragment.newInstance(
                null,
                "",
                intent.extras?.getSerializable("api_action_data") as? GenericFragmentConfig,
                true
            )
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment, "feed_india_fragment")
                .commit()
        }
    }

    companion object {
        fun createIntent(context: Context, subTabConfig: SubTabConfig?): Intent {
            return Intent(context,RalreRioHomeActivity::class.java).apply {
                putExtra("api_action_data", null as Serializable?)
            }
        }
    }
}
