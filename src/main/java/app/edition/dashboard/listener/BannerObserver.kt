package app.edition.dashboard.listener

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import edition.model.EditionGenericBannerData

/**
 * Shows the summary's banner, or hides the banner when the summary has none; the bottom sheet's
 * peek is measured again once the banner has been laid out.
 */
class BannerObserver(private val fragment: EditionDashboardFragment) : Observer<EditionGenericBannerData?> {

    override fun onChanged(data: EditionGenericBannerData?) {
        val banner = fragment.banner ?: return
        banner.setData(data)
        banner.visibility = if (data == null) View.GONE else View.VISIBLE
        banner.post(ReloadDashboardRunnable(fragment))
    }
}
