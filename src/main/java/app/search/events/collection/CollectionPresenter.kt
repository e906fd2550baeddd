/*
 * Drives an event list screen: it builds an EventsAdapter, watches the TabbedEventsViewModel's
 * resource stream through the navigator, and turns each SUCCESS, ERROR or LOADING state into
 * adapter items or overlays. Loaded data flows from resourceObserver into updateEventsData. That
 * method either appends new trailing items or replaces the whole list, refreshes headerItem's date
 * and passes the title to the navigator. attachTo adds decorations and a scroll listener that asks
 * the source for more events near the end of the list. Clicks on items, overlays, text and
 * locations arrive through the implemented listener interfaces and go on to the navigator or the
 * source.
 */
package app.search.events.collection

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent
import app.callbacks.StringCallback
import app.feed.items.DeeplinkSource
import app.feed.model.TextItemData2
import app.feed.view.TextItemView
import app.grid.SpacingItemDecoration
import app.list.item.DataIdentifiable
import app.list.item.GenericItemAdapter
import app.list.item.LegacyItem
import app.list.item.Typed
import app.location.core.LocationConfirmListener
import f.b.b.b.recycler.NitroRecyclerViewModel
import app.restaurant.detail.ClickableItemViewModel
import app.search.dates.model.DateItem
import app.search.dates.model.DateSelection
import app.search.dates.model.EventCtlResponse
import app.tracking2.TrackingHelper
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.search.events.model.EventCtl
import com.application.zomato.search.events.model.EventCtlHorizontalRvData
import com.application.zomato.search.events.model.EventData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import events.tabbed.repository.TabbedEventsViewModel
import f.j.b.f.h.a.um

class CollectionPresenter(private val navigator: EventsNavigator?, val collectionSource: TabbedEventsViewModel?) : NitroRecyclerViewModel<EventsAdapter>(), LegacyItem, EventItemViewModel.Listener, DatePickerItemViewModel.DatePickerListener, ClickableItemViewModel.ClickableItemListener, TextItemView.TextClickCallback, LocationConfirmListener {

    /**
     * Set by the first attachTo that gets a non-null RecyclerView; later calls then skip adding
     * decorations and the scroll listener, so neither is added twice.
     */
    var decorationAdded = false

    /**
     * Registered in init. A null resource is ignored. For ERROR and LOADING, the secondary overlay
     * variants are chosen when the resource still carries non-empty eventData, so events already
     * shown are not covered by a full overlay; with null or empty eventData the full ncv or
     * blocking overlay is used.
     */
    private val resourceObserver = object : Observer<Resource<EventCtlResponse?>?> {
        override fun onChanged(resource: Resource<EventCtlResponse?>?) {
            if (resource == null) {
                return
            }

            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Both overlay paths are cleared before the new data is applied, then the
                    // navigator shows the content.
                    hideOverlay()
                    removeOverlayFromAdapter()
                    navigator?.showContent()
                    updateEventsData(resource.data)
                }
                Resource.Status.ERROR -> {
                    if (resource.data?.eventData?.takeIf { it.isNotEmpty() } != null) {
                        showSecondaryNcvOverlay(1)
                    } else {
                        showNcvOverlay(1)
                    }

                }
                Resource.Status.LOADING -> {
                    if (resource.data?.eventData?.takeIf { it.isNotEmpty() } != null) {
                        showSecondaryOverlay()
                    } else {
                        showBlockingOverlay()
                    }
                }
            }
        }
    }
    /**
     * Exposed as a plain field for Java callers; its item is reset to the source's date range on
     * every updateEventsData that has a source.
     */
    @JvmField
    val headerItem = DatePickerItemViewModel(this)


    /**
     * The deeplink fires for any DeeplinkSource that has one; ad tracking and the collection_tap
     * variables read EventCtl fields only, so other items send null tracking meta and empty
     * strings.
     */
    override fun onItemClicked(data: DeeplinkSource) {
        val item = data

        item.deeplink?.let { navigator?.fireDeeplink(it) }
        TrackingHelper.trackJadClick((item as? EventCtl)?.adsMetaDeta)

        AnalyticsEvent.builder()
                .setEventName("collection_tap")
                .setVariable1((item as? EventCtl)?.ctlId?.toString() ?: "")
                .setVariable2((item as? EventCtl)?.ctlName ?: "")
                .send()
    }

    override fun buildAdapter(): EventsAdapter {
        return EventsAdapter(this)
    }

    override fun onLocationDismissed() {

    }

    /**
     * Selecting a location is handled the same as confirming it: both refresh the source.
     */
    override fun onLocationSelected(location: ZomatoLocation) {
        onLocationConfirmed(location)
    }

    override fun onLocationConfirmed(location: ZomatoLocation) {
        collectionSource?.refresh()
    }

    override fun attachTo(rv: RecyclerView?) {
        super.attachTo(rv)
        // rv is dropped once decorations were added, so the block below runs at most once per
        // presenter.
        val recycler = if (decorationAdded) null else rv
        recycler?.let { recyclerView ->
            val decorations = mutableListOf<RecyclerView.ItemDecoration>()
            decorations.add(SpacingItemDecoration())
            navigator?.let {
                // Added only when a navigator exists; the spacing decoration always comes first.
                decorations.add(it.createDecoration(1025))
            }

            decorations.forEach { recyclerView.addItemDecoration(it) }
            decorationAdded = true

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The flag is set to true when a load is posted; the next scroll callback sets it
                // back to false, so a later callback near the end can post again.
                var loadMoreTriggered = false
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    recyclerView.layoutManager?.let {
                        // Only linear layouts are handled; other layout managers leave the flag
                        // unchanged.
                        if (it !is LinearLayoutManager) return
                        val lLayout = it
                        val lastVisibleItem = lLayout.itemCount
                        val visibleItemCount = lLayout.findLastVisibleItemPosition()
                        // Triggers when itemCount is at most the last visible position plus 4.
                        // Example: 20 items with last visible position 16 gives 20 <= 20, so a
                        // load is posted.
                        loadMoreTriggered = if (!loadMoreTriggered && lastVisibleItem <= visibleItemCount + 4) {
                            // load more
                            recyclerView.post(object : Runnable {
                                override fun run() {
                                    // Nothing happens unless the source exists and reports
                                    // isSuccess. When it can load more, loadEvents is called;
                                    // otherwise, if events were already loaded, a see-all text
                                    // item is appended at the end.
                                    collectionSource?.takeIf { it.isSuccess }?.let {
                                        it.canLoadMore()
                                        if (it.canLoadMore()) {
                                            it.loadEvents()
                                        } else if (!it.eventsData?.eventData.isNullOrEmpty()) {
                                            // check if the last item was already the show more item. Don't add it again
                                            val lastCount = (createAdapter() as EventsAdapter).items.takeIf { it.isNotEmpty() }?.let { it[createAdapter().itemCount - 1] as Typed? }
                                            // The append is skipped when the last item's type is
                                            // already 999, so repeated scrolls to the end do not
                                            // add it again; an empty adapter gives null here and
                                            // the item is added.
                                            if (lastCount?.type != 999) {
                                                (createAdapter() as EventsAdapter).addItem(
                                                        TextItemData2(
                                                                ResourceHelper.getString(R.string.see_all_events),
                                                                ResourceHelper.getString(R.string.click_here_for_all_event_grting),
                                                                ResourceHelper.getString(R.string.color_whitish)
                                                        )
                                                )

                                            }
                                        }
                                    }
                                }
                            })

                            true
                        } else {
                            false
                        }
                    }
                }
            })

        }
    }

    /**
     * Builds the full list in order: a horizontal ctl row when ctls is non-empty, a DateItem for
     * the source's date range when a source exists, then every event.
     */
    private fun updateEventsData(events: EventCtlResponse?) {
        val newItems = arrayListOf<Any>()
        events?.takeIf { it.eventData?.size == 1 }?.let {
        }

        if (events != null) {
            events.ctls?.takeIf { it.isNotEmpty() }?.let {
                newItems.add(EventCtlHorizontalRvData(it, 127))
            }

            collectionSource?.let {
                newItems.add(DateItem(it.dateRange))
                headerItem.item = DateItem(it.dateRange)
                headerItem.notifyChange()
            }
            events.eventData?.let { newItems.addAll(it) }
        }

        // Example: current items [A type 1 id 5, B type 2 id 7] and new items [A, B, C] with
        // matching types and ids give no replace, so subList(2, 3) sends only C to updateItems.
        // Any type or id mismatch, or a new list shorter than the current one, replaces
        // everything. With an empty adapter the loop does nothing and all new items go to
        // updateItems.
        val adapter = createAdapter() as EventsAdapter
        // only append when every current item is matched by type and id at the same position
        var replaceAllItems = false
        adapter.items.forEachIndexed { index, data ->
            val newItem = um.J1(newItems, index) as Typed?

            if (newItem != null && newItem.type == (data as Typed).type) {
                // Items without an id default to -1 and -2, which never match, so any
                // non-identifiable item forces a full replace.
                val oldId: Any = (data as? DataIdentifiable)?.getDataId() ?: -1
                val newId: Any = (newItem as? DataIdentifiable)?.getDataId() ?: -2
                if (oldId == newId) {
                    return@forEachIndexed
                }
            }
            replaceAllItems = true
        }
        if(replaceAllItems) {
            adapter.replaceItems(newItems)
        } else {
            val newAddedItems = newItems.subList(adapter.items.size, newItems.size)
            adapter.updateItems(newAddedItems)
        }

        // An empty, not null, event list shows overlay 2 after the items are set.
        events?.eventData?.takeIf { it.isEmpty() }?.let {
            showNcvOverlay(2)
        }

        // Sent only when present; onValue comes from StringCallback, which EventsNavigator
        // extends.
        events?.ctlTitle?.let {
            navigator?.onValue(it)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onEventClicked(eventData: EventData) {
        navigator?.openEvent(eventData)
    }

    override fun onItemClick() {
        collectionSource?.dateRange?.let {
            navigator?.openDetail(it)
        }
    }

    override fun onTextClick(text: String?) {
        text?.let { navigator?.openLink(it) }
    }

    /**
     * Screen-side callbacks the presenter needs for navigation, decorations and observing the
     * source; observeData is called once from init.
     */
    interface EventsNavigator : StringCallback {
        fun fireDeeplink(deeplink: String)
        fun openEvent(eventData: EventData)
        fun createDecoration(dir: Int): RecyclerView.ItemDecoration
        fun openDetail(dateRange: DateSelection)
        fun observeData(event: TabbedEventsViewModel, observer: Observer<Resource<EventCtlResponse?>?>)
        fun openLink(link: String)
        fun showContent()
    }

    /**
     * overlayType 1 triggers a full refresh; any other type only calls loadEvents. A null
     * overlayData does nothing.
     */
    override fun onOverlayClick(overlayData: NitroOverlayData?) {
        overlayData?.let {
            if (it.overlayType == 1) {
                collectionSource?.refresh()
            } else {
                collectionSource?.loadEvents()
            }
        }
    }

    /**
     * Runs after resourceObserver and headerItem are initialized, since Kotlin runs initializers
     * in declaration order; unless both the source and the navigator are present, no data is ever
     * observed.
     */
    init {
        if (collectionSource != null && navigator != null) {
            navigator.observeData(collectionSource, resourceObserver)
        }
    }
}
