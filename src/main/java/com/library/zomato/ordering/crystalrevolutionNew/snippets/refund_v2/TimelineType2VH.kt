/*
 * Renders a collapsible refund timeline card: a header with title, subtitle, left image and
 * optional right icon, one row per timeline item, and a footer with a tinted title box and a
 * description. setData stores the data in the field first, then fills the timeline, header and
 * footer, and finally applies the expanded or collapsed state through animateContentVisibility,
 * updateContainerPadding and updateHeaderSeparator. The timeline and header steps read the stored
 * field, so it must be set before they run. Clicks on the footer right icon go to the
 * InteractionListener passed into the constructor.
 */
package com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import f.j.b.f.h.a.X3 as attachTracking
import app.extensions.safeGet as itemAtOrNull
import app.extensions.setImageData as loadImage
import app.timeline.refund.TimelineClickListener
import app.ui.animation.DataReceiver
import app.timeline.TimelineRenderer
import app.ui.timeline.type1.TimelineType1View.TimelineInteraction
import app.ui.tvswitch.IconTouchListener
import app.core.state.AppBridgeHolder
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterType2
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Header
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Timeline
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setMarginsIfChanged
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import kotlinx.android.synthetic.main.layout_timeline_type_2.view.*

class TimelineType2VH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractionListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataReceiver<TimelineDataType2?> {

    // Last bound data, read by the expansion helpers; before setData they treat the card as
    // collapsed.
    @JvmField var data: TimelineDataType2? = null
    // Icon size and line width are passed to TimelineRenderer for every row.
    private val iconSize = resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_28)
    private val lineWidth = resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_50)

    init {
        inflate(context, R.layout.layout_timeline_type_2, this)
        // A null listener still makes the container clickable, so taps on the rows area are
        // consumed here instead of reaching the parent.
        timeline_type_2_container?.setOnClickListener(null)
    }

    private fun setupTimelineData(items: List<Timeline>?) {
        timeline_type_2_container.removeAllViews()
        // Every row gets the same width: the largest given width, never below 50. Widths 30 and 80
        // give 80 for both; widths 10 and 20 give 50; a missing width counts as 0. The result is
        // written back into the Timeline objects.
        var width = 50
        items?.forEach {
            width = maxOf(it.width ?: 0, width)
        }
        items?.forEach {
            it.width = width
        }
        items?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, timeline ->
            val isLastElement = items?.size?.let { index == it - 1 } ?: false
            val itemView = LayoutInflater.from(context).inflate(com.zomato.ui.lib.R.layout.layout_timeline_type_1_item, null, false)
            TimelineRenderer.renderTimeline(context, timeline, itemView as ConstraintLayout, index, isLastElement, interaction, lineWidth, iconSize)
            itemView.visibility = View.VISIBLE
            timeline_type_2_container.addView(itemView)

            // A row with exactly one sub-item that is not of type "tag" gets connector constraints
            // applied after rendering.
            if (timeline.items?.size == 1 && timeline.items.itemAtOrNull(0)?.type != "tag") {
                TimelineRenderer.applyConnectorConstraints(context, itemView)
            }

            // The empty let returns Unit, so run executes only when there is no footer; then the
            // last child inside the last row's container gets a mini bottom padding.
            data?.footer?.let {
                // With a footer below, the last item keeps its own bottom padding
            } ?: run {
                if (isLastElement) {
                    val linear = itemView.findViewById<LinearLayout>(R.id.container)
                    val maxChildToUnderline = linear.childCount
                    val child = linear.getChildAt(maxChildToUnderline-1)
                    child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini))

                }
            }
        }
    }

    private fun setupHeaderData(data: Header?) {
        data?.let {
            val titleData = ZTextData.create(33, it.title, colorRes = R.color.sushi_grey_900)
            header_title.setZTextDataDefault(titleData)
            val subTitle = ZTextData.create(11, it.subtitle1, colorRes = R.color.sushi_grey_900)
            header_subtitle.setZTextDataDefault(subTitle)

            header_left_image.loadImage(it.leftImage, resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_44))

            // Reads the right icon from the stored field, not from the header argument; with no
            // icon the view is hidden.
            this@TimelineType2VH.data?.header?.rightIcon?.let { icon ->
                right_icon_timeline_type_2.run {
                    visibility = VISIBLE
                    setIconViewData(icon)
                    setOnClickListener(TimelineClickListener(this@TimelineType2VH))
                }
            } ?: run {
                right_icon_timeline_type_2.visibility = GONE
            }
        }
    }

    private fun setupFooterData(data: FooterType2?) {
        // With a footer container the box is shown and styled, otherwise hidden; the description
        // is set in both cases, from null when the footer itself is null.
        data?.footerContainer?.let {
            footer_title_container?.visibility = View.VISIBLE
            footer_title?.setZTextDataDefault(ZTextData.create(21, it.title, colorRes = R.color.sushi_black))
            footer_subtitle?.setZTextDataDefault(ZTextData.create(24, it.subtitle1, colorRes = R.color.sushi_grey_700))

            footer_right_icon?.setIconFontViewDataDefault(ZIconData.create(it.rightIcon))
            footer_right_icon?.let { icon ->
                icon.touchFeedbackEnabled = true
                try {
                    icon.setOnTouchListener(IconTouchListener(icon))
                } catch (e: Exception) {

                }
            }
            // Without an InteractionListener the footer icon gets no click listener, so neither
            // the callback nor the tracking runs.
            if (interaction != null) {
                footer_right_icon?.setOnClickListener(FooterIconClickListener(it, this))
            }

            // Background colour falls back to white when bgColor cannot be resolved; the micro
            // spacing is used as corner radius.
            footer_title_container.setRoundedBackground(getColorFromData(context, it.bgColor) ?: resources.getColor(R.color.sushi_white), resources.getDimension(R.dimen.sushi_spacing_micro))
        } ?: run {
            footer_title_container?.visibility = View.GONE
        }

        footer_description?.setZTextDataDefault(ZTextData.create(11, data?.description, colorRes = R.color.sushi_grey_500))
    }

   // Forwards the footer icon's click action to the listener, then passes the icon to the tracking
   // handler unless its click tracking is disabled.
   private class FooterIconClickListener(
       private val container: FooterContainer,
       private val vh: TimelineType2VH): View.OnClickListener {
       override fun onClick(v: View?) {
           vh.interaction?.onTimelineFooterRightIconClicked(container.rightIcon?.clickAction)
           container.rightIcon?.let { rightIcon ->
               if (!rightIcon.disableClickTracking()) {
                   AppBridgeHolder.bridge?.trackingHandler?.attachTracking(rightIcon)
               }
           }
       }
   }

    fun updateHeaderSeparator() {
        // A null isExpanded counts as collapsed.
        header_bottom_separator.visibility = if (data?.isExpanded == true) View.VISIBLE else View.GONE
    }

    // Expanding fades the timeline in over 300 ms and shows footer parts only where the data has
    // them; collapsing runs a zero-length animator to set alpha to 0 and hides the timeline and
    // footer. Either way this overrides the footer visibility chosen in setupFooterData.
    fun animateContentVisibility() {
        if (data?.isExpanded == true) {
            val animator = ObjectAnimator.ofFloat(timeline_type_2_container, View.ALPHA, 0f, 1f)
            animator.duration = 300 // Animation duration in milliseconds
            animator.interpolator = AccelerateInterpolator()
            animator.start()
            timeline_type_2_container.visibility = VISIBLE
            if (data?.footer?.footerContainer != null) {
                footer_title_container?.visibility = VISIBLE
            } else {
                footer_title_container?.visibility = GONE
            }
            if (data?.footer?.description != null) {
                footer_description?.visibility = VISIBLE
            } else {
                footer_description?.visibility = GONE
            }
        } else {
            val animator = ObjectAnimator.ofFloat(timeline_type_2_container, View.ALPHA, 1f, 0f)
            animator.duration = 0
            animator.start()
            timeline_type_2_container.visibility = GONE
            footer_title_container?.visibility = GONE
            footer_description?.visibility = GONE
        }
    }

    fun updateContainerPadding() {
        // Only the top margin changes: base spacing when expanded, 0 when collapsed.
        timeline_type_2_container.setMarginsIfChanged(0, if (data?.isExpanded == true) resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) else 0, 0, 0)
    }

    // Adds the footer right icon callback to the timeline callbacks that TimelineRenderer receives
    // for each row.
    interface InteractionListener : TimelineInteraction {
        fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?)
    }


    // Null data only clears the field; the views keep their previous content. The content's
    // isExpanded is copied from the card's, defaulting to false, before the rows are built.
    override fun setData(data: TimelineDataType2?) {
        this.data = data
        data?.let {
            data.content?.let {
                it.isExpanded = data.isExpanded ?: false
                setupTimelineData(it.timeline)
            }
            setupHeaderData(data.header)
            setupFooterData(data.footer)

            animateContentVisibility()
            updateContainerPadding()
            updateHeaderSeparator()
        }
    }

    companion object
}
