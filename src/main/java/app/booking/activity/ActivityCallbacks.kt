/*
 * Callbacks a host exposes for tab selection, loading state, retry and launching an activity for a
 * result.
 */
package app.booking.activity

import android.content.Intent

interface ActivityCallbacks {
    fun onTabSelected(tab: Int)
    fun onLoadingChanged(loading: Boolean)
    fun onRetry()
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
