/*
 * Shows either a one-time Lottie animation or a static image for an ImageData. A stored boolean
 * preference decides whether either one is shown.
 */
package app.image.animation

import android.view.View
import app.utils.Prefs
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.utils.setImageDataDefault

object AnimatedImageBinder {
    @JvmStatic fun bindImage(data: ImageData?, anim: ZLottieAnimationView, image: ZImageView) {
        data?.run {
            // The flag is set as soon as the animation branch runs. Later calls with the flag true
            // skip both branches and leave both views' visibility as it was, and null data does
            // nothing.
            if (animationData != null && !Prefs.getBoolean("home_grocery_tab", false)) {
                Prefs.putBoolean("home_grocery_tab", true)
                animationData?.url?.let { anim.setAnimationFromUrl(it) }
                anim.playAnimation()
                anim.visibility = View.VISIBLE
            } else if (!url.isNullOrEmpty() && !Prefs.getBoolean("home_grocery_tab", false)) {
                image.setImageDataDefault(data)
                image.visibility = View.VISIBLE
            }
        }
    }
}
