/*
 * Routes events to HomeActivity by kind: kinds 0 and 1 both refresh the location, while kind 2
 * reloads tabs for the current city through the view model's repository; any other kind throws on
 * the first emitted value.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer
import app.events.Event
import app.location.core.LocationController

class VideoStateObserver(private val kind: Int, private val target: Any) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the value is an Event; a null or other type throws.
                it as Event
                var activity = target as HomeActivity
                activity.refreshLocation()
            }
            1 -> {
                it as Event
                val activity = target as HomeActivity
                activity.refreshLocation()
            }
            2 -> {
                it as Event
                val activity = target as HomeActivity
                // A null view model or repository skips the reload silently.
                if (activity.viewModel != null) {
                    (target as HomeActivity).viewModel
                        ?.homeRepo
                        ?.loadTabs(LocationController.getCityId())
                }
            }
            else -> throw NullPointerException()
        }
    }
}
