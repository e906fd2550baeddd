package dialog.showcase

import android.view.View

/**
 * A tap outside the showcase's content closes the dialog.
 */
class ShowcaseDismissClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        ShowcaseDialogHolder.dialog?.dismiss()
    }

    companion object {
        @JvmField
        val instance = ShowcaseDismissClickListener()
    }
}
