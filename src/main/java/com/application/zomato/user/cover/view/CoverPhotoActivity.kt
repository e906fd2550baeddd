/*
 * Hosts the cover photo picker. The activity sets a fixed "Cover photos" toolbar title and places
 * a CoverPhotoFragment in its container.
 */
package com.application.zomato.user.cover.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.ui.base.ToolbarActivity
import com.application.zomato.R

class CoverPhotoActivity : ToolbarActivity() {

    companion object {
        /** Opens the cover photo picker from the given screen (the profile's cover photo action). */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, CoverPhotoActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cover_photos)

        setupToolbarNoAction(findViewById<Toolbar>(R.id.toolbar), "Cover photos", true, 0)

        val fragmentTag = "CoverPhotoFragment"

        // After a recreation, the fragment restored under this tag is reused, so the container
        // never gets a second copy. Replace then swaps in whichever instance was chosen.
        val fragment = (supportFragmentManager.findFragmentByTag(fragmentTag) as? CoverPhotoFragment)
                ?: CoverPhotoFragment()

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment, fragmentTag)
        // commitAllowingStateLoss lets the commit go ahead even after the activity's state has
        // been saved.
        transaction.commitAllowingStateLoss()
    }
}
