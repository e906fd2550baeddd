package app.shortcut.api

import android.content.Context
import android.content.Intent

/**
 * The responsibility of [ShortcutClient] is to create the shortcut intents and provide the default icon.
 */

abstract class ShortcutClient {

    /**
     * created a [Intent] for @[trackingId] tracking Id
     * @param context the context of the activity
     * @param trackingId the tracking id of the shortcut
     * @param deeplink the deeplink of the shortcut
     * @return the intent of the shortcut
     */
    abstract fun createIntent(
        context: Context,
        trackingId: String,
        deeplink: String
    ): Intent


    /**
     * @return the drawable resource id of the default icon
     */
    abstract fun getDefaultIcon(): Int

}
