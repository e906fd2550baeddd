/*
 * Renders a restaurant tab header row. createViewHolder inflates the row with the shared click
 * listener, and bindView fills the title, optional subtitle, leading icon, right button and right
 * icon from the item's ResTabsHeaderData. Each optional part is either shown and filled or set to
 * GONE, so a recycled holder does not leave a previous item's part visible. Both right-side
 * controls get a TabHeaderClickListener carrying the data and holder, with first argument 0 for
 * the button and 1 for the icon.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.host.callbacks.ActionClickListener
import app.restaurant.detail.TabHeaderViewHolder
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.ResTabsHeaderRendererData
import com.google.android.material.button.MaterialButton
import com.library.zomato.ordering.data.ResTabsHeaderData
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

import unnamed.TabHeaderClickListener

internal class TabsHeaderRenderer(private val resTabHeaderInteraction: ActionClickListener) :
    BaseScaleRenderer<ResTabsHeaderRendererData, TabHeaderViewHolder>(ResTabsHeaderRendererData::class.java) {


    /**
     * The row is inflated with attachToRoot false, which leaves attaching it to the list. Every
     * holder gets the same interaction listener.
     */
    override fun createViewHolder(parent: ViewGroup): TabHeaderViewHolder {
        return TabHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.res_tabs_header_item, parent, false),
            resTabHeaderInteraction
        )
    }

    override fun bindView(
        item: ResTabsHeaderRendererData,
        holder: TabHeaderViewHolder?
    ) {
        super.bindView(item, holder)
        if (holder == null) return
        val data = item.resTabsHeaderData
        data.headerTitle.apply {
            holder.title.setZTextDataDefault(
                ZTextData.Companion.create(
                    26,
                    this
                )
            )
        }
        // The subtitle is shown in grey_600 only when present. Otherwise it is set to GONE, which
        // also frees its space in the row.
        data.headerSubTitle.apply {
            if (this != null) {
                holder.subtitle.visibility = View.VISIBLE
                holder.subtitle.setZTextDataDefault(
                    ZTextData.Companion.create(
                        12,
                        this,
                        textColorRes = R.color.sushi_grey_600
                    )
                )
            } else holder.subtitle.visibility = View.GONE
        }
        checkAndSetIcon(data, holder)
        handleRightButton(data, holder)
        handleRightIcon(data, holder)
    }

    /**
     * Applies headerImage first, then overrides the visibility. The icon stays visible only if the
     * title has a prefixImage or there is a non-zero static resource, and the prefix image wins.
     * For example, staticIcon 0 with no prefix image hides the icon and clears its drawable, even
     * if headerImage was set.
     */
    private fun checkAndSetIcon(data: ResTabsHeaderData, holder: TabHeaderViewHolder) {
        holder.iconImage.setZImageDataOrHideDefault(
            ZImageData.fromImageData(data.headerImage)
        )
        val staticIcon = data.headerImageStaticResource
        val title = data.headerTitle
        if ((staticIcon == null || staticIcon == 0) && title?.prefixImage == null
        ) {
            holder.iconImage.visibility = View.GONE
            holder.iconImage.setImageDrawable(null)
        } else {
            holder.iconImage.visibility = View.VISIBLE
            // The prefix image case clears the background so a static drawable from an earlier
            // bind doesn't show behind it. Reaching the inner else means prefixImage is null, so
            // the outer check has already found staticIcon non-null and non-zero.
            if (title?.prefixImage != null) {
                holder.iconImage.background = null
                holder.iconImage.setImageDataDefault(title.prefixImage)
            } else holder.iconImage.background =
                ContextCompat.getDrawable(holder.itemView.context, staticIcon!!)
        }
    }

    /**
     * Each styling step is guarded by an as? cast, so a button that isn't that type just skips the
     * step. A missing context falls back to 0 px.
     */
    private fun handleRightButton(
        data: ResTabsHeaderData,
        holder: TabHeaderViewHolder
    ) {
        val rightButton = data.rightButton
        if (rightButton != null) {
            holder.actionButton.visibility = View.VISIBLE
            holder.actionButton.updateVisibility(rightButton)
            (holder.actionButton as? SushiButton)?.setButtonDimension(1)
            (holder.actionButton as? MaterialButton)?.setStrokeColorResource(R.color.sushi_white)
            holder.actionButton.compoundDrawablePadding =
                holder.actionButton.context?.getPixelOffset(R.dimen.size_8) ?: 0
            (holder.actionButton as? ZButton)?.cornerRadius =
                holder.actionButton.context?.getPixelOffset(R.dimen.size_8) ?: 0
            holder.actionButton.setOnClickListener(TabHeaderClickListener(0, data, holder))
        } else holder.actionButton.visibility = View.GONE
    }

    private fun handleRightIcon(
        data: ResTabsHeaderData,
        holder: TabHeaderViewHolder
    ) {
        val rightIcon = data.rightIcon
        if (rightIcon != null) {
            holder.rightIcon.visibility = View.VISIBLE
            holder.rightIcon.text = data.rightIcon?.code
            holder.rightIcon.setOnClickListener(TabHeaderClickListener(1, data, holder))
        } else holder.rightIcon.visibility = View.GONE
    }
}
