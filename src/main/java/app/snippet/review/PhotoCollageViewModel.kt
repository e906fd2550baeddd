/*
 * Backs a photo collage. It holds a nullable list of photos, answers index-based URL and presence
 * queries, and forwards clicks to the collage listener. The spacing values are read from dimension
 * resources once, at construction.
 */
package app.snippet.review

import app.utils.ResourceHelper

import com.zomato.ui.android.R
import com.zomato.ui.android.snippets.ImageCollageView
import com.zomato.ui.lib.utils.rv.ViewModel
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class PhotoCollageViewModel(@JvmField val listener: ImageCollageView.Listener) : ViewModel() {
    var photos: List<ZPhotoDetails?>? = null
    @JvmField
    var spacingMacro: Int = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro)
    @JvmField
    var spacingMicro: Int = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro)

    fun getPhotoUrl(i: Int): String? {
        var url: String? = null
        // Out-of-range indexes, a null list and null entries all yield a null URL.
        if (photoCount > i) {
            photos?.let {
                if (it[i] != null) {
                    url = it[i]!!.url
                }
            }
        }
        return url
    }

    val photoCount: Int
        get() = photos?.size ?: 0

    fun hasPhotoAt(i: Int): Boolean {
        return photoCount > i
    }

    fun onPhotoClicked(i: Int) {
        listener.onImageClick(photos?.get(i))
    }
}
