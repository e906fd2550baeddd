/*
 * Dismisses the showcase dialog the holder currently has; with none held, a tap does nothing.
 */
package dialog.showcase

import android.view.View

/**
 * The close icon closes the dialog.
 */
class ShowcaseCloseClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        ShowcaseDialogHolder.dialog?.dismiss()
    }

    companion object {
        @JvmField
        val instance = ShowcaseCloseClickListener()
    }
}
