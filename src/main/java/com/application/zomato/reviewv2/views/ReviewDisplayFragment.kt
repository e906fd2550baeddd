/*
 * Hosts the review listing for one restaurant. It builds the view model from the fragment's
 * arguments and wires the search bar, remove-all button, empty-state refresh and filter pills to
 * it. It observes the view model's LiveData through observer classes that receive this fragment. A
 * child ReviewListFragment shows the list and asks for more pages through onLoadMore. Tags picked
 * in the host's search come back through updateSelectedTags, which replaces the selection and
 * reloads from the start.
 */
package com.application.zomato.reviewv2.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsEvent
import app.analytics6.RestaurantEvents as ResNextEventTracker
import app.restaurant.merchantpost.NoOpRestaurantController
import app.restaurant.merchantpost.RestaurantController
import app.review.observers.FilterContainersObserver
import app.review.observers.LoadStateObserver
import app.review.observers.FragmentHolderObserver
import app.review.observers.SearchBarVisibilityObserver
import app.review.observers.StickyPillObserver
import app.menu.herorail.SearchBarViewHolder.SearchBarListener
import app.tour2.ReviewPageParent
import app.ui.base.ComponentLocator
import com.application.zomato.R
import app.review.search.callback.SearchTagsCallback as ReviewPageInteraction
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.review.display.viewmodel.ReviewDisplayViewModel
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.emptyStates.NoContentView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.molecules.VSearchBar

class ReviewDisplayFragment : BaseFragment(), ReviewDisplayViewModel.ReviewDisplayInteraction,
    SearchBarListener, ReviewListFragment.LoadMoreListener, ComponentLocator {

    /**
     * Restaurant id from the res_id argument; it stays 0 when there are no arguments or no such
     * key.
     */
    private var resId: Int = 0

    var viewModel: ReviewDisplayViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            resId = bundle.getInt("res_id")
        }

        // Uses the host's RestaurantController when the context can locate one, else a no-op
        // controller, so the factory always gets a non-null controller.
        val restaurantController = (context as? ComponentLocator)?.get(RestaurantController::class.java)
                ?: NoOpRestaurantController()

        // The factory receives this fragment as the interaction callback, and ViewModelProvider
        // returns the same view model for this fragment after configuration changes.
        viewModel = ViewModelProvider(this, ReviewDisplayViewModel.ReviewDisplayViewModelFactory(resId, arguments, this, restaurantController))
                .get(ReviewDisplayViewModel::class.java)

        val activity = activity
        if (activity is ReviewPageInteraction) {
            val reviewPageInteraction = activity as ReviewPageInteraction
            // The tracked query is the activity's current query when it has results, otherwise the
            // fixed label tab_button; a null query is sent as an empty string.
            val query = if (reviewPageInteraction.hasResults())
                reviewPageInteraction.getQuery()
            else
                "tab_button"
            // The event is skipped only in the nutrition flow; a missing view model yields null,
            // which is not true, so the event is still sent.
            if (viewModel?.isNutritionFlow() != true) {
                ResNextEventTracker.postResTabReviewLoaded(resId.toString(),
                        query ?: String())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_review_display, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are copied into the saved state next to the framework's own entries.
        arguments?.let { outState.putAll(it) }
    }

    override fun onSearchBarClicked() {
        val activity = activity
        if (activity is ReviewPageInteraction) {
            val reviewPageInteraction = activity as ReviewPageInteraction
            // With no view model, neither the tag search nor the analytics event happens.
            viewModel?.selectedTags?.let {
                reviewPageInteraction.onSearchTags(it)
                val eventBuilder = AnalyticsEvent.builder()
                eventBuilder.eventName = "review_search_tapped"
                eventBuilder.variable1 = resId.toString()
                eventBuilder.variable2 = "listing"
                eventBuilder.variable3 = ""
                eventBuilder.variable4 = ""
                eventBuilder.variable5 = ""
                eventBuilder.variable6 = ""
                // Slots 7 and 8 are cleared with putVariable as well as the named fields, so all
                // eight variables are sent empty except the first two.
                eventBuilder.putVariable(7, "")
                eventBuilder.putVariable(8, "")
                eventBuilder.send()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchBar: VSearchBar? = requireView().findViewById(R.id.review_display_search_bar)
        // The bar takes no typing; a tap opens tag search with the current selection, like
        // onSearchBarClicked but without logging an event.
        searchBar?.setDisabledWithClickListener(View.OnClickListener {
            val activity = getActivity()
            if (activity is ReviewPageInteraction) {
                val reviewPageInteraction = activity as ReviewPageInteraction
                viewModel?.selectedTags?.let {
                    reviewPageInteraction.onSearchTags(it)
                }
            }
        })

        val removeAll: ZButton? = requireView().findViewById(R.id.remove_all_button)
        removeAll?.setOnClickListener(View.OnClickListener {
            // Post-back parameters, filters and tags are all cleared before the reload, so
            // loadReviews(false) starts over from the first page with no filter; loadReviews(true)
            // is the paging call used by onLoadMore.
            viewModel?.let {
                it.resetPostBackParams()
                it.clearAllFilters()
                it.selectedTags.clear()
                it.loadReviews(false)
            }
        })

        val noContent: NoContentView? = requireView().findViewById(R.id.no_content_view)
        noContent?.setOnRefreshListener(View.OnClickListener { viewModel?.loadReviews(false) })

        // Both loading and refresh feed LoadStateObserver; the 0 or 1 tells the observer
        // which source changed.
        viewModel?.loadingLiveData?.observe(viewLifecycleOwner, LoadStateObserver(0, this))
        viewModel?.reviewsResourceLiveData?.observe(viewLifecycleOwner, FragmentHolderObserver(this))
        viewModel?.refreshLiveData?.observe(viewLifecycleOwner, LoadStateObserver(1, this))
        viewModel?.paginationStateLiveData?.observe(viewLifecycleOwner, FilterContainersObserver<Any>(this))

        val args = if (arguments != null) arguments!! else Bundle()

        /* Add the review list fragment only if it isn't attached yet */
        var reviewListFragment = childFragmentManager.findFragmentByTag("ReviewListFragment")
        // A child restored by the fragment manager after recreation is reused, so the list is
        // never added twice.
        if (reviewListFragment !is ReviewListFragment) {
            reviewListFragment = ReviewListFragment()
            reviewListFragment.arguments = args
            childFragmentManager.beginTransaction()
                    .add(R.id.container, reviewListFragment, "ReviewListFragment")
                    .commit()
        }

        val filterPills: HorizontalPillView = view.findViewById(R.id.stickyPillView)
        // The view model itself receives the pill taps.
        filterPills.listener = viewModel

        viewModel?.filterPillsLiveData?.observe(viewLifecycleOwner, StickyPillObserver<Any>(this))
        viewModel?.searchDisabledLiveData?.observe(viewLifecycleOwner, SearchBarVisibilityObserver<Any>(this))
        viewModel?.cachedReviewsLiveData?.observe(viewLifecycleOwner, Observer { cachedReviews ->
            /* Only results whose second value is false are passed to the parent */
            if (cachedReviews.second.not()) {
                (parentFragment as? ReviewPageParent)?.onReviewsFetched(cachedReviews.first)
            }
        })

        // Filter keys preselected by a TagsProvider host are applied only after every observer is
        // attached; any other host passes null.
        viewModel?.applyFilterKeys((activity as? TagsProvider)?.getSelectedTags())
    }

    /**
     * Only this fragment can be located here: it is returned when it is an instance of the
     * requested class, and null otherwise.
     */
    override fun <T> get(klass: Class<T>): T? {
        if (klass.isInstance(this)) {
            return this as T
        }
        return null
    }

    override fun onLoadMore() {
        viewModel?.let {
            // Pages are requested only while the view model reports more results; without a view
            // model nothing loads.
            if (it.getHasMore()) {
                it.loadReviews(true)
            }
        }
    }

    /**
     * Implemented by a host activity that supplies the filter keys to preselect when the view is
     * created.
     */
    interface TagsProvider {
        fun getSelectedTags(): List<String>?
    }

    override fun getContext3(): Context? {
        // Returns the fragment's current context, which is null while it is detached.
        return context
    }

    fun updateSelectedTags(tags: ArrayList<SearchableTag>) {
        viewModel?.let {
            /* Check whether the tags differ from the ones in the viewModel */
            var tagsChanged = false
            // Tags are compared with SearchableTag equality. With equal sizes, the union grows
            // only if a new tag differs: old {A,B} with new {B,A} gives a union of 2, so nothing
            // changed, while new {A,C} gives 3, so the tags changed. Different sizes always count
            // as a change.
            if (it.selectedTags.size == tags.size) {
                val tempSet = HashSet(it.selectedTags)
                tempSet.addAll(tags)
                if (tempSet.size > it.selectedTags.size) {
                    tagsChanged = true
                }
            } else {
                tagsChanged = true
            }

            if (tagsChanged) {
                /* Remove all the selected filters */
                val activeFilterKeys = HashSet<String>()
                // Tags without a postKey contribute no key to remove.
                it.selectedTags.forEach {
                    it.postKey?.let { key ->
                        activeFilterKeys.add(key)
                    }
                }
                // The old tags' filters are removed before the selection is replaced, because
                // their keys cannot be found afterwards.
                it.removeAllFilters(activeFilterKeys)
                it.selectedTags.clear()
                it.selectedTags.addAll(tags)
                /* Reload the reviews with the latest search tags */
                it.loadReviews(false)
            }
        }
    }

    companion object {
        /** The screen's extras become the page's arguments (restaurant id and the review query). */
        fun newInstance(bundle: Bundle?): ReviewDisplayFragment = ReviewDisplayFragment().apply { arguments = bundle }
    }
}
