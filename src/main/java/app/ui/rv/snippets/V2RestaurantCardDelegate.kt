/*
 * Renders V2RestaurantCardDataType1 with a CartType1View through window-aware holders.
 * createViewHolder hands the listener to the view and takes the window callbacks from the view.
 * bindView sets the card image to a 2:1 ratio before the base bind. After the base rebind,
 * rebindView sends each payload to the animation pauser, the toggle helper or a toast.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui.snippet.data.ToastPayload
import app.ui.snippet.toggle.TogglePayload
import app.ui.callbacks.BaseListener
import app.restaurant.cart.card.CartType1View
import app.toast.ToastHelper
import app.toast.ActionCardViewHolder.ActionHandler
import app.rv.holders.SimpleRenderer
import app.rv.holders.WindowAwareViewHolder
import app.rv.holders.WindowCallbackViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.utils.rv.data.CompletelyVisiblePayload

class V2RestaurantCardDelegate(val interaction: BaseListener) :
    SimpleRenderer<V2RestaurantCardDataType1>(V2RestaurantCardDataType1::class.java) {

    override fun bindView(
        item: V2RestaurantCardDataType1,
        holder: WindowAwareViewHolder<V2RestaurantCardDataType1>?
    ) {
        // Ratio 2 is set on every bind, and requestLayout then makes the image measure again with
        // it; a view without R.id.image skips both.
        holder?.itemView?.findViewById<ZRoundedImageView>(R.id.image)?.aspectRatio = 2f
        holder?.itemView?.findViewById<ZRoundedImageView>(R.id.image)?.requestLayout()

        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<V2RestaurantCardDataType1> {
        val context = parent.context
        val view = CartType1View(context).apply {
            setInteraction(this@V2RestaurantCardDelegate.interaction)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The view fills both view arguments and also supplies the window-aware implementation;
        // the !! throws if getWindowAwareVHImpl returns null.
        return WindowCallbackViewHolder<V2RestaurantCardDataType1>(view, view, view.getWindowAwareVHImpl()!!)
    }

    override fun rebindView(
        item: V2RestaurantCardDataType1,
        holder: WindowAwareViewHolder<V2RestaurantCardDataType1>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            (holder?.itemView as? CartType1View)?.let { view ->
                // Lifecycle and visibility payloads pause or resume the card's animations
                val pauser = view.getAnimationPauserListener()
                when (payload) {
                    is Lifecycle.State -> {
                        // RESUMED is tested first because a RESUMED state also passes
                        // isAtLeast(STARTED); states below STARTED do nothing. Here the item's
                        // animationPauserSet loses the lifecycle key, and the STARTED branch adds
                        // it back, unless baseAnimData or the set is null.
                        if (payload.isAtLeast(Lifecycle.State.RESUMED)) {
                            pauser.onValueSubmitted("animation_pauser_lifecycle")

                            (item.baseAnimData?.animationPauserSet as? MutableSet<String>)?.remove("animation_pauser_lifecycle")

                        } else if (payload.isAtLeast(Lifecycle.State.STARTED)) {
                            pauser.onValueChanged("animation_pauser_lifecycle")
                            (item.baseAnimData?.animationPauserSet as? MutableSet<String>)?.add("animation_pauser_lifecycle")
                        }
                    }
                    is CompletelyVisiblePayload -> {
                        // Visibility changes reach only the pauser, under a key separate from the
                        // lifecycle one, and leave the item's set untouched.
                        if (payload.visible) {
                            pauser.onValueSubmitted("animation_pauser_completely_visible")
                        } else {
                            pauser.onValueChanged("animation_pauser_completely_visible")
                        }
                    }
                }
                if (payload is TogglePayload) {
                    view.helper.updateToggle(payload)
                } else if(payload is ToastPayload) {
                    // The toast is anchored to the container view, and a listener that is not an
                    // ActionHandler is passed as null.
                    ToastHelper.show(view.findViewById<ConstraintLayout>(R.id.container), payload.toastType2ActionData, interaction as? ActionHandler)
                }
            }
        }
    }
}
