/*
 * Checks that the album picker binds its view model's adapter as the root RecyclerView's adapter,
 * and that the adapter's count follows the albums in the shared AlbumController. The controller
 * singleton is fetched before the activity is built, so the screen finds it. The test then
 * replaces the controller's album map and notifies a state change, and the teardown clears the
 * singleton.
 */
package com.zomato.library.mediakit.photos.photos.view

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.media.album.AlbumController
import app.media.album.AlbumItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The album picker that the media picker's album title opens. */
@RunWith(RobolectricTestRunner::class)
class SelectAlbumScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun dropThePhotoSelection() {
        AlbumController.instance = null
    }

    @Test
    fun thePickerListsTheLoadedAlbums() {
        val controller = AlbumController.getInstance(app, null)
        val activity = Robolectric.buildActivity(SelectAlbumActivity::class.java, Intent(app, SelectAlbumActivity::class.java)).setup().get()
        assertFalse(activity.isFinishing)
        // Runs whatever setup posted to the main looper before the adapter is compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(activity.viewModel.adapter, (activity.binding.root as RecyclerView).adapter)

        // Two albums, in insertion order since a LinkedHashMap keeps it; only the second value of
        // each entry is read by the assertion below, through the item count.
        controller.albumsByKey = linkedMapOf("All photos" to AlbumItem("All photos", "content://media/external/images/media/2", 2),
            "Camera" to AlbumItem("Camera", "content://media/external/images/media/2"))
        controller.notifyStateChanged(1)
        // The count is read straight after the notify, with no looper idle between them.
        assertEquals(2, activity.viewModel.adapter.itemCount)
    }
}
