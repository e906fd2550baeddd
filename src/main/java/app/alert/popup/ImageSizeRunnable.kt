/*
 * Posted by DeliveryBgPresenter.bind, it sizes the image view from the container's measured height
 * once layout has happened.
 */
package app.alert.popup

import com.library.zomato.ordering.R
import com.zomato.ui.android.imageViews.ZImageView

class ImageSizeRunnable(private val holder: DeliveryBgPresenter): Runnable {
    override fun run() {
        holder.view?.let { view ->
            view.findViewById<ZImageView>(R.id.imageView)?.layoutParams?.apply {
                // The image becomes a square: a 300 px tall view gives 150 x 150.
                height = view.height/2
                width = view.height/2
            }
        }
    }
}
