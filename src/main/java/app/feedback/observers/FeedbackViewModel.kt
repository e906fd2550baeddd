/*
 * Drives a feedback page: the repository's feedback resource feeds three mediators (loading flag,
 * page title and the mapped list of rows), while the gallery's photo stream is written into the
 * media row. Row holders call back through the listener interfaces to expand rate items and
 * sections; those handlers flip visibility flags on the row objects already held in itemsLive,
 * then emit a (start, count) range so the view can redraw just those rows. One-shot events carry
 * messages, actions, alerts, scrolls and dismissal to the view, and submitFeedback and dismissPage
 * read the current rows to submit or to track.
 */
package app.feedback.observers

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import app.analytics6.ReviewEvents
import app.core.state.AppBridgeHolder
import f.b.b.a.tracking.TrackingHolder
import app.di.ProviderRegistry
import app.feedback.network.FeedbackView
import app.feedback.rate.holder.RateSnippetViewHolder.RateSnippetListener
import app.feedback.rate.holder.RatingViewHolder.RatingListener
import app.feedback.rate.holder.FeedbackReviewInputViewHolder.TextChangeListener
import app.feedback.rate.holder.POSectionViewHolder.POSectionListener
import app.gallery.selection.SelectedPhotosViewModel
import app.tracking.FeedbackPageTracker
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.library.zomato.ordering.feedback.data.FeedbackPOItem
import com.library.zomato.ordering.feedback.data.FeedbackPOSubSection
import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.feedback.data.SubmitFeedbackResponse
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.zomato.commons.network.Resource
import com.zomato.library.garsario.model.AlertData
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class FeedbackViewModel(
    val curator: FeedbackItemMapper,
    val repo: FeedbackView,
    val galleryPhotosFetcher: SelectedPhotosViewModel
) : ViewModel(), RatingListener, POSectionListener,
    RateSnippetListener, TextChangeListener {

    /**
     * Filled in by PageSuccessObserver from each successful response and passed to review action
     * logging; both stay null until a page loads.
     */
    var tabId: String? = null
    var resId: Int? = null

    // A status at ordinal 0 is the one that carries the loaded response
    val loading = MediatorLiveData<Boolean>().apply {
        // Every status other than ordinal 0 sets the flag, so it clears only when a loaded
        // response arrives.
        addSource(repo.feedbackLiveData, ResourceObserver(this) { _, result ->
            if (result.status.ordinal != 0) {
                value = true
            } else {
                value = false
            }
        })
    }

    /**
     * Set on page success from the starter rating and afterwards by review text changes.
     */
    val submitEnabledState = MutableLiveData<Boolean>()
    val submitEnabled: LiveData<Boolean> = submitEnabledState

    /**
     * Each event source stays private and is exposed as a read-only LiveData, so only this class
     * emits.
     */
    private val messageEvent = SingleLiveEvent<String>()
    val messageEventLive: LiveData<String> = messageEvent

    private val actionEvent = SingleLiveEvent<ActionItemData>()
    val actionEventLive: LiveData<ActionItemData> = actionEvent

    private val alertEvent = SingleLiveEvent<AlertData>()
    val alertEventLive: LiveData<AlertData> = alertEvent

    private val scrollRangeEvent = SingleLiveEvent<Pair<Int, Int>>()
    val scrollRangeEventLive: LiveData<Pair<Int, Int>> = scrollRangeEvent

    private val scrollToPositionEvent = SingleLiveEvent<Int>()
    val scrollToPositionEventLive: LiveData<Int> = scrollToPositionEvent

    private val dismissEvent = SingleLiveEvent<Void>()
    val dismissEventLive: LiveData<Void> = dismissEvent

    val mediaUpdateEvent = MutableLiveData<Triple<Photo, Int, FeedbackMediaSnippetData?>>()
    val mediaUpdateEventLive: LiveData<Triple<Photo, Int, FeedbackMediaSnippetData?>> = mediaUpdateEvent

    val photoCountLive: LiveData<Int?> = galleryPhotosFetcher.count

    val overlayLive: LiveData<NitroOverlayData> = repo.overlayLiveData

    val selectedCountLive: LiveData<Int?> = galleryPhotosFetcher.limitReached

    /**
     * Only a submit resource at status ordinal 0 yields its successAction; every other status maps
     * to null. successActionLive is the same object under a second name.
     */
    val actionLive: LiveData<ActionItemData?> =
        androidx.lifecycle.Transformations.map(repo.submitLiveData, SuccessActionExtractor)

    val successActionLive: LiveData<ActionItemData?> = actionLive

    /**
     * A non-null gallery list replaces photoList on the first media row in place and signals a
     * one-row range at that row's index. A null list, no rows yet or no media row leaves
     * everything unchanged.
     */
    val selectedPhotos = MediatorLiveData<ArrayList<Photo>>().apply {
        addSource(galleryPhotosFetcher.photos, Observer<ArrayList<Photo>?> { photos: ArrayList<Photo>? ->
            photos ?: return@Observer
            itemsLive.value?.let { currentList ->
                val mediaIndex =
                    currentList.indexOfFirst { item -> item is FeedbackMediaSnippetData }
                (currentList.getOrNull(mediaIndex) as? FeedbackMediaSnippetData)?.let {
                    it.photoList = photos
                    scrollRangeEvent.value = mediaIndex to 1
                }
            }
        })
    }

    /**
     * Rows come only from PageSuccessObserver, which maps the page items through curator on each
     * successful load; the value is posted, so it lands asynchronously.
     */
    val itemsLive = MediatorLiveData<List<UniversalRvData>>().apply {
        addSource(
            repo.feedbackLiveData,
            PageSuccessObserver(this, this@FeedbackViewModel)
        )
    }

    /**
     * Only a non-empty title is posted; a missing or empty one keeps the previous title.
     */
    val pageTitleLive = MediatorLiveData<String>().apply {
        addSource(
            repo.feedbackLiveData,
            ResourceObserver(this) { _: MediatorLiveData<String>, data: Resource<FeedbackResponse> ->
                data.data?.pageTitle?.text?.takeIf { it.isNotEmpty() }?.let {
                    this.postValue(it)
                }
            })
    }

    override fun onTextChanged2(text: String) {
        // Empty text or at least 50 characters enables submit: 0 or 50 characters enable it, 30
        // disables it.
        submitEnabledState.value = text.isEmpty() || text.length >= 50
    }

    /**
     * Reloading rebuilds the whole page through PageSuccessObserver for the new rating; with a
     * null starter the rating is dropped but the fetch still runs.
     */
    override fun onStarSelected(rating: Int) {
        repo.starter?.rating = rating
        repo.fetchData()
    }

    override fun onActionClicked(actionItemData: ActionItemData) {
        actionEvent.value = actionItemData
    }

    /**
     * Auto-expansion happens once per row: autoExpanded stays true, so later selections never
     * expand it again, and a non-expandable or already expanded row is left alone.
     */
    override fun onRatingSelected(data: FeedbackItemRateSnippetData) {
        if (data.autoExpanded) {
            return
        }
        data.autoExpanded = true
        if (data.isExpandable && !data.isExpanded) {
            expandRateItem(data, true)
        }
    }

    /**
     * A click toggles expansion without scrolling, then tracks the new expanded state under "var4"
     * when the extra data is a TrackingHolder and a tracking handler exists.
     */
    override fun onSnippetClicked(data: FeedbackItemRateSnippetData) {
        expandRateItem(data, false)
        val extraData = data.extraData
        val map = LinkedHashMap<String, Any>()
        map["var4"] = data.isExpanded
        (extraData as? TrackingHolder)?.let { trackable ->
            AppBridgeHolder.bridge?.trackingHandler?.let { tracker ->
                um.X3(tracker, trackable, map)
            }
        }
    }

    /**
     * Example: section at 3, expanding, with rows 4 sub-section, 5 and 6 items, 7 sub-section, 8
     * item, 9 other; the walk stops at 9, so size is 6 and the range (3, 6) covers the section and
     * its five children.
     */
    override fun onSectionClicked(data: FeedbackPOSectionSnippetData) {
        itemsLive.value?.let { items ->
            val parent = items.indexOf(data)
            data.isExpanded = !data.isExpanded
            items.let {
                var idx = parent + 1
                var childData = items.getOrNull(idx)
                // On expand, show each following sub-section together with its items
                if (childData is FeedbackItemRateSnippetData && data.isExpanded) {
                    // Each sub-section is shown, then its item rows take that sub-section's own
                    // expanded state, so items of collapsed sub-sections stay hidden; the walk
                    // stops at the first row that is not a sub-section.
                    while (idx < items.size && (childData as? FeedbackItemRateSnippetData)?.extraData is FeedbackPOSubSection) {
                        (childData as? FeedbackItemRateSnippetData)?.let {
                            it.isVisible = true
                            idx = setSubItemsVisibility(it, items, idx+1)
                            childData = items.getOrNull(idx)
                        }
                    }
                } else {
                    // Toggle the visibility holders that directly follow the section
                    while (idx < items.size && childData is VisibilityHolder) {
                        (childData as VisibilityHolder).isVisible = data.isExpanded
                        idx++
                        childData = items.getOrNull(idx)
                    }
                }
                // Size counts the section row plus its children; when the section is not in the
                // list, parent is -1 and no range is sent.
                val size = idx - parent
                if (parent > -1 && size <= items.size) {
                    scrollRangeEvent.value = parent to size
                }
            }
        }
        // Tracking runs even when there are no rows, with the toggled expanded state under "var4".
        val extraData = data.extraData
        val map = LinkedHashMap<String, Any>()
        map["var4"] = data.isExpanded
        (extraData as? TrackingHolder)?.let { trackable ->
            AppBridgeHolder.bridge?.trackingHandler?.let { tracker ->
                um.X3(tracker, trackable, map)
            }
        }
    }

    /**
     * Example: a row at 2 followed by item rows 3 and 4; setSubItemsVisibility returns 5, so the
     * range is (2, 3). When the row is not in the list, itemPos is -1 and neither range nor scroll
     * is sent.
     */
    private fun expandRateItem(data: FeedbackItemRateSnippetData, scroll: Boolean) {
        data.isExpanded = !data.isExpanded
        itemsLive.value?.let { items ->
            val itemPos = items.indexOf(data)
            val size = setSubItemsVisibility(data, items, itemPos + 1)
            // When the children run to the end of the list, the returned index equals items.size
            // and the range still ends at the last row.
            if (itemPos > -1 && size <= items.size) {
                scrollRangeEvent.value = itemPos to size - itemPos
                if (scroll) {
                    scrollToPositionEvent.value = itemPos
                }
            }
        }
    }

    /**
     * Walks consecutive rate rows whose extra data is a FeedbackPOItem, sets each visible per
     * data.isExpanded, and returns the index just past them; with no such row it returns
     * startIndex unchanged.
     */
    fun setSubItemsVisibility(
        data: FeedbackItemRateSnippetData,
        list: List<UniversalRvData>,
        startIndex: Int
    ): Int {
        var idx = startIndex
        var childData = list.getOrNull(idx)
        var element = childData as? FeedbackItemRateSnippetData
        while (idx < list.size && element?.extraData is FeedbackPOItem) {
            element.isVisible = data.isExpanded
            idx++
            childData = list.getOrNull(idx)
            element = childData as? FeedbackItemRateSnippetData
        }
        return idx
    }

    /**
     * Source and duration are tracked only when an init model is given; review text (empty when
     * null) and photo count come from the last matching rows, since later rows overwrite earlier
     * keys.
     */
    fun dismissPage(feedbackInitModel: FeedbackInitModel?, source: String, duration: Long) {
        val resource = repo.feedbackLiveData.value
        val response = resource?.data

        val items = itemsLive.value
        val map = LinkedHashMap<String, Any>()
        if (feedbackInitModel != null) {
            map["var9"] = source
            map["var4"] = duration
        }
        items?.forEach { item ->
            when (item) {
                is FeedbackReviewInputSnippetData -> map["var6"] = item.text ?: ""
                is FeedbackMediaSnippetData -> map["var7"] = item.photoList.size
            }
        }
        (response as? TrackingHolder)?.let {
            // The dismiss event is sent only when the loaded response is a TrackingHolder, but the
            // dismiss signal below always fires.
            FeedbackPageTracker.trackPageEvent(it, "page_dismiss", map)
        }
        dismissEvent.value = null
    }

    /**
     * Nothing happens without rows. All rows go to the repository along with the media row's
     * selected photos, and the success action emitted comes from the loaded page, not from the
     * submit result.
     */
    fun submitFeedback() {
        itemsLive.value?.let { list ->
            val mediaItem = list.firstOrNull { item ->
                item is FeedbackMediaSnippetData
            } as? FeedbackMediaSnippetData
            val photos = mediaItem?.selectedPhotoList
            repo.submitReviews(list, photos)
            repo.feedbackLiveData.value?.data?.successAction?.let { successAction ->
                actionEvent.value = successAction
            }
            // The review action is logged only when a provider is registered, with the first
            // rating row's rating or null.
            if (ProviderRegistry.provider != null) {
                ReviewEvents.instance.logActionSheetEngaged(
                    resId,
                    tabId,
                    list.firstNotNullOfOrNull { it as? FeedbackRatingSnippetData }?.rating,
                    "submit_tapped",
                    "post_order_review"
                )
            }
        }
    }

    /**
     * Logs with the resId and tabId of the last loaded page, under the same provider guard as
     * submitFeedback.
     */
    fun trackAction(rating: Int?, actionType: String, source: String) {
        if (ProviderRegistry.provider != null) {
            ReviewEvents.instance.logActionSheetEngaged(resId, tabId, rating, actionType, source)
        }
    }


    private object SuccessActionExtractor : androidx.arch.core.util.Function<Resource<SubmitFeedbackResponse>, ActionItemData?> {
        override fun apply(input: Resource<SubmitFeedbackResponse>): ActionItemData? = input.takeIf{ it.status.ordinal == 0 }?.data?.successAction
    }

    /**
     * Forwards each feedback resource together with its target mediator to the handler, so one
     * class serves mediators of different value types.
     */
    private class ResourceObserver<T>(
        val liveData: MediatorLiveData<T>,
        val handler: (MediatorLiveData<T>, Resource<FeedbackResponse>) -> Unit
    ) : Observer<Resource<FeedbackResponse>> {

        override fun onChanged(data: Resource<FeedbackResponse>) {
            handler(liveData, data)
        }
    }

    private class PageSuccessObserver(
        val liveData: MediatorLiveData<List<UniversalRvData>>,
        val viewModel: FeedbackViewModel
    ) : Observer<Resource<FeedbackResponse>> {

        /**
         * Acts only on status ordinal 0 with non-null page items; any other resource leaves the
         * rows as they are.
         */
        override fun onChanged(resource: Resource<FeedbackResponse>) {
            if (resource.status.ordinal == 0) {
                resource.data?.pageItems?.let { items ->
                    // Kept for the review action events
                    viewModel.resId = resource.data?.resId
                    viewModel.tabId = resource.data?.tabId
                    val source = viewModel.repo.source
                    val map = LinkedHashMap<String, Any>()
                    map["var5"] = source ?: ""
                    (resource.data as? TrackingHolder)?.let {
                        FeedbackPageTracker.trackPageEvent(it, "page_success", map)
                    }
                    // Submit starts enabled only for a starter rating above zero; a null rating
                    // counts as 0.
                    viewModel.submitEnabledState.value = (viewModel.repo.starter!!.rating ?: 0) > 0
                    liveData.postValue(viewModel.curator.map(items))
                }
            }
        }
    }

    /**
     * Builds the view model from the given dependencies for whatever class is requested; the
     * unchecked cast assumes FeedbackViewModel was asked for.
     */
    class FeedbackViewModelFactory(
        private val curator: FeedbackItemMapper,
        private val repo: FeedbackView,
        private val galleryPhotosFetcher: SelectedPhotosViewModel,
        private val owner: LifecycleOwner
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FeedbackViewModel(
                curator,
                repo,
                galleryPhotosFetcher
            ) as T
    }
}
