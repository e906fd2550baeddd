package app.edition.dashboard.listener

import androidx.lifecycle.Observer
import com.zomato.library.edition.dashboard.models.EditionDashboardCardBoxModel
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment

/**
 * Shows the card's info box from the summary; a null box leaves the shown one.
 */
class CardSectionObserver(private val fragment: EditionDashboardFragment) : Observer<EditionDashboardCardBoxModel?> {

    override fun onChanged(data: EditionDashboardCardBoxModel?) {
        data ?: return
        fragment.cardSnippet?.setInfoBoxData(data)
    }
}
