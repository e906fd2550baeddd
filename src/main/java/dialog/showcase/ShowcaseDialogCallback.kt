package dialog.showcase

import android.app.Dialog

/**
 * Hears the showcase dialog's life: the dialog once it is built, and the showcase once its content
 * is ready to show.
 */
interface ShowcaseDialogCallback {
    fun onDialogCreated(dialog: Dialog)

    fun onShowcaseReady()
}
