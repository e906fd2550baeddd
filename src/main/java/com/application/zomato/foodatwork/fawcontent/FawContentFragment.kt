/*
 * Hosts the food-at-work content screen. A lazily built FawContentViewModel holds the data, and
 * this fragment connects the view binding, lifecycle-bound observers and event-bus subscriptions
 * to it. newInstance packs the arguments that the lazy view-model factory later reads.
 * onViewInflated attaches its observers before calling loadData. Bus events, home events and one
 * matching activity result all lead into resetContent or into a reload with the auth check set.
 * Deeplink clicks open only after a login when the user is logged out.
 */
package com.application.zomato.foodatwork.fawcontent

import com.application.zomato.privolia.fawcontent.FawContentViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDKLoadFawCartItemIfAnyClosure
import com.library.zomato.ordering.home.HomeListViewModel
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9

import com.library.tonguestun.faworderingsdk.events.EmptyResult
import app.home.observers2.HomeEventListener
import app.main.core.base.navigation.LocationNavigator as LocationSearchRouter
import app.renvilin.LoginCallback
import app.search.fragment.listeners.SearchItemClickListener
import app.ui.binding3.NitroOverlayBinding3 as FawContentBinding
import app.faw.content.ActivityCallbackObserver
import app.faw.content.ContentLoadingObserver
import app.faw.content.FawContentCallbacks
import app.faw.analytics.keys.EnteredPhoneKey
import app.faw.analytics.keys.SourceKey
import app.privolia.intro.IntroApi
import app.privolia.intro.IntroContentViewModel
import app.privolia.intro.IntroRepositoryImpl
import app.privolia.intro.LoadingStateListener
import app.main.zomato.foodatwork.state.FawSessionFlags
import app.bridge.AppUtils
import app.zalvorix.ZalvoRixLiveState
import app.concurrent.CoroutineDispatchers
import app.events.Event
import app.events.EventBusImpl
import app.utils.BasePreferencesManager
import app.utils.ResourceHelper
import app.common.ActivityUtils
import kotlinx.coroutines.launch
import unnamed.FawContentConsumer as FawContentStateObserver

import java.lang.ref.WeakReference

class FawContentFragment : LazyStubFragment(), SearchItemClickListener, HomeListViewModel.HomeListInteraction, FawContentCallbacks, HomeEventListener {
    var viewBinding: FawContentBinding? = null
    /**
     * Runs on the first getViewModel call, so the arguments must already be set by then. The
     * ViewModelProvider scope ties the instance to this fragment, so later calls return the same
     * object. The factory also receives this fragment as callbacks and a new IntroContentViewModel
     * over a Retrofit-backed repository.
     */
    val viewModelLazy = lazy {
        val extraQueryParams: HashMap<String, String>? = arguments?.getSerializable("KEY_EXTRA_QUERY_PARAMS") as? HashMap<String, String>
        // Reads the same key that newInstance fills from hideFawBanner. When there are no
        // arguments this is false.
        val showInsuranceBanner = arguments?.getBoolean("FawContentFragment", false) ?: false
        val repository = IntroRepositoryImpl(RetrofitHelper.createService(IntroApi::class.java))
        val introViewModel = IntroContentViewModel(repository)
        ViewModelProvider(this, FawContentViewModel.FawContentViewModelFactory(extraQueryParams, this, showInsuranceBanner, introViewModel)).get(FawContentViewModel::class.java)
    }

    companion object Companion {
        /**
         * Besides packing the bundle, creating an instance sets FawSessionFlags.addBookingResult
         * to true and initializes PrivoLia. Both side effects happen even if the fragment is never
         * shown. A null extraQueryParams is stored as a null serializable.
         */
        public fun newInstance(hideFawBanner: Boolean, extraQueryParams: HashMap<String, String>?, appScreen: String? = null, removeBottomMargin: Boolean = false): FawContentFragment {
            val fragment = FawContentFragment()
            val bundle = Bundle()
            bundle.putSerializable("KEY_EXTRA_QUERY_PARAMS", extraQueryParams)
            bundle.putBoolean("FawContentFragment", hideFawBanner)
            bundle.putString("fw_source", appScreen)
            bundle.putBoolean("remove_bottom_margin", removeBottomMargin)
            fragment.arguments = bundle
            FawSessionFlags.addBookingResult = true
            ZomatoApp.initPrivoLia()
            return fragment
        }
    }

    /**
     * Type 1 sets shouldCheckAuth and then calls loadData. onStart subscribes this observer to
     * EmptyResult.
     */
    val resetObserver: Observer<Event> = ObserverAdapter<Event>(1, this)
    /**
     * Type 0 runs the full resetContent. onStart subscribes this observer to EnteredPhoneKey.
     */
    val reloadObserver: Observer<Event> = ObserverAdapter<Event>(0, this)
    /**
     * Filled in onAttach only when the host context implements ZalvoRixLiveState, and stays null
     * otherwise.
     */
    var bottomNavLiveData: LiveData<Boolean?>? = null

    override fun getContext3(): Context? {
        return context
    }

    override fun updateBookmarkState(isBookmarked: Boolean, position: Int, objectId: Any?, sourceId: String) {
        // do not have to be handled, just interface implementation
    }

    override fun showLoader(data: V2ImageTextSnippetDataType9?) {
        // do not have to be handled, just interface implementation
    }

    override fun setTabIndicatorVisible(isVisible: Boolean) {
        // do not have to be handled, just interface implementation
    }

    override fun resetSnippetStates() {
        // do not have to be handled, just interface implementation
    }

    /**
     * A location picked on the food-at-work home reloads this content from scratch.
     */
    override fun onHomeEvent() {
        resetContent()
    }

    override fun handleApiCallAction(actionData: ApiCallActionData?) {
        // do not have to be handled, just interface implementation
    }

    override fun refreshFilters() {
        // do not have to be handled, just interface implementation
    }

    fun onImageTextSnippetType9Clicked(data: V2ImageTextSnippetDataType9) {
        // do not have to be handled, just interface implementation
    }

    /**
     * Assigning null still notifies the observers registered in onViewInflated. When logged in,
     * notLinkedEvent reaches the type-1 FawContentStateObserver. When logged out, unusedEvent
     * reaches ActivityCallbackObserver.
     */
    override fun onReload() {
        if (AppUtils.isLoggedIn()) {
            getViewModel().notLinkedEvent.value = null
        } else {
            getViewModel().unusedEvent.value = null
        }
    }

    override fun onDeeplinkClicked(deeplinkActionData: DeeplinkActionData) {
        // Opens the link with fw_source "landing". A null url or a missing context turns it into a
        // no-op.
        val checkLogin: () -> Unit = {
            deeplinkActionData.url?.let {
                context?.let { context ->
                    ActivityUtils.openDeeplink(context, it, Bundle().apply { putString("fw_source", "landing") })
                }
            }
        }
        // When logged out, the link opens only from the login success callback. If the host
        // activity does not implement LoginCallback, the click does nothing.
        if (AppUtils.isLoggedIn()) {
            checkLogin.invoke()
        } else {
            (activity as? LoginCallback)?.showWithContext({ checkLogin.invoke() }, null)
        }
    }

    override fun onChangeLocationClicked() {
        // Starts location search tagged with the FOOD_AT_WORK source and request code 0. Nothing
        // happens while the fragment has no activity.
        val config = LocationSearchActivityStarterConfig(
            SearchType.DEFAULT,
            AppUtils.getLocationSearchParam(),
            requestCode = 0,
            source = LocationSearchSource.FOOD_AT_WORK
        )
        activity?.let {
            LocationSearchRouter.getInstance().openLocationSearch(it, config)
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // Casts to the nullable binding type, so a null binding passes through and the ?. calls
        // below are skipped.
        viewBinding = getViewBinding() as FawContentBinding?
        viewBinding?.setLifecycleOwner(this)
        // Feeds the view model's own extras back through setExtraQueryParams before any load.
        getViewModel().setExtraQueryParams(getViewModel().extras)
        viewBinding?.setOverlayData(getViewModel().overlayData)
        val username: String = BasePreferencesManager.getString("username", "")
        val phone: String = BasePreferencesManager.getString("phone", "")
        // These observers are attached before loadData at the end of this method, with the
        // fragment as lifecycle owner. Each FawContentStateObserver gets this fragment and its own
        // type number: 0, 1 or 2.
        getViewModel().navigateToLocation.observe(this, FawContentStateObserver<Void>(0, this))
        getViewModel().unusedEvent.observe(this, ActivityCallbackObserver(this))
        getViewModel().notLinkedEvent.observe(this, FawContentStateObserver<Void>(1, this))
        getViewModel().retryEvent.observe(this, FawContentStateObserver<Void>(2, this))
        // Bundle.getBoolean returns false for a missing key, so null here means only that the
        // fragment has no arguments. Both null and false keep the margin handling.
        val isBottomMarginRemoved = arguments?.getBoolean("remove_bottom_margin")
        if (isBottomMarginRemoved == null || !isBottomMarginRemoved) {
            // bottomNavLiveData is set in onAttach only for ZalvoRixLiveState hosts; otherwise the
            // fixed bottom-navigation height is applied directly.
            val bottomNavData = bottomNavLiveData
            if (bottomNavData != null) {
                bottomNavData.observe(this, ContentLoadingObserver(this))
            } else {
                applyBottomMargin()
            }
        }
        getViewModel().loadData()
        // newInstance already initialized PrivoLia. This repeats the step only when the
        // communicator is still null, and it runs before the cart-load closure is launched on the
        // init dispatcher.
        if (PrivoLiaSDK.communicator == null) {
            ZomatoApp.initPrivoLia()
        }
        CoroutineDispatchers.initDispatcher.launch(block = PrivoLiaSDKLoadFawCartItemIfAnyClosure())
    }

    fun applyBottomMargin() {
        // Looks the frame up in the fragment's view, so it must only run after the layout is inflated.
        val faw_content_frame_layout = requireView().findViewById<View>(R.id.faw_content_frame_layout)
        // The cast throws if the frame's parent does not supply margin layout params. Assigning
        // layoutParams back afterwards makes the view lay out again with the new bottom margin.
        val mlayoutParams = faw_content_frame_layout.layoutParams as ViewGroup.MarginLayoutParams
        mlayoutParams.bottomMargin = ResourceHelper.getDimensionPixelOffset2(R.dimen.design_bottom_navigation_height)
        faw_content_frame_layout.layoutParams = mlayoutParams
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before the view is inflated, so onViewInflated already sees this value.
        if (context is ZalvoRixLiveState) {
            bottomNavLiveData = context.getZalvoRixVisibility()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the subscriptions added in onStart, using the same keys and the same observer
        // instances.
        EventBusImpl.unsubscribe(EmptyResult, resetObserver)
        EventBusImpl.unsubscribe(EnteredPhoneKey, reloadObserver)
    }

    override fun onStart() {
        super.onStart()
        // Subscribes on every start, while the matching unsubscribes sit in onDestroy.
        EventBusImpl.subscribe(EmptyResult, resetObserver)
        EventBusImpl.subscribe(EnteredPhoneKey, reloadObserver)
    }

    // Type 0 resets the whole content, type 1 reloads it with an auth check.
    internal class ObserverAdapter<T>(private val type: Int, private val owner: Any): Observer<T> {
        /**
         * The owner must be a FawContentFragment, or the cast throws. Any type other than 0 or 1
         * throws NullPointerException, and this file creates only types 0 and 1.
         */
        override fun onChanged(t: T?) {
            when(type){
                0 -> {
                    val selectedFragment=owner as FawContentFragment
                    selectedFragment.resetContent()
                }
                1 -> {
                    val selectedFragment=owner as FawContentFragment
                    selectedFragment.getViewModel().shouldCheckAuth = true
                    val ownerFragment=owner as FawContentFragment
                    ownerFragment.getViewModel().loadData()
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }

    }

    fun resetContent() {
        // Shows the shimmer first and forces the auth check for the next load. It then fires
        // retryEvent to its type-2 observer, reloads, and finally publishes a SourceKey event with
        // a null payload.
        getViewModel().showShimmerOverlay()
        getViewModel().shouldCheckAuth = true
        getViewModel().retryEvent.value = null
        getViewModel().loadData()
        EventBusImpl.publish(Event(SourceKey, null))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 19779 together with RESULT_OK triggers a reset. Every other result is
        // ignored.
        if (requestCode == 19779 && resultCode == Activity.RESULT_OK) {
            resetContent()
        }
    }


    fun getViewModel(): FawContentViewModel {
        // Every view-model access in this class goes through here, so the first call builds it
        // through viewModelLazy.
        return viewModelLazy.value
    }

    @LayoutRes
    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_faw_root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only the change to invisible is forwarded, and only while the fragment is added. Child
        // fragments that implement LoadingStateListener receive false, and becoming visible
        // notifies nobody.
        if (!isVisibleToUser) {
            if (isAdded) {
                childFragmentManager.fragments.forEach {
                    if (it is LoadingStateListener) {
                        it.onLoadingStateChanged(isVisibleToUser)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun notifyTabChanged() {}

    override fun setUpOSTour(view: WeakReference<View>, tourData: GuidedTourData?) {
        // will not do anything for now, just interface implementation
    }


    override fun onSearchItemClicked(query: String?, source: String?, view: View?, id: String?) {
        context?.let {
            // Starts auto-suggestion with the view model's search id, its "page_type" extra and a
            // stripped filter. The extra is null if the map or the key is missing. Nothing starts
            // without a context.
            val trackingInitModel = AutoSuggestionV14Activity.Companion.TrackingInitModel(
                getViewModel().getSearchID(),
                getViewModel().getExtraQueryParamsMap()?.get("page_type")
            )
            AutoSuggestionV14Activity.start(
                it,
                query,
                trackingInitModel,
                getViewModel().createStrippedFilter()
            )
        }
    }

    override fun getSearchTrackingHelperData(): SearchTrackingHelperData? {
        return null
    }

    override fun getCurrentState(): Parcelable? {
        return null
    }

}
