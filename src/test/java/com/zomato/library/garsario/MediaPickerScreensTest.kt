/*
 * Tests for the photo picker and preview screens. Without storage permission the picker stays open
 * showing custom_button; with both storage permissions granted before launch, it shows its content
 * layout and hides that button. The preview reads picked photos from the AlbumController
 * singleton, so its test seeds one photo first, and the @After hook clears the singleton for the
 * next test.
 */
package com.zomato.library.garsario

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.media.album.AlbumController
import app.mediapicker.select.MediaPreviewViewModel
import com.application.zomato.R
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The photo picker and the preview of the picked photos. */
@RunWith(RobolectricTestRunner::class)
class MediaPickerScreensTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun dropThePhotoSelection() {
        AlbumController.instance = null
    }

    @Test
    fun thePickerAsksForTheStoragePermissionFirst() {
        val intent = Intent(context, SelectMediaActivity::class.java).putExtra("source", SelectMediaSource.PHOTO_UPLOAD)
        val activity = Robolectric.buildActivity(SelectMediaActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.custom_button)!!.visibility)
    }

    @Test
    fun withTheStoragePermissionThePickerShowsThePhotosNotTheGrantButton() {
        // The permissions are granted before the activity is built, so they are already in place
        // while it starts.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(context, SelectMediaActivity::class.java).putExtra("source", SelectMediaSource.PHOTO_UPLOAD)
        val activity = Robolectric.buildActivity(SelectMediaActivity::class.java, intent).setup().get()
        // isShown needs the layout and every ancestor visible and attached, a stronger check than
        // visibility alone.
        assertTrue(activity.binding.contentLayout.isShown)
        assertFalse(activity.findViewById<View>(R.id.custom_button)!!.isShown)
    }

    @Test
    fun thePreviewShowsThePickedPhotosWithACaptionField() {
        // Creates the shared AlbumController and selects one photo in it before the preview
        // starts.
        AlbumController.getInstance(context, null).toggleSelection(Photo("content://media/external/images/media/1"))
        val intent = Intent(context, MediaPreviewActivity::class.java).putExtra("EXTRA_MULTIPLE_PHOTOS", true)
            .putExtra("source", SelectMediaSource.EXTERNAL_PHOTO_SHARE)
        val activity = Robolectric.buildActivity(MediaPreviewActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // One selected photo gives exactly one adapter item.
        assertEquals(1, (activity.viewModel as MediaPreviewViewModel).adapter.itemCount)
        // The caption field et_final must exist.
        assertNotNull(activity.findViewById<TextView>(R.id.et_final))
    }
}
