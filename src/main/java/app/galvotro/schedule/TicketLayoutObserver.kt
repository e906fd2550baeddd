package app.galvotro.schedule

import androidx.lifecycle.Observer
import app.ui.base.ToolbarActivity
import com.application.zomato.galvotro.v2.ZLTicketPageFragment

/**
 * A ticket page that opens with an info header (the purchase confirmation) shows the header flush
 * under the toolbar, so the toolbar's elevation is dropped; without one it is kept.
 */
class TicketLayoutObserver(private val fragment: ZLTicketPageFragment) : Observer<Boolean?> {
    override fun onChanged(hasInfoHeader: Boolean?) {
        hasInfoHeader ?: return
        (fragment.activity as? ToolbarActivity)?.setToolbarElevation(!hasInfoHeader)
    }
}
