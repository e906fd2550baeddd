package app.edition.dashboard.listener

import androidx.lifecycle.Observer
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.form.models.EditionCreditLimitData

/**
 * Shows the dashboard's card; a null card (a load that has not succeeded) leaves the card shown.
 */
class CreditLimitObserver(private val fragment: EditionDashboardFragment) : Observer<EditionCreditLimitData?> {

    override fun onChanged(data: EditionCreditLimitData?) {
        data ?: return
        fragment.cardSnippet?.setCardData(data)
    }
}
