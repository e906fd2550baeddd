package app.edition.dashboard.listener

import androidx.lifecycle.Observer
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.lib.data.text.TextData

/**
 * Hands the dashboard's title to the host screen, which shows it in its toolbar.
 */
class PageTitleObserver(private val fragment: EditionDashboardFragment) : Observer<TextData?> {

    override fun onChanged(title: TextData?) {
        title ?: return
        fragment.interaction?.bindText(title)
    }
}
