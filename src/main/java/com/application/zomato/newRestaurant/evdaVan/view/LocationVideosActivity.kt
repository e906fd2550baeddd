/*
 * Hosts LocationVideosFragment in the root container, below the default toolbar.
 */
package com.application.zomato.newRestaurant.evdaVan.view

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.ui.base.TrackedActivity
import com.application.zomato.R

class LocationVideosActivity : TrackedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_videos)
        setDefaultToolbar()
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing fragment, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = LocationVideosFragment()
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.root, fragment)
            transaction.commit()
        }
    }
}
