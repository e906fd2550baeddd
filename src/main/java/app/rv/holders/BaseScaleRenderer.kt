/*
 * Gives each bound item's root view the item's content description. For items that opt into
 * scaling, it also gives that view a press-scale state list animator, but only when the item
 * carries a click action. The open hooks default to null, false and null, so a subclass that does
 * not override them adds no click view, state-list override or tracking.
 */
package app.rv.holders

import android.animation.AnimatorInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import f.b.b.a.tracking.TrackingHolder
import app.ui.animation.ScaleAnimationEligibility
import app.ui.callbacks.ClickActionProvider
import app.ui.snippet.contract.ContentDescriptionHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

abstract class BaseScaleRenderer<DATA : UniversalRvData, VH : RecyclerView.ViewHolder>(
    type: Class<out DATA>,
) : ItemRenderer<DATA, VH>(type), ScaleAnimationEligibility {
    override fun bindView(item: DATA, c1: VH?) {
        (item as? ContentDescriptionHolder)?.also { holder ->
            c1?.itemView?.contentDescription = holder.contentDescription
        }
        // The check is on the item, not on this renderer. An item that does not implement
        // ScaleAnimationEligibility, or returns false, leaves whatever animator the recycled view
        // already has.
        if ((item as? ScaleAnimationEligibility)?.shouldAddScaleAnimation() == true) {
            c1?.itemView?.apply {
                val itemData = item as? ClickActionProvider
                // Assigning null clears an animator left by an earlier item when the recycled view
                // now shows an item without a click action.
                stateListAnimator =
                    if (itemData != null && itemData.clickAction != null) {
                        AnimatorInflater.loadStateListAnimator(
                            context,
                            R.animator.scale_animator,
                        )
                    } else {
                        null
                    }
            }
        }
    }

    override fun rebindView(
        item: DATA,
        c1: VH?,
        payloads: MutableList<Any>,
    ) {
        super.rebindView(item, c1, payloads)
    }

    /**
     * The renderer itself is always eligible, but bindView still asks the item.
     */
    override fun shouldAddScaleAnimation() = true

    open fun getClickView(v: View): View? = null

    open fun shouldOverrideStateListProtocol(): Boolean = false

    open fun getTrackingDataProvider(item: DATA): TrackingHolder? = null
}
