/*
 * Shows the dashboard: a card snippet and banner at the top, and a bottom sheet holding a
 * RecyclerView of rows rendered by a UniversalAdapter through several delegate renderers.
 * onCreateView binds the views and copies the fragment arguments into the ViewModel. onViewCreated
 * then observes each ViewModel LiveData, subscribes to the refresh-pages event bus, shows a
 * dynamic sheet if list data was passed in, and starts the primary and secondary fetches.
 * Listener, observer and runnable objects built with this fragment reach back into its public
 * fields and methods, such as setTransactionItems, updateSwitchState, fetchForDate and
 * handleAction. onDetach drops the host interaction, the snippet listeners and the event-bus
 * subscription.
 */
package com.zomato.library.edition.dashboard.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.events.Event as UiEvent
import app.events.EventBusImpl
import app.edition.router.EditionApi as EditionApiService
import app.edition.router.EditionDeepLinkRouter
import app.edition.router.showDynamicSheet
import edition.EditionApiConstants
import app.edition.form.interaction.CanonicalKeyProvider as EditionRefreshPagesEvent
import edition.repository.EditionFooterListener as EditionPageInteraction
import app.edition.snippet.ImageTextVerticalDelegate as EditionEmptyStateRenderer
import app.edition.net.ListRepository as EditionSheetRepository
import edition.dashboard.viewmodel.DashboardCallback as EditionDashboardCallback
import edition.dashboard.viewmodel.DashboardViewModel as EditionDashboardViewModel
import app.edition.dashboard.listener.BannerActionListener as BannerInteraction
import app.edition.dashboard.listener.BannerObserver
import app.edition.dashboard.listener.CardSectionObserver
import app.edition.dashboard.listener.ButtonClickListener as CardSnippetInteraction
import app.edition.dashboard.listener.PageStateObserver
import app.edition.dashboard.listener.CreditLimitObserver
import app.edition.dashboard.listener.ButtonClickListener as EmptyStateInteraction
import app.edition.dashboard.listener.SwitchClickListener as InfoSnippetInteraction
import app.edition.dashboard.listener.TransactionClickListener as ListSnippetInteraction
import app.edition.dashboard.listener.OverlayObserver
import app.edition.dashboard.listener.PageTitleObserver
import app.edition.dashboard.listener.CategoryStateListener as RailSnippetInteraction
import app.edition.dashboard.listener.RefreshEventObserver
import app.edition.dashboard.listener.SnippetClickListener as SeparatorInteraction
import app.edition.dashboard.listener.ReloadDashboardRunnable as TransactionListUpdateRunnable
import app.edition.dashboard.listener.TransactionLoadMoreProvider
import app.edition.dashboard.listener.TransactionSpacingProvider
import app.edition.dashboard.adapter.SwitcherAdapter as EditionInfoSnippetRenderer
import app.edition.dashboard.adapter.TransactionAdapter as EditionListSnippetRenderer
import app.edition.dashboard.adapter.CategoryAdapter as EditionRailSnippetRenderer
import edition.dashboard.model.DashboardMeta as EditionDashboardState
import app.ui.animation.ConfigurableSpacingDecoration as SpacingItemDecoration
import app.ui.rv.snippets.ImageTextType12Delegate as SeparatorRenderer
import app.ui.rv.snippets.ZTextViewItemDelegate as TitleRenderer
import app.rv.holders.HorizontalListRenderer as HorizontalRailRenderer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.models.EditionDashboardRequestModel
import com.zomato.library.edition.dashboard.models.EditionSwitchData
import com.zomato.library.edition.dashboard.models.EditionSwitcherModel
import com.zomato.library.edition.dashboard.viewholders.EditionDashboardCardSnippet
import com.zomato.library.edition.dashboard.viewholders.EditionDashboardTransactionShimmerView
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.misc.views.EditionGenericBanner
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import unnamed.EditionDashboardErrorObserver as ErrorStateObserver
import app.edition.dashboard.listener.TransactionItemsObserver as ItemsObserver
import unnamed.EditionDashboardVisibilityObserver as LoadingStateObserver

class EditionDashboardFragment : BaseFragment() {
    /**
     * Created in onCreateView from the transactions layout; fetchForDate collapses it and
     * adjustBottomSheetPeek sets its peek height.
     */
    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var transactionsLayout: LinearLayout? = null
    @JvmField
    var cardSnippet: EditionDashboardCardSnippet? = null
    var banner: EditionGenericBanner? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    @JvmField
    var shimmerView: EditionDashboardTransactionShimmerView? = null
    @JvmField
    var transactionsRecycler: RecyclerView? = null
    @JvmField
    var transactionOverlay: View? = null
    @JvmField
    var progressBar: ZProgressBar? = null
    /**
     * Placeholder view used only as the lower reference point for the sheet's peek height.
     */
    private var dummyView: View? = null

    /**
     * Set in onAttach only when the host implements the interface, and cleared in onDetach.
     */
    var interaction: EditionPageInteraction? = null
    /**
     * Kept so that the exact instance subscribed in onViewCreated can be unsubscribed in onDetach.
     */
    private var observer: Observer<UiEvent>? = null

    /**
     * Scoped to this fragment, so it outlives view recreation while the fragment stays alive;
     * created on first access.
     */
    val viewModel: EditionDashboardViewModel by lazy {
        ViewModelProvider(this).get(EditionDashboardViewModel::class.java)
    }

    /**
     * Built when the fragment is constructed, before any view exists; the renderers receive
     * listener objects constructed with this fragment.
     */
    val adapter: UniversalAdapter = UniversalAdapter(
        listOf(
            TitleRenderer(),
            EditionListSnippetRenderer(ListSnippetInteraction(this), true),
            EditionInfoSnippetRenderer(InfoSnippetInteraction(this)),
            SeparatorRenderer(SeparatorInteraction()),
            EditionEmptyStateRenderer(interaction = EmptyStateInteraction(this)),
            HorizontalRailRenderer(
                listOf(
                    EditionRailSnippetRenderer(RailSnippetInteraction(this))
                )
            )
        )
    )

    fun updateSwitchState(leftEnabled: Boolean, rightEnabled: Boolean) {
        // indexOfFirst returns -1 when the list holds no EditionSwitcherModel; the safe cast and
        // let leave everything unchanged unless a switcher model is returned.
        val index = adapter.items.indexOfFirst { it is EditionSwitcherModel }
        (adapter.getItemOrNull(index) as? EditionSwitcherModel)?.let { model ->
            model.leftAction?.isDisabled = !leftEnabled
            // The flags are inverted into isDisabled; for example, updateSwitchState(false, true)
            // disables the left action and enables the right one.
            model.rightAction?.isDisabled = !rightEnabled
            // Only the switcher row is rebound, not the whole list.
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Does nothing when data or its id is null; otherwise it resets the page state and sends a
     * dashboard request for that date id directly through the repository.
     */
    fun fetchForDate(data: EditionSwitchData?, position: Int) {
        data?.id?.let { dateIdentifier ->
            viewModel.pageState = EditionDashboardState()
            val repository = viewModel.repository
            val request = EditionDashboardRequestModel(null, dateIdentifier)
            // Loading is posted before the call is enqueued, so observers see the loading state
            // before the callback delivers the result into the repository.
            repository.dashboardResult.postValue(Resource.loading())
            repository.apiService.postDashboard(EditionApiConstants.primaryDashboardEndpoint, request).enqueue(EditionDashboardCallback(repository))
            // The sheet collapses to its peek height while the new date loads.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Runs only while the fragment is added and its activity is neither finishing nor destroyed; a
     * null action is ignored.
     */
    fun handleAction(data: ActionItemData?, isPrimary: Boolean) {
        if (data == null) return
        activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed }?.let { activity ->
            if (data.actionType == "refresh_page") {
                if (isPrimary) {
                    viewModel.fetchPrimary()
                } else {
                    viewModel.fetchSecondary()
                }
            } else {
                // Every other action type goes to the deep-link navigator; if no navigator is set,
                // nothing happens.
                EditionDeepLinkRouter.navigator?.handleAction(activity, data)
            }
        }
    }

    /**
     * Replaces the whole list rather than merging, so callers must pass the full item set.
     */
    fun setTransactionItems(list: List<UniversalRvData>) {
        adapter.clear()
        adapter.addItems(list)
        // Posted to the recycler's queue, so the runnable runs after this call returns rather than
        // inside it.
        transactionsRecycler?.post(TransactionListUpdateRunnable(this))
    }

    // Sheet peeks from just below the card snippet down to the placeholder view
    fun adjustBottomSheetPeek() {
        // Array slot 1 holds the on-screen y coordinate; the arrays stay zero when a view is null.
        val dummyLocation = IntArray(2)
        dummyView?.getLocationOnScreen(dummyLocation)
        val cardLocation = IntArray(2)
        cardSnippet?.getLocationOnScreen(cardLocation)
        // A y of 0 means the placeholder is missing or not yet placed, so the current peek height
        // is kept.
        if (dummyLocation[1] != 0) {
            // Example: placeholder y 1600, card top 200 and card height 500 give a peek of 1600 -
            // (200 + 500) = 900 px. Without a card, the peek equals the placeholder's y.
            val peekHeight = dummyLocation[1] - (cardLocation[1] + (cardSnippet?.height ?: 0))
            bottomSheetBehavior?.peekHeight = peekHeight
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to request code 100 returning RESULT_OK; every other result is ignored.
        if(requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The same key holds EditionGenericListResponse in the fragment arguments; here the
            // extra must be EditionAPIData, or the cast yields null.
            val sheetData = data?.getSerializableExtra(KEY_SHEET_DATA) as? EditionAPIData

            sheetData?.let { sheetData ->
                activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    val supportFragmentManager = activity.supportFragmentManager
                    // A sheet opens only when a url is present, and only while the activity is
                    // alive.
                    sheetData.url?.let { url ->
                        EditionDeepLinkRouter.showDynamicSheet(supportFragmentManager, url,
                            EditionSheetRepository(RetrofitHelper.createService(EditionApiService::class.java)),
                            sheetData.requestType, sheetData.body)
                    }
                }
                // refreshAll runs whenever sheet data came back, even if no sheet was shown or the
                // activity is finishing.
                viewModel.refreshAll()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that do not implement the interface leave interaction null.
        if(context is EditionPageInteraction) {
            interaction = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edition_dashboard, container, false).apply {
            if (this != null) {
                cardSnippet = findViewById(R.id.card_dashboard_snippet)
                transactionsLayout = findViewById(R.id.layout_sheet_transactions)
                // The qualifier is needed because inside apply, a bare overlay would resolve to
                // View.getOverlay of the inflated view.
                this@EditionDashboardFragment.overlay = findViewById(R.id.overlay_edition_dashboard)
                banner = findViewById(R.id.banner_dashboard)
                // These four views are looked up inside the transactions layout; if that layout is
                // missing, all four stay null.
                progressBar = transactionsLayout?.findViewById(R.id.pb_edition_transaction)
                shimmerView = transactionsLayout?.findViewById(R.id.shimmer_dashboard_transaction)
                dummyView = findViewById(R.id.view_edition_dummy)
                transactionOverlay = transactionsLayout?.findViewById(R.id.overlay_edition_transaction)
                transactionsRecycler = transactionsLayout?.findViewById(R.id.rv_edition_transaction)

                // BottomSheetBehavior.from throws unless the layout's params carry a
                // BottomSheetBehavior, as inside a CoordinatorLayout.
                bottomSheetBehavior = transactionsLayout?.let { BottomSheetBehavior.from(it) }

                cardSnippet?.setInteraction(CardSnippetInteraction(this@EditionDashboardFragment))
                banner?.setInteraction(BannerInteraction(this@EditionDashboardFragment))

                // The card starts in its loading state for both the snippet and the info box until
                // data arrives.
                cardSnippet?.setSnippetLoading(true)
                cardSnippet?.setInfoBoxLoading(true)

                transactionsRecycler?.adapter = adapter

                transactionsRecycler?.addItemDecoration(SpacingItemDecoration(TransactionSpacingProvider(this@EditionDashboardFragment)))

                // With no item animator, notifyItemChanged rebinds rows without a change
                // animation.
                transactionsRecycler?.itemAnimator = null

                adapter.setLoadMoreProvider(TransactionLoadMoreProvider(this@EditionDashboardFragment))

                adapter.updateLoadMoreStateDefaults(UniversalAdapter.LoadMoreRequestState.FINISHED)
            }
        }.also {
            // Copied on every view creation; a missing argument bundle or key gives false.
            viewModel.forceRefresh = arguments?.getBoolean(KEY_ACTIVATE_CARD_POSTBACK, false) ?: false

            // Null when absent or of another type; a non-null value makes onViewCreated open a
            // sheet.
            viewModel.listResponse = arguments?.getSerializable(KEY_SHEET_DATA) as? EditionGenericListResponse
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Clears the listeners set in onAttach and onCreateView, so snippet callbacks no longer
        // reach this fragment.
        interaction = null
        cardSnippet?.setInteraction(null)
        banner?.setInteraction(null)
        // remove observer
        observer?.let {
            // Unsubscribes the same instance that onViewCreated registered.
            EventBusImpl.unsubscribe(EditionRefreshPagesEvent, it)
        }
        observer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed; observer classes that share a type are told apart by the integer passed with
        // this fragment.
        viewModel.creditLimitData.observe(viewLifecycleOwner, CreditLimitObserver(this))
        viewModel.isLoading.observe(viewLifecycleOwner, LoadingStateObserver(2, this))
        viewModel.errorData.observe(viewLifecycleOwner, ErrorStateObserver<Any?>(0, this))
        viewModel.cardSectionData.observe(viewLifecycleOwner, CardSectionObserver(this))
        viewModel.isQuaternaryLoading.observe(viewLifecycleOwner, LoadingStateObserver(3, this))
        viewModel.secondaryError.observe(viewLifecycleOwner, ErrorStateObserver<Any?>(1, this))
        viewModel.overlayData.observe(viewLifecycleOwner, OverlayObserver(this))
        viewModel.bannerData.observe(viewLifecycleOwner, BannerObserver(this))
        viewModel.isSecondaryLoading.observe(viewLifecycleOwner, LoadingStateObserver(4, this))
        viewModel.primaryItems.observe(viewLifecycleOwner, ItemsObserver(0, this))
        viewModel.tertiaryStatusFlag.observe(viewLifecycleOwner, LoadingStateObserver(0, this))
        viewModel.secondaryItems.observe(viewLifecycleOwner, ItemsObserver(1, this))
        viewModel.pageStateData.observe(viewLifecycleOwner, PageStateObserver(this))
        viewModel.tertiaryItems.observe(viewLifecycleOwner, ItemsObserver(2, this))
        viewModel.pageTitle.observe(viewLifecycleOwner, PageTitleObserver(this))
        viewModel.isSecondaryRefreshing.observe(viewLifecycleOwner, LoadingStateObserver(1, this))

        // register ui events
        observer = RefreshEventObserver(this)
        // The reference is stored first so onDetach can unsubscribe it.
        EventBusImpl.subscribe(EditionRefreshPagesEvent, observer!!)

        // Data passed from the launching Intent opens a sheet directly, with no url, request type
        // or body.
        if (viewModel.listResponse != null) {
            activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed }?.let { activity ->
                EditionDeepLinkRouter.showDynamicSheet(activity.supportFragmentManager, null,
                    EditionSheetRepository(RetrofitHelper.createService(EditionApiService::class.java)),
                    null, null, viewModel.listResponse)
            }
        }
        // Both sections are fetched again each time the view is created.
        viewModel.fetchPrimary()
        viewModel.fetchSecondary()

        // Posted so that it runs after layout, when the screen positions used for the peek are
        // known.
        cardSnippet?.post {
            adjustBottomSheetPeek()
        }
    }

    companion object {
        /**
         * Shared keys for the activity's Intent extras and this fragment's arguments; the activity
         * result also reads KEY_SHEET_DATA.
         */
        const val KEY_ACTIVATE_CARD_POSTBACK: String = "activate_card"
        const val KEY_SHEET_DATA: String = "sheet_data"
    }

}
