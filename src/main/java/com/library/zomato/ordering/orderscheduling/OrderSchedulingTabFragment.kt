/*
 * A pager page that shows a vertical, snapping list of time slots and keeps the row nearest the
 * list's vertical center highlighted. onViewCreated builds the adapter and pads the list so the
 * end rows can reach the center. A scroll listener then finds the centered child, restyles the old
 * and new rows, rebinds the list and reports the position through onPosChanged. The restyling
 * mutates the SchedulingTimeSelectorData objects in rvList in place, setting their textData and an
 * animation lambda that takes a row's ZTextView. onPause puts every row back to the unselected
 * style.
 */
package com.library.zomato.ordering.orderscheduling

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderscheduling.data.SchedulingItemConfig
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeSelectorData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.postWhenAttached
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.dialog.TimeSlotScrollClickListener
import ordering.scheduling.selector.SchedulingTimeSelectorItem
import app.utils.ResourceHelper

import androidx.recyclerview.widget.LinearSnapHelper

import kotlin.math.abs

class OrderSchedulingTabFragment(
    private val rvList: List<UniversalRvData>,
    private val onPosChanged: (Int) -> Unit,
    private val itemConfig: SchedulingItemConfig?,
    private val tabPosition: Int
) : BaseFragment() {

    /**
     * Only the tab equal to defaultTabPosition starts at defaultItemPosition, so with
     * defaultTabPosition 1 and defaultItemPosition 3, tab 1 starts at 3 and every other tab starts
     * at 0; a null itemConfig makes the comparison false and gives 0.
     */
    private val initialItemPosition =
        if (tabPosition == itemConfig?.defaultTabPosition) itemConfig?.defaultItemPosition ?: 0 else 0
    private val selectedTitleColor = itemConfig?.selectedTitleColor ?: ColorData("black", "500")
    private val unselectedTitleColor = itemConfig?.unselectedTitleColor ?: ColorData("grey", "500")

    /**
     * This is looked up on every access through requireView, so it throws when the fragment has no
     * view.
     */
    val rvTimeSlots: RecyclerView
        get() = requireView().findViewById(R.id.rvTimeSlots)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pager_order_scheduling, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The safe casts skip items that are not SchedulingTimeSelectorData; the rest go back to
        // size 24 and the unselected color.
        rvList.forEach { item ->
            val textData = (item as? SchedulingTimeSelectorData)?.textData
            (item as? SchedulingTimeSelectorData)?.textData =
                ZTextData.copy(textData?.text, textData, 24, ZColorData.create(unselectedTitleColor))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = UniversalAdapter(
            listOf(
                SchedulingTimeSelectorItem(TimeSlotScrollClickListener(this))
            )
        )
        // The snap helper settles a row after a fling, and the scroll listener below then picks
        // the row closest to the middle.
        LinearSnapHelper().attachToRecyclerView(rvTimeSlots)
        rvTimeSlots.layoutManager = LinearLayoutManager(context)
        adapter.insertItems(rvList)
        rvTimeSlots.adapter = adapter
        // Without an item animator, the notify calls below rebind rows without the default change
        // animation.
        rvTimeSlots.itemAnimator = null
        // This runs once the view is attached, so rvTimeSlots.height is used after layout.
        rvTimeSlots.postWhenAttached {
            val padding = ResourceHelper.getDimensionPixelSize(R.dimen.size_30)
            val rvHeight = rvTimeSlots.height / 2
            if (rvList.size > 1) {
                // Each side gets half the height minus size_30. For example, a 600 px list with a
                // 90 px dimension gets 210 px of padding, which lets the first and last rows
                // scroll to the middle.
                rvTimeSlots.setPadding(0, rvHeight - padding, 0, rvHeight - padding)
            } else if (rvList.size == 1) {
                // A single row gets no centering padding, so it is selected and reported here
                // directly.
                onPosChanged(0)
                itemSelectedChanges(0)
                adapter.notifyItemChanged(0)
            }

            // This is shared by the scroll listener and the posted block, and it holds the
            // currently highlighted position.
            var selectedPos: Int? = null
            rvTimeSlots.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val bounds = rvTimeSlots
                    val topPadding = bounds.top
                    val botPadding = bounds.bottom
                    // This is the midpoint of the view's top and bottom, so top 100 and bottom 700
                    // give 400.
                    val verticalCenter = topPadding + (botPadding - bounds.top) / 2

                    // Find the child whose center is closest to the list's vertical center
                    var vPos = 0
                    var minDistance = Int.MAX_VALUE
                    // Only attached children are scanned, and the strict less-than keeps the
                    // earlier child when two distances tie.
                    for (i in 0 until bounds.childCount) {
                        val child = bounds.getChildAt(i)
                        // If the layout manager is not this LinearLayoutManager type, both edges
                        // fall back to 0.
                        val childStart = (bounds.layoutManager as? LinearLayoutManager)?.getDecoratedTop(child) ?: 0
                        val childEnd = (bounds.layoutManager as? LinearLayoutManager)?.getDecoratedBottom(child) ?: 0
                        val childCenter = childStart + (childEnd - childStart) / 2
                        val distance = abs(verticalCenter - childCenter)
                        if (distance < minDistance) {
                            vPos = bounds.getChildLayoutPosition(child)
                            minDistance = distance
                        }
                    }
                    // Rows are restyled only when the centered position changes, not on every
                    // scrolled pixel. The previous row is cleared before the new one is styled,
                    // and the callback fires last.
                    if ((selectedPos == null || selectedPos != vPos)) {
                        selectedPos?.let { itemUnSelectedChanges(it) }
                        itemSelectedChanges(vPos)
                        adapter.notifyDataSetChanged()
                        onPosChanged(vPos)
                        selectedPos = vPos
                    }

                }
            })

            // This is posted to run after the current pass. Setting selectedPos here means the
            // listener ignores the initial row when it reaches the center.
            rvTimeSlots.post {
                itemSelectedChanges(initialItemPosition)
                adapter.notifyItemChanged(initialItemPosition)
                selectedPos = initialItemPosition
            }
            rvTimeSlots.smoothScrollToPosition(initialItemPosition)
        }

    }

    private fun itemSelectedChanges(position: Int) {
        // getOrNull makes out-of-range positions, such as -1 from the neighbour clearing below, do
        // nothing.
        val data =  rvList.getOrNull(position) as? SchedulingTimeSelectorData
        data?.textData = ZTextData.copy(
            data?.textData?.text,
            data?.textData,
            35,
            ZColorData.create(selectedTitleColor)
        )
        (rvList.getOrNull(position) as? SchedulingTimeSelectorData)?.animation = { zTextView: ZTextView ->
            // Animate text size and color programmatically
            itemUnSelectedChanges(position - 1)
            itemUnSelectedChanges(position + 1)
            val startColor: Int = context?.getColorFromData(unselectedTitleColor)
                ?: ResourceHelper.getColor(R.color.sushi_grey_500)
            val endColor: Int = context?.getColorFromData(selectedTitleColor)
                ?: ResourceHelper.getColor(R.color.sushi_black)
            val colorAnimator = ValueAnimator.ofArgb(startColor, endColor).apply {
                // The lambda first clears both neighbours, then fades the color from unselected to
                // selected while the text grows from textsize_400 to textsize_500.
                addUpdateListener { zTextView.setTextColor(it.animatedValue as Int) }
            }
            val textSizeAnimator =
                ValueAnimator.ofFloat(
                    ResourceHelper.getDimension(R.dimen.sushi_textsize_400),
                    ResourceHelper.getDimension(R.dimen.sushi_textsize_500)
                )
                    .apply {
                        addUpdateListener {
                            zTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.animatedValue as Float)
                        }
                    }
            AnimatorSet().apply {
                playTogether(textSizeAnimator, colorAnimator)
                // The duration set on the AnimatorSet applies to both child animators.
                duration = 100
                start()
            }
        }
    }

    /**
     * The selected animation is swapped for an empty lambda, so a row that loses the center does
     * not replay the growth animation.
     */
    private fun itemUnSelectedChanges(position: Int) {
        val data =  rvList.getOrNull(position) as? SchedulingTimeSelectorData
        data?.textData = ZTextData.copy(
            data?.textData?.text,
            data?.textData,
            24,
            ZColorData.create(unselectedTitleColor)
        )
        (rvList.getOrNull(position) as? SchedulingTimeSelectorData)?.animation = { zTextView: ZTextView ->

        }
    }
}
