/*
 * Drives the app from its splash screen to the caller id lookup. A served API answers the rider
 * numbers request, and the splash queues unique work under the worker's tag. The test starts that
 * work by its id and waits until a positive last sync time is stored. It then asks the content
 * provider for a served number and an unserved one.
 */
package com.library.zomato.calleridprovider

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.application.zomato.ServedApi
import com.application.zomato.activities.Splash
import com.library.zomato.calleridprovider.workers.RiderNumberSyncWorker
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start queues the rider number sync, whose numbers the phone's caller id lookup then names. */
@RunWith(RobolectricTestRunner::class)
class RiderNumberSyncTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Numbers are served bare with country code IN, and the lookups expect them under +91, so
     * 8045671122 is looked up as +918045671122.
     */
    private val server = ServedApi(mapOf("/order/rider_numbers" to """{"status":"success","data":{"providers":[
        {"name":"valet co","directory":[{"numbers":["8045671122","8045671133"],"type":"valet","country_code":"IN"}]}]}}"""))

    /**
     * The server is built per test instance in the field initialiser and closed after each test.
     */
    @After
    fun close() = server.close()

    /** The phone's lookup of [number] in the app's contacts directory (asked off the main thread, as the host does). */
    private fun lookup(number: String) = Executors.newSingleThreadExecutor().submit<String?> {
        // The authority is built from the package name, so it follows the application id under
        // test.
        app.contentResolver.query(Uri.parse("content://${app.packageName}.callerid/phone_lookup/$number"),
            arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)?.use { it.moveToFirst(); it.getString(0) }
    }.get()

    @Test
    fun theStartQueuesTheRiderNumberSyncWhoseNumbersTheLookupNames() {
        // The uid is stored and committed before the splash is built, so it is present when the
        // start-up code runs.
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).commit()
        Robolectric.buildActivity(Splash::class.java).setup()
        // Runs the main looper's tasks for one second of test clock, so work posted by the splash
        // gets to queue the sync.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // single() fails the test unless exactly one work item exists under that unique name.
        val queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RiderNumberSyncWorker.TAG).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, queued.state)
        // The device is online: the queued work runs.
        WorkManagerImpl.getInstance(app).startWork(queued.id.toString())
        val prefs = app.getSharedPreferences("application_settings", Context.MODE_PRIVATE)
        // The lambda yields null while the stored sync time is missing or 0 and a value once it is
        // positive; the lookups run only after that.
        server.waitFor { prefs.getLong("last_directory_sync", 0).takeIf { it > 0 } }

        assertEquals("Delivery partner", lookup("+918045671122"))
        // A number in the same range that was not served stays unnamed.
        assertNull(lookup("+918045679999"))
    }
}
