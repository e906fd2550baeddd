/*
 * Launches the location search screen from a starter config in one of four ways: as an intent
 * only, started directly, started for a result with a request code, or started from a fragment
 * with a request code.
 */
package app.location.search

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig

interface LocationSearchStarter {

    fun createIntent(context: Activity, config: LocationSearchActivityStarterConfig): Intent

    fun start(context: Activity, config: LocationSearchActivityStarterConfig)

    fun startForResult(context: Activity, config: LocationSearchActivityStarterConfig, requestCode: Int)

    fun startForFragment(fragment: Fragment, config: LocationSearchActivityStarterConfig, requestCode: Int)
}
