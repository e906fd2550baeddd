/*
 * Custom FrameLayout that draws a vertical timeline of steps and switches between a collapsed
 * state and an expanded state. In the collapsed state only a step flagged as collapsed state is
 * shown; in the expanded state every step is shown. setData stores the data, rebuilds one inflated
 * row per step through TimelineRenderer and wires the right icon. toggleExpanded then flips the
 * isExpanded flag on that same data object, animates the icon and layout, and shows or hides rows
 * by their index in the container. Because row indices are matched to timeline positions, setData
 * must run before any toggle.
 */
package app.ui.timeline.type1

import android.content.Context
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.timeline.TimelineRenderer
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.utils.setOvalBackground

/**
 * As a DataReceiver, the view is bound through setData; interaction and rvType are fixed at
 * construction, and rvType is handed back to interaction on each toggle.
 */
class TimelineType1View @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TimelineInteraction? = null,
    val rvType: String? = null
) : FrameLayout(ctx, attributeSet, defStyleAttr), DataReceiver<TimelineDataType1?> {

    /**
     * Callbacks to the host: button clicks from item rows, and each expand toggle with its new
     * state.
     */
    interface TimelineInteraction {
        fun onTimelineContainerButtonClicked(buttonData: ButtonData?)
        fun onTimelineType1RightIconClicked(
            actionItemData: ActionItemData?,
            timelineData: TimelineDataType1?,
            isExpanded: Boolean, rvType: String?
        )
    }

    /**
     * The last bound data; toggleExpanded changes its isExpanded field in place, so the host's
     * object holds the new state.
     */
    var timelineData: TimelineDataType1? = null
    /**
     * Marker sizes in pixels, passed to TimelineRenderer for each row.
     */
    private val smallSize =
        resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_28)
    private val largeSize =
        resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_50)

    init {
        // Inflates the shared layout, which supplies the timeline_container and right_icon looked
        // up later.
        inflate(context, com.zomato.ui.lib.R.layout.layout_timeline_type_1, this)

        // Tapping anywhere on the view toggles too, not only the right icon.
        setOnClickListener { toggleExpanded() }
    }

    /**
     * With no bound data the flag stays unset, so the view takes the collapsed path and reports
     * false.
     */
    fun toggleExpanded() {
        timelineData?.let {
            // A null state counts as collapsed, so the first toggle from unset expands.
            it.isExpanded = !(it.isExpanded ?: false)
        }

        val rightIconView = findViewById<ZIconFontTextView>(com.zomato.ui.lib.R.id.right_icon)
        // The icon turns to 180 degrees when expanded and back to 0 when collapsed, over 300 ms.
        val rotation = if (timelineData?.isExpanded == true) 180 else 0
        rightIconView.animate()
            .rotation(rotation.toFloat())
            .setDuration(300)
            .start()

        // Bounds and fade run together for 300 ms; on expand the fade in starts 200 ms into the
        // bounds change and runs linear, while collapse fades out at once with fast-out-slow-in.
        val transition = TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(
                if (timelineData?.isExpanded == true) Fade(Fade.IN).setStartDelay(200)
                else Fade(Fade.OUT)
            )
            setOrdering(TransitionSet.ORDERING_TOGETHER)
            setInterpolator(
                if (timelineData?.isExpanded == true) LinearInterpolator()
                else androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            )
            setDuration(300)
        }
        // The transition must begin before the visibility changes below so it captures the start
        // state; it is scoped to the window root, so surrounding views move with it, and it is
        // skipped if the root is not a FrameLayout.
        val rootView = rootView as? FrameLayout
        rootView?.let {
            TransitionManager.beginDelayedTransition(it, transition)
        }
        if (timelineData?.isExpanded == true) {
            setExpandedView(timelineData)
        } else {
            setCollapsedView(timelineData)
        }

        // Reports after the rows are updated, so the host sees the final state.
        interaction?.onTimelineType1RightIconClicked(
            timelineData?.rightIcon?.clickAction,
            timelineData,
            timelineData?.isExpanded ?: false, rvType
        )
    }

    /**
     * Rebinds from scratch: old rows are removed, so calling it again resets row visibility to the
     * stored isExpanded value.
     */
    override fun setData(data: TimelineDataType1?) {
        this.timelineData = data
        val iconData = data?.rightIcon
        val timeline = data?.timeline
        val isExpanded = data?.isExpanded ?: false

        val container = findViewById<LinearLayout>(com.zomato.ui.lib.R.id.timeline_container)
        container.removeAllViews()

        // Each step is widened to the widest one, with a floor of 50, and this is written back
        // into the data; widths 30 and 80 both become 80, while 10 and null both become 50.
        val maxWidth: Int = 50.coerceAtLeast(timeline?.maxOfOrNull { it.width ?: 0 } ?: 0)
        timeline?.forEach { it.width = maxWidth }

        // Rows are added in list order, so container child i is timeline item i, which
        // setCollapsedView and setExpandedView rely on.
        timeline
            ?.takeIf { it.isNotEmpty() }
            ?.forEachIndexed { index, timelineItem ->
                val itemView: ConstraintLayout = LayoutInflater.from(context).inflate(
                    com.zomato.ui.lib.R.layout.layout_timeline_type_1_item,
                    null,
                    false
                ) as ConstraintLayout
                // True only for the final index; with a single item that is index 0.
                val isLast = timeline?.size?.minus(1) == index
                TimelineRenderer.renderTimeline(
                    context,
                    timelineItem,
                    itemView,
                    index,
                    isLast,
                    interaction,
                    largeSize, smallSize
                )
                // Collapsed mode shows only collapsed-state items; expanded mode shows all.
                itemView.visibility = if (!isExpanded && !timelineItem.isCollapsedState()) View.GONE else View.VISIBLE
                container.addView(itemView)

                // Only a row shown alone in collapsed mode gets its height copied to the right
                // icon container, once the posted runnable runs.
                if (timelineItem.isCollapsedState() && !isExpanded) {
                    itemView.post(
                        TimelineHeightSync(itemView, this, timeline, isExpanded)
                    )
                }

                // Connector constraints go on every collapsed-state row, and on other rows only
                // when they hold exactly one sub item; rows with null items keep their rendered
                // constraints.
                if (timelineItem.isCollapsedState().not()) {
                    timelineItem.items?.takeIf { it.size == 1 }?.let {
                        TimelineRenderer.applyConnectorConstraints(context, itemView)
                    }
                } else {
                    TimelineRenderer.applyConnectorConstraints(context, itemView)
                }

                // INVISIBLE keeps the top link's space while GONE drops the bottom link entirely.
                if (isExpanded.not() && timelineItem.isCollapsedState()) {
                    itemView.findViewById<View?>(com.zomato.ui.lib.R.id.bottom_connecting_link)?.visibility = View.GONE
                    itemView.findViewById<View?>(com.zomato.ui.lib.R.id.top_connecting_link)?.visibility = View.INVISIBLE
                }
            }

        // Without icon data the icon is hidden, so only tapping the view itself can toggle.
        val rightIconContainer = findViewById<ZIconFontTextView>(com.zomato.ui.lib.R.id.right_icon)
        val listener = ExpandClickListener(this)

        rightIconContainer?.apply {
            if (iconData != null) {
                visibility = View.VISIBLE
                text = iconData.code

                // A selected icon is made unclickable instead of receiving the toggle listener.
                if (isSelected) isClickable = false
                else setOnClickListener(listener)

                // Draws a white oval with a dark grey stroke behind the icon glyph.
                setOvalBackground(
                    view = this,
                    bgColor = context.resources.getColor(com.zomato.ui.lib.R.color.sushi_white),
                    cornerRadius = context.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_femto).toFloat(),
                    strokeWidth = context.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_pico),
                    strokeColor = context.resources.getColor(com.zomato.ui.lib.R.color.sushi_grey_900)
                )
            } else visibility = View.GONE
        }

    }


    /**
     * Hides every row except the last collapsed-state item; with several flagged items only the
     * highest index stays, and with none every row is hidden.
     */
    private fun setCollapsedView(timelineData: TimelineDataType1?) {
        var collapsedStateIndex = -1
        timelineData?.timeline?.forEachIndexed { index, it ->
            if (it.isCollapsedState()) collapsedStateIndex = index
        }
        val container = findViewById<LinearLayout>(com.zomato.ui.lib.R.id.timeline_container)

        for (i in 0 until container.childCount) {
            val timelineItem = container.getChildAt(i)
            if (i != collapsedStateIndex && timelineItem.visibility != View.GONE) {
                timelineItem.visibility = View.GONE
            }
        }
        // With index -1, getChildAt returns null, so the link change is skipped.
        if (container.getChildAt(collapsedStateIndex) is ConstraintLayout) {
            val bottomConnectingLink: View? = (container.getChildAt(collapsedStateIndex) as? ConstraintLayout)?.findViewById(com.zomato.ui.lib.R.id.bottom_connecting_link)
            val topConnectingLink: View? = (container.getChildAt(collapsedStateIndex) as? ConstraintLayout)?.findViewById(com.zomato.ui.lib.R.id.top_connecting_link)
            bottomConnectingLink?.visibility = View.GONE
            topConnectingLink?.visibility = View.INVISIBLE
        }

    }

    /**
     * Shows a link only when the item has a connectingLink: at the bottom unless the row is last,
     * at the top unless it is first; e.g. with three items, index 0 gets a visible bottom link and
     * an invisible top link.
     */
    private fun setExpandedView(timelineData: TimelineDataType1?) {
        timelineData?.timeline?.forEachIndexed { index, it ->
            if (it.isCollapsedState()) {
                val bottomConnectingLink: View? = (findViewById<LinearLayout>(com.zomato.ui.lib.R.id.timeline_container).getChildAt(index) as? ConstraintLayout)?.findViewById(com.zomato.ui.lib.R.id.bottom_connecting_link)
                val topConnectingLink: View? = (findViewById<LinearLayout>(com.zomato.ui.lib.R.id.timeline_container).getChildAt(index) as? ConstraintLayout)?.findViewById(com.zomato.ui.lib.R.id.top_connecting_link)
                bottomConnectingLink?.visibility =
                    if (it.connectingLink != null && index != timelineData.timeline?.size?.minus(
                            1
                        )
                    ) View.VISIBLE else View.GONE

                topConnectingLink?.visibility =
                    if (it.connectingLink != null && index != 0) View.VISIBLE else View.INVISIBLE
            }
        }
        val container = findViewById<LinearLayout>(com.zomato.ui.lib.R.id.timeline_container)

        // Collapsing changed links only on collapsed-state rows, so the other rows need just their
        // visibility restored.
        for (i in 0 until container.childCount) {
            val timelineItem = container.getChildAt(i)
            if (timelineItem.visibility != View.VISIBLE) {
                timelineItem.visibility = View.VISIBLE
            }
        }

    }

}
