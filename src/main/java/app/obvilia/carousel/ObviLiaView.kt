/*
 * Shows ZObviLiaViewRvData as a paged carousel. setData splits the items into pages of
 * sectionCount, hands them to ObviLiaPagerAdapter, which builds one weighted row of
 * ImageTextType1Snippet views per page, and starts a fresh Timer. The timer runs AutoScrollTask
 * after 500 ms and then every 3000 ms; the task posts PageAdvanceRunnable through a Handler, and
 * that runnable moves the pager and shares currentPage with this view. Touching the pager clears
 * the data's auto-scroll flag, which stops further advances, and detaching from the window cancels
 * the timer. setInteraction must come before setData, since the adapter takes the listener when it
 * is built.
 */
package app.obvilia.carousel

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZObviLiaViewRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2.OverflowPagerIndicatorV2
import com.zomato.ui.lib.utils.getPixelOffset
import f.b.b.a.a.a.c.imagetext.type1.ImageTextType1Snippet
import java.util.Timer

class ObviLiaView @JvmOverloads constructor(
    ctx: Context,
    attrs : AttributeSet ? = null,
    defStyle : Int = 0

) : ConstraintLayout(ctx,attrs,defStyle), DataReceiver<ZObviLiaViewRvData?> {

    companion object {
        private const val PERIOD_MS = 3000L
        private const val INITIAL_DELAY_MS = 500L
    }

    /**
     * At most one live Timer: setData cancels the old one before replacing it, and detach cancels
     * and clears it.
     */
    private var timer : Timer ? = null
    /**
     * Shared with PageAdvanceRunnable, which passes it to setCurrentItem and then increments it;
     * reset to 0 on wraparound and on detach.
     */
    var currentPage : Int = 0
    lateinit var dotsIndicator : OverflowPagerIndicatorV2
    private lateinit var bottomScrim : View
    lateinit var viewPager : ViewPager
    private var interactionListener : ObviLiaItemClickListener ? = null
    init{
        View.inflate(context, R.layout.layout_carousel_gallery, this)
        dotsIndicator = findViewById(R.id.dotsIndicator)
        bottomScrim = findViewById(R.id.bottomScrim)
        viewPager = findViewById(R.id.viewPager)
        viewPager.clipToPadding = false
        viewPager.pageMargin = viewPager.context.getPixelOffset(R.dimen.sushi_spacing_page_side)
    }


    /**
     * After detach, auto-scroll stays off until setData is called again, since nothing here
     * restarts the timer.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer ?.cancel()
        timer ?.purge()
        currentPage = 0
        timer = null
    }

    fun setInteraction(interaction: ObviLiaItemClickListener?) {
        interactionListener = interaction
    }

    override fun setData(data: ZObviLiaViewRvData? ) {
        // Null data or an empty list returns early, leaving the earlier adapter and timer in
        // place.
        if(data == null || data.data.isNullOrEmpty())
            return
        val items = data.data
        val pageSize = data.sectionCount

        // Split the items into pages of sectionCount items each
        val pages = mutableListOf<MutableList<ZObviLiaViewRvDataItem>>()
        // Example: five items with sectionCount 2 give pages [a,b], [c,d], [e]; a full page is
        // flushed only when the next item arrives.
        val currentPageList : MutableList<ZObviLiaViewRvDataItem> = mutableListOf()
        items?.forEach { item ->
            if (currentPageList.size == pageSize) {
                // Copied because currentPageList is cleared and reused for the next page.
                pages.add(currentPageList.toMutableList())
                currentPageList.clear()
            }
            currentPageList.add(item)
        }
        // Adds the last page, full or partial, which the loop never flushes.
        if (currentPageList.isNotEmpty()) {
            pages.add(currentPageList.toMutableList())
        }
        viewPager.adapter = ObviLiaPagerAdapter(pages,interactionListener,data.sectionCount)
        // A new Timer is created on each call, and any earlier timer is cancelled first.
        timer ?.cancel()
        timer ?.purge()
        timer = Timer()
        // Checks the item count, not the page count, so three items on a single page still show
        // the indicator.
        if((items?.size ?: 0) > 1) {
            dotsIndicator.setViewPager(viewPager)
            dotsIndicator.visibility = View.VISIBLE
            bottomScrim.visibility = View.GONE
        }
        // The flag is set on the data object, so once touched, auto-scroll stays off for that
        // data.
        viewPager.setOnTouchListener(AutoScrollTouchListener(data))
        // Handler() takes the calling thread's looper, so setData must run on a looper thread;
        // ticks from the Timer thread then run the runnable there.
        val handler = Handler()
        val update = PageAdvanceRunnable(this,pages)
        timer ?.schedule(
            AutoScrollTask(data, handler, update),
            INITIAL_DELAY_MS,
            PERIOD_MS
        )
    }

    interface ObviLiaItemClickListener {
        fun onItemClicked(item: ZObviLiaViewRvDataItem)
    }

    class ObviLiaPagerAdapter(
        private var pages: List<List<ZObviLiaViewRvDataItem>>,
        private val listener: ObviLiaItemClickListener?,
        private val sectionCount: Int
    ) : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            container.removeView(view as? View)
        }

        override fun getCount() = pages.size

        override fun isViewFromObject(view: View, obj: Any) = view == obj

        /**
         * The first item's type picks the whole page's layout; any other type yields a bare View.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            when (pages[position][0].type) {
                "image_text_snippet_type_1" -> {
                    val layout = LinearLayout(container.context).apply {
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        // A weight sum of sectionCount with weight 1 per child keeps widths fixed:
                        // with sectionCount 3, a last page of 2 items leaves a third of the row
                        // empty.
                        weightSum = sectionCount.toFloat()
                        setPadding(context.getPixelOffset(R.dimen.sushi_spacing_mini),0,
                            context.getPixelOffset(R.dimen.sushi_spacing_mini),0)
                    }
                    val items = pages[position]
                    items.forEach { item ->
                        val itemToAdd = item.itemData as? ImageTextSnippetDataType1
                        val imageTextView = ImageTextType1Snippet(container.context).apply {
                            val params = LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                1f
                            )
                            setPadding(context.getPixelOffset(R.dimen.sushi_spacing_mini),0,
                                context.getPixelOffset(R.dimen.sushi_spacing_mini),0)
                            layoutParams = params
                            setData(itemToAdd)
                            setOnClickListener(PagerItemClickListener(item, this@ObviLiaPagerAdapter, container, layout))
                        }
                        layout.addView(imageTextView)
                    }
                    container.addView(layout)
                    layout
                }
                else -> {
                    View(container.context)
                }
            }


        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE makes the ViewPager rebuild every page whenever the adapter reports a
            // data change.
            return POSITION_NONE
        }

        class PagerItemClickListener(
            private val item: ZObviLiaViewRvDataItem,
            private val pagerAdapter: ObviLiaPagerAdapter,
            private val container: ViewGroup,
            layout: LinearLayout
        ) : View.OnClickListener {

            override fun onClick(view: View?) {
                // Forwards the tapped item; with no listener the click does nothing.
                pagerAdapter.listener?.onItemClicked(item)
            }
        }

    }

}
