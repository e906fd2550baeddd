package app.lib.edition.core.misc.callbacks

import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.views.EditionWelveTro
import edition.model.EditionFormValidationModel

/**
 * Scrolls to the row that failed validation and shows its error there.
 */
class FormValidationObserver(val sheet: EditionWelveTro) : Observer<EditionFormValidationModel> {
    override fun onChanged(data: EditionFormValidationModel) {
        val position = data.position?.toInt() ?: return
        sheet.recyclerView?.let { sheet.scrollAndAnimate(position, data.errorMessage, it) }
    }
}
