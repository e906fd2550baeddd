/*
 * An image load callback that hides the target image view when loading fails and leaves it
 * unchanged on start and on success.
 */
package app.ui2

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.image.loader.ImageLoader

class ShareDetailsLoader(private val imageView: ImageView) : ImageLoader.ImageLoadCallback {
    override fun onLoadStarted(view: View?) {
    }

    override fun onLoadSucceeded(view: View?, bitmap: Bitmap) {
    }

    override fun onLoadFailed(view: View?) {
        imageView.visibility = View.GONE
    }
}
