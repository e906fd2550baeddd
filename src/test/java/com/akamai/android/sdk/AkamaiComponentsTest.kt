/*
 * Checks the SDK's manifest-declared components under Robolectric. The content provider,
 * registered under the package name plus ".AnaContentProvider", must match the contract's
 * AUTHORITY and store and return a user event row. The broadcast receiver must be declared for
 * power-connected and wifi state-change broadcasts.
 */
package com.akamai.android.sdk

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import com.akamai.android.sdk.db.AnaContentProvider
import com.akamai.android.sdk.db.AnaProviderContract
import com.akamai.android.sdk.internal.AnaBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AkamaiComponentsTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theProviderStoresAndReturnsUserEventsUnderThePackagesAuthority() {
        val authority = app.packageName + ".AnaContentProvider"
        // Registers the provider under this authority so content resolver calls on it reach the
        // provider.
        Robolectric.setupContentProvider(AnaContentProvider::class.java, authority)
        // URIs built from the contract only reach the provider if its AUTHORITY equals the
        // registered one.
        assertEquals(authority, AnaProviderContract.AUTHORITY)

        val uri = Uri.parse("content://$authority/userevents")
        app.contentResolver.insert(uri, ContentValues().apply {
            put(AnaProviderContract.UserEvents.NAME, "app_open")
            put(AnaProviderContract.UserEvents.START_TIME, 1000L)
            put(AnaProviderContract.UserEvents.STOP_TIME, 2000L)
        })
        app.contentResolver.query(uri, null, null, null, null)!!.use { cursor ->
            assertEquals(1, cursor.count)
            cursor.moveToFirst()
            assertEquals("app_open", cursor.getString(cursor.getColumnIndexOrThrow(AnaProviderContract.UserEvents.NAME)))
        }
    }

    @Test
    fun theReceiverIsRegisteredForChargingAndWifiChanges() {
        for (action in listOf(Intent.ACTION_POWER_CONNECTED, "android.net.wifi.STATE_CHANGE")) {
            // setPackage limits the query to this app's own receivers.
            val found = app.packageManager.queryBroadcastReceivers(Intent(action).setPackage(app.packageName), 0)
            // The action string is the assertion message, so a failure names the broadcast that
            // lacked the receiver.
            assertTrue(action, found.any { it.activityInfo.name == AnaBroadcastReceiver::class.java.name })
        }
    }
}
