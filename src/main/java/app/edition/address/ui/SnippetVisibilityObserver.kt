/*
 * Shows the banner with new data, or hides it with GONE when the data is null, so that it takes no
 * layout space.
 */
package app.edition.address.ui

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.library.edition.address.views.EditionAddressFragment
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType2Data
import com.zomato.library.edition.misc.viewholders.ZEditionImageTextSnippetType2

class SnippetVisibilityObserver<T>(val fragment: EditionAddressFragment) : Observer<T> {
    override fun onChanged(data: T) {
        (data as EditionImageTextSnippetType2Data?)?.let {
            fragment.bannerView?.visibility = View.VISIBLE
            (fragment.bannerView as? ZEditionImageTextSnippetType2)?.apply {
                setData(it)
            }
        } ?: run {
            fragment.bannerView?.visibility = View.GONE
        }
    }
}
