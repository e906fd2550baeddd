/*
 * Dismiss listener that forwards every dismissal to onClose on the fragment's listener2, whatever
 * the outcome; if listener2 is null, nothing happens.
 */
package app.webview.deeplink

import android.content.DialogInterface
import android.graphics.Bitmap
import com.application.zomato.red.webview.GoldWebViewFragment
import dialog.listeners.ShowcaseParams

class WebViewDismissListener(
    val fragment: GoldWebViewFragment,
    bitmap: Bitmap?,
    bundle: ShowcaseParams
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.listener2?.onClose()
    }

}
