/*
 * Opens MerchantPhotosActivity with a two-photo album in the photo_album extra and checks that the
 * PhotoFragment it hosts receives res_id and lists one item per photo.
 */
package com.zomato.library.mediakit.photos

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.mediakit.R
import com.zomato.library.mediakit.photos.photo.MerchantPhotosActivity
import com.zomato.library.mediakit.photos.photo.fragments.PhotoFragment
import com.zomato.zdatakit.restaurantModals.PhotoAlbum
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MerchantPhotosActivityTest {

    @Test
    fun theMerchantAlbumListsItsPhotos() {
        // Array(2) builds two containers with ids p0 and p1 and matching local URLs, spread into
        // an ArrayList.
        val photos = arrayListOf(*Array(2) { i ->
            ZPhotoDetails.Container().apply { photoDetails = ZPhotoDetails().apply { id = "p$i"; url = "http://localhost/p$i.jpg" } }
        })
        // The total count 2 equals the list's size.
        val album = PhotoAlbum().apply { setPhotos(photos); setTotalPhotoCount(2); setName("Food") }
        // The extras the album list puts when it opens an album.
        val intent = Intent(RuntimeEnvironment.getApplication(), MerchantPhotosActivity::class.java)
            .putExtra("res_id", 7).putExtra("res_name", "Cafe").putExtra("res_locality_verbose", "Hauz Khas")
            .putExtra("res_thumb_image", "").putExtra("position", 0).putExtra("photo_album", album)
        val activity = Robolectric.buildActivity(MerchantPhotosActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // The cast throws if another fragment sits in the container, failing the test.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.merchant_photo_fragment_container) as PhotoFragment
        assertEquals(7, fragment.requireArguments().getInt("res_id"))
        // The fragment's root view must be the RecyclerView itself, and its adapter holds one item
        // per album photo, 2 here.
        assertEquals(2, (fragment.requireView() as RecyclerView).adapter!!.itemCount)
    }
}
