/*
 * Queries the caller id content provider through the app's content resolver, as a contacts app
 * would, covering its directory listing and its phone lookup. The two directory tests read the
 * first directory row's name, account and type label. The lookup test first inserts one masked
 * number into the caller id database, then queries a stored and an unstored number on a worker
 * thread.
 */
package com.library.zomato.calleridprovider

import android.net.Uri
import android.provider.ContactsContract
import com.library.zomato.calleridprovider.db.CalleridDb
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CallerIdProviderTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theDeclaredDirectoryDescribesItself() {
        val projection = arrayOf(ContactsContract.Directory.DISPLAY_NAME, ContactsContract.Directory.ACCOUNT_NAME)
        // Columns are read by position, so index 0 is the display name and index 1 the account
        // name, in projection order.
        context.contentResolver.query(Uri.parse("content://com.application.zomato.callerid/directories"), projection, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("Delivery partners", it.getString(0))
            assertEquals("callerid", it.getString(1))
        }
    }

    @Test
    fun theDirectoryTypeIsTheLabelResourceTheContactsAppShows() {
        // The contacts app reads the type as an int resource id and resolves it in this package to the label it shows.
        val projection = arrayOf(ContactsContract.Directory.DISPLAY_NAME, ContactsContract.Directory.TYPE_RESOURCE_ID)
        context.contentResolver.query(Uri.parse("content://com.application.zomato.callerid/directories"), projection, null, null, null)!!.use {
            it.moveToFirst()
            val typeLabel = it.getInt(it.getColumnIndexOrThrow(ContactsContract.Directory.TYPE_RESOURCE_ID))
            // The id must equal the callerid_directory_name resource exactly, and the next line
            // checks that this resource resolves to the directory's display name.
            assertEquals(R.string.callerid_directory_name, typeLabel)
            assertEquals("Delivery partners", context.packageManager.getResourcesForApplication(context.packageName).getString(typeLabel))
        }
    }

    @Test
    fun aLookupNamesOnlyStoredMaskedNumbers() {
        // runBlocking waits for the suspending insert to finish before any lookup runs; the lookup
        // below expects "Delivery partner" as the name, not either label stored with the number.
        runBlocking { CalleridDb.getDatabase(context).numberDao().insertAll(listOf(CalleridDb.MaskedNumber("+911234567890", "rider", "valet"))) }
        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID)
        // The host asks a directory provider off the main thread, where the database may be read.
        fun lookup(number: String) = Executors.newSingleThreadExecutor().submit<List<String>?> {
            // The number is the last path segment; the lambda yields null only when query returns
            // no cursor, since any returned cursor is read at its first row.
            context.contentResolver.query(Uri.parse("content://com.application.zomato.callerid/phone_lookup/$number"), projection, null, null, null)
                ?.use { c -> c.moveToFirst(); listOf(c.getString(0), c.getString(1)) }
        }.get()
        // For a stored number the row gives the display name and, in the _ID column, the number
        // itself.
        assertEquals(listOf("Delivery partner", "+911234567890"), lookup("+911234567890"))
        // An unstored number must produce no cursor at all.
        assertNull(lookup("+919999999999"))
    }
}
