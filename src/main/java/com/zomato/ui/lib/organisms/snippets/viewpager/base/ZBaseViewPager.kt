/*
 * Base view for a swipeable banner of pages, with dot indicators, an optional close icon and timed
 * auto-scroll. setData installs the adapter from the subclass's createAdapter and starts a Timer.
 * Each Timer tick goes through ViewPagerAutoScrollTask to the handler, then onto the pager's own
 * queue, and advances one page or wraps to page 0. A page-change listener records one impression
 * per item. Touching the pager stops auto-scroll, and detaching cancels the timer.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver
import app.ui.snippets.viewpager.base.BaseViewPagerAdapter
import app.ui.snippets.viewpager.base.BaseViewPagerItemView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.library.zomato.ordering.aldaNor.ViewPagerCustomDuration
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.ui.lib.uitracking.trackImpression
import com.zomato.ui.lib.utils.getPixelOffset
import java.util.Timer

/**
 * Subclasses fix the page model, the snippet model holding the page list, the page view and the
 * adapter that builds those views.
 */
abstract class ZBaseViewPager<
        ITEMDATA : BaseViewPagerItemData,
        SNIPPETDATA : BaseViewPagerSnippetData<ITEMDATA>,
        VIEWTYPE : BaseViewPagerItemView<ITEMDATA>,
        ADAPTER : BaseViewPagerAdapter<ITEMDATA, VIEWTYPE>>
@JvmOverloads
constructor(ctx: Context, set: AttributeSet? = null, i: Int = 0,
            layoutConfigData: LayoutConfigData = LayoutConfigData())
    : ConstraintLayout(ctx, set, i), DataReceiver<SNIPPETDATA?> {

    /**
     * Index the auto-scroll last moved to. It changes only in the timer runnable and on detach.
     */
    private var currentPage = 0
    private var autoScrollTimer: Timer? = null
    /**
     * Becomes true after the synthetic selection of page 0 and is never reset here.
     */
    private var firstPageShown = false
    private var snippetData: SNIPPETDATA? = null
    /**
     * The close icon calls this through a bound reference, so each subclass decides what dismissal
     * does.
     */
    abstract fun onDismissClick2(view: View)

    protected val dotsIndicator: OverflowPagerIndicator
    private val viewPager: ViewPagerCustomDuration
    private val closeIcon: ZIconFontTextView

    init {
        View.inflate(context, R.layout.layout_viewpager_snippet, this)
        dotsIndicator = findViewById(R.id.dotsIndicator)
        viewPager = findViewById(R.id.viewPagerCustomDuration)
        // With clipToPadding off and a page margin, neighbouring pages can show inside the padding
        // set below.
        viewPager.clipToPadding = false
        viewPager.pageMargin = viewPager.context.getPixelOffset(R.dimen.sushi_spacing_page_side)
        // The layoutConfigData fields are dimension resource ids, so each one is resolved to
        // pixels before use.
        viewPager.setPadding(
            viewPager.context.resources.getDimensionPixelSize(layoutConfigData.paddingStart),
            viewPager.context.resources.getDimensionPixelSize(layoutConfigData.paddingTop),
            viewPager.context.resources.getDimensionPixelSize(layoutConfigData.paddingEnd),
            viewPager.context.resources.getDimensionPixelSize(layoutConfigData.paddingBottom))
        closeIcon = findViewById(R.id.closeIcon)
        closeIcon.setOnClickListener(::onDismissClick2)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Report page 0 as selected the first time the pager settles so that it gets tracked
                if (!firstPageShown && positionOffset == 0f && positionOffsetPixels == 0) {
                    onPageSelected(0)
                    firstPageShown = true
                }
            }

            // getOrNull ignores positions past the current item list. The isTracked flag on the
            // item keeps each page to a single impression, even when it is selected again.
            override fun onPageSelected(position: Int) {
                snippetData?.items?.getOrNull(position)?.let {
                    if (!it.isTracked) {
                        AppBridgeHolder.bridge?.trackingHandler?.trackImpression(it)
                        it.isTracked = true
                    }
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTimer(b: SNIPPETDATA) {
        autoScrollTimer?.cancel()
        autoScrollTimer = Timer()
        // Any touch switches auto-scroll off for good by mutating the shared data, and restores
        // the 1.0 duration factor so user swipes are not slowed. Returning false lets ViewPager
        // still handle the touch.
        viewPager.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                b.shouldAutoScroll = false
                viewPager.setScrollDurationFactor(1.0)
                return false
            }
        })
        // The Handler is bound to the thread that calls setData, which moves each tick off the
        // Timer thread before the pager is touched.
        val handler = Handler()
        val runnable = Runnable {
            viewPager.post(object : Runnable {
                override fun run() {
                    val position = viewPager.currentItem
                    // The last index wraps to 0. With 3 items, a pager at position 2 goes back to
                    // 0; otherwise, from 0, it moves to 1. With a single item, position 0 equals
                    // size - 1, so every tick resets to page 0.
                    if (position == b.items?.size?.minus(1)) {
                        currentPage = 0
                        dotsIndicator.reset()
                        dotsIndicator.updateIndicator(viewPager)
                        viewPager.setCurrentItem(currentPage, true)
                    } else {
                        // Pre-increment bumps currentPage first and then moves to it, so
                        // currentPage matches the page shown next.
                        viewPager.setCurrentItem(++currentPage, true)
                    }
                }
            })
        }
        // The first tick comes 500 ms after setup, then one tick every 3000 ms.
        autoScrollTimer?.schedule(ViewPagerAutoScrollTask(b, handler, runnable), 500, 3000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling and purging stops pending ticks. Nothing here restarts them on reattach; only
        // a later setData builds a new timer.
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        currentPage = 0
        autoScrollTimer = null
    }

    override fun setData(data: SNIPPETDATA?) {
        // Null data or an empty page list leaves the previous content and timer untouched.
        if (data == null || data.items.isEmpty()) return
        snippetData = data
        closeIcon.visibility = if (data.shouldShowCross == true) View.VISIBLE else View.GONE
        // snippetData is stored before the adapter is set, so page-change callbacks fired by the
        // new adapter can already find the items.
        viewPager.adapter = createAdapter(data.items)
        // Auto-scrolls use factor 5.0 until a touch lowers it to 1.0.
        viewPager.setScrollDurationFactor(5.0)
        // Dots are updated and shown only for two or more pages. A single page leaves the
        // indicator's visibility as it was.
        if (data.items.size > 1) {
            dotsIndicator.updateIndicator(viewPager)
            dotsIndicator.visibility = View.VISIBLE
        }
        setupTimer(data)
    }

    /**
     * Called once per setData with the non-empty page list, and the result replaces the pager's
     * adapter.
     */
    abstract fun createAdapter(items: List<ITEMDATA>): ADAPTER
}
