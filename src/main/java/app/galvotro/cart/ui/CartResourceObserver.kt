/*
 * Drives the cart sheet's list from a resource of snippet data. On SUCCESS it hides the loader and
 * swaps in the new items. LOADING empties the list and shows the loader. ERROR empties the list
 * and styles the cart's overlay for the error. The overlay's current data object is changed in
 * place and then set back on the overlay.
 */
package app.galvotro.cart.ui

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import app.config.token.NetworkUtils
import app.snippet.style.SnippetStyle
import app.ui.EmptyStateIcons
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.cart.BottomSheetGalvotroCart
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class CartResourceObserver<T : UniversalRvData>(val cart: BottomSheetGalvotroCart) : Observer<Resource<List<T>>> {
    override fun onChanged(resource: Resource<List<T>>?) {
        if (resource == null) return
        val status = resource.status
        when (status) {
            Resource.Status.SUCCESS -> {
                // A SUCCESS resource must carry data; the !! throws otherwise.
                val data = resource.data!!
                cart.hideLoader()
                cart.adapter.replaceItems(data)
            }
            Resource.Status.ERROR -> {
                val message = resource.message
                cart.adapter.clear()
                // This is skipped when the cart has no view.
                cart.view?.findViewById<FrameLayout>(R.id.loader_container)?.visibility = View.VISIBLE
                val nitroOverlay: NitroOverlay<NitroOverlayData> = cart.galvotroNitroOverlay
                val item = nitroOverlay.getData()
                if (item != null) {
                    item.setOverlayType(1)
                    val errorData = SnippetStyle()
                    // There are three outcomes. Online with a blank message gives sort order 1.
                    // Online with a message gives -1, plus the empty-cart icon and the message as
                    // subtitle. Offline gives 0, whatever the message.
                    if (NetworkUtils.isNetworkAvailable()) {
                        if (TextUtils.isEmpty(message)) {
                            errorData.sortOrder = 1
                        } else {
                            errorData.sortOrder = -1
                            errorData.setTitleResId(EmptyStateIcons.emptyCartIcon)
                            errorData.subtitle = message ?: ""
                        }
                    } else {
                        errorData.sortOrder = 0
                    }
                    item.setNoContentViewData(errorData)
                }
                // This runs whether or not getData found data, so a null item is passed back as
                // is.
                cart.galvotroNitroOverlay.setItem(item)
            }
            Resource.Status.LOADING -> {
                cart.adapter.clear()
                cart.showLoader()
            }
        }
    }
}
