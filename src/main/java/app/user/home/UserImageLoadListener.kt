/*
 * Puts a loaded bitmap into the fragment's binding image; a null bitmap, a null binding, load
 * start and load failure all leave the view unchanged.
 */
package app.user.home

import android.graphics.Bitmap
import android.view.View
import com.application.zomato.tabbed.user.HomeUserFragment
import com.zomato.zimageloader.ZImageLoader.ImageLoadCallback

class UserImageLoadListener(val fragment : HomeUserFragment) : ImageLoadCallback {
    override fun onLoadSuccess(view: View?, bitmap: Bitmap?) {
        if (bitmap != null) {
            fragment.binding?.image?.setImageBitmap(bitmap)
        }
    }

    override fun onLoadStart(view: View?) {
    }

    override fun onLoadFailed(view: View?) {
    }
}
