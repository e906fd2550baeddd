/*
 * Shows a list of events under a sticky date header, with a location snippet above it, and sends
 * taps on the date header, events, links and deeplinks to a date picker or to other screens.
 * onCreate builds a TabbedEventsViewModel from the fragment arguments and a CollectionPresenter
 * that uses this fragment as its navigator, so the presenter exists before onViewInflated uses it.
 * onViewInflated binds the presenter to the sticky header, registers it with the parent's
 * LocationListenerRegistry, starts the first load and adds item spacing. A date range chosen in
 * the picker comes back through onPeriodReset, which reloads the collection source and redraws the
 * header; onDestroy unregisters and releases the presenter.
 */
package com.application.zomato.search.events

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.analytics5.CleverTapTracker
import app.utils.ResourceHelper
import app.ui.animation.ConfigurableSpacingDecoration
import app.stickyheader.StickyHeaderBase
import app.common.ActivityUtils
import com.zomato.ui.android.utils.ViewUtils
import app.ui.binding3.StickyHeadBinding as EventListBinding
import app.dates.callbacks.DatePeriodListener
import app.search.dates.model.CtlId
import app.search.dates.model.DateItem
import app.search.dates.model.DateSelection
import app.search.dates.model.EventCtlResponse
import app.search.events.collection.CollectionPresenter
import events.tabbed.repository.TabbedEventsViewModel
import app.location.AnalyticsTracker as CleverTapEventHelper
import app.location.core.LocationListenerRegistry
import app.analytics2.SimpleEvent
import com.application.zomato.R
import com.application.zomato.dateRangePicker.DateRangePickerFragment
import com.application.zomato.newRestaurant.view.SinglePostPage
import com.application.zomato.search.events.model.EventData
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.network.Resource
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.utils.getWindowBackgroundColor
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import java.lang.ref.WeakReference
import java.util.Date

class EventListFragment : ConsumerLocationFragment(), CollectionPresenter.EventsNavigator,
    DatePeriodListener {
    /**
     * Created in onCreate and set to null in onDestroy; every use is null-safe, so calls after
     * destroy do nothing.
     */
    private var datePresenter: CollectionPresenter? = null
    private var repository: TabbedEventsViewModel? = null
    // Last date picker shown by this fragment
    private var datePickerReference = WeakReference<DateRangePickerFragment>(null)

    /**
     * A period chosen here is not applied; the list and the header only change in onPeriodReset.
     */
    override fun onPeriodSelected(startDate: Date?, endDate: Date?) {
    }

    override fun onPeriodReset(startDate: Date?, endDate: Date?) {
        datePresenter?.let { presenter ->
            val dateSelection = if (startDate == null) {
                // With no start date, the selection falls back to a single day, the current date,
                // and any end date is dropped.
                DateSelection(Date())
            } else {
                DateSelection(startDate, endDate)
            }
            // The new range is set on the source before refresh, so the reload uses it.
            presenter.collectionSource?.let {
                it.dateRange = dateSelection
                it.refresh()
            }
            // The header item is replaced, and notifyChange is needed for the bound header view to
            // show the new dates.
            val headerViewModel = presenter.headerItem
            headerViewModel.item = DateItem(dateSelection)
            headerViewModel.notifyChange()
        }
        // Cleared even when the presenter is already gone, so no old picker stays referenced after
        // a reset.
        datePickerReference = WeakReference(null)
    }

    override fun getFirstActionText(): String {
        return ""
    }

    override fun getSecondActionText(): String {
        return ""
    }

    override fun getLeftActionText(): String {
        return ResourceHelper.getString(R.string.title_events)
    }

    override fun getLeftActionColor(): Int? {
        return ResourceHelper.getColor(R.color.sushi_red)
    }

    override fun onValue(title: String?) {
    }

    /**
     * Hides the soft keyboard when an activity is attached and returns true in every case.
     */
    override fun getLeftActionClickListener(): () -> Boolean {
        return {
            activity?.let { ViewUtils.hideKeyboard(it) }
            true
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_event_list

    override fun getSearchSource(): LocationSearchSource {
        return LocationSearchSource.EVENTS
    }

    /**
     * Pins the item at headerPosition into sticky_container; if the view is gone, a null container
     * is passed.
     */
    override fun createDecoration(headerPosition: Int): RecyclerView.ItemDecoration {
        return StickyHeaderBase(
            view?.findViewById<StickyHeadContainer>(R.id.sticky_container),
            headerPosition,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built directly rather than through a provider, so each creation of the fragment gets a
        // new instance.
        val repository = TabbedEventsViewModel()
        // The arguments also carry the show_location flag that newInstance adds.
        repository.entityInfo = CtlId(arguments)
        this.repository = repository
        datePresenter = CollectionPresenter(this, repository)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered before onDestroy so that the registry stops calling a destroyed presenter.
        datePresenter?.let {
            getFromParent(LocationListenerRegistry::class.java)?.removeLocationListener(it)
        }
        datePresenter?.onDestroy()
        datePresenter = null
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        // The snippet background is set only when the snippet and its context exist.
        snippet?.context?.let {
            snippet?.setBackGroundColor(it.getWindowBackgroundColor())
        }
        getViewBinding<EventListBinding>()?.setStickyData(datePresenter)

        // Registered before the first refresh, so location changes that arrive during the load
        // reach the presenter.
        datePresenter?.let {
            getFromParent(LocationListenerRegistry::class.java)?.addLocationListener(it)
        }

        datePresenter?.collectionSource?.refresh()

        getViewBinding<EventListBinding>()?.recyclerView?.addItemDecoration(ConfigurableSpacingDecoration(object :
            ConfigurableSpacingDecoration.SpacingProvider {
            override fun getSpacingConfiguration(
                position: Int,
                view: View,
                parent: RecyclerView
            ): SpacingConfiguration {
                // Position 0, the first item, gets Int.MIN_VALUE on all four sides. Every other
                // item gets the small vertical spacing as its bottom value and Int.MIN_VALUE on
                // the other three sides.
                return if (position != 0) {
                    object : SpacingConfiguration {
                        override val leftSpacing: Int get() {
                            return Int.MIN_VALUE
                        }

                        override val topSpacing: Int get() {
                            return Int.MIN_VALUE
                        }

                        override val rightSpacing: Int get() {
                            return Int.MIN_VALUE
                        }

                        override val bottomSpacing: Int get() {
                            // Read from resources each time the property is accessed.
                            return ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_spacing_small)
                        }
                    }
                } else {
                    object : SpacingConfiguration {
                        override val leftSpacing: Int get() {
                            return Int.MIN_VALUE
                        }

                        override val topSpacing: Int get() {
                            return Int.MIN_VALUE
                        }

                        override val rightSpacing: Int get() {
                            return Int.MIN_VALUE
                        }

                        override val bottomSpacing: Int get() {
                            return Int.MIN_VALUE
                        }
                    }
                }
            }
        }))
    }

    override fun getSnippetContainer(): FrameLayout? {
        return view?.findViewById(R.id.location_container)
    }

    /**
     * The picker gets the start date and, for a range, the end date as well: a single-day
     * selection passes one date and a range passes two.
     */
    override fun openDetail(dateSelection: DateSelection) {
        val dates = ArrayList<Date>()
        dates.add(dateSelection.startDate)
        dateSelection.endDate?.let {
            dates.add(it)
        }
        val dateRangePickerFragment = DateRangePickerFragment.newInstance(
            dates, ArrayList(), 3, null
        )
        // Shown in the child fragment manager, so the picker belongs to this fragment.
        dateRangePickerFragment.show(childFragmentManager, "EventListFragment")
        // Held weakly, so this field does not keep a dismissed picker alive.
        datePickerReference = WeakReference(dateRangePickerFragment)
    }

    override fun openEvent(eventData: EventData) {
        val eventId = eventData.id
        // Returns early, with no analytics and no navigation, if the event has no restaurant, the
        // fragment is not added or there is no context.
        val restaurantCompact = eventData.restaurant?.takeIf { isAdded && context != null } ?: return
        val eventName = eventData.title

        // Two analytics events are sent before navigation: a simple event and a CleverTap event
        // that carries the event name and id.
        SimpleEvent.builder().eventName("event_tapped").action("events_page")
            .category("go_out_tab").send()
        CleverTapTracker
            .trackEvent(
                CleverTapEventHelper.buildCleverTapEvent(
                    "Events_Tile_Tapped",
                    "Button_Clicked",
                    "Events_Tapped",
                    "Button_Rank",
                    "0"
                ).apply {
                    putProperty("EventName", eventName)
                    putProperty("EventId", eventId)
                })
        context?.let {
            // Opens the post page for the restaurant's id, with the event id as a string and the
            // type "event".
            it.startActivity(
                SinglePostPage.createIntent(it, restaurantCompact.id, eventData.id.toString(), "event", true)
            )
        }
    }

    override fun openLink(url: String) {
        context?.let {
            // Opens the URL in a web view titled with the search title string; nothing happens if
            // the fragment is detached.
            startActivity(WebViewActivity.newIntent(it, url, ResourceHelper.getString(R.string.search_title)))
        }
    }

    override fun fireDeeplink(deeplink: String) {
        context?.let {
            ActivityUtils.openDeepLink(it, deeplink, null)
        }
    }

    override fun showContent() {
        // Only stops any fling in progress in the list.
        getViewBinding<EventListBinding>()?.recyclerView?.stopScroll()
    }

    override fun observeData(
        repository: TabbedEventsViewModel,
        observer: Observer<Resource<EventCtlResponse?>?>
    ) {
        // Uses the fragment as the lifecycle owner, so LiveData delivers only while it is active
        // and drops the observer once it is destroyed.
        repository.resourceLiveData.observe(this, observer)
    }

    companion object {
        /**
         * A null args becomes a new Bundle; a bundle passed in is changed in place by the added
         * show_location key.
         */
        fun newInstance(args: Bundle?, needLocationProviderMetadata: Boolean): EventListFragment {
            return EventListFragment().apply {
                val bundle = args ?: Bundle()
                bundle.putBoolean("show_location", needLocationProviderMetadata)
                arguments = bundle
            }
        }
    }

}
