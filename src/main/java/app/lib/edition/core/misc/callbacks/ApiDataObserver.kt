package app.lib.edition.core.misc.callbacks

import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.views.EditionWelveTro

/**
 * Hands the page's submit endpoint to the view model, which posts the form there.
 */
class ApiDataObserver(val sheet: EditionWelveTro) : Observer<EditionAPIData?> {
    override fun onChanged(data: EditionAPIData?) {
        sheet.viewModel.setApiData(data)
    }
}
