/*
 * Hosts FwUserProfileFragment under a toolbar titled with the profile string, adding it to the
 * root container on first creation.
 */
package com.library.tonguestun.faworderingsdk.user.view

import android.os.Bundle
import app.ui.base.ToolbarActivity
import com.library.tonguestun.faworderingsdk.R

class FwUserProfileActivity : ToolbarActivity() {
    /**
     * Remains null when the activity is recreated from saved state.
     */
    private var profileFragment: FwUserProfileFragment? = null
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        setupToolbar(getString(R.string.title_food_at_work_profile), true, 0, null)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would create a second copy.
        if (savedInstanceState == null) {
            profileFragment = supportFragmentManager.findFragmentByTag(
                FwUserProfileFragment.TAG
            ) as? FwUserProfileFragment ?: FwUserProfileFragment()
            profileFragment?.run {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.root,
                        this,
                        FwUserProfileFragment.TAG
                    )
                    .commit()
            }
        }
    }
}
