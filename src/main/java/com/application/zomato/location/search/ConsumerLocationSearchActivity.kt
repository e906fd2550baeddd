/*
 * Adapts the shared LocationSearchActivity for the consumer app. It supplies a
 * LocationAnalyticsTracker as the presenter and builds a ConsumerLocationSearchViewModel around a
 * ConsumerLocationSearchRepo wired to concrete address, search, saved-location and POI fetchers.
 * The companion object builds the launch Intent, which carries the starter config as extras. It
 * also starts the activity for a result with fade animations.
 */
package com.application.zomato.location.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.location2.LocationAnalyticsTracker
import app.location.data.fetch.PoiListFetcherImpl
import app.location.data.remote.LocationRemoteSourceImpl
import app.order.core.common.location.addresses.UserAddressesFetcherImpl
import app.location.search.api.LocationRepositoryImpl
import app.core.android.ordering.location.search.contract.LocationSearchContract
import app.location.core.tracker.LocationTracker
import app.common.ListUtils
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity

class ConsumerLocationSearchActivity : LocationSearchActivity() {

    /**
     * One tracker per activity instance serves as the presenter and as the view model's
     * trackingInterface, so both record into the same object.
     */
    private val stateStore = LocationAnalyticsTracker()

    override fun createPresenter(): LocationTracker {
        return stateStore
    }

    override fun createSearchLauncher(
        savedInstanceState: Bundle?,
        fragment: Fragment
    ): LocationSearchContract {
        // A new repo is built on every call, but ViewModelProvider only runs the factory when the
        // fragment's store has no ConsumerLocationSearchViewModel yet; otherwise the existing one,
        // with its original repo and config, is returned.
        return ViewModelProvider(
            fragment,
            ConsumerLocationSearchViewModel.ViewModelFactory(
                repo = ConsumerLocationSearchRepo(
                    userAddressesFetcher = UserAddressesFetcherImpl(true),
                    locationSearchResultsFetcher = LocationRepositoryImpl(),
                    userSavedLocationsFetcher = LocationRemoteSourceImpl(),
                    nearbyLocationsFetcher = PoiListFetcherImpl(),
                    starterConfig = ListUtils.configFromBundle(savedInstanceState)
                ),
                trackingInterface = stateStore,
            )
        )[ConsumerLocationSearchViewModel::class.java]
    }

    companion object {

        fun createIntent(
            context: Context,
            starterConfig: LocationSearchActivityStarterConfig
        ): Intent {
            return Intent(
                context,
                ConsumerLocationSearchActivity::class.java
            ).apply {
                putExtras(ListUtils.bundleFromConfig(starterConfig))
                // With both flags, an instance already in the task has the activities above it
                // cleared and receives this intent instead of being recreated.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }

        fun startForResult(
            activity: Activity,
            starterConfig: LocationSearchActivityStarterConfig,
            requestCode: Int
        ) {
            activity.startActivityForResult(createIntent(activity, starterConfig), requestCode)
            // Called right after the start so the fade pair applies to this transition rather than
            // the default one.
            activity.overridePendingTransition(
                com.library.zomato.ordering.R.anim.location_fade_in,
                com.library.zomato.ordering.R.anim.location_fade_out
            )
        }
    }
}
