/*
 * Activity that hosts the fragment tagged "DineWelcomeFragment" and resolves components for it:
 * get returns the activity itself for MessageCallback and that fragment for SheetCallbacks.
 * onCreate needs a DineWelcomeInitModel in the "init_model" extra and finishes without one. Back
 * presses go to the fragment first, and any message finishes the activity.
 */
package com.library.zomato.ordering.dine.welcome.view

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.events.Event
import app.events.EventBusImpl
import app.location.CanonicalKeyBeta
import app.location.MessageCallback
import app.ui.WindowUtils
import app.ui.base.BaseActivity
import app.ui.base.ComponentLocator
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils

class DineWelcomeActivity : BaseActivity(), ComponentLocator, MessageCallback {
    companion object {
    }

    override fun onMessage(identifier: String) {
        finish()
    }

    override fun <T> get(clazz: Class<T>): T? {
        // MessageCallback is checked first; any other class gets null.
        return when {
            clazz.isAssignableFrom(MessageCallback::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                this as T
            }
            clazz.isAssignableFrom(DineTableSanitizationBottomSheet.SheetCallbacks::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                supportFragmentManager.findFragmentByTag("DineWelcomeFragment") as? T
            }
            else -> null
        }
    }

    override fun onBackPressed() {
        // If no fragment is found, the default back handling runs.
        if (!((supportFragmentManager.findFragmentByTag("DineWelcomeFragment") as? DineWelcomeFragment)?.handleBackPress() ?: false)) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)

        // Published before the extra is checked, so it also happens when the activity finishes
        // right away.
        EventBusImpl.publish(Event(CanonicalKeyBeta, ""))

        (intent.getSerializableExtra("init_model") as? DineWelcomeInitModel)?.let {
            DineUtils.clearSavedDineCartFromCache()
            WindowUtils.setLightStatusBar(this)
            WindowUtils.setStatusBarColor(this, R.color.sushi_white)

            // After recreation the fragment manager already holds the tagged fragment, so it is
            // reused instead of being built again.
            val fragment = supportFragmentManager.findFragmentByTag("DineWelcomeFragment")
                ?: DineWelcomeFragment.getInstance(it)

            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, fragment, "DineWelcomeFragment")
            transaction.commitAllowingStateLoss()
        } ?: finish()
    }
}
