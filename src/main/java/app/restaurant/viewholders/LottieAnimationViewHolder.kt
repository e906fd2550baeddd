/*
 * Plays a one-shot Lottie animation in a restaurant row and uses the state field on the card's
 * AnimationData to remember whether it has already finished. onPrimaryAction starts playback only
 * while that state is the init value, and the end listener then marks it ended, so later primary
 * actions do not replay it. onSecondaryAction cancels playback. The state stays with the card data
 * rather than with this reusable holder.
 */
package app.restaurant.viewholders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.host.callbacks.RestaurantScreenCallbacks
import app.ui.rv.snippets.SnippetActionCallbacks
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.data.image.AnimationData

class LottieAnimationViewHolder(view: View, val interaction: RestaurantScreenCallbacks) :
    RecyclerView.ViewHolder(view), SnippetActionCallbacks {

    /**
     * Source of the animation data; while it is null, primary actions do nothing.
     */
    var actionCardItemData: ActionCardItemRendererData? = null

    val alpha: Float = 1f

    /**
     * Get Animation data out of action card item data
     * @return AnimationData
     */
    fun getAnimationData(): AnimationData? =
        ((actionCardItemData?.actionCardData?.additionalData as? BaseAdditionalActionCardData)?.image)?.animationData

    val animatorListener: Animator.AnimatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // For example, state 0 plays, the end sets 2, and the next onPrimaryAction sees 2 and
            // skips.
            getAnimationData()?.apply { currentState = ANIMATION_END_STATE }
        }
    }

    fun playAnimation() {
        itemView.findViewById<ZLottieAnimationView>(R.id.lottieAnimationView).apply {
            // Clearing listeners first keeps repeated plays from stacking duplicate end listeners.
            removeAllAnimatorListeners()
            addAnimatorListener(animatorListener)
            playAnimation()
        }
    }

    fun stopAnimation() {
        itemView.findViewById<ZLottieAnimationView>(R.id.lottieAnimationView).apply {
            // Listeners are removed before cancelling, so any end callback fired by the cancel
            // cannot mark a cut-short run as ended.
            removeAllAnimatorListeners()
            cancelAnimation()
        }
    }

    override fun onPrimaryAction() {
        getAnimationData()?.apply {
            if (currentState == ANIMATION_INIT_STATE) {
                playAnimation()
            }
        }
    }

    override fun onSecondaryAction() {
        stopAnimation()
    }

    companion object {
        private const val ANIMATION_INIT_STATE = 0
        private const val ANIMATION_END_STATE = 2
    }
}
