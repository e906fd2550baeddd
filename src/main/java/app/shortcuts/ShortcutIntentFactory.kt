/*
 * Builds the intent an app shortcut fires: a view action on the shortcut's deep link, with extras
 * that mark the source as "shortcuts" and carry the shortcut's tracking ID.
 */
package app.shortcuts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.shortcut.api.ShortcutClient

class ShortcutIntentFactory : ShortcutClient() {
    override fun createIntent(context: Context, trackingID: String, deepLink: String): Intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(deepLink)
    ).apply {
        putExtras(Bundle().apply {
            putString("source", "shortcuts")
            putString("shortcut_tracking_id", trackingID)
        })
    }

    override fun getDefaultIcon(): Int = 0
}
