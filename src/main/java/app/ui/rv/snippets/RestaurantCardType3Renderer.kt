/*
 * Renders V2RestaurantCardDataType3 items in ZV2RestaurantCartType3 cards and handles partial
 * updates. createViewHolder builds the card, gives it the listener and layout params and wraps it
 * in a WindowCallbackViewHolder; bindView forces the image's aspect ratio before the base bind.
 * rebindView lets the base class handle payloads first, then maps each payload to animation pause
 * or resume calls, a toggle update or a toast. The item's animationPauserSet is changed only by
 * lifecycle payloads.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.SimpleRenderer
import app.rv.holders.WindowAwareViewHolder
import app.rv.holders.WindowCallbackViewHolder
import app.toast.ActionCardViewHolder.ActionHandler
import app.toast.ToastHelper
import app.ui.callbacks.BaseListener
import app.ui.snippet.data.ToastPayload
import app.ui.snippet.toggle.TogglePayload
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2RestaurantCartType3
import com.zomato.ui.lib.utils.rv.data.CompletelyVisiblePayload

class RestaurantCardType3Renderer(private val interaction: BaseListener) : SimpleRenderer<V2RestaurantCardDataType3>(V2RestaurantCardDataType3::class.java) {

    /**
     * The card is passed twice plus its windowAwareVHImpl to WindowCallbackViewHolder; the
     * interaction is set before the holder exists.
     */
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<V2RestaurantCardDataType3> = ZV2RestaurantCartType3(parent.context)
            .apply {
                setInteraction(interaction)
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
            .let { WindowCallbackViewHolder<V2RestaurantCardDataType3>(it, it, it.windowAwareVHImpl) }

    /**
     * The lookup runs on every bind, so the 2f aspect ratio is reapplied to recycled views too;
     * requestLayout asks for a new layout pass so the changed ratio gets measured.
     */
    override fun bindView(item: V2RestaurantCardDataType3, holder: WindowAwareViewHolder<V2RestaurantCardDataType3>?) {
        (holder?.itemView?.findViewById(R.id.image) as ZRoundedImageView?)?.aspectRatio = 2f
        holder?.itemView?.findViewById<ZRoundedImageView>(R.id.image)?.requestLayout()
        super.bindView(item, holder)
    }

    /**
     * Each payload goes through both the when and the if chain below, matching at most one branch
     * of each; unknown payloads, a null holder or an itemView that is not ZV2RestaurantCartType3
     * change nothing.
     */
    override fun rebindView(item: V2RestaurantCardDataType3, holder: WindowAwareViewHolder<V2RestaurantCardDataType3>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            (holder?.itemView as? ZV2RestaurantCartType3)?.apply {
                val textValueListener = animationPauserListener

                // Lifecycle and visibility payloads pause or resume the card's animations
                when (it) {
                    is Lifecycle.State -> {
                        // RESUMED or above submits the lifecycle key and removes it from the
                        // item's pauser set; STARTED alone reports a change and adds it. Example:
                        // a STARTED payload fails isAtLeast(RESUMED) but passes
                        // isAtLeast(STARTED), so the key is added. CREATED or lower matches
                        // neither branch and is ignored; a null baseAnimData leaves the item
                        // untouched.
                        if (it.isAtLeast(Lifecycle.State.RESUMED)) {
                            textValueListener.onValueSubmitted("animation_pauser_lifecycle")
                            (item.baseAnimData?.animationPauserSet as? MutableSet<String>)?.remove("animation_pauser_lifecycle")
                        } else if (it.isAtLeast(Lifecycle.State.STARTED)) {
                            textValueListener.onValueChanged("animation_pauser_lifecycle")
                            (item.baseAnimData?.animationPauserSet as? MutableSet<String>)?.add("animation_pauser_lifecycle")
                        }
                    }

                    is CompletelyVisiblePayload -> {
                        // Visibility payloads only call the listener; unlike lifecycle payloads
                        // they leave animationPauserSet unchanged.
                        if (it.visible) {
                            textValueListener.onValueSubmitted("animation_pauser_completely_visible")
                        } else {
                            textValueListener.onValueChanged("animation_pauser_completely_visible")
                        }
                    }
                }

                if (it is TogglePayload) {
                    helper.updateToggle(it)
                } else if (it is ToastPayload) {
                    // holder is non-null here because this block runs only after holder?.itemView
                    // was cast successfully.
                    val positiveFeedbackContainer = holder!!.itemView.findViewById<ConstraintLayout>(R.id.container)
                    val toastConfig2 = it.toastType2ActionData
                    // callback2 is null when interaction does not implement ActionHandler, and is
                    // passed on unchanged.
                    val callback2 = interaction as? ActionHandler
                    ToastHelper.show(positiveFeedbackContainer, toastConfig2, callback2)
                }
            }
        }
    }
}
