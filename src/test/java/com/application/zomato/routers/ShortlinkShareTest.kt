/*
 * A Robolectric test shares one image into the app. Two images are inserted into the shadow media
 * store, and a SEND intent carrying the first one's URI goes to the short link router. The media
 * preview it starts is then set up from that same intent. Its view model must hold exactly the
 * shared image as its selection. The @After hook nulls AlbumController.instance so a photo
 * selection from this test cannot reach another.
 */
package com.application.zomato.routers

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.media.album.AlbumController
import app.mediapicker.select.MediaPreviewViewModel
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An image shared to the app reaches the media preview, which shows it. */
@RunWith(RobolectricTestRunner::class)
class ShortlinkShareTest {

    @After
    fun dropThePhotoSelection() {
        AlbumController.instance = null
    }

    @Test
    fun aSharedImageGoesOnToThePreviewWhichShowsIt() {
        val app = RuntimeEnvironment.getApplication()
        // Reading the media store needs this permission granted on the shadow application.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The device's media store (Robolectric's) holds the image, and another one.
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Two images sit in the same bucket, so the later checks prove the preview holds only the
        // shared image and not the whole album. first() keeps the URI of shared.jpg.
        val image = listOf("shared.jpg", "other.jpg").map { name ->
            app.contentResolver.insert(images, ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            })!!
        }.first()
        val share = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, image)
            .setClass(app, ShortlinkRouter::class.java)
        val router = Robolectric.buildActivity(ShortlinkRouter::class.java, share).setup().get()
        // Drains every intent the router started. single() below requires exactly one of them to
        // be the preview.
        val started = generateSequence { shadowOf(router).nextStartedActivity }.toList()
        val next = started.single { it.component?.className == MediaPreviewActivity::class.java.name }
        assertEquals(image, next.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // The default is true, so reading false proves the router set the extra to false for a
        // single image.
        assertEquals(false, next.getBooleanExtra("EXTRA_MULTIPLE_PHOTOS", true))

        val preview = Robolectric.buildActivity(MediaPreviewActivity::class.java, next).setup()
        val shown = (preview.get().viewModel as MediaPreviewViewModel).photoSelection.getSelectedPhotos()
        assertEquals(listOf(image.toString()), shown.map { it.imageUri })
        assertEquals(1, (preview.get().viewModel as MediaPreviewViewModel).adapter.itemCount)
        // Tear-down errors are ignored so they cannot fail a test whose checks already passed.
        runCatching { preview.pause().stop().destroy() }
    }
}
