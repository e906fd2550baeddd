/*
 * Configures the history screen's header action button from emitted navigation header data. A null
 * emission, a missing header view or a missing button leaves the header untouched.
 */
package app.nutrition.history

import android.view.View
import androidx.lifecycle.Observer
import app.utils.ListUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.history.GenericOrderHistoryFragment
import com.zomato.ui.lib.atom.ZButton

class HeaderObserver<T>(val fragment: GenericOrderHistoryFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as NavigationHeaderData?)?.let { navigationHeaderData ->
            fragment.`_$_findCachedViewById`(R.id.header)?.let { headerView: View ->
                headerView.findViewById<ZButton?>(com.library.zomato.ordering.R.id.actionButton)?.let { actionButton ->
                    val buttonData = navigationHeaderData.rightButtons?.let { ListUtils.getSafely(it, 0) }
                    actionButton.updateVisibility(buttonData, com.zomato.ui.lib.R.dimen.dimen_0)
                    // A new listener is set on every emission, so taps always use the latest
                    // button data.
                    actionButton.setOnClickListener(
                        HeaderButtonClickListener(
                            buttonData,
                            this,
                            navigationHeaderData
                        )
                    )
                    // The button gets sushi_spacing_micro as top and bottom padding, with zero
                    // left and right padding.
                    val vMargin = ResourceHelper.getDimensionPixelOffset(com.library.zomato.ordering.R.dimen.sushi_spacing_micro)
                    actionButton.setPadding(0, vMargin, 0, vMargin)
                }
            }
        }
    }
}
