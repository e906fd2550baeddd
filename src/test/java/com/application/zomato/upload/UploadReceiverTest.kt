package com.application.zomato.upload

import android.content.ComponentName
import android.os.Looper
import app.eventbus.UploadActionHelper
import app.restaurant.photos.events.ReviewActionListener
import com.application.zomato.data.UploadObjectWrapper
import com.library.zomato.ordering.restaurant.data.UploadObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UploadReceiverTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aFailedPhotoUploadReachesTheReceiverAndItsListeners() {
        assertNotNull(app.packageManager.getReceiverInfo(ComponentName(app, UploadBroadcastReciever::class.java), 0))
        val finished = ArrayList<Boolean>()
        val listener = object : ReviewActionListener {
            override fun onItemEvent(eventType: Int, uniqueId: Int, url: String?, extra: Any?) {}
            override fun onItemUpdated(action: Int, uniqueId: Int, id: Int, sender: Any?, spaceState: Int, isSignedOut: Boolean, token: String?) {
                if (action == 200 && spaceState == 32) finished.add(isSignedOut)
            }
        }
        // a photo the server already holds (only its id is sent); the server is not running, so it fails
        val photo = UploadObject().apply { photoId = "12345"; resId = 7 }
        val wrapper = UploadObjectWrapper().apply {
            uploadId = 32
            restaurantId = 7
            uploadObjects = arrayListOf(photo)
        }
        UploadActionHelper.addListener(listener)
        try {
            // the retry of a failed upload starts the photo upload service
            UploadActionHelper.retryUpload(wrapper)
            val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == UploadService::class.java.name }
            val service = Robolectric.buildIntentService(UploadService::class.java, intent).create().get()
            service.onHandleIntent(intent)
            shadowOf(Looper.getMainLooper()).idle()
            // the receiver reports the batch as finished without success, and the upload is no longer pending
            assertEquals(listOf(false), finished)
            assertFalse(UploadActionHelper.pendingUploadIds.contains(32))
        } finally {
            UploadActionHelper.removeListener(listener)
        }
    }
}
