/*
 * Renders a row of image and subtitle items inside a view-switcher layout and starts their
 * animation through the holder's delegate. On bind, it drops unusable items and estimates how many
 * pixels the images and spacing need. It passes the screen width minus that total to the delegate
 * as animation progress, then submits the filtered list. On a partial rebind, it turns
 * full-visibility and lifecycle payloads into signals on the holder's animation pauser listener.
 * Each of the two signal sources has its own fixed key string.
 */
package app.ui.text.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.restaurant.cart.switcher.BottomContainerViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer
import com.zomato.ui.lib.utils.getScreenWidth
import com.zomato.ui.lib.utils.intDpToPixels
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.rv.data.CompletelyVisiblePayload

class BottomImageSubtitleVR(
    private val switcherListener: ItemActions? = null
) : BaseScaleRenderer<BottomImageSubtitleRendererData, BottomContainerViewHolder>(BottomImageSubtitleRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BottomContainerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_view_switcher, parent, false)
        return BottomContainerViewHolder(view, switcherListener)
    }

    override fun bindView(data: BottomImageSubtitleRendererData, holder: BottomContainerViewHolder?) {
        super.bindView(data, holder)
        if (holder != null) {
            setPaddingFromLayoutConfig(holder.rootView, data.paddingLayoutConfigData)

            // Null items and items with neither image nor title are removed. A null source list
            // leaves filteredData null, which skips the width step and submits an empty list
            // below.
            val filteredData = data.bottomImageSubtitle?.filterNotNull()?.filter { it.imageData != null || it.titleData != null }?.toMutableList()

            if (filteredData != null) {
                // Space taken by the images and the spacing around them
                val totalPixelsNeeded = with(holder.itemView.context.resources) {
                    var numerator = 0.0
                    filteredData.forEach {
                        // Elvis binds looser than the multiply. An item with a width adds that
                        // width in dp converted to pixels. Otherwise it adds aspectRatio times
                        // sushi_spacing_extra, or 0 with no image or no ratio. For example,
                        // aspectRatio 1.5 with no width adds 1.5 times that dimension.
                        numerator += (it.imageData?.width?.intDpToPixels()?.toDouble()
                            ?: (it.imageData?.let { it.aspectRatio?.toDouble() ?: 0.0 } ?: 0.0)
                                * getDimension(R.dimen.sushi_spacing_extra))
                    }
                    // Adds two mini spacings per item plus three base spacings; 3 items add 6 *
                    // mini + 3 * base.
                    numerator = numerator + (filteredData.size * 2) * getDimension(R.dimen.sushi_spacing_mini) +
                            3 * getDimension(R.dimen.sushi_spacing_base)
                    numerator
                }
                // Measured in pixels, this goes negative when the items need more than the screen
                // width.
                val progress = getScreenWidth(holder.itemView.context).toFloat() - totalPixelsNeeded.toFloat()
                holder.delegate.setAnimationProgress(progress)
            }
            // Runs for every non-null holder, with an empty list when the source list was null.
            holder.delegate.submitAnimData(ViewSwitcherAnimContainer(filteredData ?: listOf(), false, LinkedHashSet()))
        }
    }

    override fun rebindView(
        data: BottomImageSubtitleRendererData,
        holder: BottomContainerViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        // Payloads are handled in order. Unknown types are ignored, and nothing happens when the
        // holder or its pauser listener is null.
        for (item in payloads) {
            holder?.getAnimationPauserListener()?.apply {
                when (item) {
                    is CompletelyVisiblePayload -> {
                        if (item.visible) {
                            onValueSubmitted("animation_pauser_completely_visible")
                        } else {
                            onValueChanged("animation_pauser_completely_visible")
                        }
                    }
                    is Lifecycle.State -> {
                        // RESUMED or above submits the lifecycle key and removes it from the
                        // data's pauser set. STARTED, but not resumed, marks it changed and adds
                        // it back. Lower states do nothing, and the set changes only if it is a
                        // MutableSet at runtime.
                        if (item.isAtLeast(Lifecycle.State.RESUMED)) {
                            onValueSubmitted("animation_pauser_lifecycle")
                            (data.baseAnimData?.animationPauserSet as? MutableSet<String>)?.remove("animation_pauser_lifecycle")
                        } else if (item.isAtLeast(Lifecycle.State.STARTED)) {
                            onValueChanged("animation_pauser_lifecycle")
                            (data.baseAnimData?.animationPauserSet as? MutableSet<String>)?.add("animation_pauser_lifecycle")
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
