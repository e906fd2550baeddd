/*
 * Stores app rating details in preferences as a JSON string when run. A null details object writes
 * nothing.
 */
package app.orderrating

import user.profile.model.ConfirmationDialogData
import app.utils.BasePreferencesManager
import com.google.gson.Gson

internal class AppRatingDetailsSaver(private val details: ConfirmationDialogData?) : Runnable {
    override fun run() {
        details?.let {
            BasePreferencesManager.putString("APP_RATING_DETAILS_PREFERENCES_IDENTIFIER", Gson().toJson(details))
        }
    }
}
