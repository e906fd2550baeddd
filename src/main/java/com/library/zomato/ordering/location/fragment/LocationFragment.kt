/*
 * Builds a LocationSnippet into a container supplied by the subclass when the view is inflated. It
 * fills the snippet either from observed LiveData or from overridable text, colour and click
 * hooks, then registers a LocationSnippetHelper so the title follows later location changes. It
 * also launches location search through LocationController and records an analytics event for the
 * tap. Subclasses must provide the container and the search source; every other hook has a
 * default.
 */
package com.library.zomato.ordering.location.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import app.commons.helpers.AccessibilityHelper
import app.location.AnalyticsTracker
import app.location.core.LocationController
import app.location.snippet.LocationSnippetBinder
import app.location.snippet.LocationSnippetClickListener
import app.snippet.review.LocationSnippetData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.android.snippets.LocationSnippet
import com.zomato.ui.lib.data.action.ActionItemData

abstract class LocationFragment : TabFragment() {
    /**
     * Null until onViewInflated runs with a non-null container; subclasses read it to toggle
     * visibility.
     */
    var snippet: LocationSnippet? = null

    override fun onViewInflated(view: View, bundle: Bundle?) {
        // Without a container, the snippet, its listeners and the helper registration are all
        // skipped.
        getSnippetContainer()?.let { container ->
            val locationSnippet = LocationSnippet(view.context)
            snippet = locationSnippet
            locationSnippet.apply {
                setTitle(getLocationName())
                setSubtitle(getSubtitle2())
                setLeftActionTalbackText(getBackButtonTalkbackText2())
                // Observing with this fragment as lifecycle owner ties updates to its lifecycle;
                // the binder receives the snippet, the container, this fragment and the root view.
                getSnippetData2()?.observe(this@LocationFragment, LocationSnippetBinder(this, container, this@LocationFragment, view))
                // Static texts and click listeners are applied only when no snippet LiveData is
                // supplied, and each action is shown only if its hook returns non-null text.
                if (getSnippetData2() == null) {
                    getFirstActionText()?.let {
                        setFirstActionVisibility(true)
                        setFirstActionIconText(it)
                    }
                    getSecondActionText()?.let {
                        setSecondActionVisibility(true)
                        setSecondActionDotVisibility(false)
                        setSecondActionIconText(it)
                    }
                    getLeftActionText()?.let {
                        setLeftActionVisibility(true)
                        setLeftActionIconText(it)
                    }
                    getLeftActionColor()?.let {
                        setLeftActionColor(it)
                    }
                    // Set in every static setup, even with the default hook, which just returns
                    // true.
                    setLeftActionClickListener(getLeftActionClickListener())
                    getFirstActionClickListener()?.let {
                        setFirstActionClickListener(it)
                    }
                    getSecondActionClickListener()?.let {
                        setSecondActionClickListener(it)
                    }
                }
                // The flags and the location click listener are set in both the LiveData path and
                // the static path.
                setLocationSnippetFlags(getLocationSnippetFlags())
                setLocationClickListener(LocationSnippetClickListener(container, this@LocationFragment, view))
            }
            container.addView(locationSnippet)
            // The helper observes this fragment's lifecycle and removes its location listener on
            // destroy.
            LocationSnippetHelper(this).apply {
                registerLocation(shouldUseTalkback(), locationSnippet)
            }
        }
    }

    open fun getLocationSnippetFlags(): Int {
        return 0
    }

    // Matched by ordinal of LocationSearchSource
    fun getSearchSourceTalkbackName(searchSource: LocationSearchSource?): String = searchSource?.let {
        // A null source or any ordinal not listed gives an empty name; inserting or reordering
        // LocationSearchSource constants shifts which name each source gets.
        when (searchSource.ordinal) {
            12 -> "Delivery_Search"
            15 -> "Pickup_Search"
            19 -> "Consumer_Search"
            21 -> "Consumer_Search_Results"
            26 -> "Gold_Home"
            31 -> "Order_Profile"
            else -> ""
        }
    } ?: ""

    open fun getLeftActionText(): String? = null
    open fun getLeftActionColor(): Int? = null
    open fun getLeftActionClickListener(): () -> Boolean = { true }
    open fun getFirstActionText(): String? = null
    open fun getSecondActionText(): String? = null
    open fun getSecondActionClickListener(): View.OnClickListener? = null
    open fun getSnippetData2(): LiveData<LocationSnippetData?>? = null
    open fun getSubtitle2(): String? = null
    /**
     * Returns null when LocationController has no current location, so null is passed to setTitle.
     */
    open fun getLocationName(): String? = LocationController.currentLocation?.entityName
    open fun getBackButtonTalkbackText2(): String = AccessibilityHelper.getBackButtonTalkbackText()

    open fun getPlaceholderAction(): Unit? = null

    abstract fun getSnippetContainer(): FrameLayout?
    abstract fun getSearchSource(): LocationSearchSource?
    open fun shouldUseTalkback() = false
    open fun getFooterText(): String? = null
    open fun getFirstActionClickListener(): View.OnClickListener? = null

    open fun onActionItemClicked3(clickAction: ActionItemData): Unit? = null

    open fun startLocationSearch() {
        val config = LocationSearchActivityStarterConfig(
            SearchType.DEFAULT,
            false,
            source = getSearchSource()
        )
        // With no attached activity, the search is not launched, but the tap below is still
        // tracked.
        activity?.let {
            LocationController.getInstance().start(it, config)
        }
        // Passing config.sessionId links the tracked tap to the search session configured above.
        AnalyticsTracker.trackSearchLocationTapped(getSearchSourceTalkbackName(getSearchSource()), config.sessionId)
    }
}
