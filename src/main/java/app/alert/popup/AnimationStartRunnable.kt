/*
 * Runnable that, when run, finds the animation view inside the holder's item view and starts its
 * playback.
 */
package app.alert.popup

import com.library.zomato.ordering.R
import com.zomato.ui.lib.animation.ZLottieAnimationView

class AnimationStartRunnable(private val owner: AnnouncementViewHolder) : Runnable {
    override fun run() {
        owner.itemView?.findViewById<ZLottieAnimationView>(R.id.animation_view)?.playAnimation()
    }
}
