/*
 * Binds a cart row with a selectable option: a checkbox, text, an image and a bottom strip. It
 * reports selection and animation results to a CartOnTimeOrFreeClickListener. Both Lottie views
 * get animator listeners when the holder is built. When either animation ends or is cancelled, the
 * matching finish method records that on cartItem and notifies the listener.
 */
package app.cart.billing.holders

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData

class CartOnTimeOrFreeViewHolder(
    itemView: View,
    val clickListener: CartOnTimeOrFreeClickListener
) : RecyclerView.ViewHolder(itemView) {

    val topTag: ZTag = itemView.findViewById(R.id.top_tag)
    val checkBox: SushiCheckBox = itemView.findViewById(R.id.check)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val knowMore: ZLinkButton = itemView.findViewById(R.id.know_more)
    val image: ImageView = itemView.findViewById(R.id.image)
    val animatedImage: ZLottieAnimationView = itemView.findViewById(R.id.animatedImage)
    val rightLabel: ZTextView = itemView.findViewById(R.id.rightLabel)
    val iconContainer: LinearLayout = itemView.findViewById(R.id.iconContainer)
    val animatedCheckBox: ZLottieAnimationView = itemView.findViewById(R.id.animatedCheckBox)
    val bottomContainer: ConstraintLayout = itemView.findViewById(R.id.bottom_container)
    val btcLeftImage: ZImageView = itemView.findViewById(R.id.btc_left_image)
    val btcTitle: ZTextView = itemView.findViewById(R.id.btc_title)
    val btcRightButton: ZButton = itemView.findViewById(R.id.btc_right_btn)

    /**
     * Read by the animation listeners and assigned from outside. While it is null they skip item
     * updates, but they still notify clickListener.
     */
    var cartItem: CartOnTimeOrFreeData? = null

    /**
     * Lets the image animation run only while currentState is 0. A null chain or any other state,
     * including the 2 set by finishImageAnimation, cancels it on start, and that cancel runs
     * finishImageAnimation again.
     */
    val imageAnimationListener: Animator.AnimatorListener =
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                try {
                    // The animation may only run while its state is still 0
                    if (cartItem?.image?.animationData?.currentState == 0) {
                        return
                    }
                    animation?.cancel()
                } catch (_: Exception) {
                }
            }

            override fun onAnimationEnd(animation: Animator?) {
                finishImageAnimation(this@CartOnTimeOrFreeViewHolder)
            }

            override fun onAnimationCancel(animation: Animator?) {
                finishImageAnimation(this@CartOnTimeOrFreeViewHolder)
            }

            override fun onAnimationRepeat(animation: Animator?) {}
        }

    /**
     * Once isCheckboxAnimated is set, a later start is cancelled, so the checkbox animation does
     * not replay for the same item object. With a null cartItem it runs.
     */
    val checkboxAnimationListener: Animator.AnimatorListener =
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                try {
                    val cartItem = cartItem
                    if (cartItem != null && cartItem.isCheckboxAnimated) {
                        animation?.cancel()
                    }
                } catch (_: Exception) {
                }
            }

            override fun onAnimationEnd(animation: Animator?) {
                finishCheckboxAnimation(this@CartOnTimeOrFreeViewHolder)
            }

            override fun onAnimationCancel(animation: Animator?) {
                finishCheckboxAnimation(this@CartOnTimeOrFreeViewHolder)
            }

            override fun onAnimationRepeat(animation: Animator?) {}
        }

    /**
     * Listeners are attached once per holder, not per bind, so they read whatever cartItem is
     * current.
     */
    init {
        animatedImage.addAnimatorListener(imageAnimationListener)
        animatedCheckBox.addAnimatorListener(checkboxAnimationListener)
    }

    /**
     * Swaps in the static checkbox, treating a null selected as unchecked. Checkbox and row clicks
     * both go to dispatchItemSelected with this item.
     */
    fun bindCheckbox(item: CartOnTimeOrFreeData) {
        animatedCheckBox.visibility = View.GONE
        checkBox.visibility = View.VISIBLE
        checkBox.isChecked = item.selected ?: false

        checkBox.setOnClickListener {
            dispatchItemSelected(this, item)
        }

        itemView.setOnClickListener {
            dispatchItemSelected(this, item)
        }
    }

    /**
     * This class itself calls only onItemSelected, onImageAnimationFinished and
     * onCheckboxAnimated.
     */
    interface CartOnTimeOrFreeClickListener {
        fun onItemSelected(
            selected: Boolean,
            checkoutWithoutCafeAmount: Double,
            checkoutWithoutCafeText: String,
            applyPopupObject: PopupObject?,
            snippetType: DELIVERY_FEATURE_SNIPPET_TYPE?
        )

        fun onActionClicked(actionData: ActionItemData?)
        fun isCheckboxVisible(): Boolean
        fun isPlayAnimationEnabled(): Boolean
        fun onImageAnimationFinished()
        fun onCheckboxAnimated()
        fun onBottomContainerClicked(button: ActionItemData?)
        fun onBottomRightButtonClicked(button: ActionItemData?)
    }

    private fun finishImageAnimation(viewHolder: CartOnTimeOrFreeViewHolder) {
        try {
            // State 2 is not 0, so the start check cancels any replay. Exceptions from here or
            // from the listener are swallowed.
            viewHolder.cartItem?.image?.animationData?.currentState = 2
            viewHolder.cartItem?.playAnimation = false

            viewHolder.clickListener.onImageAnimationFinished()
        } catch (e: Exception) {
        }
    }

    private fun finishCheckboxAnimation(viewHolder: CartOnTimeOrFreeViewHolder) {
        try {
            viewHolder.cartItem?.isCheckboxAnimated = true
            viewHolder.clickListener.onCheckboxAnimated()
            // Rebinding replaces the Lottie checkbox with the static one and reinstalls its click
            // handlers.
            viewHolder.cartItem?.let { item ->
                viewHolder.bindCheckbox(item)
            }
        } catch (e: Exception) {
        }
    }

    private fun dispatchItemSelected(
        viewHolder: CartOnTimeOrFreeViewHolder,
        item: CartOnTimeOrFreeData
    ) {
        // Does nothing for a null or empty itemName, which also keeps itemName!! below from
        // throwing.
        if (item.itemName.isNullOrEmpty().not()) {
            // A selected item becomes unchecked. Otherwise it becomes checked only without an
            // applyPopupObject: selected=null with no popup gives true, and selected=false with a
            // popup gives false.
            viewHolder.checkBox.isChecked = item.selected != true &&
                    item.applyPopupObject == null

            // A null amount is sent as 0.0, and selected carries the value just written to the
            // checkbox.
            viewHolder.clickListener.onItemSelected(
                checkoutWithoutCafeAmount = item.amount ?: 0.0,
                checkoutWithoutCafeText = item.itemName!!,
                selected = viewHolder.checkBox.isChecked,
                applyPopupObject = item.applyPopupObject,
                snippetType = item.snippetType
            )
        }
    }

    companion object

}
