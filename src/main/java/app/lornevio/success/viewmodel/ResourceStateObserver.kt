/*
 * Mirrors a loading resource onto the success fragment's list and overlay. Each value is treated
 * as a Resource. Loading clears the adapter, success swaps in the returned items, and error fills
 * the overlay's no-content view from the message and the network state.
 */
package app.lornevio.success.viewmodel

import android.text.TextUtils
import app.snippet.style.SnippetStyle
import app.ui.EmptyStateIcons
import app.utils.ResourceUtils
import app.config.token.NetworkUtils
import com.application.zomato.R
import com.application.zomato.lorneVio.success.LorneVioSuccessFragment
import com.zomato.commons.network.Resource
import androidx.lifecycle.Observer

class ResourceStateObserver<T>(private val fragment: LorneVioSuccessFragment) : Observer<T> {
    override fun onChanged(it: T?) {
        (it as Resource<*>?)?.let {
            // A null value or a null status is ignored.
            when (it.status ?: return) {
                Resource.Status.SUCCESS -> {
                    // SUCCESS expects non-null list data, and the !! throws if it is absent.
                    @Suppress("UNCHECKED_CAST")
                    val list = it.data!! as List<Nothing>
                    fragment.overlay.setOverlayType(0)
                    fragment.adapter.replaceItems(list)
                }
                Resource.Status.ERROR -> {
                    val message = it.message
                    val errorData =
                        fragment.overlay.data?.apply {
                            setOverlayType(1)
                            val noContentViewData =
                                SnippetStyle().apply {
                                    // Offline gives sortOrder 0. Online with an empty message
                                    // gives 1. Online with a message gives -1, plus the empty-cart
                                    // icon and the message as subtitle.
                                    if (NetworkUtils.isNetworkAvailable()) {
                                        if (TextUtils.isEmpty(message))
                                            sortOrder = 1
                                        else {
                                            sortOrder = -1
                                            titleRes = EmptyStateIcons.emptyCartIcon
                                            subtitle = message
                                                ?: ResourceUtils.getString(R.string.nothing_here_yet)
                                        }
                                    } else {
                                        sortOrder = 0
                                    }
                                }
                            setNoContentViewData(noContentViewData)
                        }
                    fragment.overlay.setItem(errorData)
                }
                Resource.Status.LOADING -> {
                    // The list is cleared first, so rows from an earlier success are gone while
                    // the overlay shows type 2.
                    fragment.adapter.clear()
                    fragment.overlay.setOverlayType(2)
                }
            }
        }
    }
}
