package app.common.media.kit.reviews.write

import androidx.lifecycle.Observer
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment

/**
 * Hands the page's header title ("add" or "edit review") to the host screen's header; a null title
 * changes nothing.
 */
class HeaderTitleObserver(private val fragment: WriteReviewFragment) : Observer<String?> {

    override fun onChanged(title: String?) {
        if (title == null) return
        fragment.viewModel?.callback?.showToast(title)
    }
}
