package com.zomato.library.mediakit.photos.photo

import android.os.Bundle
import android.view.View
import app.media.photos.BackPressClickListener
import app.media.photos.SelectMediaClickListener
import app.ui.base.BaseActivity
import com.zomato.library.mediakit.R
import com.zomato.library.mediakit.photos.photo.fragments.PhotosParentFragment

/**
 * A restaurant's photo albums: the page header (back, name and locality that the albums fragment
 * fills, add photo) above a PhotosParentFragment, which gets the intent's extras (res_id, res_name,
 * res_locality_verbose, res_thumb_image, position, photo_type) as its arguments.
 */
class PhotosActivity : BaseActivity() {

    /** Opened inside the restaurant page's flow, which keeps its own header: the page header is then left as it is. */
    var isOrpFlow = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photos)
        val extras = intent?.extras ?: Bundle()
        isOrpFlow = extras.getBoolean("is_orp_flow", false)
        findViewById<View>(R.id.back_icon).setOnClickListener(BackPressClickListener(this))
        // The picker gets a copy of the restaurant extras, so the upload knows its restaurant.
        findViewById<View>(R.id.add_photo_container).setOnClickListener(SelectMediaClickListener(this, Bundle(extras)))
        // After a restore the fragment manager brings back the existing fragment.
        if (savedInstanceState == null) {
            val fragment = PhotosParentFragment()
            fragment.arguments = extras
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
    }
}
