/*
 * One observer class serves three HomeActivity reactions chosen by kind. Kind 0 shows or
 * auto-dismisses the picture-in-picture video, kind 1 handles the first floating-view data, and
 * kind 2 forwards a playback flag. The target is cast to HomeActivity and each value to Event on
 * every change, so a mismatched target or null value throws. Any other kind throws on the first
 * emitted value.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer
import app.events.Event
import com.library.zomato.ordering.home.data.MediaOverlay
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData

class PipStateObserver(private val kind: Int, private val target: Any) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val activity = target as HomeActivity
                val event = it as Event
                // Only a true flag with a matching floating video shows it; false, null,
                // non-Boolean data or no match falls to auto-dismissal.
                if (event.data as? Boolean == true && activity.isFloatingVideoMatched()) {
                    // The expanded flag picks which binding root, full or compact, is animated.
                    if (activity.isPipExpanded) {
                        activity.animatePipCollapse(
                            activity.binding.floatingVideoFullBinding.root,
                            true,
                            null
                        )
                    } else {
                        activity.animatePipCollapse(
                            activity.binding.floatingVideoBinding.root,
                            true,
                            null
                        )
                    }
                } else {
                    // Dismissal targets the same variant chosen by the expanded flag, tagged as
                    // automatic.
                    if (activity.isPipExpanded) {
                        activity.dismissPip(
                            activity.binding.floatingVideoFullBinding.root,
                            status = HomeActivity.PIPDismissStatus.AUTO
                        )
                    } else {
                        activity.dismissPip(
                            activity.binding.floatingVideoBinding.root,
                            status = HomeActivity.PIPDismissStatus.AUTO
                        )
                    }
                }
            }
            1 -> {
                val activity = target as HomeActivity
                val event = it as Event
                val isPlaying = event.data as? TabFloatingViewData
                // Runs only while the shown flag is exactly false; it then stores the data and
                // sets the flag even without a match, so later events are ignored.
                if (activity.isFloatingVideoShown == false && isPlaying != null) {
                    activity.lastFloatingViewData = isPlaying
                    val floatingViewData = isPlaying.floatingViewData as? MediaOverlay
                    activity.isFloatingVideoShown = true
                    if (activity.isFloatingVideoMatched()) {
                        activity.animatePipCollapse(activity.pipView, true, null)
                    }
                }
            }
            2 -> {
                val activity = target as HomeActivity
                val event = it as Event
                val data = event.data as? Boolean
                // Non-Boolean data reaches the activity as null.
                activity.onVideoPlaybackChanged(data)
            }
            else -> throw NullPointerException()
        }
    }
}
