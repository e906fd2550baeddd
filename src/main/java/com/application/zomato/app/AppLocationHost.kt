package com.application.zomato.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.common.ListUtils
import app.location.core.LocationContextProvider
import app.location2.ZomatoLocationManager
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity

/**
 * The app as the location controller's host: its context, the app's location manager for every
 * role, and the location search screen, opened with its starter config under "config".
 */
class AppLocationHost(context: Context) : LocationContextProvider {

    override val applicationContext: Context = context.applicationContext ?: context

    override fun createLocationManager(): BaseLocationManager = ZomatoLocationManager

    override fun createIntent(context: Activity, config: LocationSearchActivityStarterConfig): Intent =
        Intent(context, LocationSearchActivity::class.java).putExtras(ListUtils.bundleFromConfig(config))

    override fun start(context: Activity, config: LocationSearchActivityStarterConfig) {
        context.startActivity(createIntent(context, config))
    }

    override fun startForResult(context: Activity, config: LocationSearchActivityStarterConfig, requestCode: Int) {
        context.startActivityForResult(createIntent(context, config), requestCode)
    }

    override fun startForFragment(fragment: Fragment, config: LocationSearchActivityStarterConfig, requestCode: Int) {
        fragment.startActivityForResult(createIntent(fragment.requireActivity(), config), requestCode)
    }
}
