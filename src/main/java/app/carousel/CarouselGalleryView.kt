/*
 * Shows a paged carousel of snippet items, sizing itself from the first item's type and handling
 * auto-advance, page tracking and video playback. setData stores the gallery data, lays out the
 * pager and indicator, binds the adapter, then either shows a saved page or starts the timer.
 * startAutoScroll ticks on a java.util.Timer thread and hops to the UI thread to move the pager.
 * The shouldAutoScroll flag on carouselData gates each tick: touching the pager, bound video
 * controls or an autoplaying video clear it, and the end of playback or the close listener set it
 * again. Page changes run tracking, report the current item id and call updateVideoForItem, which
 * plays the matching video page and pauses the others.
 */
package app.carousel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver
import app.ui.callbacks.ToggleListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2.OverflowPagerIndicatorV2
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getScreenWidth
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setIconViewData
import f.b.b.a.tracking.TrackingHolder
import java.util.Timer
import java.util.TimerTask

class CarouselGalleryView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: CarouselInteraction? = null
) : ConstraintLayout(context, attributeSet, defStyle) , DataReceiver<ZCarouselGalleryRvData?>,
    MediaSnippetType1VideoVM.VideoEventListener {

    /**
     * Called by the video VM when playback finishes. If auto-scroll is paused and the user never
     * touched the pager, the old timer is dropped. After autoScrollDelay (500 ms) the flag is set
     * again and a fresh timer starts, so the carousel moves on once a video ends.
     */
    override fun onPlaybackEnded() {
        if (carouselData?.shouldAutoScroll == false && !userTouched) {
            autoScrollTimer?.cancel()
            autoScrollTimer?.purge()
            autoScrollTimer = null
            postDelayed({
                carouselData?.shouldAutoScroll = true
                startAutoScroll()
            }, autoScrollDelay)
        }
    }

    /**
     * Clearing the flag makes later timer ticks do nothing without cancelling the timer, which
     * leaves onPlaybackEnded free to resume scrolling.
     */
    override fun onControlsBound() {
        if (carouselData?.shouldAutoScroll == true) {
            carouselData?.shouldAutoScroll = false
        }
    }

    /**
     * Reads the URL and autoplay setting of the item's network video, then compares each pager
     * child's VM URL against it. Autoplay counts only when the config value is 1, and a non-video
     * item gives a null URL and false. createVm is true only from onAttachedToWindow, where the
     * players released on detach need a new VM; page changes pass false and reuse the existing VM.
     */
    fun updateVideoForItem(currentDataItem: Any?, createVm: Boolean) {
        val videoToBePlayedUrl = (currentDataItem as? MediaSnippetType1Data)?.let {
            (it.mediaContent?.mediaData as? NetworkVideoData)
        }?.url
        val videoToBePlayedAutoPlay = (currentDataItem as? MediaSnippetType1Data)?.let {
            (it.mediaContent?.mediaData as? NetworkVideoData)
        }?.snippetVideoConfig?.autoplay?.let { it == 1 } ?: false


        // Use the video VM of each page to play the selected video and pause the others.
        for (index in 0..viewPager.childCount) {
            val videoView = viewPager.getChildAt(index) as? MediaSnippetType1VideoView
            val videoData = videoView?.videoVM?.data as? MediaSnippetType1VideoData
            videoData?.let { mediaSnippetType1Data ->
                if (videoView.videoVM?.data?.url == videoToBePlayedUrl) {
                    if (createVm) {
                        // This view is the VM's event listener, so its playback callbacks arrive
                        // at onPlaybackEnded and onControlsBound.
                        val videoVM =
                            MediaSnippetType1VideoVM(
                                videoView.playerView,
                                mediaSnippetType1Data,
                                videoView.binding,
                                this
                            )
                        videoView.videoVM = videoVM
                        videoView.binding.viewModel = videoVM
                    }
                    // Autoplay clears the scroll flag first so the timer does not page away while
                    // the video plays.
                    if (videoToBePlayedAutoPlay) {
                        carouselData?.shouldAutoScroll = false
                        videoView.videoVM?.play()
                    }
                    // Only one page matches; the loop goes on so later pages can still be paused.
                    return@let
                } else {
                    // Only a page that is currently playing gets paused.
                    if (videoView.videoVM?.playerHelper?.isPlaying() == true) {
                        videoView.videoVM?.pause()
                    }
                }
            }
        }
    }

    /**
     * Resumes video for the stored page with a freshly built VM. It restarts the timer only if
     * none is running and the data still asks for auto-scroll, and reports the gallery as viewed
     * on each attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val currentDataItem = carouselData?.data?.getOrNull(currentPageIndex)?.data
        updateVideoForItem(currentDataItem, true)

        if (autoScrollTimer == null && carouselData?.shouldAutoScroll == true) {
            startAutoScroll()
        }

        interaction?.onCarouselGalleryViewed(carouselData)
    }

    /**
     * The timer is nulled so onAttachedToWindow can start a new one, and the pager returns to page
     * 0 without animation. Each video page's player is released, which is why reattaching rebuilds
     * the VMs.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        currentPageIndex = 0
        viewPager.setCurrentItem(0, false)
        autoScrollTimer = null

        // Pause and release the players of all video pages.
        for (index in 0..viewPager.childCount) {
            val videoView = viewPager.getChildAt(index) as? MediaSnippetType1VideoView
            videoView?.videoVM?.pause()
            videoView?.videoVM?.releasePlayer()
        }
    }

    /**
     * Set by the pager touch listener; while true, onPlaybackEnded no longer restarts auto-scroll,
     * and only setData resets it.
     */
    private var userTouched = false
    // delay before the auto scroll timer starts or resumes.
    private val autoScrollDelay = 500L
    /**
     * Non-null only while auto-scroll may be scheduled; cancel sites null it because a cancelled
     * Timer cannot take new tasks.
     */
    private var autoScrollTimer: Timer? = null
    private val autoScrollInterval: Long = 3000
    /**
     * Index the next auto-scroll tick hands to the pager; it is also set from the saved item id in
     * setData and reset to 0 on detach and on wrap-around.
     */
    private var currentPageIndex = 0
    /**
     * Guards the one-time call to onPageSelected(0) in onPageScrolled; nothing here resets it.
     */
    private var initialPageHandled = false
    var carouselData: ZCarouselGalleryRvData? = null

    /**
     * Re-enables auto-scroll on the data before passing the action and data to the host.
     */
    class CarouselCloseClickListener(private val clickAction: ActionItemData?, private val carousel: CarouselGalleryView, private val carouselData: ZCarouselGalleryRvData) : OnClickListener {
        override fun onClick(p0: View?) {
            carouselData.shouldAutoScroll = true
            carousel.interaction?.onCarouselCloseIconClicked(clickAction, carouselData)
        }

    }

    /**
     * Reuses the timer setData created, or makes one. The touch listener stops auto-scroll on the
     * first touch and returns false so the pager still handles the gesture. The task first runs
     * after 500 ms and then every 3000 ms.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun startAutoScroll() {
        if (autoScrollTimer == null) {
            autoScrollTimer = Timer()
        }
        // Bound to the calling thread's looper, so posted updates run on the UI thread rather than
        // the Timer thread.
        val handler = Handler()
        viewPager.setOnTouchListener { _, _ ->
            userTouched = true
            carouselData?.shouldAutoScroll = false
            autoScrollTimer?.cancel()
            autoScrollTimer?.purge()
            autoScrollTimer = null
            false
        }
        val update = Runnable {
            viewPager.post {
                // Wrap-around: with 3 items, being on item 2 resets the index, re-attaches the
                // indicator and jumps back to 0. A null item list never matches, so the else
                // branch runs.
                if (viewPager.currentItem == carouselData?.data?.size?.minus(1)) {
                    currentPageIndex = 0
                    activeIndicator.unregisterListeners()
                    activeIndicator.setViewPager(viewPager)
                    viewPager.setCurrentItem( 0, true)
                } else {
                    // Post-increment: a stored 1 moves the pager to page 1 and leaves 2 for the
                    // next tick.
                    viewPager.setCurrentItem( currentPageIndex++, true)
                }
            }
        }
        autoScrollTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Ticks keep firing while the flag is false but are ignored.
                if(carouselData?.shouldAutoScroll == true) {
                    handler.post(update)
                }
            }
        }, autoScrollDelay, autoScrollInterval)
    }

    init {
        // Inflation must come before the property initializers below, whose non-null findViewById
        // lookups need the inflated children.
        inflate(context, R.layout.layout_carousel_gallery, this)
    }

    private val dotsIndicator: OverflowPagerIndicatorV2 = findViewById(R.id.dotsIndicator)
    private val outsideDotsIndicator: OverflowPagerIndicatorV2 = findViewById(R.id.dotsIndicatorOutsideViewPager)
    private var activeIndicator: OverflowPagerIndicatorV2 = dotsIndicator

    val viewPager: EnhancedViewPager = findViewById(R.id.viewPager)

    init {
        viewPager.clipToPadding = false
        // clipToPadding false plus a page margin lets neighbouring pages show at the edges.
        viewPager.pageMargin = viewPager.context.getPixelOffset(R.dimen.sushi_spacing_page_side)
        // Check to see if it is the first scroll on the view, when it is scrolled to first item, the case is just the view attached and user hasn't scrolled yet
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The first scroll callback at rest stands in for selecting page 0, so the first
                // page is tracked and its video handled like later pages.
                if (!initialPageHandled && positionOffset == 0f && positionOffsetPixels == 0) {
                    onPageSelected(0)
                    initialPageHandled = true
                    return
                }
            }

            override fun onPageSelected(position: Int) {
                // Tracking fires once per item, since isTracked is flipped before the event is
                // sent.
                val currentDataItem = carouselData?.data?.getOrNull(position)?.data

                (currentDataItem as? TrackingHolder)
                    ?.takeIf { it.isTracked == false }
                    ?.also {
                        it.isTracked = true
                        AppBridgeHolder.bridge?.trackingHandler?.trackWithAttributes(it, emptyMap(), emptyMap(), emptyMap())
                    }

                (currentDataItem as? ImageTextSnippetDataType37)?.let { dataType37 ->
                    dataType37.id?.let {
                        // The host can hand this id back as currentItemIdBeingViewed in a later
                        // setData to restore the page.
                        interaction?.updateCarousalGalleryCurrentItemId(it, carouselData?.shouldAutoScroll)
                    }
                }

                updateVideoForItem(currentDataItem, false)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Null or empty data leaves the current state untouched; otherwise userTouched is reset and
     * the view is rebuilt.
     */
    override fun setData(data: ZCarouselGalleryRvData?) {
        // nothing to show without items.
        if(data == null || data.data.isNullOrEmpty()) return
        // save the data object to updatae the item viewed id information on page scoll.
        carouselData = data

        userTouched = false

        data.data?.let { items ->
            val firstItemInList = items.first()
            // Only the first item sets the ratio. For example, a 1080 px screen gives 1080 / 3.5 =
            // 308 px for type_16 and 1080 / 1.75 ≈ 617 px for type_19.
            val aspectRatio = when (firstItemInList.type) {
                "type_19" -> {
                    1.75f
                }
                "type_16" -> 3.5f
                "media_video_1" -> 1.85f
                "media_image_1" -> {
                    val mediaData = firstItemInList.data as? MediaSnippetType1Data
                    val imageData =  mediaData?.mediaContent?.mediaData as? ImageData
                    imageData?.aspectRatio ?: 1.85f
                }
                else -> { 1.75f }
            }

            val height = (context.getScreenWidth() / aspectRatio).toInt()
            when {
                // The pager alone gets the computed height, and this view wraps it plus the dots
                // below.
                data.indicatorOutsideViewPager -> {
                    this.activeIndicator = outsideDotsIndicator
                    dotsIndicator.visibility = View.GONE
                    // setting the height of the viewPager to that of the screen width/aspectRatio
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    viewPager.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
                }
                // No fixed height is applied to type_37 and type_48 pages.
                firstItemInList.type == "type_37" || firstItemInList.type == "type_48" -> {
                    // Keep all the other pages of the pager loaded offscreen.
                    viewPager.offscreenPageLimit = items.size - 1
                    activeIndicator = outsideDotsIndicator
                    dotsIndicator.visibility = View.GONE
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                }
                else -> {
                    // if indicator is to be placed inside the viewpager itself.
                    // this layout takes the calculated height and the viewPager fills it.
                    activeIndicator = dotsIndicator
                    outsideDotsIndicator.visibility = View.GONE
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
                    viewPager.layoutParams =
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                }
            }
        }

        (getChildViewById(R.id.cross_icon) as ZIconFontTextView).setIconViewData(data.crossIconData)
        // With no click action the listener is cleared, so a reused view does not keep the
        // previous data's close handler.
        data.crossIconData?.clickAction?.let {
            (getChildViewById(R.id.cross_icon) as ZIconFontTextView).setOnClickListener(CarouselCloseClickListener(it, this, data))
        } ?: run {
            (getChildViewById(R.id.cross_icon) as ZIconFontTextView).setOnClickListener(null)
        }

        // bind view pager.
        viewPager.adapter = SnippetPagerAdapter(data.data, interaction, this)
        // A fresh Timer replaces the cancelled one, which startAutoScroll then reuses.
        autoScrollTimer?.cancel()
        autoScrollTimer = Timer()

        data.data?.let {
            // Dots appear only for two or more items.
            if(it.size > 1) {
                activeIndicator.visibility = View.VISIBLE
                activeIndicator.setIndicatorType(data.indicatorType)
                activeIndicator.setViewPager(viewPager)
                activeIndicator.setSelectedIndicatorColor(context.getColorFromData(data.pagingConfig?.selectedColor))
                activeIndicator.setDefaultIndicatorColor(context.getColorFromData(data.pagingConfig?.unSelectedColor))
            } else {
                activeIndicator.visibility = View.GONE
            }
        }

        // if there is an id of the item to be viewed on this gallery, then scroll to it.
        data.takeIf {
            it.currentItemIdBeingViewed != null
        }?.let { galleryData ->
            //scroll to currentItemIdBeingViewed..
            galleryData.data?.getOrNull(0)?.type.takeIf {
                it == "type_37"
            }?.let {
                // Runs only for its side effect of setting currentPageIndex to the index, among
                // type-37 items, whose id matches; the last match wins and the filtered list is
                // discarded.
                galleryData.data?.map { it.data }?.filterIsInstance<ImageTextSnippetDataType37>()?.filterIndexed { index, item ->
                    if (item.id == galleryData.currentItemIdBeingViewed) {
                        currentPageIndex = index
                        true
                    } else {
                        false
                    }
                }
            }

        }

        context.getColorFromData(data.bgColor)?.let { bgColor ->
            setBackgroundColor(bgColor.toInt())
        } ?: setBackgroundColor(resources.getColor(R.color.sushi_white))

        // A false flag shows the saved page; true or null starts the timer.
        if (data.shouldAutoScroll == false) {
            viewPager.setCurrentItem(currentPageIndex, true)
        } else {
            startAutoScroll()
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Caches each lookup by id; a null result is stored but looked up again next time, since null
     * counts as a miss.
     */
    fun getChildViewById(id: Int): View? {
            if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    interface CarouselInteraction : ToggleListener {
        fun onCarouselGalleryItemClicked(item: CarouselItem)
        fun onCarouselGalleryItemActionButtonClicked(clickAction: ActionItemData?, data: UniversalRvData)
        fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)
        fun onCarouselCloseIconClicked(clickAction: ActionItemData?, data: ZCarouselGalleryRvData?)
        fun updateCarousalGalleryCurrentItemId(id: String, shouldAutoScroll: Boolean?)
    }
}
