/*
 * Runs the auto-suggest search screen: a search bar whose edits go to a view model, and a grid
 * list, a sticky pill row and a floating pill that show what that view model publishes. onCreate
 * builds the view model from a network source, a mapper, the recent-searches database and this
 * fragment as its interaction callback. It also registers with the location, login and event-bus
 * sources, and onDestroy unregisters from them. onViewInflated needs that view model to exist,
 * because it builds the list adapter from it, wires the bar's listeners, attaches observers and,
 * after a short delay, asks for piggybacked and blank-state data. A location change or a login
 * refreshes the bar and reloads the blank state, and onDestroyView logs a cancel event carrying
 * the search id and the typed keyword.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.ui.lib.molecules.VSearchBar
import android.os.Bundle
import android.os.Handler
import android.transition.Fade
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.home.observers.RendererFactory
import app.location.core.LocationChangeListener
import app.location.core.LocationController
import app.search.fragment.listeners.AutoSuggestEditorActionListener
import app.search.fragment.listeners.AutoSuggestPillObserver
import app.search.fragment.listeners.AutoSuggestSearchBarListener
import app.search.fragment.listeners.AutoSuggestSpanSizeLookup
import app.search.fragment.listeners.AutoSuggestTouchListener
import app.search.fragment.listeners.AutoSuggestTransitionListener
import app.search.fragment.listeners.FloatingPillObserver
import app.search.fragment.listeners.SearchItemListener
import app.search.repo.SearchNetworkSourceImpl
import app.search.autosuggest.mapping.AutoSuggestMapper
import app.search.autosuggest.ui.ActionButtonCardDelegate
import app.client.ordering.core.search.renderers.InteractiveSnippetRenderer
import app.search.tracking2.TrackingParams
import app.location.KeyProviderJuliet
import app.location.ApiCallActionHelper
import app.common.ActivityUtils
import app.common.account.login.EventBus
import app.common.account.login.UserLoginListener
import app.events.Event
import app.events.EventBusImpl
import app.analytics5.EventObserver
import app.utils.KeyboardHelper
import app.utils.ResourceHelper
import app.ui.rv.data.HorizontalListContainer
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import app.ui.base.ConditionChecker
import com.zomato.ui.lib.organisms.snippets.video.utils.cache.VideoCacheHolder
import app.common.ui.lib.media.video.player.selector.PlayerSelectorHolder
import app.ui.animation.ConfigurableSpacingDecoration
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.db.RecentSearchesDB
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestDeeplinkRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestResRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestTextRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionGenericRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionSectionHeaderRenderer
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.renderers.SeparatorRenderer
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.zomato.commons.helpers.Strings
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.postWhenAttached
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import org.json.JSONObject
import unnamed.DataProviderObserver

/**
 * The single instance serves as the screen's view and also as the listener for search items, the
 * view model, login, location and the floating pill.
 */
class AutoSuggestionV14Fragment : LocationFragment(), SearchItemListener,
    AutoSuggestViewModel.AutoSuggestInteraction, UserLoginListener, LocationChangeListener,
    ConditionChecker, FloatingPillView.Interaction {
    /**
     * Each of these views is looked up through requireView() on every read, so a read before the
     * view exists or after it is destroyed throws.
     */
    val search_recyclerview: Container
        get() = requireView().findViewById(R.id.search_recyclerview)
    val search_edit_text: VSearchBar
        get() = requireView().findViewById(R.id.search_edit_text)
    val stickyPillView: HorizontalPillView
        get() = requireView().findViewById(R.id.stickyPillView)


    /**
     * Stays null until onViewInflated finds it, and its width is set there as a share of the
     * screen width.
     */
    var floatingPillView: FloatingPillView? = null
    /**
     * Assigned in onCreate, and every later callback that touches it depends on onCreate having
     * already run.
     */
    lateinit var autoSuggestViewModel: AutoSuggestViewModel
    /**
     * Assigned in onViewInflated before setupRecyclerView reads it, and removeItemObserver and
     * getAutoSuggestAdapter also read it, so an event that arrives before inflation finds it
     * uninitialized.
     */
    internal lateinit var autoSuggestAdapter: UniversalAdapter
    /**
     * Takes the sticky pill row's own adapter on first use and keeps that same instance for later
     * reads.
     */
    val stickyAdapter: UniversalAdapter by lazy {
        stickyPillView.adapter
    }

    var query = ""

    @JvmField
    var searchId: String? = null

    /**
     * Read from the arguments in onCreate, and used by isMapEnabled and by the SearchBarTapped
     * event.
     */
    var trackingInitModel: AutoSuggestionV14Activity.Companion.TrackingInitModel? = null
    /**
     * Default hint, which onCreate replaces with KEY_SEARCH_BAR_PLACEHOLDER when that argument is
     * present.
     */
    private var searchBarPlaceholder: String = ResourceHelper.getString(R.string.start_typing)

    var shouldRefresh = true

    /**
     * Gives the list the shared video cache and player selector, spacing built from two callbacks
     * on this fragment, a grid whose span sizes come from AutoSuggestSpanSizeLookup, and a touch
     * listener. The adapter is set last, so autoSuggestAdapter must already be assigned.
     */
    private fun setupRecyclerView() {
        search_recyclerview.apply {
            setCacheManager(VideoCacheHolder)
            setPlayerSelector(PlayerSelectorHolder.playerSelector)
            addItemDecoration(
                ConfigurableSpacingDecoration(
                    BaseSpacingConfigurationProvider(
                        AutoSuggestionV14FragmentSetupRecyclerViewInlinedApplyLambda1(this@AutoSuggestionV14Fragment),
                        AutoSuggestionV14FragmentSetupRecyclerViewInlinedApplyLambda2(this@AutoSuggestionV14Fragment)
                    )
                )
            )
            layoutManager = SpanLayoutConfigGridLayoutManager(
                context,
                itemLookup = AutoSuggestSpanSizeLookup(this@AutoSuggestionV14Fragment)
            )
            setOnTouchListener(AutoSuggestTouchListener(this@AutoSuggestionV14Fragment))
            adapter = autoSuggestAdapter
        }
    }

    override fun getLeftActionText(): String? {
        return ResourceHelper.getString(R.string.icon_font_back)
    }

    override fun getLeftActionColor(): Int? {
        return ResourceHelper.getColor(R.color.sushi_black)
    }

    /**
     * Asks the activity to go back and always reports the click as consumed, even when there is no
     * activity and nothing happens.
     */
    override fun getLeftActionClickListener(): () -> Boolean {
        return {
            activity?.onBackPressed()
            true
        }
    }

    /**
     * The first and second toolbar actions get empty text, not null.
     */
    override fun getFirstActionText(): String? {
        return ""
    }

    override fun getSecondActionText(): String? {
        return ""
    }

    override fun getSubtitle2(): String? {
        return arguments?.getString("KEY_LOCATION_SUBTITLE_DATA")
    }

    /**
     * Picks the title in this order: the header title of the first right icon's open-search action
     * in the piggyback data, then the KEY_LOCATION_TITLE_DATA argument, then the parent's name.
     * With no piggyback data and no title argument, both branches give null, so the elvis falls
     * through to super.getLocationName().
     */
    override fun getLocationName(): String? {
        val piggybackSearchData =
            getPiggybackSearchData()
        val locationTitle =
            piggybackSearchData?.rightIcons?.let { it.getOrNull(index = 0) }?.clickAction?.actionData
                ?.let { it as? OpenSearchClickActionData }?.headerData?.title?.text
        return if (locationTitle != null) {
            locationTitle
        } else {
            arguments?.getString("KEY_LOCATION_TITLE_DATA")
        } ?: super.getLocationName()
    }

    /**
     * The raw value under the key is checked, not the typed cast used by getPiggybackSearchData,
     * so a value of any type stored there also keeps the location search from opening.
     */
    override fun startLocationSearch() {
        if (arguments?.get("KEY_PIGGYBACK_SEARCH_DATA") == null) {
            //If a piggyback search data is not found
            super.startLocationSearch()
        }
    }

    /**
     * Dismissing the location picker needs no reaction here.
     */
    override fun onLocationDismissed() {
    }

    /**
     * Re-notifies the bar of its current text and reloads the blank state, so both are brought up
     * to date after the location change.
     */
    override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
        search_edit_text.notifyTextChanged()
        autoSuggestViewModel.getBlankStateData()
    }

    /**
     * Runs only while the activity is neither finishing nor destroyed, and hides the keyboard
     * before handing the action item on. onActionClick below has the same body.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData?) {
        activity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }?.let {
            KeyboardHelper.hideKeyboard(it)
            n7.b0.a.A0(it, actionItemData)
        }
    }

    override fun onActionClick(actionItemData: ActionItemData?) {
        activity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }?.let {
            KeyboardHelper.hideKeyboard(it)
            n7.b0.a.A0(it, actionItemData)
        }
    }

    /**
     * The deeplink is opened with the auto-suggestion interaction source and the click params, the
     * extra action items run afterwards, and the picked item is kept as a recent search. Nothing
     * happens without a context.
     */
    override fun onRecentSearchSelected(deeplink: String, data: AutoSuggestData.RecentSearchData?, actionItems: List<ActionItemData>?, clickDeeplinkParams: String?) {
        context?.let {
            val bundle = Bundle()
            bundle.putString("key_interaction_source", "key_interaction_source_auto_suggestion")
            bundle.putString("key_interaction_deeplink_params", clickDeeplinkParams)
            ActivityUtils.openDeeplink(it, deeplink, bundle)
            ApiCallActionHelper.executeApiCallActions(actionItems)
            // The entry is stored only when data is non-null, and always after the deeplink and
            // the extra actions have been started.
            data?.let { recentSearchData -> autoSuggestViewModel.addRecentSearchToDB(deeplink, recentSearchData) }
        }
    }

    /**
     * A login triggers the same refresh as a location change: the bar is re-notified and the blank
     * state is reloaded.
     */
    override fun userHasLoggedIn() {
        search_edit_text.notifyTextChanged()
        autoSuggestViewModel.getBlankStateData()
    }

    /**
     * Follows the same path as getLocationName: the first right icon's click action data, taken
     * only if it is an OpenSearchClickActionData. Any missing step gives null.
     */
    fun getAdditionalTrackingParams(): String? {
        val piggybackSearchData =
            getPiggybackSearchData()

        val openSearchClickActionData =
            piggybackSearchData?.rightIcons?.let { it.getOrNull(index = 0) }?.clickAction?.actionData?.let {
                it as? OpenSearchClickActionData
            }

        return openSearchClickActionData?.additionalTrackingParams
    }

    /**
     * Returns null when the argument is absent or holds another type.
     */
    fun getPiggybackSearchData(): AutoSuggestionStateProviderData? {
        return arguments?.get("KEY_PIGGYBACK_SEARCH_DATA") as? AutoSuggestionStateProviderData
    }

    override fun getSearchSource(): LocationSearchSource {
        return LocationSearchSource.CONSUMER_SEARCH
    }

    /**
     * Defaults to false when no tracking model came in the arguments.
     */
    override fun isMapEnabled(): Boolean {
        return trackingInitModel?.isMap ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocationController.getInstance().addLocationListener(this)
        EventBus.getInstance().addListener(this)
        // Subscribes removeItemObserver under KeyProviderJuliet, and onDestroy removes the same
        // pair, so the subscription lasts as long as the fragment and not just its view.
        EventBusImpl.subscribe(KeyProviderJuliet, removeItemObserver)
        this.trackingInitModel = arguments?.getSerializable("KEY_TRACKING_INIT_MODEL") as? AutoSuggestionV14Activity.Companion.TrackingInitModel
        searchBarPlaceholder = arguments?.getString("KEY_SEARCH_BAR_PLACEHOLDER") ?: searchBarPlaceholder
        // create a new unique id every time auto suggest is initiated.
        searchId = Strings.randomAlphanumeric(32)
        val source = SearchNetworkSourceImpl()
        val mapper = AutoSuggestMapper()
        // Interactions are tagged with the same source string that onRecentSearchSelected passes
        // when opening deeplinks.
        val interactionProvider = SnippetInteractionProvider(activity!!,
            "key_interaction_source_auto_suggestion"
        )
        val factory = AutoSuggestViewModel.AutoSuggestViewModelFactory(
            source,
            mapper,
            this,
            interactionProvider,
            RecentSearchesDB.getInstance(activity!!.applicationContext)
        )
        // ViewModelProvider returns the instance already stored for this fragment if there is one,
        // so the factory, and the callback it was given, are used only when none exists yet.
        autoSuggestViewModel =
            ViewModelProvider(this, factory).get(AutoSuggestViewModel::class.java)
        autoSuggestViewModel.setStrippedFilterInfo(arguments?.getSerializable("KEY_STRIPPED_FILTER_INFO") as? SearchData.StrippedFilterInfo)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocationController.getInstance().removeLocationListener(this)
        EventBus.getInstance().removeListener(this)
        EventBusImpl.unsubscribe(KeyProviderJuliet, removeItemObserver)
    }

    /**
     * All values are gathered before super.onDestroyView(), because search_edit_text reads through
     * requireView. The action is always cancel, and search_id, keyword and app_metadata are added
     * only when they are non-null.
     */
    override fun onDestroyView() {
        val currentSearchId = searchId
        trackingInitModel?.pageType
        val searchBarText = search_edit_text?.text
        val additionalTrackingParams = getAdditionalTrackingParams()
        val jsonObject = JSONObject()
        TrackingParams.addLocationParams(jsonObject)
        if (currentSearchId != null) {
            jsonObject.put("search_id", currentSearchId)
        }
        if (searchBarText != null) {
            jsonObject.put("keyword", searchBarText)
        }
        jsonObject.put("action", "cancel")
        val appMetadata = TrackingParams.buildAdditionalParams(null, additionalTrackingParams)
        if (appMetadata != null) {
            jsonObject.put("app_metadata", appMetadata)
        }
        AnalyticsTracker.sendEvent("zautosuggestion_events_log", jsonObject)

        super.onDestroyView()

    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)

        // Eight item renderers plus the pill renderer. The last two item renderers and the pill
        // renderer report to the view model directly, while the others report to this fragment.
        autoSuggestAdapter = UniversalAdapter(
            RendererFactory.createRenderers(
                autoSuggestViewModel,
                listOf(
                    AutoSuggestTextRenderer(this),
                    AutoSuggestResRenderer(this),
                    AutoSuggestionSectionHeaderRenderer(this),
                    AutoSuggestDeeplinkRenderer(this),
                    AutoSuggestionGenericRenderer(this),
                    SeparatorRenderer(),
                    InteractiveSnippetRenderer(autoSuggestViewModel),
                    ActionButtonCardDelegate(autoSuggestViewModel)
                ),
                listOf(PillRenderer(autoSuggestViewModel))
            )
        )

        setupRecyclerView()

        search_edit_text.apply {
            setLeftIcon(ResourceHelper.getString(R.string.icon_font_chevron_left_large))
            setLeftIconBackground(ResourceHelper.getDrawable(R.drawable.nitro_toolbar_feedback))
            setEditTextFocus(true)
            setHint(searchBarPlaceholder)
            setImeOptions(EditorInfo.IME_ACTION_DONE)
            setOnEditorActionListener(AutoSuggestEditorActionListener(this@AutoSuggestionV14Fragment))
            setOnTextChangeListener(AutoSuggestSearchBarListener(this@AutoSuggestionV14Fragment))
        }

        // These first three observers are bound to the fragment's lifecycle, not
        // viewLifecycleOwner, so they stay attached until the fragment itself is destroyed.
        autoSuggestViewModel.autoSuggestDataProvider.observe(this, DataProviderObserver(0, this))

        autoSuggestViewModel.blankStateDataProvider.observe(this, DataProviderObserver(1, this))

        autoSuggestViewModel.pillsDataProvider.observe(this, AutoSuggestPillObserver<HorizontalListContainer>(this))

        // The property is nullable, and when it is null no observer is attached.
        autoSuggestViewModel.removeItemFromAutoSuggestAdapter?.observe(
            viewLifecycleOwner,
            EventObserver(AutoSuggestionV14FragmentObserveAutoSuggestViewModelClosure4(this))
        )

        autoSuggestViewModel.floatingPillDataProvider.observe(viewLifecycleOwner, FloatingPillObserver<FloatingPillWidget>(this))

        setUpAnimation()

        // After 100 ms the piggyback data is handed over first and the blank state is requested
        // second. A Handler built without a looper uses the current thread's looper, here the main
        // thread.
        Handler().postDelayed(
            {
                autoSuggestViewModel.setUpPiggyBackedData(getPiggybackSearchData())
                autoSuggestViewModel.getBlankStateData()
            },
            100
        )

        // Clicks on the sticky pill row go straight to the view model, not through this fragment.
        stickyPillView.listener = autoSuggestViewModel

        // SearchBarTapped is sent only when the tapped key is non-null and not blank. variable4
        // carries the previous search id from the tracking model, and variable5 carries the new id
        // from onCreate, or an empty string.
        trackingInitModel?.let { initModel ->
            initModel.searchBarTappedKey?.let { searchBarTappedKey ->
                if (!searchBarTappedKey.isBlank()) {
                    val enterSource = EnterSourceForTracking.SEARCH.name
                    val previousSearchId = this.trackingInitModel?.searchID
                    val currentSearchId = searchId.orEmpty()
                    val tappedKey = this.trackingInitModel?.searchBarTappedKey
                    val builder = AnalyticsEvent.builder()
                    builder.eventName = "SearchBarTapped"
                    builder.variable1 = null
                    builder.variable2 = null
                    builder.variable3 = enterSource
                    builder.variable4 = previousSearchId
                    builder.variable5 = currentSearchId
                    builder.variable6 = tappedKey
                    AnalyticsTracker.trackEvent(builder.build(), "")
                }
            }
        }

        floatingPillView = view.findViewById(R.id.floating_pill)
        // Screen width times 0.8, so a 1080 px screen gives 864 px. Nothing is set if the view or
        // its layoutParams is null.
        floatingPillView?.layoutParams?.width = (ViewUtils.getScreenWidth() * pillWidthRatio).toInt()
        floatingPillView?.setInteraction(this@AutoSuggestionV14Fragment)


    }

    /**
     * Acts only when started_with_animation is true. It sets 300 ms fades for enter and return,
     * passes each through the configuring closure, adds a listener to the return fade, then posts
     * a closure on the search bar once it is attached.
     */
    private fun setUpAnimation() {
        val configureTransition = AutoSuggestionV14FragmentSetUpAnimationClosure
        if (arguments?.getBoolean("started_with_animation") == true) {
            activity?.window?.apply {
                enterTransition = Fade()
                enterTransition.duration = 300L
                returnTransition = Fade()
                returnTransition.duration = 300L
                configureTransition.invoke(enterTransition)
                configureTransition.invoke(returnTransition)
                (returnTransition as Fade).addListener(AutoSuggestTransitionListener(this@AutoSuggestionV14Fragment))
            }
            search_edit_text.postWhenAttached(AutoSuggestionV14FragmentSetUpAnimationClosure3(this))
        }
    }

    /**
     * Gives an empty string when no id has been set.
     */
    override fun getSearchId(): String = searchId ?: ""

    /**
     * Finishes the activity through its transition as a side effect, and always returns true.
     */
    override fun isActive(): Boolean {
        activity?.supportFinishAfterTransition()
        return true
    }

    /**
     * No snippet container is offered.
     */
    override fun getSnippetContainer(): FrameLayout? {
        return null
    }

    /**
     * The layout that defines search_recyclerview, search_edit_text, stickyPillView and
     * floating_pill.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_auto_suggest_v14
    }

    override fun onSuggestionsUpdated() {
        search_edit_text.notifyTextChanged()
    }

    /**
     * Events whose data is not TitleRvData are ignored. The match compares title text, so list
     * items without a title never match. For example, a removed "Pizza" entry matches the first
     * item titled "Pizza". The view model is told to drop the data from the blank state even when
     * the list holds no match.
     */
    private val removeItemObserver = Observer<Event> { event ->
        val data = event.data as? TitleRvData
        if (data != null) {
            val index = autoSuggestAdapter.items.indexOfFirst { item ->
                (item as? TitleRvData)?.titleData?.text?.equals(data.titleData?.text) ?: false
            }
            if (index != -1) {
                autoSuggestAdapter.removeItemAt(index)
            }
            if (index != -1) {
                autoSuggestAdapter.removeItemAt(index)
            }
            autoSuggestViewModel.removeItemFromBlankState(data)
        }
    }


    /**
     * Refreshes the sticky pill row at that position, using the index exactly as given.
     */
    override fun onItemRemoved(index : Int) {
       stickyAdapter.notifyItemChanged(index)
    }

    companion object {
        /**
         * Share of the screen width given to the floating pill in onViewInflated.
         */
        private val pillWidthRatio = 0.8f

        /** The suggestions list's adapter of [fragment], for its observers. */
        @JvmStatic
        fun getAutoSuggestAdapter(fragment: AutoSuggestionV14Fragment): UniversalAdapter = fragment.autoSuggestAdapter
    }
}
