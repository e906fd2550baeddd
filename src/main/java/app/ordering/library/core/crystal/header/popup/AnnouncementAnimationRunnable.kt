package app.ordering.library.core.crystal.header.popup

import app.alert.popup.AnnouncementViewHolder
import com.library.zomato.ordering.R
import com.zomato.ui.lib.animation.ZLottieAnimationView

/** Plays the order status card's right-hand Lottie animation, posted once its URL is set. */
class AnnouncementAnimationRunnable(private val holder: AnnouncementViewHolder) : Runnable {
    override fun run() {
        holder.itemView?.findViewById<ZLottieAnimationView>(R.id.animation_view)?.playAnimation()
    }
}
