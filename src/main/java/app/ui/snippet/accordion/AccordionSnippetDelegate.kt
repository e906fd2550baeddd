/*
 * Renders an accordion snippet in a RecyclerView. createViewHolder builds the holder, and bindView
 * fills it with the header, the footer and a timeline. Each timeline entry is inflated as its own
 * row into the holder's container, and the expanded state is applied last. rebindView only
 * reapplies the expanded state from payloads, so toggling does not rebuild the timeline. The
 * holder's data field is set here and read later by setExpanded and the click listener, so it must
 * be assigned before either runs.
 */
package app.ui.snippet.accordion

import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1ExpandPayload
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * Passes the same interaction to every holder it creates, so taps on the expand icon in any row
 * reach one callback.
 */
class AccordionSnippetDelegate(val interaction: AccordionViewHolder.Interaction) : BaseScaleRenderer<AccordionSnippetDataType1, AccordionViewHolder>(AccordionSnippetDataType1::class.java) {
    override fun bindView(item: AccordionSnippetDataType1, holder: AccordionViewHolder?) {
        super.bindView(item, holder)
        // For a null holder, super.bindView still runs but nothing else is bound.
        if (holder == null) return
        // Assigned first so that setExpanded and the click listener see this item rather than the
        // one a recycled holder showed before.
        holder.data = item
        if (item.header != null) {
            // The header views are shown or hidden together through one Group that is looked up by
            // id on every bind.
            holder.itemView.findViewById<Group>(R.id.group)?.visibility = View.VISIBLE
            val header = item.header
            holder.image.setImageDataOrHideDefault(header?.leftImage)

            holder.subtitle1.setZTextDataDefault(ZTextData.create(24, header?.title))
            holder.subtitle2.setZTextDataDefault(ZTextData.create(22, header?.subtitle1))
        } else {
            holder.itemView.findViewById<Group>(R.id.group)?.visibility = View.GONE
        }

        val footer = item.footer
        if (footer != null) {
            holder.bottomSeparator.visibility = View.VISIBLE
            holder.bottomContainerTitle.visibility = View.VISIBLE
            holder.bottomContainerTitle.setZTextDataDefault(ZTextData.create(11, footer.subtitle1))
        } else {
            holder.bottomSeparator.visibility = View.GONE
            holder.bottomContainerTitle.visibility = View.GONE
        }

        val content = item.content
        // Without content, the icon, top separator and container are hidden and binding stops
        // here, so isExpanded is not applied for such items.
        if (content == null) {
            holder.icon.visibility = View.GONE
            holder.topSeparator.visibility = View.GONE
            holder.container.visibility = View.GONE
            return
        } else {
            // Shown here, but the isExpanded block below hides it again when isExpanded is null.
            holder.icon.visibility = View.VISIBLE
        }

        val timeline = content.timeline
        val isExpanded = item.isExpanded
        // Cleared on every bind because holders are recycled; otherwise rows from the previous
        // item would stack up with the new ones.
        holder.container.removeAllViews()
        // A null or empty timeline adds no rows. Each entry inflates a fresh row with no parent
        // and appends it to holder.container.
        timeline?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, it ->
            val inflate = LayoutInflater.from(holder.itemView.context).inflate(R.layout.item_accordion_snippet_type1, null, false) as ConstraintLayout
            val subtitles = it.verticalSubtitles?.takeIf { it.isNotEmpty() }
            // Marks the last entry; with 3 entries, only index 2 is the bottom one.
            val isBottom = (index == timeline.size - 1)


            // This is the row's own LinearLayout for subtitles, not holder.container.
            val container = inflate.findViewById<LinearLayout>(R.id.container)
            if (subtitles != null) {
                container.visibility = View.VISIBLE
                subtitles.forEachIndexed { subtitleIndex, it ->
                    val isLastSubtitle = (subtitleIndex == subtitles.size - 1)
                    val view = ZTextView(holder.itemView.context)
                    // Larger gap after the last subtitle, except in the last timeline entry
                    if (isLastSubtitle && !isBottom) {
                        view.setPadding(0, 0, 0, holder.itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose))
                    } else {
                        view.setPadding(0, 0, 0, holder.itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
                    }
                    view.gravity = Gravity.TOP
                    // Text is set only when the subtitle has neither a prefix nor a suffix icon;
                    // otherwise the view is still added, with padding and gravity but no text.
                    if (it.prefixIcon == null && it.suffixIcon == null) {
                        view.setZTextDataDefault(
                            ZTextData.create(
                                14,
                                it,
                                colorResId = R.color.sushi_black
                            ))
                    }

                    container.addView(view)
                }
            } else {
                container.visibility = View.GONE
            }
            val imageData = it.imageData
            // Without image data, the row's icon keeps whatever the inflated layout gives it.
            if (imageData != null) {
                inflate.findViewById<ImageView>(R.id.icon).setImageDataOrHideDefault(imageData)
            }
            val connectingLink = it.connectingLink
            if (connectingLink != null) {
                val dashedLineView = inflate.findViewById<View>(R.id.dashed_line)

                // Requires the dashed line's background to be a LayerDrawable; any other drawable
                // makes this cast throw ClassCastException.
                val layerDrawable = dashedLineView.background as LayerDrawable

                val tintColor = ZColorData.create(connectingLink.color)
                // The link's color is resolved against the context and tints every layer of the
                // drawable.
                layerDrawable.setTint(tintColor.getColor(holder.itemView.context))
            } else {
                val dashedLineView = inflate.findViewById<View>(R.id.dashed_line)
                dashedLineView.visibility = View.GONE
            }
            holder.container.addView(inflate)
        }

        // A null isExpanded hides the expand icon and leaves the container's visibility untouched.
        // A value shows the icon and goes through setExpanded, which also sets the chevron and the
        // top separator.
        isExpanded?.let { shouldExpand ->
            holder.icon.visibility = View.VISIBLE
            holder.setExpanded(shouldExpand)
        } ?: kotlin.run {
            holder.icon.visibility = View.GONE
        }

    }

    override fun createViewHolder(parent: ViewGroup): AccordionViewHolder {
        // Inflated against the parent so its layout params apply, but not attached, because the
        // RecyclerView attaches holders itself.
        return AccordionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_accordion_snippet_type1, parent, false), interaction)
    }

    /**
     * Only AccordionType1ExpandPayload entries are handled, and those with a null shouldExpand are
     * skipped. When several match, the last one decides the final state.
     */
    override fun rebindView(item: AccordionSnippetDataType1, holder: AccordionViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            if (payload is AccordionType1ExpandPayload) {
                payload.shouldExpand?.let {
                    if (it) {
                        holder?.setExpanded(true)
                    } else {
                        holder?.setExpanded(false)
                    }
                }
            }
        }
    }
}
