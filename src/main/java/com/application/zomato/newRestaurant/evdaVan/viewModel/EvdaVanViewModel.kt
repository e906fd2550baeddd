/*
 * Runs a scrolling detail page for one editorial entry. At construction it asks the presenter to
 * load the data. Each rebuild flattens the loaded EvdaVan into item models, plus one
 * background-colour range per section, and gives them to MediaFeedAdapter in a two-column grid.
 * Presenter callbacks switch between the page-level overlay and an in-list overlay, then rebuild
 * the list. Scroll listeners use scrollOffset and the cached threshold to fade the header, show or
 * hide the CTA buttons and record the page end. Taps on buttons, photos, links and videos go to
 * ViewModelInteraction and to analytics, and duration events only fire once startTimeMillis has
 * been set.
 */
package com.application.zomato.newRestaurant.evdaVan.viewModel

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.evdaVan.model.EditorialButtonData
import com.application.zomato.newRestaurant.evdaVan.model.EditorialDescriptionData
import com.application.zomato.newRestaurant.evdaVan.model.EditorialSectionHeaderData
import com.application.zomato.newRestaurant.evdaVan.model.EditorialSectionHeaderSubtitleData
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVan
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVanVideo
import com.application.zomato.newRestaurant.evdaVan.model.data.MerchantSection
import com.application.zomato.user.profile.model.FeedNitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoFrameCache
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import shared.analytics.core.events.builders.InteractionEvent
import shared.analytics.core.events.builders.VideoEvent
import app.restaurant.media.adapter.MediaFeedAdapter
import app.evdavan.items.TypedItem as HeaderSpaceData
import app.evdavan.items.ImagesItem
import app.evdavan.network.EvdaVanApi
import app.evdavan.presenter.EvdaVanPresenter
import app.editorial.review.ui.EvdaVanVideoHolder
import app.restaurant.pager.EditorialButtonItem
import app.restaurant.pager.EditorialItemDecoration
import app.restaurant.pager.EvdaVanHeaderItem
import app.restaurant.pager.PagerViewModel
import shared.app.main.uploads.ReportActionCallback
import app.eventbus.UploadActionHelper
import app.bridge.AppUtils
import com.zomato.ui.lib.utils.parseColorOrDefault
import app.config.token.NetworkUtils
import app.utils.CollectionUtils
import app.utils.ResourceUtils
import app.ui.buttons.data.ButtonViewData
import app.toggle.ToggleViewModel
import app.caption.image.CaptionImageView
import app.grid.SpacingProvider
import app.list.item.GenericItemAdapter
import app.list.item.LegacyItem
import app.evdavan.items.TypedItem
import app.feed.model.TextItemData2
import app.feed.view.TextItemView
import app.cytania.analytics.CytaNiaAnalytics
import f.b.b.b.recycler.NitroRecyclerViewModel
import com.zomato.ui.lib.organisms.snippets.video.utils.cache.VideoCacheHolder
import app.video.feed.PlayerSelectorHolder
import app.core.listeners.click.ClickListener

/**
 * One object implements many listener interfaces, so it acts as the presenter's view, the
 * adapter's callback target and the listener for header, button, photo, video, text and toggle
 * items.
 */
class EvdaVanViewModel(evdaVanRepository: EvdaVanPresenter, vmInteraction: ViewModelInteraction) : NitroRecyclerViewModel<MediaFeedAdapter>(), EvdaVanPresenter.EvdaVanView, PagerViewModel.PageSelectionListener, LegacyItem, NitroOverlay.OverlayClickInterface<NitroOverlayData>, EditorialButtonItem.ButtonClickListener, CaptionImageView.OnCaptionImageClickListener, CaptionImageView.OnPhotosSelectedListener, EvdaVanVideoHolder.VideoTrackingListener, TextItemView.TextClickCallback, ToggleViewModel.ToggleListener, EvdaVanHeaderItem.HeaderInteractor {

    /**
     * The host side of the page: every effect outside the list itself goes through this interface,
     * including navigation, dialogs, header alpha, CTA animation and paddings.
     */
    interface ViewModelInteraction : StickyContainerInfoProvider {
        fun openDeeplink(url: String)
        fun openLink(url: String)
        fun openOrderFlow(res: RestaurantCompact)
        fun openPhotoGallery(resId: Int, photoIndex: Int, photos: ArrayList<ZPhotoDetails>, carouselType: String)
        fun updateScrollPosition(position: Int)
        fun setHeaderAlpha(alpha: Float)
        /**
         * hideCTAButtons passes its state change here, so the flag only flips once the host runs
         * the block.
         */
        fun runAfterAnimation(runnable: () -> Unit)
        fun showError(message: String)
        fun hideDialog()
        /**
         * Both paddings are subtracted from the header height in computeScrollThreshold.
         */
        fun getTopPadding(): Int
        fun getBottomPadding(): Int
        fun showDialog(type: EditorialButtonData.EditorialButtonType, data: MerchantSection.DialogData)
        fun onBookTableTapped(res: RestaurantCompact)
        fun showCTAButtons()
        fun setRestaurant(res: RestaurantCompact)
        fun setScrollOffset(offset: Int)
        fun showMessage(message: String)
        fun showPopup(description: String, actionText: String)
        fun onFullScreenClicked(video: BaseVideoData, playbackInfo: PlaybackInfo)
        fun isUserLoggedIn(): Boolean
        fun trackExit(resId: Int)
    }

    /**
     * Makes sure the page-end event is sent at most once. Nothing in this class resets it.
     */
    var pageEndTracked = false

    /**
     * Stops the item decoration and the scroll listener from being added a second time when
     * attachTo runs again.
     */
    var listenersAttached = false

    /**
     * Running total of vertical scroll deltas. It is set to zero on each attach and raised back to
     * zero before each delta is added if it has gone negative.
     */
    var scrollOffset = 0

    /**
     * Filled by createItems from data.actions and read by getFirstActionButton and
     * getSecondActionButton.
     */
    var actionButtons: List<ButtonViewData>? = null

    /**
     * Tracks whether the CTA buttons are shown. Show and hide return early when the state would
     * not change, so property 96 is only notified on a real change.
     */
    var ctaButtonsVisible = false

    /**
     * The span count of the grid. It is also the default span for any item that gives no spacing,
     * and the span for a photo that is alone in its grid row.
     */
    val COLUMNS = 2

    /**
     * Adds spacing and padding between items. rebuildItems gives it the per-section colorRanges
     * before each list replacement.
     */
    private var itemDecoration = EditorialItemDecoration(
        ResourceUtils.getDimensionPixelSize(R.dimen.editorial_item_spacing),
        ResourceUtils.getDimensionPixelSize(R.dimen.editorial_text_padding_horizontal),
        ResourceUtils.getDimensionPixelSize(R.dimen.editorial_text_padding_horizontal),
        ResourceUtils.getDimensionPixelSize(R.dimen.editorial_item_padding_vertical)
    )

    /**
     * Receives the header model on every rebuild whose data has a header.
     */
    private var headerPresenter = EvdaVanHeaderItem(this)

    /**
     * The overlay model used when hasContent is false. It goes to the adapter through
     * updateOverlay, while the inherited overlayData is used otherwise.
     */
    private var ncvOverlayData = FeedNitroOverlayData()

    /**
     * A value of -1 means the threshold has not been computed yet.
     */
    private var cachedThreshold = -1

    /**
     * Set by onToggle. A scroll past the threshold shows the CTA buttons only while this is true.
     */
    private var visibleToUser = true

    /**
     * Stays -1 until onClick2 runs. Every time-on-page and page-end event checks that it is above
     * zero.
     */
    var startTimeMillis = -1L

    var repository: EvdaVanPresenter = evdaVanRepository

    var interaction: ViewModelInteraction = vmInteraction

    /**
     * The target is set before the load starts, so presenter callbacks reach this instance. The
     * refresh click on the overlay repeats the same load.
     */
    init {
        repository.target = this
        repository.loadEvdaVan()

        overlayData.ncvRefreshClickListener = ClickListener {
            repository.loadEvdaVan()
        }
    }

    /**
     * Binds the list. The decoration and the offset listener are added only on the first call,
     * while the video setup and the offset reset run on every call.
     */
    override fun attachTo(view: RecyclerView) {
        super.attachTo(view)

        if (!listenersAttached) {
            view.addItemDecoration(itemDecoration)
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Raises a negative offset back to zero before adding the delta. For example,
                    // -20 followed by dy 30 gives 30, not 10.
                    if (scrollOffset < 0) {
                        scrollOffset = 0
                    }
                    scrollOffset += dy
                    val threshold = computeScrollThreshold()
                    val offset = scrollOffset
                    // For example, with a threshold of 600, an offset of 150 gives alpha 0.75. An
                    // offset of 900 gives -0.5, which is passed on as 0.
                    val alpha = 1.0f - offset.toFloat() / threshold
                    interaction.setHeaderAlpha(if (alpha < 0) 0.0f else alpha)
                    val clampedOffset = if (offset >= 0) offset else 0
                    // Below the threshold the header position follows the scroll and the CTAs are
                    // hidden with animation. At or past it, the CTAs are shown only if the page is
                    // visible to the user.
                    if (clampedOffset < threshold) {
                        interaction.updateScrollPosition(clampedOffset)
                        interaction.setScrollOffset(clampedOffset)
                        hideCTAButtons(true)
                    } else if (visibleToUser) {
                        showCTAButtons(true)
                    }
                }
            })
            listenersAttached = true
        }
        // Only a video Container gets the shared cache manager and player selector. Other
        // RecyclerViews skip this.
        if (view is Container) {
            view.setCacheManager(VideoCacheHolder.cacheManager)
            view.setPlayerSelector(PlayerSelectorHolder.playerSelector)
        }

        // Restarts the offset at zero for the newly attached view, so the alpha maths starts from
        // the top.
        scrollOffset = 0
    }

    override fun buildAdapter(): MediaFeedAdapter {
        return MediaFeedAdapter(this, interaction)
    }

    /**
     * Each item's span comes from its SpacingProvider spacing. Items without one fill the whole
     * row, so in a two-column grid a spacing of 1 takes half a row.
     */
    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        val gridLayoutManager = GridLayoutManager(context, COLUMNS)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = adapter as MediaFeedAdapter
                val item = adapter.items[position]
                val spacingProvider = item as? SpacingProvider

                return spacingProvider?.spacing ?: COLUMNS
            }
        }

        return gridLayoutManager
    }

    /**
     * Sends exit and visit tracking. The time spent is added only if onClick2 has already started
     * the timer.
     */
    override fun onHeaderClicked() {
        interaction.trackExit(repository.resId)
        CytaNiaAnalytics.trackVisitedRestaurantPage("sneak_peek_detail_page", repository.resId)
        if (startTimeMillis > 0L) {
            CytaNiaAnalytics.trackDetailPageAway(repository.resId, System.currentTimeMillis() - startTimeMillis, repository.fromRestaurantPage)
        }
    }

    /**
     * Fires the page-end event once the last item is within the visible window. For example, 20
     * items, first visible 14 and 6 children gives 20 >= 20, so it fires. It never fires before
     * the timer starts.
     */
    override fun getScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = manager.itemCount
                val firstVisibleItem = manager.findFirstVisibleItemPosition()
                val visibleItemCount = manager.childCount
                // tracks reaching the end of the page once
                if (!pageEndTracked && startTimeMillis > 0L && visibleItemCount + firstVisibleItem >= totalItemCount) {
                    pageEndTracked = true
                    CytaNiaAnalytics.trackEvent("sneak_peek_detail_page_end", repository.resId.toString(), "", if (repository.fromRestaurantPage) "restaurant" else "homepage")
                }
            }
        }
    }

    /**
     * A cancelled load still rebuilds the list from whatever data the presenter holds.
     */
    override fun onCancel() {
        rebuildItems()
    }

    /**
     * The logged-in state picks ncvType 1 or 0. With content, the message goes into the page-level
     * overlay. Without content, the in-list overlay is updated through the adapter and no message
     * is set on it.
     */
    override fun onError(errorMessage: String) {
        val ncvType = if (interaction.isUserLoggedIn()) 1 else 0
        if (hasContent()) {
            overlayData.apply {
                overlayType = 1
                this.ncvType = ncvType
                noContentViewData.message = errorMessage

                setOverlayData(this)
            }
        } else {
            ncvOverlayData.apply {
                overlayType = 1
                this.ncvType = ncvType

                (adapter as MediaFeedAdapter).updateOverlay(ncvOverlayData)
            }
        }
    }

    /**
     * The inverse of shouldShowReview. It decides which overlay gets updates and whether the
     * footer credits item is added.
     */
    fun hasContent(): Boolean {
        return !repository.shouldShowReview()
    }

    /**
     * Uses the same branch choice as onError, but sets overlay type 2.
     */
    override fun onComplete() {
        if (hasContent()) {
            overlayData.apply {
                overlayType = 2
                setOverlayData(this)
            }

        } else {
            ncvOverlayData.apply {
                overlayType = 2

                (adapter as MediaFeedAdapter).updateOverlay(ncvOverlayData)
            }
        }
    }

    /**
     * The only place that starts the timer, after the rebuild. Every later duration and page-end
     * event depends on this call having happened.
     */
    override fun onClick2() {
        rebuildItems()

        startTimeMillis = System.currentTimeMillis()
    }

    /**
     * Resets the page overlay to type 0 on white. A value of 1 maps to ACCEPT and 0 to REJECT, and
     * any other value does nothing more. ACCEPT shows a dialog only if some section has
     * accept-dialog data, taking the first such section. REJECT always hides the dialog.
     */
    override fun onActionSuccess(value: Int) {
        overlayData.overlayType = 0
        overlayData.backgroundColor = ResourceUtils.getColor(R.color.white)
        setOverlayData(overlayData)
        val type = when (value) {
            1 -> EditorialButtonData.EditorialButtonType.ACCEPT
            0 -> EditorialButtonData.EditorialButtonType.REJECT
            else -> null
        }
        var dialogData: MerchantSection.DialogData? = null
        val sections = repository.evdaVan?.sections
        if (sections != null) {
            for (section in sections) {
                val acceptButtonDialogData = section.merchantSection?.acceptButtonDialogData
                if (acceptButtonDialogData != null) {
                    dialogData = acceptButtonDialogData
                    break
                }
            }
        }
        if (type == EditorialButtonData.EditorialButtonType.ACCEPT && dialogData != null) {
            interaction.showDialog(type, dialogData)
        } else if (type == EditorialButtonData.EditorialButtonType.REJECT) {
            interaction.hideDialog()
        }
    }

    /**
     * Resets the overlay in the same way as on success, then shows a generic error message.
     */
    override fun onActionFailure(value: Int) {
        overlayData.overlayType = 0
        overlayData.backgroundColor = ResourceUtils.getColor(R.color.white)
        setOverlayData(overlayData)
        val message = ResourceUtils.getString(R.string.something_went_wrong_generic)
        interaction.showError(message)
    }

    /**
     * Computed once and reused on every later call. For example, a screen width of 1080 with
     * multiplier 0.8 gives 864, and minus paddings of 100 and 50 gives 714. The multiplier in use
     * is whatever the data holds at the first call.
     */
    fun computeScrollThreshold(): Int {
        if (cachedThreshold == -1) {
            cachedThreshold = getHeaderHeight() - (interaction.getTopPadding() + interaction.getBottomPadding())
        }
        return cachedThreshold
    }

    /**
     * With no header multiplier in the data, the header height equals the screen width.
     */
    fun getHeaderHeight(): Int {
        val multiplier = repository.evdaVan?.header?.imageHeightMultiplier ?: 1.0f
        return (ViewUtils.getScreenWidth() * multiplier).toInt()
    }

    /**
     * Returns null for a null or empty list, so the !! below is reached only with at least one
     * element.
     */
    fun getFirstActionButton(): ButtonViewData? {
        if (CollectionUtils.isNullOrEmpty(actionButtons)) {
            return null
        }
        return actionButtons!![0]
    }

    /**
     * Returns null unless there are at least two buttons.
     */
    fun getSecondActionButton(): ButtonViewData? {
        val buttons = actionButtons
        if (buttons != null && buttons.size > 1) {
            return buttons[1]
        }
        return null
    }

    /**
     * An animated hide hands the state change to the host to run after its animation. Otherwise
     * the flag and property 96 change at once.
     */
    fun hideCTAButtons(animate: Boolean) {
        if (!ctaButtonsVisible) {
            return
        }
        val hideButtons = {
            ctaButtonsVisible = false
            notifyPropertyChanged(96)
        }
        if (animate) {
            interaction.runAfterAnimation(hideButtons)
        } else {
            hideButtons()
        }
    }

    /**
     * The flag is set at once. An animated show first asks the host to animate, and property 96 is
     * notified in both cases.
     */
    fun showCTAButtons(animate: Boolean) {
        if (ctaButtonsVisible) {
            return
        }
        ctaButtonsVisible = true
        if (animate) {
            interaction.showCTAButtons()
        }
        notifyPropertyChanged(96)
    }

    /**
     * Records visibility for the scroll listener and switches the CTAs without animation.
     */
    override fun onToggle(visible: Boolean, item: app.list.item.Typed) {
        visibleToUser = visible
        if (visible) {
            showCTAButtons(false)
        } else {
            hideCTAButtons(false)
        }
    }

    /**
     * Shows the overlay over half-transparent white while the request runs, tells upload listeners
     * that action 9003 started, and posts the merchant's choice for this restaurant. The callback
     * receives the presenter's target, which init sets to this object, together with the value.
     */
    fun submitMerchantResponse(type: EditorialButtonData.EditorialButtonType) {
        overlayData.overlayType = 2
        overlayData.backgroundColor = ResourceUtils.getColor(R.color.color_white_alpha_fifty)
        setOverlayData(overlayData)
        val repository = this.repository
        val value = type.value
        val resId = repository.resId
        val view = repository.target
        UploadActionHelper.notifyListenersStarted(9003, value, "", null)
        RetrofitHelper.createService(EvdaVanApi::class.java)
            .reportMerchantAction(resId, value, NetworkUtils.getDefaultParams())
            .enqueue(ReportActionCallback(view, value))
    }

    /**
     * ACCEPT posts at once. REJECT first shows the dialog from the first section that has
     * reject-dialog data, and if no section has it, nothing happens.
     */
    override fun onButtonTypeClicked(buttonType: EditorialButtonData.EditorialButtonType) {
        if (buttonType == EditorialButtonData.EditorialButtonType.ACCEPT) {
            submitMerchantResponse(buttonType)
        } else if (buttonType == EditorialButtonData.EditorialButtonType.REJECT) {
            var dialogData: MerchantSection.DialogData? = null
            val sections = repository.evdaVan?.sections
            if (sections != null) {
                for (section in sections) {
                    val rejectButtonDialog = section.merchantSection?.rejectButtonDialog
                    if (rejectButtonDialog != null) {
                        dialogData = rejectButtonDialog
                        break
                    }
                }
            }
            if (dialogData != null) {
                interaction.showDialog(buttonType, dialogData)
            }
        }
    }

    /**
     * Table booking needs a restaurant; it hands it to the host, books, and sends the tap and the
     * time spent. Order needs both a restaurant and a non-empty deeplink, and opens the order flow
     * before the deeplink. Every other action falls through to a plain deeplink open.
     */
    override fun onItemChanged(data: ButtonViewData) {
        when (data.buttonAction) {
            "table_booking" -> {
                val restaurant = repository.restaurant ?: return
                interaction.setRestaurant(restaurant)
                interaction.onBookTableTapped(restaurant)
                val id = restaurant.id
                val builder = InteractionEvent.builder()
                builder.eventName = "book_a_table"
                builder.pageName = "sneak_peek_detail_page"
                builder.action = "book_a_table_button_tapped"
                builder.entityType = "restaurant"
                builder.entityId = id.toString()
                builder.interactionType = "button_tap"
                builder.send()
                if (startTimeMillis > 0L) {
                    CytaNiaAnalytics.trackDetailPageAway(repository.resId, System.currentTimeMillis() - startTimeMillis, repository.fromRestaurantPage)
                }
                return
            }
            "order" -> {
                val restaurant = repository.restaurant ?: return
                if (TextUtils.isEmpty(data.deeplink)) return
                interaction.openOrderFlow(restaurant)
                interaction.openDeeplink(data.deeplink)
                return
            }
        }
        if (TextUtils.isEmpty(data.deeplink)) return
        interaction.openDeeplink(data.deeplink)
    }

    /**
     * With content, the page overlay is reset to type 0. Without content, a trailing
     * FeedNitroOverlayData is removed from the adapter while holding a lock on the adapter. The
     * whole list is then rebuilt.
     */
    fun rebuildItems() {
        if (hasContent()) {
            overlayData?.apply {
                overlayType = 0
                setOverlayData(this)
            }
        } else {
            (adapter as MediaFeedAdapter).apply {
                synchronized(this) {
                    var index = 0
                    var currentItem: Any? = null
                    if (!CollectionUtils.isNullOrEmpty(items)) {
                        index = items.size - 1
                        currentItem = items[index]
                    }
                    if (currentItem is FeedNitroOverlayData) {
                        items.removeAt(index)
                        notifyItemRemoved(index)
                    }
                }
            }
        }

        // The colour ranges are set before replaceItems, so the decoration draws the new list with
        // the matching ranges.
        val data = repository.evdaVan
        val pair = createItems(data)
        itemDecoration.colorRanges = pair.second
        (adapter as MediaFeedAdapter).replaceItems(pair.first)
        notifyPropertyChanged(256)
        // The popup is shown only when both its description and its action text are non-empty.
        val popup = data?.header?.popup
        val description = popup?.description
        val actionText = popup?.actionText
        if (!TextUtils.isEmpty(description) && !TextUtils.isEmpty(actionText)) {
            interaction.showPopup(description!!, actionText!!)
        }
    }

    /**
     * Builds items in this order: header spacer, then per section its header, description, videos,
     * carousel, grid and merchant block, then action buttons and the optional footer. Null data or
     * null sections give two empty results.
     */
    private fun createItems(data: EvdaVan?): Pair<List<Any>, HashMap<IntRange, Int>> {
        val items = ArrayList<Any>()
        val colorRanges = HashMap<IntRange, Int>()

        if (data != null && data.sections != null) {
            if (data.header != null) {
                data.header?.isFromRestaurantPage = repository.fromRestaurantPage

                headerPresenter.setItem(data.header)
            }

            // The first item is a spacer as tall as the scroll threshold, which leaves room for
            // the header drawn above the list.
            val threshold = computeScrollThreshold()

            items.add(HeaderSpaceData(threshold))

            // The header subtitle is inserted only once, right after the first section header that
            // has a title.
            var subtitleAdded = false
            for (section in data.sections!!) {
                // Records where this section begins. Its colour range runs from here to the last
                // item it added, so a section that adds nothing gets an empty range such as 5..4.
                val startPos = items.size

                // A titled section uses its full header model when it also has a subtitle or an
                // image. Otherwise it uses a plain title, with a default colour when its colour
                // does not parse.
                if (!TextUtils.isEmpty(section.sectionHeader?.title)) {
                    if (!TextUtils.isEmpty(section.sectionHeader?.subtitle) || !TextUtils.isEmpty(section.sectionHeader?.imageUrl))
                        items.add(section.sectionHeader!!)
                    else
                        items.add(EditorialSectionHeaderData(section.sectionHeader!!.title!!, parseColorOrDefault(section.sectionHeader?.titleTextColor, ResourceUtils.getColor(R.color.sushi_black))))

                    // for Sub title
                    if (!subtitleAdded) {
                        val title = data.header?.subtitle
                        if (!title.isNullOrEmpty()) {
                            items.add(EditorialSectionHeaderSubtitleData(title))
                        }

                        subtitleAdded = true
                    }
                }

                // The description item carries its truncation length and action text.
                if (!TextUtils.isEmpty(section.description))
                    items.add(EditorialDescriptionData(section.description!!, section.descriptionTruncationLength, section.descriptionTruncationActionText))

                // Adds one item per video, then evicts the cached first frames for those videos'
                // URLs, skipping null URLs.
                if (!CollectionUtils.isNullOrEmpty(section.videos)) {
                    section.videos?.forEach { video ->
                        items.add(EvdaVanVideo(video, repository.resId))
                    }

                    // evict the video first frame caches
                    VideoFrameCache.instance.evict(section.videos?.mapNotNullTo(ArrayList()) { it.url })
                }

                // The whole carousel becomes a single item. Each photo is given the full column
                // count.
                if (!CollectionUtils.isNullOrEmpty(section.carousel))
                    items.add(ImagesItem(section.carousel!!.map { photo ->
                        CaptionImageView.CaptionImageData(photo, photo.captionTextColor, photo.captionBgColor, COLUMNS)
                    }))

                // A grid row holding one photo spans both columns. In any other row each photo
                // spans one column, so a row of two fills a line.
                if (!CollectionUtils.isNullOrEmpty(section.imageGrid)) {
                    val imageGrids = section.imageGrid!!
                    imageGrids.forEach {
                        val span = if (it.size == 1) COLUMNS else 1
                        it.forEach { photo ->
                            items.add(CaptionImageView.CaptionImageData(photo, photo.captionTextColor, photo.captionBgColor, span))
                        }
                    }
                }

                // A merchant section adds an optional warning line, then the REJECT button, then
                // the ACCEPT button.
                section.merchantSection?.let { sec ->

                    if (!TextUtils.isEmpty(sec.warningText)) {
                        items.add(ItemResTextData(sec.warningText, 24, 1, 0, 0, 0))
                    }

                    items.add(EditorialButtonData(EditorialButtonData.EditorialButtonType.REJECT, sec.rejectButtonText))

                    items.add(EditorialButtonData(EditorialButtonData.EditorialButtonType.ACCEPT, sec.acceptButtonText))
                }

                // adding background color after section end
                colorRanges[IntRange(startPos, items.size - 1)] = parseColorOrDefault(section.bgColor, ResourceUtils.getColor(R.color.white))
            }

            // lastItem holds the action count. The last button spans both columns only when it
            // sits at an even index. For example, with 3 actions, indices 0 and 1 take span 1 and
            // index 2 takes span 2.
            if (!CollectionUtils.isNullOrEmpty(data.actions)) {
                val lastItem = data.actions?.size ?: 0
                actionButtons = data.actions?.mapIndexed { index, item ->
                    val spacing = if (index == lastItem - 1 && index % 2 == 0) 2 else 1
                    ButtonViewData(item.buttonText, item.buttonSubtext, item.actionType, 2, true, false, item.buttonDeeplink, spacing)
                }

                if (actionButtons != null) items.addAll(actionButtons!!)
            }

            // The credits footer is added only when hasContent is true.
            if (!repository.shouldShowReview()) {
                // adding credits at the last
                items.add(TextItemData2(data.footerText, data.credits?.link, data.credits?.text))
            }
        }

        return Pair(items, colorRanges)
    }

    /**
     * Sends an inline photo-view event with the new pager position.
     */
    override fun onPageChanged(position: Int) {
        val resId = repository.resId
        val builder = InteractionEvent.builder()
        builder.eventName = "photo_viewed_inline"
        builder.pageName = "sneak_peek_detail_page"
        builder.action = "tapped_photo"
        builder.entityType = "restaurant"
        builder.entityId = resId.toString()
        builder.interactionType = "button_tap"
        builder.position = position.toString()
        builder.send()
    }

    /**
     * Reports the time spent when the page is torn down, if the timer was started.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (startTimeMillis > 0L) {
            CytaNiaAnalytics.trackDetailPageAway(repository.resId, System.currentTimeMillis() - startTimeMillis, repository.fromRestaurantPage)
        }
    }

    /**
     * Passes full-screen handling to the host and tracks the mode change, with an empty URL when
     * the video has none.
     */
    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo) {
        interaction.onFullScreenClicked(videoData, playbackInfo)
        val resId = repository.resId
        CytaNiaAnalytics.trackVideoScreenMode(resId, videoData.url ?: "", 2, true)
    }

    override fun trackError(baseVideoData: BaseVideoData) {
        CytaNiaAnalytics.trackVideoError(repository.resId, baseVideoData.url ?: "", 2)
    }

    /**
     * A negative position is sent as 0 and a negative duration as an empty length. An automatic
     * pause uses the analytics helper, and a manual pause builds its own video event.
     */
    override fun trackPause(videoData: BaseVideoData, currentPosition: Long, totalDuration: Long, isAutomatic: Boolean, muted: Boolean) {
        val resId = repository.resId
        val url = videoData.url ?: ""
        val position = if (currentPosition < 0L) 0L else currentPosition
        val totalLength = if (totalDuration < 0L) "" else totalDuration.toString()
        if (isAutomatic) {
            CytaNiaAnalytics.trackVideoAutoPause(2, resId, url, position, muted, totalLength)
        } else {
            val builder = VideoEvent.builder()
            builder.eventName = "sneak_peek_video_editorial_manual_pause"
            builder.resId = resId.toString()
            builder.mediaUrl = url
            builder.position = position.toString()
            builder.soundState = if (muted) "mute" else "unmute"
            builder.playMode = "normal"
            builder.totalLength = totalLength
            builder.send()
        }
    }

    /**
     * Follows the same position, length and automatic-or-manual rules as trackPause, but for play
     * events.
     */
    override fun trackPlay(videoData: BaseVideoData, currentPosition: Long, totalDuration: Long, isAutomatic: Boolean, muted: Boolean) {
        val resId = repository.resId
        val url = videoData.url ?: ""
        val position = if (currentPosition < 0L) 0L else currentPosition
        val totalLength = if (totalDuration < 0L) "" else totalDuration.toString()
        if (isAutomatic) {
            CytaNiaAnalytics.trackVideoAutoPlay(2, resId, url, position, muted, totalLength)
        } else {
            val builder = VideoEvent.builder()
            builder.eventName = "sneak_peek_video_editorial_manual_play"
            builder.resId = resId.toString()
            builder.mediaUrl = url
            builder.position = position.toString()
            builder.soundState = if (muted) "mute" else "unmute"
            builder.playMode = "normal"
            builder.totalLength = totalLength
            builder.send()
        }
    }

    override fun trackSoundToggle(baseVideoData: BaseVideoData, isMuted: Boolean, position: Long) {
        CytaNiaAnalytics.trackVideoSound(repository.resId, baseVideoData.url ?: "", 2, false, isMuted, position)
    }

    override fun trackVideoLag(data: BaseVideoData, lagTime: Long, resolution: String) {
        val resId = repository.resId
        val url = data.url ?: ""
        CytaNiaAnalytics.trackVideoLag(resId, url, lagTime, resolution, 2)
    }

    /**
     * Any overlay tap reloads the data.
     */
    override fun onOverlayClick(data: NitroOverlayData?) {
        repository.loadEvdaVan()
    }

    /**
     * Always reports true to the video holder.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    /**
     * Searches only the image grids of each section, in row order, and resets the position for
     * each section. The position indexes the flattened list of that section. For example, with
     * rows [[a],[b,c]], tapping c gives position 2. No match means nothing is opened.
     */
    override fun onCaptionImageClick(zPhotoDetails: ZPhotoDetails) {
        val sections = repository.evdaVan?.sections ?: return

        for (section in sections) {
            var position = -1

            val imageGrid = section.imageGrid ?: continue
            for (item in imageGrid) {
                for (photo in item) {
                    position++

                    if (photo.id == zPhotoDetails.id) {
                        val flatList = ArrayList<ZPhotoDetails>()
                        section.imageGrid!!.forEach {
                            flatList.addAll(it)
                        }

                        interaction.openPhotoGallery(repository.resId, position, flatList, "grid")
                        val resId = repository.resId
                        val builder = InteractionEvent.builder()
                        builder.eventName = "photo_viewed"
                        builder.pageName = "sneak_peek_detail_page"
                        builder.action = "tapped_photo"
                        builder.entityType = "restaurant"
                        builder.entityId = resId.toString()
                        builder.interactionType = "button_tap"
                        builder.position = position.toString()
                        builder.send()
                        return
                    }
                }
            }
        }
    }

    /**
     * A carousel tap opens the gallery with the list and index given by the item, then sends the
     * same photo-view event as a grid tap.
     */
    override fun onPhotosSelected(position: Int, photos: ArrayList<ZPhotoDetails>) {
        interaction.openPhotoGallery(repository.resId, position, photos, "carousel")
        val resId = repository.resId
        val builder = InteractionEvent.builder()
        builder.eventName = "photo_viewed"
        builder.pageName = "sneak_peek_detail_page"
        builder.action = "tapped_photo"
        builder.entityType = "restaurant"
        builder.entityId = resId.toString()
        builder.interactionType = "button_tap"
        builder.position = position.toString()
        builder.send()
    }

    /**
     * An empty or null text is ignored. Anything else is opened as a link.
     */
    override fun onTextClick(text: String?) {
        if (TextUtils.isEmpty(text)) return
        interaction.openLink(text!!)
    }
}
