/*
 * Bundles an activity's request code, result code and optional Intent.
 */
package app.menucart.models

import android.content.Intent

data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
