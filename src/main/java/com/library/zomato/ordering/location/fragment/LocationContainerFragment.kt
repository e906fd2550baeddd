/*
 * Hosts a child fragment under a location snippet and forwards every LocationSearchHost property
 * to the injected provider. When its view is inflated, it attaches a child: the one already tagged
 * with subtitle, or else the provider's hostFragment. After that it hides or shows the snippet and
 * top space as the location resolves or fails to resolve. Callbacks that arrive before the child
 * is attached are kept in pendingAction and replayed right after the attach transaction is
 * committed.
 */
package com.library.zomato.ordering.location.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.ui.android.utils.LocationFlagConfigHolder
import app.location.core.LocationSearchHost
import app.location.core.LocationStateListener
import androidx.fragment.app.FragmentTransaction

/**
 * A {@link LocationFragment} based class for embedding a child fragment inside it.
 */
class LocationContainerFragment(private val locationFragmentDetailProvider: LocationSearchHost) :
    LocationFragment(), LocationSearchHost, LocationStateListener {

    /**
     * Set only once a child fragment was found and its transaction committed; until then,
     * visibility changes are deferred.
     */
    private var childAttached = false
    /**
     * Holds only the latest deferred visibility change, so a later resolve or unresolve call
     * before attachment replaces an earlier one.
     */
    private var pendingAction: (() -> Unit)? = null

    override fun getLayoutResourceId(): Int {
        return R.layout.location_container_fragment
    }

    override val subtitle: String?
        get() = locationFragmentDetailProvider.subtitle

    override val searchHint: String?
        get() = locationFragmentDetailProvider.searchHint

    override val actionClickListener: View.OnClickListener?
        get() = locationFragmentDetailProvider.actionClickListener

    override fun getFirstActionClickListener(): View.OnClickListener? {
        return locationFragmentDetailProvider.actionClickListener
    }

    override fun getFirstActionText(): String? {
        return locationFragmentDetailProvider.searchHint
    }

    override val hostFragment: Fragment?
        get() = locationFragmentDetailProvider.hostFragment

    override val locationSearchSource: LocationSearchSource?
        get() = locationFragmentDetailProvider.locationSearchSource

    override fun getSearchSource(): LocationSearchSource? {
        return locationFragmentDetailProvider.locationSearchSource
    }

    override fun getSnippetContainer(): FrameLayout? {
        return view?.findViewById(R.id.location_snippet_container)
    }

    /**
     * Overrides the base default of 0 and is applied to the snippet in
     * LocationFragment.onViewInflated.
     */
    override fun getLocationSnippetFlags(): Int {
        return LocationFlagConfigHolder.FW_FRAGMENT_FLAGS_CONFIG
    }

    override fun onViewInflated(view: View, bundle: Bundle?) {
        // The base call builds the snippet first, so a replayed hide or show below has a snippet
        // to change.
        super.onViewInflated(view, bundle)
        (childFragmentManager.findFragmentByTag(subtitle) ?: locationFragmentDetailProvider.hostFragment)?.let { fragment ->
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            // Tagging with subtitle lets the lookup above reuse an existing child with that tag
            // instead of the provider's fragment; if neither exists, nothing is attached and
            // childAttached stays false.
            transaction.replace(R.id.fw_fragment_container, fragment, subtitle)
            transaction.commitAllowingStateLoss()
            pendingAction?.invoke()
            pendingAction = null
            childAttached = true
        }
    }

    override fun onLocationResolved() {
        if (childAttached) {
            hideViews()
        } else {
            pendingAction = { hideViews() }
        }
    }

    override fun onLocationUnresolved() {
        if (childAttached) {
            showViews()
        } else {
            pendingAction = { showViews() }
        }
    }

    fun hideViews() {
        view?.findViewById<Space>(R.id.location_top_space)?.visibility = View.GONE
        snippet?.visibility = View.GONE
    }

    fun showViews() {
        snippet?.visibility = View.VISIBLE
        view?.findViewById<Space>(R.id.location_top_space)?.visibility = View.VISIBLE
    }
}
