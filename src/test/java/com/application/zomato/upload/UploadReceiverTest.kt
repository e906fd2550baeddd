package com.application.zomato.upload

import android.app.NotificationManager
import android.content.ComponentName
import android.os.Looper
import app.eventbus.UploadActionHelper
import app.restaurant.photos.events.ReviewActionListener
import com.application.zomato.ServedApi
import com.application.zomato.data.UploadObjectWrapper
import com.library.zomato.ordering.restaurant.data.UploadObject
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

    @Test
    fun retryOnTheEarlierOfTwoFailedUploadsNotificationsPostsThatUploadsPhoto() {
        ServedApi(emptyMap()).use { api ->
            // two uploads of a photo the server already holds; the server doesn't take them, so each fails
            // and leaves its retry notification
            for ((id, photo) in listOf(32 to "12345", 33 to "67890")) {
                UploadActionHelper.retryUpload(UploadObjectWrapper().apply {
                    uploadId = id
                    restaurantId = 7
                    uploadObjects = arrayListOf(UploadObject().apply { photoId = photo; resId = 7 })
                })
                runStartedUpload()
            }
            // Retry on the first failure's notification posts that upload's photo again
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            notifications.getNotification(32).actions[0].actionIntent.send()
            runStartedUpload()
            val posts = api.requests.filter { "uploadrestaurantphotocomplete.json" in it }
            assertEquals(3, posts.size)
            assertTrue(posts.last(), "12345" in posts.last() && "67890" !in posts.last())
        }
    }

    /** Runs the started photo upload service, as the system does. */
    private fun runStartedUpload() {
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == UploadService::class.java.name }
        Robolectric.buildIntentService(UploadService::class.java, intent).create().get().onHandleIntent(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
