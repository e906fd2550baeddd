/*
 * Renders each history Resource emission by pairing its status with the view model's request type.
 * Data fills or extends the adapter, errors show an overlay or a load-more error, and loading
 * clears the list or shows a load-more spinner. Request type ordinals other than 0 and 2 produce
 * no change.
 */
package app.nutrition.history

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.config.token.NetworkUtils
import app.snippet.style.SnippetStyle
import app.ui.EmptyStateIcons
import app.utils.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.history.GenericOrderHistoryFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ResourceObserver<T>(val fragment: GenericOrderHistoryFragment) :
    Observer<T> {

    override fun onChanged(t: T) {

        val resource = t as Resource<*>

        // Status ordinals: 0 = data loaded, 1 = error, 2 = loading.
        // Request type ordinals: 0 = full refresh, 2 = next page.
        when (resource.status.ordinal) {

            // Does nothing if the data is null. Otherwise the overlay is reset and load-more is
            // marked finished; a full refresh replaces the rows and a next-page load appends them.
            0 -> {
                (resource.data as List<UniversalRvData>?)?.let {
                    fragment.overlay?.setOverlayType(0)
                    fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                    when (fragment.viewModel.requestType.ordinal) {
                        0 -> fragment.adapter.replaceItems(it)
                        2 -> fragment.adapter.insertItems(it)
                    }
                }
            }

            // A failed full refresh draws an error overlay, while a failed next page only flags
            // load-more as errored and keeps the existing rows.
            1 -> {
                when (fragment.viewModel.requestType.ordinal) {
                    0 -> fragment.overlay?.let { overlay ->
                        val overlayData = overlay.data?.also { oData ->
                            oData.overlayType = 1
                            val snippetStyle = SnippetStyle()
                            val data = resource.message
                            // The sortOrder of the empty-state style is chosen by case: 0 when
                            // offline; 1 when online with a null or empty message; -1 with the
                            // empty-cart icon and the message as subtitle when online with a
                            // message, for example "No orders found".
                            if (NetworkUtils.isNetworkAvailable()) {
                                if (TextUtils.isEmpty(data)) {
                                    snippetStyle.sortOrder = 1
                                } else {
                                    snippetStyle.apply {
                                        sortOrder = -1
                                        setTitleResId(EmptyStateIcons.emptyCartIcon)
                                        subtitle = data ?: ResourceHelper.getString(R.string.nothing_here_yet)
                                    }
                                }
                            } else {
                                snippetStyle.sortOrder = 0
                            }
                            oData.setNoContentViewData(snippetStyle)
                        }
                        overlay.setItem(overlayData)
                    }
                    2 -> fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                }
            }

            // A full-refresh load clears the adapter before showing overlay type 3, so old rows
            // don't stay under the loader; a next-page load only starts the load-more indicator.
            2 -> {
                when (fragment.viewModel.requestType.ordinal) {
                    0 -> {
                        fragment.adapter.clear()
                        fragment.overlay?.setOverlayType(3)
                    }
                    2 -> fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                }
            }
        }
    }
}
