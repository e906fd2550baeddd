/*
 * Keeps the plan page header in step with the app bar's scroll. Each offset change passes the
 * change since the last callback to the visible RangeChangeListener rows. It then caps how far the
 * bar can collapse and moves the pill, shadow and both images according to how far the bar has
 * collapsed. lastOffset and maxScrollRange are Ref holders, so any other holder of the same Ref
 * sees their updates. maxScrollRange at -1 means no positive range has been recorded yet.
 */
package app.pro.planpage.wiring

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.listener.RangeChangeListener
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref

class AppBarOffsetListener(private val fragment: ProPlanPageFragment, private val lastOffset : Ref.IntRef,
                           private val toolbarOffset: Int,
                           private val maxScrollRange: Ref.IntRef,
                           private val scrollRange: Float,
                           private val uStartX: Float,
                           private val uCtrlX: Float,
                           private val uEndX: Float,
                           private val uStartY: Float,
                           private val uCtrlY: Float,
                           private val uEndY: Int,
                           private val vStartX: Float,
                           private val vCtrlX: Float,
                           private val vEndX: Float,
                           private val vStartY: Float,
                           private val vCtrlY: Float,
                           private val vEndY: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The change is measured against the previous callback. For example, lastOffset -20 and
        // verticalOffset -50 give -30, so each row gets onRangeChanged(0, 30).
        val newOffset = verticalOffset - lastOffset.element

        val layoutManager = fragment.nestedContainer?.layoutManager as? LinearLayoutManager
        // With no LinearLayoutManager both positions default to 0, so the loop still visits
        // position 0.
        var currentPos = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastPos = layoutManager?.findLastVisibleItemPosition() ?: 0

        // Pass the change in offset on to the visible items
        while (currentPos <= lastPos) {
            (fragment.nestedContainer?.findViewHolderForAdapterPosition(currentPos)?.itemView as? RangeChangeListener)?.onRangeChanged(0, -newOffset)
            currentPos++
        }
        // This is stored after the loop, so the next callback's change is measured from this
        // offset.
        lastOffset.element = verticalOffset

        //to prevent moving toolbar
        val normalisedRange = appBarLayout.totalScrollRange - toolbarOffset
        // The recorded maximum only grows and ignores non-positive ranges. For example, a total
        // range of 600 with a toolbarOffset of 150 records 450 and requests a new layout.
        if ((maxScrollRange.element == -1 || maxScrollRange.element < normalisedRange) && normalisedRange > 0) {
            maxScrollRange.element = normalisedRange
            appBarLayout.requestLayout()
        }
        if (maxScrollRange.element == -1) {
            return
        }
        // When the bar collapses past the cap, it is pushed back down by the excess: an offset of
        // -500 against a cap of 450 shifts it by 50.
        if (-verticalOffset > maxScrollRange.element) {
            appBarLayout.offsetTopAndBottom(-verticalOffset - maxScrollRange.element);
        }

        fragment.pillView1?.translationY = verticalOffset.toFloat()

        // The collapse fraction is clamped to 0..1. For example, an offset of -150 over a
        // scrollRange of 300 gives 0.5.
        var percen = -verticalOffset / scrollRange
        if (percen > 1) {
            percen = 1f
        }
        if (percen < 0) {
            percen = 0f
        }

        val remaining = 1f - percen

        fragment.shadowView?.alpha = percen

        // As the bar collapses, the left image shrinks from scale 1 to 0.5 and the right image
        // from about 1 to 0.6.
        val percenLeft = 0.5f * remaining + 0.5f
        val percenRight = 0.6f + 0.39999998f * remaining

        // Points on quadratic Bezier curves from the start, through the control, to the end positions
        val uTranslateX = remaining * remaining * (uStartX) + 2 * remaining * percen * uCtrlX + percen * percen * (uEndX)
        val uTranslateY = remaining * remaining * (uStartY) + 2 * remaining * percen * uCtrlY + percen * percen * (uEndY)

        val vTranslateX = remaining * remaining * (vStartX) + 2 * remaining * percen * vCtrlX + percen * percen * (vEndX)
        val vTranslateY = remaining * remaining * (vStartY) + 2 * remaining * percen * vCtrlY + percen * percen * (vEndY)

        fragment.leftImage?.x = (uTranslateX)
        fragment.leftImage?.y = uTranslateY
        fragment.rightImage?.x = (vTranslateX)
        fragment.rightImage?.y = vTranslateY
        fragment.leftImage?.scaleX = percenLeft
        fragment.leftImage?.scaleY = percenLeft
        fragment.rightImage?.scaleX = percenRight
        fragment.rightImage?.scaleY = percenRight
    }

}
