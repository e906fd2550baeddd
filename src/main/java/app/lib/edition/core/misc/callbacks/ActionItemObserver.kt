package app.lib.edition.core.misc.callbacks

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayHelper
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.views.EditionWelveTro

/**
 * Runs the action that the server answers a submitted form with, while the sheet is added and its
 * activity alive.
 */
class ActionItemObserver(val sheet: EditionWelveTro) : Observer<EditionActionItemData?> {
    override fun onChanged(data: EditionActionItemData?) {
        data ?: return
        val activity = sheet.takeIf { it.isAdded }?.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            EditionOverlayHelper.handleActionItem(activity, data)
        }
    }
}
