/*
 * Grants storage permissions, inserts two JPEG rows into the media store, opens
 * WriteReviewActivity as the restaurant page does, and checks that the gallery row shows one tile
 * per image. The @After hook clears the AlbumController singleton so the photo library does not
 * carry into other tests.
 */
package com.zomato.library.garsario.reviews.writereview

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.album.AlbumController
import com.application.zomato.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The write review page's row of the phone's photos. */
@RunWith(RobolectricTestRunner::class)
class WriteReviewGalleryRowTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun dropThePhotoLibrary() {
        AlbumController.instance = null
    }

    @Test
    fun withStoragePermissionTheRowShowsThePhonesPhotos() {
        // Granted before the activity is built so its gallery can read the media store.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the phone's media store holds two images
        for (name in listOf("a.jpg", "b.jpg")) {
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            })
        }
        // as the restaurant page starts it
        val intent = Intent(app, WriteReviewActivity::class.java).putExtra("res_id", 5).putExtra("user_rating", 4.0)
            .putExtra("user_review_id", 0).putExtra("trigger_page", "restaurant_page")
        val controller = Robolectric.buildActivity(WriteReviewActivity::class.java, intent).setup()
        try {
            val activity = controller.get()
            // Runs everything posted to the main looper before the row is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.gallery_container).visibility)
            val row = activity.findViewById<RecyclerView>(R.id.photos_recyclerview)
            // Measuring and laying out the row by hand at 1080 by 400 pixels makes it attach child
            // views, so childCount counts tiles; both tiles must fit in that width for the count
            // to reach 2.
            row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            row.layout(0, 0, 1080, 400)
            // a tile for each of the two photos
            assertEquals(2, row.childCount)
        } finally {
            // Teardown errors are swallowed, so only the assertions decide the result.
            runCatching { controller.pause().stop().destroy() }
        }
    }
}
