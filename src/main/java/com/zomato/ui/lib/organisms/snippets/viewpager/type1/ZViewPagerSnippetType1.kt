/*
 * A FrameLayout that shows a row of swipeable item pages with a logo, a dot indicator and optional
 * timed auto-advance. setData stores the data, fills the inner adapter's list, restyles the
 * indicator and offset space based on the first item's background image, and rewinds to page 0.
 * Attaching to a window starts a Timer whose task posts to the UI thread to step one page,
 * wrapping to the first page without animation after the last. Detaching cancels the timer. The
 * adapter reuses a child tagged with the page position, and starts a sized title-image load only
 * when the URL differs from the holder's previous item.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.animation.DataReceiver
import ui.viewpager.type1.Type1ImageLoadCallback
import ui.viewpager.type1.Type1PageChangeListener
import ui.viewpager.type1.Type1TouchListener
import ui.viewpager.type1.Type1ViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader
import java.util.Timer
import java.util.TimerTask

class ZViewPagerSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ViewPagerSnippetType1Data?> {

    private var data: ViewPagerSnippetType1Data? = null
    private var autoScrollTimer: Timer? = null
    /**
     * Set to true when auto-scroll jumps from the last page back to the first, and cleared when
     * new data arrives; it is public and is not read in this class.
     */
    var wrappedToStart = false
    private val adapter = ItemPagerAdapter()
    var pagerIndicator: OverflowPagerIndicator? = null
    var viewPager: ViewPager? = null
    private var logoImage: ImageView? = null
    private var viewPagerOffset: Space? = null

    init {
        inflate(context, R.layout.layout_viewpager_type1, this)
        pagerIndicator = findViewById(R.id.indicator)
        viewPager = findViewById(R.id.view_pager)
        logoImage = findViewById(R.id.logo_image)
        viewPagerOffset = findViewById(R.id.view_pager_offset)

        viewPager?.adapter = adapter
        viewPager?.addOnPageChangeListener(Type1PageChangeListener(this))
        viewPager?.setOnTouchListener(Type1TouchListener(this))
    }

    /**
     * Any existing timer is cancelled and dropped first, so at most one runs. The same duration is
     * used as both the initial delay and the period: with no data set, the first advance comes
     * after 4000 ms and then every 4000 ms. setData does not restart the timer, so a new duration
     * applies only on the next call.
     */
    fun setAutoScrollEnabled(enabled: Boolean) {
        val duration = data?.autoScrollDuration ?: 4000L
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        autoScrollTimer = null
        if (enabled) {
            autoScrollTimer = Timer()
            autoScrollTimer?.scheduleAtFixedRate(AutoScrollTask(), duration, duration)
        }
    }

    /**
     * Runs on the Timer's background thread, so the page change is posted to the UI thread.
     * Example with 3 items: current 0 goes to 1 and current 1 goes to 2, both animated; current 2
     * goes to 0.
     */
    inner class AutoScrollTask : TimerTask() {
        override fun run() {
            post {
                val pager = viewPager
                if (pager != null) {
                    val i = if (pager.currentItem == adapter.count - 1)
                        ZERO
                    else pager.currentItem + 1

                    if (i == ZERO) {
                        pagerIndicator?.reset()
                        wrappedToStart = true
                        // Passing false makes the pager jump to the first page instead of
                        // animating back across every page.
                        pager.setCurrentItem(i, false)
                    } else {
                        pager.setCurrentItem(i)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Whether the timer runs is decided only here. Data set after attachment neither starts
        // nor stops it.
        setAutoScrollEnabled(adapter.count > 1)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setAutoScrollEnabled(false)
    }

    /**
     * Null data is ignored, so the previous content stays shown.
     */
    override fun setData(data: ViewPagerSnippetType1Data?) {
        if (data == null) return
        this.data = data

        logoImage?.setImageDataOrHideDefault(data.logo)
        viewPager?.apply {
            // Keeps every page alive, for example a limit of 5 for 5 items. The limit falls back
            // to 3 when the items are null.
            offscreenPageLimit = data.items?.size ?: 3
        }

        // If any item has a header image, every item gets the flag, so all pages show the bottom
        // space together. This changes the passed-in item objects.
        val hasHeaderImage = data.items?.any { !it.headerImage?.url.isNullOrBlank() } ?: false
        data.items?.forEach {
            it.alwaysShowBottomSpace = hasHeaderImage
        }

        // Together with getItemPosition returning POSITION_NONE, this makes the pager rebuild
        // every page from the new list.
        adapter.items.clear()
        adapter.items.addAll(data.items.orEmpty())
        adapter.notifyDataSetChanged()

        pagerIndicator?.visibility = if (adapter.count > 1) VISIBLE else GONE

        // the background look depends only on the first item's background image
        val hasBg = !data.items?.getOrNull(0)?.bgImage?.url.isNullOrBlank()

        // The indicator is raised by the size_20 dimension only over a background image.
        val pagerIndicatorBottomMargin = if (hasBg) {
            resources?.getDimensionPixelOffset(R.dimen.size_20) ?: 0
        } else 0
        val params = pagerIndicator?.layoutParams as? ViewGroup.MarginLayoutParams
        params?.bottomMargin = pagerIndicatorBottomMargin

        // The offset space is shown only when there is no background image and the logo has a URL.
        viewPagerOffset?.visibility =
            if (!hasBg && !data.logo?.url.isNullOrBlank()) VISIBLE
            else GONE

        if (hasBg) {
            val color = resources.getColor(R.color.sushi_white)
            // about 30% alpha
            pagerIndicator?.defaultDotColor = ColorUtils.setAlphaComponent(color, (255 * 0.3).toInt())
            pagerIndicator?.selectedDotColor = resources.getColor(R.color.sushi_white)
        } else {
            pagerIndicator?.defaultDotColor = resources.getColor(R.color.sushi_grey_400)
            pagerIndicator?.selectedDotColor = resources.getColor(R.color.sushi_grey_900)
        }

        // reset current item when a new set of items come in
        viewPager?.let {
            // Reattaching at position 0 keeps the dots in step with the rewind to the first page
            // below.
            pagerIndicator?.attachToViewPager(it, ZERO)
            wrappedToStart = false
        }
        viewPager?.currentItem = 0
    }

    inner class ItemPagerAdapter : PagerAdapter() {
        val items: MutableList<ViewPagerSnippetType1ItemData> = mutableListOf()

        override fun getCount(): Int = items.size

        /**
         * A child already tagged with this position is reused. Otherwise a new view is inflated,
         * given match-width and wrap-height params, tagged and added.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View
            if (container.findViewWithTag<View>(position) == null) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_viewpager_type1_item, null)
                view.apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    tag = position
                }
                container.addView(view)
            } else {
                view = container.findViewWithTag<View>(position)
            }

            val holder = Type1ViewHolder(view, interaction)

            val prevItem = holder.item
            val prevImageUrl = prevItem?.titleImage?.url

            val item = items.getOrNull(position)
            val currImageUrl = item?.titleImage?.url

            holder.item = item

            // A blank URL clears the bitmap. A changed URL clears it and starts a size_26 square
            // load. The same URL keeps the current bitmap.
            if (currImageUrl.isNullOrBlank()) {
                holder.bitmap = null
            } else if (currImageUrl != prevImageUrl) {
                holder.bitmap = null
                val url = holder.item?.titleImage?.url.orEmpty()
                if (!url.isNullOrBlank()) {
                    val size = view.resources?.getDimensionPixelSize(R.dimen.size_26) ?: 0
                    ZImageLoader.loadUrlSized(
                        ZImageLoader.appContext,
                        url,
                        size,
                        size,
                        Type1ImageLoadCallback(holder, url)
                    )
                }
            }

            holder.titleView.setZTextDataDefault(
                ZTextData.create(25, item?.title, textColorAttr = android.R.attr.textColorPrimary)
            )
            // The styled title text is then replaced with the holder's built title.
            holder.titleView?.text = holder.buildTitleText()
            holder.subtitleView.setZTextDataDefault(
                ZTextData.create(13, item?.subtitle, textColorAttr = android.R.attr.textColorPrimary)
            )
            // Pages are clickable only when their item has a click action.
            view.isClickable = item?.clickAction != null
            holder.bgImageView?.setImageDataOrHideDefault(item?.bgImage)
            holder.imageView?.setImageDataOrHideDefault(item?.headerImage)
            holder.bottomSpace?.visibility = if (item?.alwaysShowBottomSpace == true) View.VISIBLE else View.GONE
            return view
        }

        /**
         * instantiateItem returns the page view itself as the key, so this is an identity check.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * Every page is reported as gone on each data change, so all pages are destroyed and
         * re-instantiated.
         */
        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }

    interface Interaction : Type1ViewHolder.ItemClickListener

    companion object {
        @JvmField
        val ZERO = 0
    }
}
