/*
 * Creates and partially rebinds type-1 timeline views in a recycler list. createViewHolder builds
 * a full-width TimelineType1View carrying the interaction and the stretchToAvailableSpace value as
 * rvType. rebindView walks each payload. A TimelineDataType1.Companion marker toggles expansion,
 * while a full TimelineDataType1 writes new text and button state into the existing child views.
 * That in-place update relies on the timeline_container children following the timeline's order,
 * and each collapsed entry's container children following its items.
 */
package app.ui.rv.snippets

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.timeline.type1.ExpandClickListener
import app.ui.timeline.type1.TimelineItemClickListener
import app.ui.timeline.type1.TimelineType1View
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.utils.setOvalBackground

class TimelineType1Adapter(
    private val interaction: TimelineType1View.TimelineInteraction,
    private val stretchToAvailableSpace: String? = null) :
    CardWidthRenderer<TimelineDataType1>(
    TimelineDataType1::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<TimelineDataType1> {
        val view = TimelineType1View(
            ctx = parent.context,
            interaction = interaction,
            rvType = stretchToAvailableSpace
        )
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return DelegatingViewHolder<TimelineDataType1>(view)
    }

    override fun rebindView(item: TimelineDataType1, holder: DelegatingViewHolder<TimelineDataType1>?, payloads: MutableList<Any>) {
        // Parent rebinding runs first; the early return below comes only after it, when the view
        // is missing or not a TimelineType1View.
        super.rebindView(item, holder, payloads)
        val view = holder?.itemView as?TimelineType1View ?: return
        for (payload in payloads) {
            // A payload equal to the companion object carries no data and only toggles expansion;
            // it is checked separately, so one list may hold both kinds.
            if (payload is TimelineDataType1.Companion) {
                view.toggleExpanded()
            }
            if(payload is TimelineDataType1) {
                view.timelineData = payload
                val timeline = payload.timeline
                timeline?.forEachIndexed { index, item ->
                    if (item.isCollapsedState()) {
                        val timelineContainer = view.findViewById<LinearLayout>(R.id.timeline_container)
                        val container = timelineContainer?.getChildAt(index)?.findViewById<LinearLayout>(R.id.container)
                        item.items?.forEachIndexed { i, timelineCollapse ->
                            val collapsedTitle = container?.getChildAt(i) as? ZTextView
                            val collapsedButton = container?.getChildAt(i) as? ZButton
                            when(timelineCollapse.item) {
                                is TagData -> collapsedTitle?.text = (timelineCollapse.item as? TagData)?.tagText?.text
                                is TextData -> collapsedTitle?.text = (timelineCollapse.item as? TextData)?.text
                                is ButtonData -> {
                                    // The button is updated from the ButtonData with the dimen_0
                                    // resource, then gets a new TimelineItemClickListener bound to
                                    // this entry, its container and the timeline view.
                                    collapsedButton?.updateVisibility(timelineCollapse.item as? ButtonData, R.dimen.dimen_0)
                                    collapsedButton?.setOnClickListener(
                                        TimelineItemClickListener(
                                        timelineCollapse,
                                        container,
                                        view))
                                }
                            }
                        }
                    }
                }
                val context = view.context
                val expandCollapseClick = ExpandClickListener(view)
                val expandableIcon = view.findViewById<ZIconFontTextView>(R.id.right_icon)
                if (expandableIcon != null) {
                    val rightIcon = payload.rightIcon
                    if (rightIcon != null) {
                        expandableIcon.visibility = View.VISIBLE
                        expandableIcon.text = rightIcon.code
                        // A selected icon is made non-clickable and keeps whatever listener it
                        // had; only an unselected icon gets the new expand/collapse listener.
                        if (expandableIcon.isSelected) {
                            expandableIcon.isClickable = false
                        } else {
                            expandableIcon.setOnClickListener(expandCollapseClick)
                        }
                        // Each visible icon gets the oval background, built from the white and
                        // grey-900 colours and the femto and pico spacing offsets.
                        setOvalBackground(expandableIcon, context.resources.getColor(R.color.sushi_white),
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat(),
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                            context.resources.getColor(R.color.sushi_grey_900)

                        )
                    } else {
                        // Without a rightIcon the icon is hidden and takes no layout space.
                        expandableIcon.visibility = View.GONE
                    }
                }
            }
        }
    }
}
