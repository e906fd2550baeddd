package app.edition.form.interaction

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.GridSnippetDelegate
import app.rv.holders.DelegatingViewHolder
import app.switcher.InputTextViewHolder
import app.switcher.InputType2View
import app.ui.animation.ViewAnimations
import app.utils.ResourceHelper
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import edition.repository.EditionRvActions

class RadioGroupRvHelper : EditionRvActions {
    override fun scrollAndAnimate(position: Int, errorMessage: String?, recyclerView: RecyclerView) {
        // Scrolling first brings the row into layout; the shake is posted so it runs after that
        // layout pass, when a ViewHolder exists.
        recyclerView.scrollToPosition(position)

        // The task reads the holder later, so a row still off screen after the scroll is skipped
        // silently.
        recyclerView.post(ErrorShakeTask(recyclerView, position, errorMessage))
    }

    /**
     * A [Runnable] that applies a horizontal "shake" animation to an item in a RecyclerView and displays an error message.
     *
     * It is posted via `RecyclerView.post()` so that the item at the specified [position] is laid out
     * and its ViewHolder is available.
     *
     * The animation sequence:
     * 1. A quick translation to the right.
     * 2. A repeated right-left-right shake.
     * 3. A return to the original position.
     *
     * After starting the animation, it looks for a [ZTextInputField] in the ViewHolder. If found, it sets
     * the provided [errorMessage] on its edit text and requests focus.
     *
     * @property recyclerView The RecyclerView containing the item to be animated.
     * @property position The adapter position of the item to animate.
     * @property errorMessage The error message to display on the input field of the ViewHolder.
     */
    class ErrorShakeTask(
        val recyclerView: RecyclerView,
        val position: Int,
        val errorMessage: String?
    ) : Runnable {
        override fun run() {
            // No holder means the row is not laid out yet; nothing is animated and no error is
            // set.
            val holder = recyclerView.findViewHolderForAdapterPosition(position) ?: return

            val itemView = holder.itemView
            val moveDistance =
                ResourceHelper.getDimensionPixelSize(com.zomato.library.edition.R.dimen.sushi_spacing_macro).toFloat()
            val moveRight: ObjectAnimator = ObjectAnimator.ofFloat(
                itemView,
                View.TRANSLATION_X,
                0f,
                moveDistance
            ).apply {
                interpolator = ViewAnimations.linearInterpolator
                duration = 50
            }
            // Each cycle lasts 150 ms and repeatCount 3 plays it four times, so the shake runs 600
            // ms and the whole set 50 + 600 + 150 = 800 ms.
            val shake: ObjectAnimator = ObjectAnimator.ofFloat(
                itemView, View.TRANSLATION_X, moveDistance, -moveDistance, moveDistance
            ).apply {
                duration = 150
                interpolator = ViewAnimations.linearInterpolator
                repeatCount = 3
            }
            // Starts from moveDistance because the shake ends at that value, so the item slides
            // back to 0 without a jump.
            val moveBack: ObjectAnimator = ObjectAnimator.ofFloat(
                itemView, View.TRANSLATION_X, moveDistance, 0f
            ).apply {
                interpolator = ViewAnimations.decelerateInterpolator
                duration = 150
            }
            val animatorSet = AnimatorSet()
            // Sequential play keeps the three steps from fighting over translationX.
            animatorSet.playSequentially(moveRight, shake, moveBack)
            animatorSet.start()

            // The error is set as soon as the animation starts, not when it ends.
            if (holder is InputTextViewHolder) {
                val editText =
                    holder.containerView.findViewById<ZTextInputField>(com.zomato.library.edition.R.id.text_input_field)
                        ?: return

                editText.inputEditText
                    .setError(errorMessage)
                editText.inputEditText.requestFocus()
            } else if (holder is DelegatingViewHolder<*> && holder.delegate is InputType2View) {
                val errorView = holder.itemView as? InputType2View ?: return
                val editText = errorView.zInputField ?: return

                editText.inputEditText
                    .setError(errorMessage)
                editText.inputEditText.requestFocus()
            }
        }
    }

    /**
     * Clears the selection of every radio button in the group except the one at position, which is
     * an index inside the grid's horizontal list, not an adapter position.
     */
    override fun deselectOtherRadioButtons(
        position: Int,
        groupId: String?,
        rvAdapter: UniversalAdapter
    ) {
        var foundListIndex = -1
        // Only the first grid whose groupID matches is handled; later grids with the same ID keep
        // their selection.
        for ((index, item) in rvAdapter.items.withIndex()) {
            if (item is EditionRvGridData) {
                if (item.groupID == groupId) {
                    foundListIndex = index
                    break
                }
            }
        }

        if (foundListIndex == -1) return

        val listItem = rvAdapter.getItem(foundListIndex) as? EditionRvGridData
        listItem?.horizontalListItems?.forEachIndexed goFor@{ index, item ->
            val radioItem = item as? ZRadioButtonData

            // Grid children that are not radio buttons, or that belong to another group, are left
            // untouched.
            if (radioItem == null || radioItem.radioGroupID != groupId) return@goFor

            if (index != position && radioItem.isSelected) {
                radioItem.isSelected = false
                // A payload change per child lets the grid rebind only that radio button rather
                // than the whole row.
                rvAdapter.notifyItemChanged(
                    foundListIndex,
                    GridSnippetDelegate.GridPayload.ItemChangePayload(position = index)
                )
            }
        }
    }

}
