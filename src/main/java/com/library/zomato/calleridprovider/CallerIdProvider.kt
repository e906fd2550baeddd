/*
 * Answers contact-directory and phone-lookup queries, building one-row cursors from a local
 * masked-number database. onCreate must run first because it builds the URI matcher from the
 * package name and an authority resource. query then branches on the matched code: code 1
 * describes the directory itself, and code 2 looks up one number and sends an analytics event when
 * a record is found. Unknown URIs, a missing context, a missing record and any exception all yield
 * null, and exceptions are logged first. insert and getType return null, and update and delete
 * return 0.
 */
package com.library.zomato.calleridprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import app.analytics2.AnalyticsEvent
import app.contacts.provider.PhoneLookupUriMatcher
import com.library.zomato.calleridprovider.db.CalleridDb
import com.zomato.commons.logging.ZCrashLogger

/**
 * CallerIdProvider serves as the data store for communicating masked number information for each caller.
 */
class CallerIdProvider : ContentProvider() {

    /**
     * Set in onCreate; if query runs before that, the access throws, and the catch in query logs
     * the error and returns null.
     */
    lateinit var uriMatcher: PhoneLookupUriMatcher

    override fun onCreate(): Boolean {
        val context = context ?: return false
        // The authority is the package name, a dot, then the resource string, so it differs for
        // each app package.
        val authority = context.packageName + "." + context.getString(R.string.zomato_callerid_authority)
        uriMatcher = PhoneLookupUriMatcher(authority)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        try {
            when (uriMatcher.match(uri)) {
                // Directory description
                1 -> {
                    val syncAuthority = context?.getString(R.string.zomato_callerid_authority) ?: ""
                    val directoryName = context?.getString(R.string.callerid_directory_name) ?: ""
                    val cursor = MatrixCursor(projection)
                    // Builds one value per requested column in projection order, so the row lines
                    // up with the cursor's columns; any unrecognised column gets null.
                    projection?.map {
                        when (it) {
                            ContactsContract.Directory.ACCOUNT_TYPE -> directoryName
                            ContactsContract.Directory.DISPLAY_NAME -> directoryName
                            ContactsContract.Directory.ACCOUNT_NAME -> syncAuthority
                            // Stores the resource id number, not its text.
                            ContactsContract.Directory.TYPE_RESOURCE_ID -> R.string.callerid_directory_name
                            ContactsContract.Directory.EXPORT_SUPPORT -> ContactsContract.Directory.EXPORT_SUPPORT_SAME_ACCOUNT_ONLY
                            ContactsContract.Directory.SHORTCUT_SUPPORT -> ContactsContract.Directory.SHORTCUT_SUPPORT_NONE
                            else -> null
                        }
                    }?.let { cursor.addRow(it) }
                    return cursor
                }
                // Phone number lookup
                2 -> {
                    val context = context ?: return null
                    // The number is the second path segment; a URI with fewer segments throws, and
                    // the catch turns that into null.
                    val number = uri.pathSegments[1]
                    // With no stored record no cursor is built, and null reports no match.
                    val maskedNumberModel = CalleridDb.getDatabase(context).numberDao().getMaskedNumber(number) ?: return null
                    val valetName = context.getString(R.string.callerid_valet_display_name)
                    val workLabel = context.getString(R.string.phone_type_work)
                    val cursor = MatrixCursor(projection)
                    projection?.map {
                        when (it) {
                            ContactsContract.PhoneLookup.DISPLAY_NAME -> valetName
                            ContactsContract.PhoneLookup.LABEL -> workLabel
                            // The _ID column carries the stored number.
                            ContactsContract.PhoneLookup._ID -> maskedNumberModel.number
                            else -> null
                        }
                    }?.let { cursor.addRow(it) }
                    // The event is sent only after a successful lookup and is tagged with the
                    // record's provider.
                    val event = AnalyticsEvent.builder()
                    event.eventName = "callerid_lookup"
                    event.variable2 = maskedNumberModel.provider
                    event.send()
                    return cursor
                }
                else -> return null
            }
        } catch (e : Exception) {
            // Every failure in either branch ends here, so callers see null rather than an
            // exception.
            ZCrashLogger.logException(e)
            return null
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
