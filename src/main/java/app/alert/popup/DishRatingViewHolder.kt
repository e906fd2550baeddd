/*
 * ViewHolder for a dish rating snippet that owns an adapter of rating tags, with itself as their
 * interaction callback. updateResetButton shows or hides a reset button for the bound data. The
 * reset click clears the rating in both the star bar and the data, hides the feedback list and the
 * button, and then reports the data through DishRatingInteraction.
 */
package app.alert.popup

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crystal.rv.delegates.RatingTagDelegate
import app.crystal.rv.delegates.RatingTagInteraction
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class DishRatingViewHolder(
    itemView: View,
    val interaction: DishRatingInteraction
) : RecyclerView.ViewHolder(itemView), RatingTagInteraction {

    interface DishRatingInteraction {
        fun onDishRatingChanged(data: DishRatingSnippetData)
    }

    /**
     * The RatingTagDelegate calls back into this holder through RatingTagInteraction.
     */
    val adapter = UniversalAdapter(listOf(RatingTagDelegate(this)))

    class ResetButtonClickListener(
        private val showReset: Boolean,
        private val holder: DishRatingViewHolder,
        private val view: View,
        private val data: DishRatingSnippetData
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // The transition starts before any visibility change, so hiding the feedback list and
            // the button is animated.
            TransitionManager.beginDelayedTransition(view as? ViewGroup)
            view.findViewById<ZTouchInterceptRecyclerView>(R.id.dishFeedbackFlexLayout)?.visibility = View.GONE
            view.findViewById<ZStarRatingBar>(R.id.dishRatingBar).rating = 0
            // The existing RatingData is set to 0, or a new one holding 0 is created, so
            // data.rating is never null after a reset.
            if (data.rating != null) {
                data.rating!!.value = 0
            } else {
                data.rating = RatingData(0)
            }
            view.findViewById<ZButton>(R.id.reset_button).visibility = View.GONE
            // The callback fires only after the view and the data both show 0.
            holder.interaction.onDishRatingChanged(data)
        }
    }

    fun updateResetButton(showReset: Boolean, view: View, data: DishRatingSnippetData) {
        // The button shows only when showReset is true and the data has a resetButton.
        showReset.takeIf { it && data.resetButton != null }?.let {
            view.findViewById<ZButton>(R.id.reset_button).visibility = View.VISIBLE
            view.findViewById<ZButton>(R.id.reset_button).setOnClickListener(ResetButtonClickListener(it, this, view, data))
        } ?: run {
            // Otherwise the listener is cleared too, so a listener from an earlier bind does not
            // stay attached.
            view.findViewById<ZButton>(R.id.reset_button).visibility = View.GONE
            view.findViewById<ZButton>(R.id.reset_button).setOnClickListener(null)
        }

    }

    override fun onChanged() {
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
