/*
 * Hosts the city picker. It reads a start-home flag from its launching intent, passes it to
 * FWSelectCityFragment as an argument, and adds that fragment only on first creation. When
 * destroyed, it clears the repository held by ValtaVoRepositoryProvider.
 */
package com.library.tonguestun.faworderingsdk.location.activity

import android.os.Bundle
import app.ui.base.ToolbarActivity
import app.location.repository.ValtaVoRepositoryProvider
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.location.selectcity.FWSelectCityFragment

internal class ValtaVoActivity : ToolbarActivity() {

    /**
     * Lazy, so the intent is read on first use inside onCreate; the flag defaults to false when
     * the extra is absent.
     */
    private val cityFragment by lazy {
        val shouldStartHomeActivity =
            intent.getBooleanExtra(SHOULD_START_HOME_ACTIVITY_BUNDLE_KEY, false)

        FWSelectCityFragment().apply {
            arguments = Bundle().apply {
                putBoolean(SHOULD_START_HOME_ACTIVITY_BUNDLE_KEY, shouldStartHomeActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        setDefaultToolbar()
        // Skipped on recreation, since the fragment manager restores the existing fragment and
        // adding again would create a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                // The city list is a bottom sheet (its peek height is set on the sheet), so it is shown as a dialog.
                .add(cityFragment, FWSelectCityFragment::class.java.simpleName)
                .commit()
        }
    }

    override fun onDestroy() {
        ValtaVoRepositoryProvider.repository = null
        super.onDestroy()
    }

    companion object {
        private const val SHOULD_START_HOME_ACTIVITY_BUNDLE_KEY = "SHOULD_START_HOME_ACTIVITY_BUNDLE_KEY"
    }
}
