/*
 * Shows a one-time tooltip at the selected cafe's row in the home list when CafeChangePromptData
 * arrives. It measures how much of the visible list lies above and below that row to decide
 * whether the tooltip sits above or below it. It then builds the tooltip with
 * LocationPromptCallback.Builder and stores it in homeFragment.stickyHelper. Texts and click
 * listeners are wired into the built tooltip's views, and every listener and the delayed show
 * share one Ref.IntRef and the same prompt data. ShowTooltipRunnable shows the tooltip 300 ms
 * later.
 */
package app.home.observers2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.home.FWHomeFragment
import com.library.tonguestun.faworderingsdk.home.models.CafeChangePromptData
import com.zomato.ui.android.tags.ZTriangle
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import app.ui.triangle.LocationPromptCallback
import app.utils.ResourceHelper
import unnamed.FwHomeClickListener
import kotlin.jvm.internal.Ref
import androidx.lifecycle.Observer

/**
 * Shows the cafe change tooltip anchored at the selected cafe's row.
 */
class CafeChangePromptObserver<T> constructor(
    private val homeFragment: FWHomeFragment
) : Observer<CafeChangePromptData> {

    /**
     * A null value does nothing; a non-null one is passed as it to every listener and to the
     * runnable below.
     */
    override fun onChanged(
        sushiLocationPromptData: CafeChangePromptData?
    ) {
        sushiLocationPromptData?.let {
            // Skipped once the prompt was shown or while an action is running, so the prompt never
            // covers work in progress.
            if (!homeFragment.viewModel.cafeChangePromptShown && !homeFragment.viewModel.actionInProgress) {
                // A tooltip still on screen is closed first, because stickyHelper is overwritten
                // below and the old one would no longer be reachable through it.
                homeFragment.stickyHelper?.takeIf { s -> s.isShowing() }?.dismiss()

                // One mutable int box, starting at 1, goes to every listener and the runnable, so
                // they all hold the same box and a change made through one is seen by the rest.
                val actionRef = Ref.IntRef()
                actionRef.element = 1

                var totalPreviousVisibleItemsOffset = 0
                var totalNextVisibleItemsOffset = 0

                var targetView: View? = null
                val firstVisibleIndex: Int
                val lastVisisbleIndex: Int

                val menuItemIndex = homeFragment.viewModel.selectedCafeIndex
                val linearLayoutManager: LinearLayoutManager? = homeFragment.binding?.recyclerView?.getLayoutManager() as? LinearLayoutManager

                // Without a LinearLayoutManager both bounds fall back to 0, so the loop visits
                // only index 0, finds no view and leaves both sums at 0.
                firstVisibleIndex = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
                lastVisisbleIndex = linearLayoutManager?.findLastVisibleItemPosition() ?: firstVisibleIndex

                // Sum the heights of the visible items above and below the menu item
                if (firstVisibleIndex <= lastVisisbleIndex)
                    for (i in firstVisibleIndex..lastVisisbleIndex) {
                        // The selected row adds to neither sum; if it is off screen, every visible
                        // row lands on one side.
                        if (i < menuItemIndex) {
                            totalPreviousVisibleItemsOffset += linearLayoutManager?.findViewByPosition(i)?.height ?: 0
                        } else if (i > menuItemIndex) {
                            totalNextVisibleItemsOffset += linearLayoutManager?.findViewByPosition(i)?.height ?: 0
                        }
                    }

                // Example: rows 2 to 6 visible and row 4 selected, rows 2 and 3 are 100 px each
                // and rows 5 and 6 are 150 px each, so 300 > 200 and the flag is true; a tie gives
                // false.
                val isOffScreenAreaUp = totalNextVisibleItemsOffset > totalPreviousVisibleItemsOffset
                // The layout manager maps the adapter index to its attached view, so the anchor
                // row is found wherever the list is scrolled.
                targetView = homeFragment.binding?.recyclerView?.getLayoutManager()?.findViewByPosition(homeFragment.viewModel.selectedCafeIndex)

                // If the selected row has no attached view, nothing is built and no tooltip
                // appears for this value.
                if (targetView != null) {
                    val secondaryButtonColor = ResourceHelper.getColor(R.color.sushi_white)
                    val secondaryButtonStroke = R.drawable.rounded_grey_stroke_4dp
                    val ttBuilder = LocationPromptCallback.Builder(homeFragment.getContext())
                    ttBuilder.anchorView = targetView
                    ttBuilder.dismissOnOutsideTouch = false
                    // More height above the row, or a tie, puts the tooltip on top of it; more
                    // height below puts it underneath.
                    ttBuilder.gravity = if (!isOffScreenAreaUp) Gravity.TOP else Gravity.BOTTOM
                    ttBuilder.dismissOnInsideTouch = false
                    ttBuilder.transparentOverlay = false
                    ttBuilder.canSwallowTouchForTarget = true
                    ttBuilder.animated = false
                    ttBuilder.offsetFromTarget = ResourceHelper.getDimension(R.dimen.sushi_spacing_pico)
                    ttBuilder.showArrow = false
                    ttBuilder.contentView = LayoutInflater.from(ttBuilder.context).inflate(R.layout.layout_cafe_changed_tooltip, null, false)
                    ttBuilder.textViewId = 0
                    ttBuilder.focusable = false
                    ttBuilder.maxWidth = -1
                    ttBuilder.overlayOffset = 0.0f
                    // FwHomeClickListener gets a different integer for each source: 0 and 1 here,
                    // 2 for the primary button and 3 for the cross icon, each with the same ref,
                    // data and flag.
                    ttBuilder.primaryClickListener = FwHomeClickListener(0, homeFragment, actionRef, it, isOffScreenAreaUp)
                    ttBuilder.secondaryClickListener = FwHomeClickListener(1, homeFragment, actionRef, it, isOffScreenAreaUp)

                    // Every step after this reads the tooltip through the fragment field, and the
                    // dismissal at the top of the next call finds it there too.
                    homeFragment.stickyHelper = ttBuilder.build()

                    // Only one triangle stays visible, and it matches the gravity: the bottom one
                    // with TOP, the top one with BOTTOM.
                    if (!isOffScreenAreaUp) {
                        (homeFragment.stickyHelper?.findViewById(R.id.triangle_view_bottom) as ZTriangle?)?.setVisibility(View.VISIBLE)
                        (homeFragment.stickyHelper?.findViewById(R.id.triangle_view_top) as ZTriangle?)?.setVisibility(View.GONE)
                    } else {
                        (homeFragment.stickyHelper?.findViewById(R.id.triangle_view_top) as ZTriangle?)?.setVisibility(View.VISIBLE)
                        (homeFragment.stickyHelper?.findViewById(R.id.triangle_view_bottom) as ZTriangle?)?.setVisibility(View.GONE)
                    }

                    // Each view lookup is a nullable cast, so a missing id just skips that step; a
                    // missing title or subtitle passes null text.
                    val title: ZTextView? = homeFragment.stickyHelper?.findViewById(R.id.title) as ZTextView?
                    title?.let { timer ->
                        timer.setText(sushiLocationPromptData.title?.text)
                    }

                    val subTitle: ZTextView? =
                        homeFragment.stickyHelper?.findViewById(R.id.subtitle) as ZTextView?
                    subTitle?.let { description ->
                        description.setText(sushiLocationPromptData.subTitle?.text)
                    }

                    val primaryButton: ZTextView? =
                        homeFragment.stickyHelper?.findViewById(R.id.primary_button) as ZTextView?
                    primaryButton?.let { textView ->
                        textView.setText(sushiLocationPromptData.primaryButton?.text)
                        textView.setOnClickListener(
                            FwHomeClickListener(2, homeFragment, actionRef, it, isOffScreenAreaUp)
                        )
                    }

                    val secondaryButton: ZTextView? =
                        homeFragment.stickyHelper?.findViewById(R.id.secondary_button) as ZTextView?
                    secondaryButton?.let { textView ->
                        textView.setText(sushiLocationPromptData.secondaryButton?.text)
                        // Only the secondary button uses ClickListener, which also receives the
                        // white color and grey stroke applied to the button just below.
                        textView.setOnClickListener(
                            ClickListener(
                                secondaryButtonColor,
                                secondaryButtonStroke,
                                homeFragment,
                                isOffScreenAreaUp,
                                actionRef,
                                it
                            )
                        )
                        textView.setTextColor(secondaryButtonColor)
                        textView.setBackgroundResource(secondaryButtonStroke)
                    }

                    val dismissButton: ZIconFontTextView? =
                        homeFragment.stickyHelper?.findViewById(R.id.cross_icon) as ZIconFontTextView?
                    dismissButton?.setOnClickListener(
                        FwHomeClickListener(3, homeFragment, actionRef, it, isOffScreenAreaUp)
                    )

                    // The tooltip is built now but shown 300 ms later by ShowTooltipRunnable,
                    // posted on the anchor view with the same flag, ref and data.
                    targetView.postDelayed(ShowTooltipRunnable(homeFragment, isOffScreenAreaUp, actionRef, it), 300)
                }
            }
        }
    }
}
