/*
 * Base row holder for feedback journey snippets. bind first sizes or collapses the row from
 * VisibilityHolder data. It then draws the timeline icon, the dot and the connector lines from
 * journeyConfig, re-anchors the icon container inside parent_container with a ConstraintSet, and
 * sets child margins from LayoutConfigProvider data. Most settings are written on every path, so a
 * recycled row drops the previous item's lines, paddings and anchoring. Child container margins
 * change only when layout config data is present.
 */
package app.feedback.rate.holder

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.ui.snippet.layout.LayoutConfigProvider
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.data.JourneyConfigHolder
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setMarginsInPxDefault

/**
 * Base ViewHolder handling common journey-config logic like visibility, icons, and margins.
 */
open class JourneyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: View = view
    /**
     * Views are looked up as nullable, and nearly every use is null-safe, so a layout can leave
     * out lines or icons. parent_container is the exception: bind always clones a ConstraintSet
     * from it.
     */
    val topLine: View? = view.findViewById(R.id.top_line)
    val bottomLine: View? = view.findViewById(R.id.bottom_line)
    val iconContainer: View? = view.findViewById(R.id.icon_container)
    val leftIcon: ZIconFontTextView? = view.findViewById(R.id.left_icon)
    val dotIcon: ZIconFontTextView? = view.findViewById(R.id.dot_icon)
    val childContainer: FrameLayout? = view.findViewById(R.id.child_container)
    val startGuideline: Guideline? = view.findViewById(R.id.start_guideline)

    val parentContainer: ConstraintLayout? = view.findViewById(R.id.parent_container)

    /**
     * The holder is cast without a check to VisibilityHolder, and later to LayoutConfigProvider. A
     * non-null holder that does not implement these makes bind throw a ClassCastException.
     */
    fun bind(holder: JourneyConfigHolder) {
        // 1. Visibility Logic
        (holder as VisibilityHolder?)?.let { visibilityHolder ->
            val isVisibleData = visibilityHolder.isVisible
            val itemView = itemView
            // The safe cast means that params of another type, or none at all, leave the row's
            // size alone, and only its visibility changes.
            val params = itemView.layoutParams as? RecyclerView.LayoutParams
            // The visible branch restores wrap and match sizes so that a recycled row that was
            // hidden before shows again at full size.
            if (isVisibleData) {
                params?.height = RecyclerView.LayoutParams.WRAP_CONTENT
                params?.width = RecyclerView.LayoutParams.MATCH_PARENT
                itemView.visibility = View.VISIBLE
            } else {
                // GONE together with a 0 by 0 size makes the hidden row take no space in the
                // RecyclerView.
                itemView.visibility = View.GONE
                params?.height = 0
                params?.width = 0
            }
            // Reassigning layoutParams asks for a new layout, so the changed height and width take
            // effect.
            params?.let {
                itemView.layoutParams = it
            }
        }

        // 2. Journey Config (Icons, Lines)
        val config = holder.journeyConfig
        if (config != null) {
            iconContainer?.visibility = View.VISIBLE
            leftIcon?.setIconViewData(holder.leftConfigIcon)
            // The dot and the left icon are alternatives. The dot shows only when leftConfigIcon
            // is null.
            dotIcon?.visibility =
                if (holder.leftConfigIcon != null) View.GONE else View.VISIBLE

            // INVISIBLE rather than GONE keeps the line's space in the layout. A null showTopLine
            // counts as false.
            topLine?.visibility = if (config.showTopLine == true) View.VISIBLE else View.INVISIBLE
            // Example: isExpandable true and isExpanded false with showBottomLine null gives
            // INVISIBLE. An expanded expandable item shows the line whatever the config says.
            bottomLine?.visibility =
                if ((holder.isExpandable == true && holder.isExpanded == true) || (config.showBottomLine == true)) View.VISIBLE else View.INVISIBLE

            // With a config, the guideline starts at size_8 and the first child gets a
            // sushi_spacing_base start margin. Without one, both use sushi_spacing_femto.
            startGuideline?.setGuidelineBegin(
                rootView.resources.getDimensionPixelOffset(
                    R.dimen.size_8
                )
            )

            // Only the first child of the child container gets the start margin, and nothing
            // happens if the container is empty.
            childContainer?.getChildAt(0)?.let { childParent ->
                childParent.setMarginsInPxDefault(
                    start = rootView.resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_base
                    )
                )
            }
        } else {
            // Without a config the whole timeline column is removed. GONE is used here, not
            // INVISIBLE, so none of its space is kept.
            iconContainer?.visibility = View.GONE
            bottomLine?.visibility = View.GONE
            topLine?.visibility = View.GONE
            startGuideline?.setGuidelineBegin(
                rootView.resources.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_femto
                )
            )

            childContainer?.getChildAt(0)?.let { childParent ->
                childParent.setMarginsInPxDefault(
                    start = rootView.resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_femto
                    )
                )
            }
        }

        // A null config or any other position falls through to else. Each branch fully sets the
        // icon container's vertical anchors, so constraints left from an earlier bind of a
        // recycled row do not carry over.
        when (holder.journeyConfig?.iconPosition) {
            "top" -> {
                val constraintSet = ConstraintSet()
                constraintSet.clone(parentContainer)
                // The bottom anchor is cleared so that the icon container hangs from the child
                // container's top edge instead of being centred.
                constraintSet.clear(R.id.icon_container, ConstraintSet.BOTTOM)
                constraintSet.connect(
                    R.id.icon_container,
                    ConstraintSet.TOP,
                    R.id.child_container,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.applyTo(parentContainer)
                // Top alignment trims the left icon's top padding to zero and gives the dot micro
                // spacing above and below. Left, right and bottom padding of the left icon stay as
                // they were.
                leftIcon.apply { leftIcon?.setPadding(leftIcon!!.paddingLeft, ResourceHelper.getDimensionPixelSize2(R.dimen.dimen_0), leftIcon!!.paddingRight, leftIcon!!.paddingBottom) }
                dotIcon.apply { dotIcon?.setPadding(dotIcon!!.paddingLeft, ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_micro), dotIcon!!.paddingRight, ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_micro)) }
            }

            "bottom" -> {
                val constraintSet = ConstraintSet()
                constraintSet.clone(parentContainer)
                // The mirror of "top": the top anchor is cleared so that the icon container sits
                // on the child container's bottom edge.
                constraintSet.clear(R.id.icon_container, ConstraintSet.TOP)
                constraintSet.connect(
                    R.id.icon_container,
                    ConstraintSet.BOTTOM,
                    R.id.child_container,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.applyTo(parentContainer)
                resetIconPadding()
            }

            else -> {
                val constraintSet = ConstraintSet()
                constraintSet.clone(parentContainer)
                // Linking both top and bottom to the child container, each with a 0 margin,
                // centres the icon container vertically on it.
                constraintSet.connect(
                    R.id.icon_container,
                    ConstraintSet.TOP,
                    R.id.child_container,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    R.id.icon_container,
                    ConstraintSet.BOTTOM,
                    R.id.child_container,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.applyTo(parentContainer)
                resetIconPadding()
            }
        }

        // 3. Layout Config (Margins)
        (holder as LayoutConfigProvider?)?.let {
            // With null layoutConfigData the child container keeps whatever margins it had before,
            // including those from an earlier bind.
            it.layoutConfigData?.let { layoutConfig ->
                childContainer?.setMarginsFromResources(
                    startMargin = layoutConfig.marginStart,
                    topMargin = layoutConfig.marginTop,
                    endMargin = layoutConfig.marginEnd,
                    bottomMargin = layoutConfig.marginBottom
                )
            }
        }
    }

    /**
     * Restores the padding used by the non-"top" positions: the left icon gets
     * sushi_spacing_between_large on top, and the dot gets no top or bottom padding. This undoes
     * what the "top" branch set.
     */
    fun resetIconPadding() {
        leftIcon.apply { leftIcon?.setPadding(leftIcon!!.paddingLeft, ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_between_large), leftIcon!!.paddingRight, leftIcon!!.paddingBottom) }
        dotIcon.apply { dotIcon?.setPadding(dotIcon!!.paddingLeft, ResourceHelper.getDimensionPixelSize2(R.dimen.dimen_0), dotIcon!!.paddingRight, ResourceHelper.getDimensionPixelSize2(R.dimen.dimen_0)) }
    }

}
