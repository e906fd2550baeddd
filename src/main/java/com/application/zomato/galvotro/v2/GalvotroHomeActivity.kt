/*
 * Shows a home list screen that hosts a single HomeListFragment, loaded through the GALVOTRO_API
 * fetcher with consumer location search, under a titled toolbar. Refresh requests arriving through
 * HomeCallbacks go to a pull-to-refresh audio helper that is tied to this activity's lifecycle.
 * Links are never opened here, and action results are ignored.
 */
package com.application.zomato.galvotro.v2

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import app.utils.ResourceHelper
import app.ui.base.ToolbarActivity
import app.home.observers.HomeCallbacks
import com.application.zomato.galvotro.R
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.repo.HomeFetcherType
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.common.PullToRefreshAudioHelperImpl

class GalvotroHomeActivity : ToolbarActivity(), HomeCallbacks, LifecycleObserver {

    /**
     * Refuses every sub-tab page type.
     */
    override fun canOpenLink(subTabPageType: String): Boolean = false

    override fun onActionResult(actionType: String, currentSubTabPageType: String) {

    }

    private val pullToRefreshHelper = PullToRefreshAudioHelperImpl()
    override fun onRefresh() = pullToRefreshHelper.refresh()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the helper to this activity's lifecycle before any refresh can come in from the
        // list.
        pullToRefreshHelper.subscribe(lifecycle)

        setContentView(R.layout.galvotro_fragment_holder)

        var fragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_HOME)
        // After recreation the fragment manager restores the tagged fragment, so a new list is
        // added only when none is found under the tag. This keeps a second list from stacking in
        // fragment_holder.
        if (fragment !is HomeListFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.fragment_holder,
                HomeListFragment.newInstance(null, HomeFetcherType.GALVOTRO_API,
                    locationSearchSource = LocationSearchSource.CONSUMER_SEARCH),
                FRAGMENT_TAG_HOME)
            transaction.commit()
        }

        // The lambda passed last calls finish().
        setupToolbar(
            ResourceHelper.getString(R.string.galvotro_home_page_title), true, 0) { finish() }

        setToolbarElevation(true)
    }

    companion object {
        /**
         * The same tag is used for both the lookup and the add.
         */
        private const val FRAGMENT_TAG_HOME = "HomeListFragment"
    }

}
