/*
 * Extends ActivityCallbacks with delivery of activity results and a cancel hook.
 */
package app.booking.activity

import android.content.Intent

interface ActivityResultCallbacks : ActivityCallbacks {
    fun handleResult(requestCode: Int, data: Intent?)
    fun onCancel()
}
