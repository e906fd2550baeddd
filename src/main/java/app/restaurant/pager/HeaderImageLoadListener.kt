/*
 * Image load callback for an editorial header that acts only on failure.
 */
package app.restaurant.pager

import android.graphics.Bitmap
import android.view.View
import com.application.zomato.BR
import com.zomato.zimageloader.ZImageLoader

class HeaderImageLoadListener(val headerItem: EvdaVanHeaderItem) : ZImageLoader.ImageLoadCallback {

    override fun onLoadStart(view: View?) {
        // Method intentionally left empty.
    }

    override fun onLoadSuccess(view: View?, bitmap: Bitmap) {
        // Method intentionally left empty.
    }

    /**
     * On failure the header is marked as having no image, and both the hasImage and
     * productImageUrl bindings are refreshed so views bound to either re-read them.
     */
    override fun onLoadFailed(view: View?) {
        headerItem.hasImage = false
        headerItem.notifyPropertyChanged(BR.hasImage)
        headerItem.notifyPropertyChanged(BR.productImageUrl)
    }
}
