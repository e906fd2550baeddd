package dialog.showcase

import android.app.Dialog
import android.view.View
import com.zomato.ui.android.utils.ViewUtils

/**
 * The showcase dialog that is current, shared by its listeners.
 */
object ShowcaseDialogHolder {

    var dialog: Dialog? = null

    /** Set when an action on the current dialog closed it, so its dismissal is not tracked. */
    var dismissedByAction = false

    /** The tallest the showcase image may be, in pixels. */
    var maxHeight = 0f

    /**
     * The image may take at most half the screen's height, leaving room for the bottom block and
     * the close icon.
     */
    fun adjustImageHeight() {
        maxHeight = ViewUtils.getScreenHeight() / 2f
    }

    fun findShowcaseView(id: Int): View? = dialog?.findViewById(id)
}
