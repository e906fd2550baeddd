/*
 * Hooks app startup through a ContentProvider: Android creates providers before
 * Application.onCreate, so this onCreate starts the cold start trace and turns on Crashlytics
 * collection early. The data methods hold no content: queries and inserts return null, and deletes
 * and updates report zero rows.
 */
package com.zomato.commons.perftrack

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.perf.TraceManager

class AppInitTrackProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // Start the cold start trace as soon as the provider is created
        TraceManager.startTrace("app_cold_start")
        // Enable Crashlytics data collection.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Returning true reports that the provider loaded successfully, so startup continues
        // normally.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        // Every URI gets the same type, because the provider holds no content to tell apart.
        return "text/plain"
    }
}
