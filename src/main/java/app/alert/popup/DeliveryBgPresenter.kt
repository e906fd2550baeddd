/*
 * Binds a delivery background into a view: it shows an animation, a static image or neither, sizes
 * the image after layout, and paints a linear gradient background from the data's colors. bind
 * stores the data, and playAnimation and stopAnimation read that stored data, acting only when it
 * has an animation URL. If bind has not run, both do nothing.
 */
package app.alert.popup

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataDefault
import f.j.b.f.h.a.um

class DeliveryBgPresenter(val view: View?) {

    /**
     * Set by bind. While it is null or has no animation URL, play and stop leave the animation
     * view alone.
     */
    var deliveryBgData: DeliveryBgData? = null

    fun playAnimation() {
        if (!deliveryBgData?.image?.animationData?.url.isNullOrEmpty()) {
            view?.findViewById<ZLottieAnimationView>(R.id.animatedImage)?.playAnimation()
        }
    }

    fun stopAnimation() {
        if (!deliveryBgData?.image?.animationData?.url.isNullOrEmpty()) {
            view?.findViewById<ZLottieAnimationView>(R.id.animatedImage)?.clearAnimation()
        }
    }
    fun bind(data: DeliveryBgData) {
        deliveryBgData = data
        val image = data.image
        // The animation URL takes priority over the image URL, and only the chosen view is left
        // visible. With neither URL, both views are hidden.
        if (!image?.animationData?.url.isNullOrEmpty()) {
            view?.findViewById<ZLottieAnimationView>(R.id.animatedImage)?.setAnimationFromUrl(um.J2(image?.animationData?.url))
            view?.findViewById<ZImageView>(R.id.imageView)?.visibility = View.GONE
            view?.findViewById<ZLottieAnimationView>(R.id.animatedImage)?.visibility = View.VISIBLE
        }
        else if (!image?.url.isNullOrEmpty()) {
            (view?.findViewById<ZImageView>(R.id.imageView)).setImageDataDefault(image)
            view?.findViewById<ZImageView>(R.id.imageView)?.visibility = View.VISIBLE
            view?.findViewById<ZLottieAnimationView>(R.id.animatedImage)?.visibility = View.GONE
        }
        else {
            view?.findViewById<ZImageView>(R.id.imageView)?.visibility = View.GONE
            view?.findViewById<ZLottieAnimationView>(R.id.animatedImage)?.visibility = View.GONE
        }
        // Posted so the sizing runs after layout, once the view's height is measured.
        view?.post(ImageSizeRunnable(this))

        data.colors?.let {
            val gradientDrawable = GradientDrawable()
            val context = view?.context
            var colorsList = mutableListOf<Int>()

            // mapNotNull drops any color that cannot be resolved, and a null context drops them
            // all.
            colorsList.addAll(data.colors?.mapNotNull {
                context?.getColorFromData(it)
            }
            ?: listOf())

            // If no color resolves, the existing background is kept.
            if (colorsList.isEmpty()) return@let
            // A gradient needs at least two colors
            if (colorsList.size < 2) {
                // Example: a single resolved red becomes [red, red], giving a solid red fill.
                colorsList.add(colorsList[0])
            }

            gradientDrawable.setColors(colorsList.toIntArray())

            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.shape = GradientDrawable.RECTANGLE

            view?.setBackgroundDrawable(gradientDrawable)
        }
    }

}
