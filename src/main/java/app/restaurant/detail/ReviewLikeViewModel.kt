/*
 * Drives a like and dislike pair for one user recommendation: setItem picks filled or outline
 * icons and green or black colours from the action, where -1 fills dislike, 1 fills like and 0
 * fills neither. The click listener turns a tap into the next action and reports it to the
 * listener without changing any icon itself. setItem must run before any tap, since the listener
 * reads the lateinit item.
 */
package app.restaurant.detail

import android.view.View
import android.widget.Toast
import androidx.databinding.Bindable
import app.main.client.animation.BounceAnimator
import app.config.token.NetworkUtils
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.UserRecommendationData
import ui.rv.snap.BaseViewModel

class ReviewLikeViewModel(var listener: ReviewActionListener?) : BaseViewModel<Any>() {

    /**
     * Glyphs and colours are read from resources once, when the view model is built.
     */
    private val likeOutline = ResourceHelper.getString(R.string.thumb_up_empty)
    private val likeFilled = ResourceHelper.getString(R.string.thumb_up_filled)
    private val dislikeOutline = ResourceHelper.getString(R.string.iconfont_dislike_outline)
    private val dislikeFilled = ResourceHelper.getString(R.string.iconfont_dislike_filled)
    private val likeOutlineColor = ResourceHelper.getColor(R.color.color_black)
    private val likeFilledColor = ResourceHelper.getColor(R.color.color_green)

    @Bindable var likeIcon = likeOutline
    @Bindable var dislikeIcon = dislikeOutline
    /**
     * Colours stay 0 until setItem runs.
     */
    @Bindable var likeColor = 0
    @Bindable var dislikeColor = 0

    private val tracker = BounceAnimator(null)
    private lateinit var item: UserRecommendationData

    /** The recommendation once setItem has run; null before. */
    fun getItem(): UserRecommendationData? = if (::item.isInitialized) item else null

    override fun setItem(item: Any) {
        this.item = item as UserRecommendationData
        val action = this.item.action
        // An action other than -1, 0 or 1 leaves icons and colours as they were.
        when(action) {
            -1 -> {
                dislikeIcon = dislikeFilled
                dislikeColor = likeFilledColor
                likeIcon = likeOutline
                likeColor = likeOutlineColor
            }
            0 -> {
                dislikeIcon = dislikeOutline
                dislikeColor = likeOutlineColor
                likeIcon = likeOutline
                likeColor = likeOutlineColor
            }
            1 -> {
                dislikeIcon = dislikeOutline
                dislikeColor = likeOutlineColor
                likeIcon = likeFilled
                likeColor = likeFilledColor
            }
        }
        // data-binding ids of the icon and colour properties
        notifyPropertyChanged(338)
        notifyPropertyChanged(173)
        notifyPropertyChanged(337)
        notifyPropertyChanged(172)
        this.item.action = action
        notifyChange()
    }

    val clickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // The tap animates before the connectivity check, so it bounces even offline.
            tracker.animateTap(view)
            if (NetworkUtils.isNetworkConnected(view.context.applicationContext)) {
                val action = item.action
                var likeAction = 0
                // Tapping the selected icon clears it: dislike on 0 or 1 gives -1, on anything
                // else 0; a tap on any other view id sends 0.
                when(view.id) {
                    R.id.dislike_icon -> likeAction =
                            if (action == 0 || action == 1) {
                                -1
                            } else {
                                0
                            }
                    // Like mirrors dislike: 1 from 0 or -1, and 0 from any other action.
                    R.id.like_icon -> likeAction =
                            if (action == 0 || action == -1) {
                                1
                            } else {
                                0
                            }
                }
                listener?.onActionChanged(likeAction)
            } else {
                // Offline, nothing reaches the listener; only a short no-internet toast is shown.
                Toast.makeText(
                    view.context.applicationContext,
                    ResourceHelper.getString(R.string.no_internet_message),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Receives the requested action, -1, 0 or 1, after a tap while online.
     */
    interface ReviewActionListener {
        fun onActionChanged(action: Int)
    }
}
