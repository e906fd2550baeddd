package app.edition.dashboard.listener

import androidx.lifecycle.Observer
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * Puts the dashboard's loading or error overlay over the page.
 */
class OverlayObserver(private val fragment: EditionDashboardFragment) : Observer<NitroOverlayData> {

    override fun onChanged(data: NitroOverlayData?) {
        data ?: return
        fragment.overlay?.setItem(data)
    }
}
