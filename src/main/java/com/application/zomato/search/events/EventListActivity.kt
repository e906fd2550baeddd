/*
 * Hosts the event list: onCreate inflates a layout and places EventListFragment, built from the
 * intent extras, into its container. get answers lookups by class, returning this activity for
 * StringCallback, the LocationController singleton for LocationListenerRegistry, and null for
 * anything else.
 */
package com.application.zomato.search.events

import android.os.Bundle

import com.clevertap.android.sdk.R

import app.callbacks.StringCallback
import app.location.core.LocationController
import app.location.core.LocationListenerRegistry
import app.ui.base.ComponentLocator
import app.ui.base.ToolbarActivity

import androidx.fragment.app.FragmentTransaction

/**
 * Activity to load the event list fragment
 */
class EventListActivity : ToolbarActivity(), ComponentLocator {

    companion object {}

    override fun <T> get(clazz: Class<T>): T? {
        if (clazz.isAssignableFrom(StringCallback::class.java)) {
            return this as T
        }

        if (clazz.isAssignableFrom(LocationListenerRegistry::class.java)) {
            return LocationController.getInstance() as? T
        }

        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_event_list)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.container,
            EventListFragment.newInstance(intent?.extras, true),
            "EventListFragment"
        )
        // Commits even if state was already saved, accepting that this fragment change may be lost
        // on restore.
        transaction.commitAllowingStateLoss()
    }
}
