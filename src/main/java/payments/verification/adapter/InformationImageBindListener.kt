/*
 * Image-load callback tied to one InformationImageViewHolder. A failed load hides that holder's
 * image container, while start and success leave the views as they are.
 */
package payments.verification.adapter

import android.graphics.Bitmap
import android.view.View
import app.image.loader.ImageLoader.ImageLoadCallback

class InformationImageBindListener(private val holder: InformationImageViewHolder) : ImageLoadCallback {

    override fun onLoadStarted(loader: View?) {

    }

    override fun onLoadFailed(loader: View?) {
        holder.getImageContainer().visibility = View.GONE
    }

    override fun onLoadSucceeded(loader: View?, bitmap: Bitmap) {}



}
