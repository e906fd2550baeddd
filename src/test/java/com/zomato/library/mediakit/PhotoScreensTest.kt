/*
 * Opens PhotosActivity with the extras the restaurant page's navigator gives. It checks that the
 * activity puts a PhotosParentFragment in fragment_container, forwards res_id and position as
 * arguments, and is not in the ORP flow.
 */
package com.zomato.library.mediakit

import android.content.Intent
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.zomato.library.mediakit.photos.photo.fragments.PhotosParentFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhotoScreensTest {

    @Test
    fun theRestaurantsPhotosPageHandsTheRestaurantToItsAlbums() {
        // As the restaurant page's navigator opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotosActivity::class.java)
            .putExtra("res_id", 12).putExtra("res_name", "Cafe").putExtra("res_locality_verbose", "Hauz Khas")
            .putExtra("res_thumb_image", "").putExtra("position", 2)
        val activity = Robolectric.buildActivity(PhotosActivity::class.java, intent).setup().get()
        // The !! fails the test if the container is empty.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        assertTrue(fragment is PhotosParentFragment)
        // res_id 12 and position 2 arrive unchanged from the intent extras.
        assertEquals(12, fragment.requireArguments().getInt("res_id"))
        assertEquals(2, fragment.requireArguments().getInt("position"))
        // isOrpFlow is false with these extras alone.
        assertFalse(activity.isOrpFlow)
    }
}
