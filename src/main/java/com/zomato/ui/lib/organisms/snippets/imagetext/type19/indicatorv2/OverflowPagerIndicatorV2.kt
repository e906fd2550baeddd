/*
 * Draws a row of page indicator dots for a ViewPager, where only a window of up to
 * maxIndicatorCount dots is shown and the dots near the window edges can take smaller sizes.
 * Styled attributes pick an IndicatorProvider that does the drawing and supplies sizes and colors,
 * and setCount builds an OverflowIndicatorModel that holds each dot's state and the visible range.
 * Page selections shift that model and either animate or snap each dot's offset in
 * indicatorOffsets, while onDraw walks the visible range and asks the provider to paint each dot.
 * setViewPager must be called to connect a pager, and listeners are removed on detach and added
 * again on attach.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.OneShotPreDrawListener
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import f.b.b.a.a.a.c.r.shape.CarouselPresenter
import f.b.b.a.a.a.c.r.shape.DefaultIndicatorProvider
import f.b.b.a.a.a.c.r.shape.IndicatorAnimatorListener
import f.b.b.a.a.a.c.r.shape.IndicatorProvider
import f.b.b.a.a.a.c.r.shape.OverflowIndicatorModel
import f.b.b.a.a.a.c.r.shape.SquareIndicatorProvider
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.setRoundedBackground
import kotlin.math.min

@Suppress("UNUSED")
class OverflowPagerIndicatorV2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr), OverflowIndicatorModel.IndicatorChangeListener {
    private val attributes: AttributeSet? = attributeSet
    private var count = 0
    private var spacing = 0

    /**
     * Stays null until setCount receives more than one page, so onDraw then falls back to the
     * range 0 until count.
     */
    private var indicatorState: OverflowIndicatorModel? = null
    private var selectedPosition = 0
    private var selectionAnimator: ValueAnimator? = null

    /**
     * Cancels any running animation first, so two calls never animate against each other. With
     * animate, selectedPosition steps through each whole value between the old and new position
     * over 200 ms, redrawing on every frame.
     */
    override fun setSelectedPosition(position: Int, animate: Boolean) {
        selectionAnimator?.cancel()
        if (animate) {
            ValueAnimator.ofInt(selectedPosition, position).apply {
                duration = 200
                interpolator = INTERPOLATOR
                addUpdateListener { selectedPosition = it.animatedValue as Int; invalidate() }
                start()
                selectionAnimator = this
            }
        } else selectedPosition = position
    }

    private var currentPageChangeListener: ViewPager.OnPageChangeListener? = null
    private var adapterChangeListener: ViewPager.OnAdapterChangeListener? = null

    private var viewPager: ViewPager? = null
    private var indicatorColors: Map<Int, Int> = emptyMap()

    /**
     * Holds one size per page, indexed the same way as the model's states. onPageSelected snaps or
     * animates these values, and onDraw passes them to the provider.
     */
    var indicatorOffsets = IntArray(0)
    private var maxIndicatorCount: Int = 6
    private var backgroundColor: Int = Int.MIN_VALUE
    private var indicatorPadding: Int = 0
    private var indicatorType: Int = 0
    private var indicatorProvider: IndicatorProvider
    /**
     * Derived from the provider's selected index, which updateIndicatorValues sets to the largest
     * value in the size map, so it is the widest slot a dot can take.
     */
    private val indicatorMaxSize: Int
        get() = indicatorProvider.getSelectedIndex()
    /**
     * Int.MIN_VALUE marks an attribute that was not set here and in the two color fields below, so
     * the provider's own value is used instead.
     */
    private var spacingAttribute = Int.MIN_VALUE
    private var defaultColor = Int.MIN_VALUE
    private var selectedColor = Int.MIN_VALUE
    private var customIndicatorEnabled = true

    /**
     * Each read builds a new listener whose lastPosition starts at 0.
     */
    private val pageChangeListener: ViewPager.OnPageChangeListener
        get() = PageChangeListener()

    init {
        val array: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.OverflowPagerIndicatorV2)
        indicatorType = array.getInt(
            R.styleable.OverflowPagerIndicatorV2_indicatorType,
            0
        )
        // The provider has to exist before updateIndicatorValues runs below, because that call
        // reads sizes and colors from it.
        indicatorProvider = getIndicatorProvider()
        spacingAttribute = array.getDimensionPixelSize(
            R.styleable.OverflowPagerIndicatorV2_indicatorSpacing,
            Int.MIN_VALUE
        )
        defaultColor = array.getColor(
            R.styleable.OverflowPagerIndicatorV2_indicatorDefaultColor,
            Int.MIN_VALUE
        )
        selectedColor = array.getColor(
            R.styleable.OverflowPagerIndicatorV2_indicatorSelectedColor,
            Int.MIN_VALUE
        )
        maxIndicatorCount = array.getColor(
            R.styleable.OverflowPagerIndicatorV2_maxIndicatorCount,
            6
        )
        backgroundColor = array.getColor(
            R.styleable.OverflowPagerIndicatorV2_indicatorBgColor,
            Int.MIN_VALUE
        )
        customIndicatorEnabled = array.getBoolean(
            R.styleable.OverflowPagerIndicatorV2_customIndicatorEnabled,
            true
        )

        updateIndicatorValues()

        // Uses larger padding when a background color is set, which leaves room inside the rounded
        // background drawn in setViewPager.
        indicatorPadding = if (backgroundColor != Int.MIN_VALUE) {
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
        } else {
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
        array.recycle()
    }

    /**
     * setCount fills this with one placeholder animator per page, so onPageSelected can cancel the
     * animator at any index without a null check.
     */
    private var offsetAnimators = arrayOf<ValueAnimator>()

    private inner class PageChangeListener : ViewPager.OnPageChangeListener {
        var lastPosition = 0
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // True when the pager moved by zero or one page. Only those moves animate, and longer
            // jumps snap into place.
            val reverseDirection = Math.abs(lastPosition - position) <= 1

            // left
            if (position < lastPosition) {
                var i = 0
                // Shifts the model once per page moved. For example, going from page 5 to page 2
                // calls shiftLeft three times with reverseDirection false.
                while (i < Math.abs(position - lastPosition)) {
                    indicatorState?.shiftLeft(reverseDirection)
                    i++
                }
            } else { // right
                var i = 0
                while (i < position - lastPosition) {
                    indicatorState?.shiftRight(reverseDirection)
                    i++
                }
            }
            if (!reverseDirection) {
                // On a jump, every offset is set at once from its new state size, and then the
                // view redraws.
                indicatorState?.apply {
                    states.forEachIndexed { index: Int, type: Int ->
                        indicatorOffsets[index] = getStateSize(type)
                    }
                }
                invalidate()
            } else indicatorState?.apply model@{
                val (first, second) = getVisibleRange()
                // Only dots in the visible range are animated. Each animator runs for 200 ms from
                // the current offset to the new state size, and IndicatorAnimatorListener applies
                // every frame for index i.
                for (i in first until second) {
                    offsetAnimators[i].cancel()
                    offsetAnimators[i] = ValueAnimator.ofInt(indicatorOffsets[i], getStateSize(states[i])).apply {
                        duration = 200
                        interpolator = INTERPOLATOR
                        addUpdateListener(IndicatorAnimatorListener(i, this@model, this@OverflowPagerIndicatorV2))
                    }
                    offsetAnimators[i].start()
                }
            }
            // Remembered so the next selection can work out its direction and distance.
            lastPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    inner class PagerAdapterChangeListener : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            // A new adapter can have a different page count, so the model is rebuilt and a fresh
            // page listener replaces the old one.
            currentPageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
            setCount(newAdapter?.count ?: 0)
            pageChangeListener.also {
                viewPager.addOnPageChangeListener(it)
                currentPageChangeListener = it
            }
        }
    }

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        // Removes any earlier listener from the pager that was passed in, so it is not registered
        // twice.
        currentPageChangeListener?.apply { viewPager.removeOnPageChangeListener(this) }

        setCount(viewPager.adapter?.count ?: 0)
        pageChangeListener.apply {
            viewPager.addOnPageChangeListener(this)
            currentPageChangeListener = this
        }
        adapterChangeListener?.apply { viewPager.removeOnAdapterChangeListener(this) }
        PagerAdapterChangeListener().also {
            viewPager.addOnAdapterChangeListener(it)
            adapterChangeListener = it
        }
        if (backgroundColor != Int.MIN_VALUE)
            // Waits until the first pre-draw so that height is known, then uses half the height as
            // the corner radius for a pill shape.
            OneShotPreDrawListener.add(this) { setRoundedBackground(backgroundColor, height / 2) }
        setSelectedPosition(0, true)
    }

    fun updateIndicatorValues() {
        // Takes the provider's size map. Its largest value becomes the selected index below, and
        // that index is what indicatorMaxSize returns.
        indicatorColors = indicatorProvider.getSizeMap()

        // When no spacing attribute is set, the gap between dots equals the provider's indicator
        // size.
        spacing = if (spacingAttribute != Int.MIN_VALUE) spacingAttribute
        else indicatorProvider.getIndicatorSize()

        indicatorProvider.setInactiveColor(
            if (defaultColor != Int.MIN_VALUE) defaultColor
            else indicatorProvider.getInactiveColor()
        )

        indicatorProvider.setActiveColor(
            if (selectedColor != Int.MIN_VALUE) selectedColor
            else indicatorProvider.getActiveColor()
        )

        // An empty map gives 0, which makes indicatorMaxSize zero.
        indicatorProvider.setSelectedIndex(indicatorColors.values.maxOrNull() ?: 0)
    }

    fun unregisterListeners() {
        currentPageChangeListener?.also { viewPager?.removeOnPageChangeListener(it) }
        adapterChangeListener?.also { viewPager?.removeOnAdapterChangeListener(it) }
    }

    fun getCount(): Int = count

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removes the listeners before adding them again, so attaching twice never registers them
        // twice.
        unregisterListeners()
        currentPageChangeListener?.also { viewPager?.addOnPageChangeListener(it) }
        adapterChangeListener?.also { viewPager?.addOnAdapterChangeListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterListeners()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var halfWidth = spacing

        // Starts the drawing x at spacing plus one slot per dot before the visible range. For
        // example, with spacing 8, indicatorMaxSize 12 and first 2, the start is 8 + 20 × 2 = 48.
        val (first, second) = indicatorState?.getVisibleRange() ?: (0 to count)
        // initial center offset
        halfWidth += (indicatorMaxSize + spacing) * first

        // Centers every dot vertically inside the padding. For example, with padding 4 and size
        // 12, the center is at 10.
        val vecticalOffsetFromCenter = indicatorPadding + indicatorMaxSize / 2f

        for (index in first until second) {
            val viewType = indicatorState?.states?.get(index)
            if (customIndicatorEnabled) {
                // If the adapter is a CarouselPresenter that reports type 1 for this page, the dot
                // is drawn with drawShape. Any other adapter, or any other type, uses draw.
                val customIndicatorType = (viewPager?.adapter as? CarouselPresenter)?.getIndicatorType(index) ?: 0
                if (customIndicatorType == 1) {
                    indicatorProvider.drawShape(
                        canvas,
                        halfWidth.toFloat(),
                        vecticalOffsetFromCenter,
                        selectedPosition,
                        viewType,
                        indicatorOffsets[index]
                    )
                } else {
                    indicatorProvider.draw(
                        canvas,
                        halfWidth.toFloat(),
                        vecticalOffsetFromCenter,
                        selectedPosition,
                        viewType,
                        indicatorOffsets[index]
                    )
                }
            } else {
                indicatorProvider.draw(
                    canvas,
                    halfWidth.toFloat(),
                    vecticalOffsetFromCenter,
                    selectedPosition,
                    viewType,
                    indicatorOffsets[index]
                )
            }
            halfWidth += indicatorMaxSize + spacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, 10 pages with a maximum of 6, size 12 and spacing 8 give a width of 20 × 6
        // + 8 = 128. The height is 12 plus twice the padding.
        val maxCount = min(count, maxIndicatorCount)
        val width: Int = (indicatorMaxSize + spacing) * maxCount + spacing
        setMeasuredDimension(width, indicatorMaxSize + (indicatorPadding * 2))
    }

    fun setCount(newCount: Int) {
        // Zero or one page hides the view and returns early, which leaves count, the model and the
        // offsets from the previous call as they were.
        if (newCount <= 1) {
            visibility = GONE
            return
        } else visibility = VISIBLE

        count = newCount
        // The model is built with the current indicatorMaxSize and spacing, so those values must
        // already be updated before this call.
        indicatorState = OverflowIndicatorModel(newCount, indicatorMaxSize, spacing, indicatorColors, this@OverflowPagerIndicatorV2, maxIndicatorCount)
        indicatorOffsets = IntArray(newCount)
        indicatorState?.apply {
            states.forEachIndexed { index, type ->
                indicatorOffsets[index] = getStateSize(type)
            }
        }
        offsetAnimators = Array(newCount) { ValueAnimator() }
        invalidate()
    }

    /**
     * A null color or Int.MIN_VALUE is ignored. The color goes only to the current provider, so a
     * later setIndicatorType swaps it for the attribute color or the new provider's default.
     */
    fun setDefaultIndicatorColor(color: Int?) {
        color?.takeIf { it != Int.MIN_VALUE }?.let {
            indicatorProvider.setInactiveColor(it)
            invalidate()
        }
    }

    /**
     * Replaces the provider and then applies the spacing, sizes and colors from the attributes
     * again. The model built by setCount keeps the sizes it had when it was created.
     */
    fun setIndicatorType(type: Int) {
        indicatorType = type
        indicatorProvider = getIndicatorProvider()
        context.obtainStyledAttributes(attributes, R.styleable.OverflowPagerIndicatorV2).recycle()
        updateIndicatorValues()
        invalidate()
    }

    fun setSelectedIndicatorColor(color: Int?) {
        color?.takeIf { it != Int.MIN_VALUE }?.let {
            indicatorProvider.setActiveColor(it)
            invalidate()
        }
    }

    private fun getIndicatorProvider(): IndicatorProvider {
        // Type 1 picks square dots, and every other value falls back to the default provider.
        return when (indicatorType) {
            1 -> {
                SquareIndicatorProvider()
            }
            else -> {
                DefaultIndicatorProvider()
            }
        }
    }

    companion object {
        /**
         * One interpolator is shared by all selection and offset animators.
         */
        private val INTERPOLATOR = DecelerateInterpolator()
    }
}
