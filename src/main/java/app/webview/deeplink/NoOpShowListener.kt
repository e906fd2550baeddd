/*
 * Single shared dialog show listener whose callback ignores every dialog it receives.
 */
package app.webview.deeplink

import android.content.DialogInterface

object NoOpShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // <no-op>
    }
}
