package dialog.showcase

import android.content.DialogInterface

/**
 * A dismissal that no action on the dialog caused is tracked; the holder then lets go of the
 * dialog.
 */
class ShowcaseDismissListener(
    private val trackingListener: ShowcaseTrackingListener,
    private val viewObject: ShowcaseViewObject
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        if (!ShowcaseDialogHolder.dismissedByAction) {
            trackingListener.trackImpression(viewObject.showcaseData)
        }
        if (ShowcaseDialogHolder.dialog === dialog) {
            ShowcaseDialogHolder.dialog = null
        }
    }
}
