package dialog.showcase

import android.content.Context
import android.content.DialogInterface
import android.view.View

/**
 * Once the dialog is on screen: its content (kept invisible while it was laid out) is shown, the
 * showcase's impression is tracked and the callback hears that the showcase is ready.
 */
class ShowcaseShowListener(
    private val trackingListener: ShowcaseTrackingListener,
    private val viewObject: ShowcaseViewObject,
    private val container: View?,
    private val callback: ShowcaseDialogCallback,
    private val context: Context
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        container?.visibility = View.VISIBLE
        trackingListener.trackClick(viewObject.showcaseData)
        callback.onShowcaseReady()
    }
}
