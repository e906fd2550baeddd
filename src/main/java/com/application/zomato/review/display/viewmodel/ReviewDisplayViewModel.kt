/*
 * Drives a restaurant's review list screen. loadReviews builds a request from the applied filters,
 * the selected tags, an optional search keyword and, for load-more, the postback params, and hands
 * it to a ReviewsPresenter that calls back into onReviewsLoaded or onError. On the first page, the
 * response's page sections become header rows posted to cachedReviewsLiveData, and the reviews
 * follow after a delay. Later pages go straight to handleSinglePageResponse. The mutable flags
 * isLoadMore, isFirstPage and filtersChanged carry state from each request to its callback, so
 * loadReviews must set them before the presenter answers. Filter pills, login events and clearing
 * come in through the BaseSearchFilterHandler and listener overrides, and most of them end in a
 * fresh loadReviews(false).
 */
package com.application.zomato.review.display.viewmodel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bridge.AppUtils
import app.restaurant.merchantpost.RestaurantController
import app.restaurant.sections.mapper.RendererBuilder
import app.collections.separator.SeparatorDataFactory
import app.review.search.model.ReviewSectionCard
import app.review.search.presenter.ReviewsPresenter
import app.common.user.login.LoginBroadcastHelper
import app.common.user.login.UserLoginListener
import app.utils.Prefs
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.filter.search.ContextHolder
import app.search.filter.BaseSearchFilterHandler
import com.application.zomato.newRestaurant.curators.RestaurantSectionItemsCurator
import com.application.zomato.newRestaurant.models.ResTabsHeaderRendererData
import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import com.application.zomato.review.display.data.RHScoreItemRendererData
import com.application.zomato.review.display.data.ReviewSocialActionData
import com.application.zomato.review.display.data.ReviewUserSnippetData
import com.application.zomato.review.display.model.SearchableTag
import com.library.zomato.ordering.data.AdsData
import com.library.zomato.ordering.data.BaseReviewSectionItemData
import com.library.zomato.ordering.data.RHScoreItemData
import com.library.zomato.ordering.data.ResTabsHeaderData
import com.library.zomato.ordering.data.RestaurantRatingViewRendererData
import com.library.zomato.ordering.data.ReviewApiResponseModel
import com.library.zomato.ordering.data.ReviewDisabledActionData
import com.library.zomato.ordering.data.ReviewSectionSingleItemData
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.mvvm.models.ReviewRvData
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.helper.DummyViewData
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag
import com.zomato.library.garsario.reviews.display.model.TagPill
import com.zomato.zdatakit.restaurantModals.TranslationReview
import java.lang.ref.WeakReference
import com.application.zomato.R

/**
 * Filter handler, login listener and presenter listener in one. resId is sent with analytics
 * events and passed to each ReviewRvData. extras is read in init and also handed to the presenter,
 * which is where isNutritionFlow reads it back. interaction only supplies the dialog context.
 */
class ReviewDisplayViewModel(
    private val resId: Int,
    extras: Bundle?,
    private val interaction: ReviewDisplayInteraction,
    private val resMenuSharedModel: RestaurantController
) : BaseSearchFilterHandler(), UserLoginListener, ReviewsPresenter.ReviewsListener {
    /**
     * Written by every loadReviews before the fetch and read by the callbacks that follow, so it
     * always describes the latest request: true means the page is appended, false means a fresh
     * list.
     */
    var isLoadMore: Boolean = false
    /**
     * True until the first non-null response reaches onReviewsLoaded. That response alone gets its
     * page sections built into header rows. Nothing in this class sets it back to true.
     */
    var isFirstPage = true
    /**
     * Written only in applyFilterKeys. Once it is true, loadReviews stops asking for the default
     * search even if isFirstPage is still true.
     */
    var filtersChanged: Boolean = false
    /**
     * Taken from the SEARCH_KEYWORD extra and sent with the next request. onReviewsLoaded clears
     * it on the first non-null response, so later pages and refreshes go out without it.
     */
    var searchKeyword: String? = null
    /**
     * The presenter gets this ViewModel as its listener, so its results come back through
     * onReviewsLoaded and onError.
     */
    val repository = ReviewsPresenter(
        resId,
        extras,
        this,
        resMenuSharedModel
    )

    /**
     * Replaced only when a response carries restaurant info. A response without it keeps the
     * previous value.
     */
    var restaurantInfo: RestaurantCompact? = null
    /**
     * Seeded from the SELECTED_TAG extra and sent with every fetch. removeFilterKey prunes it.
     */
    val selectedTags = ArrayList<SearchableTag>()
    /**
     * Sent as the fourth variable of both filter-pill analytics events.
     */
    var reviewSource: String = ""

    /**
     * Receives each page's curated rows with its hasMore flag, even when the page is empty.
     * Nutrition-flow header rows are not prepended here.
     */
    val reviewsLiveData = MutableLiveData<Pair<List<UniversalRvData>, Boolean>>()
    /**
     * Loading when a request starts. Error when a fresh page is empty or the request fails.
     * Success carries the rows with hasMore.
     */
    val reviewsResourceLiveData = MutableLiveData<Pair<Resource<List<UniversalRvData>>, Boolean>>()
    /**
     * Holds the header rows built from page sections, paired with the isLoadMore value of that
     * response.
     */
    val cachedReviewsLiveData = MutableLiveData<Pair<List<UniversalRvData>, Boolean>>()
    /**
     * Set true only for fresh loads, so appending a page never shows the full-screen loading
     * state.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Set true only by onError when the failed request was a fresh load. Every new request resets
     * it to false.
     */
    val refreshLiveData = MutableLiveData<Boolean>()
    /**
     * Pairs hasMore with isError. An empty fresh page posts (true, true). Every other path here
     * posts (false, false).
     */
    val paginationStateLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    val searchDisabledLiveData = MutableLiveData<Boolean>()
    /**
     * The Boolean is false only when refreshWithAppliedFilters clears the pills before reloading.
     */
    val filterPillsLiveData = MutableLiveData<Pair<HorizontalPillRvData?, Boolean>>()

    /**
     * Cleared on every fresh response in onReviewsLoaded.
     */
    val pageSections = ArrayList<ReviewSectionCard>()

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the ViewModel. It runs
     * the delayed first-page update, and onCleared drops whatever is still pending.
     */
    private val reviewHandler = Handler()

    /**
     * Registers the login listener at construction. onCleared unregisters it, so the pair spans
     * the ViewModel's whole life.
     */
    init {
        LoginBroadcastHelper.register(this)
        // Only a ReviewTag value is used. Any other value, or a missing key, leaves selectedTags
        // empty.
        val selectedTag = extras?.getSerializable("SELECTED_TAG")
        if (selectedTag is ReviewTag) selectedTags.add(SearchableTag(selectedTag))
        // If CURRENT_FILTERS is absent or not a Set, no filters are added.
        val currentFilters =
            (extras?.getSerializable("CURRENT_FILTERS") as? Set<String>)
        currentFilters?.let { keys -> addAllFilters(keys) }
        searchKeyword = extras?.getString("SEARCH_KEYWORD")
        reviewSource = AppUtils.getReviewSource()
    }

    /**
     * Resets the UI signals before fetching: the loading flag goes to true only for a fresh load,
     * the resource goes to loading, refresh goes to false and pagination to (false, false).
     * isLoadMore is stored first because the callbacks read it. Postback params are sent only for
     * load-more, so a fresh load always starts from the first page. Example: on the first call
     * with no filter change, the last argument is true. After any non-null response it is false.
     */
    fun loadReviews(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        loadingLiveData.postValue(!isLoadMore)
        reviewsResourceLiveData.postValue(Pair(Resource.loading(), false))
        refreshLiveData.postValue(false)
        postPaginationState(false, false)
        // The values are read once here, so changes made while the request is running do not
        // affect it.
        val filters = currentlyAppliedFilters
        val postBackParams = if (isLoadMore) getPostBackParams() else null
        val query = searchKeyword
        // Default search is requested only for the first page before any filter change
        repository.fetchReviews(
            filters,
            selectedTags,
            postBackParams,
            query,
            isFirstPage && !filtersChanged
        )
    }

    /**
     * Publishes one page. The raw rows always go to reviewsLiveData. Example: a fresh load with
     * zero rows posts the "No reviews yet" error and pagination (true, true). A load-more with
     * zero rows takes the else branch and posts success with an empty list. A fresh nutrition-flow
     * load with three rows and two cached header rows posts a five-item list, with the headers
     * first.
     */
    fun handleSinglePageResponse(zData: List<UniversalRvData>, apiResponse: ReviewApiResponseModel) {
        reviewsLiveData.postValue(Pair(zData, apiResponse.hasMore ?: false))
        if (zData.isEmpty() && !isLoadMore) {
            reviewsResourceLiveData.postValue(
                Pair(
                    Resource.error("No reviews yet"),
                    false
                )
            )
            postPaginationState(true, true)
        } else {
            postPaginationState(false, false)
            val finalList = ArrayList<UniversalRvData>()
            if (!isLoadMore && isNutritionFlow()) {
                // Reads the current value directly, so it only sees header rows whose postValue
                // has already been applied on the main thread.
                cachedReviewsLiveData.value?.first?.let { finalList.addAll(it) }
            }
            finalList.addAll(zData)
            reviewsResourceLiveData.postValue(
                Pair(
                    Resource.success(finalList),
                    apiResponse.hasMore ?: false
                )
            )
        }
        // Keeps the last known restaurant info when this page carries none.
        apiResponse.restaurantInfo?.also { restaurantInfo = it }
        // Filter info, pills and search-disabled are refreshed only on fresh loads, so appended
        // pages leave the filter bar alone. These use setValue, so this method must run on the
        // main thread.
        if (!isLoadMore) {
            setFilterInfo(apiResponse.filterInfo)
            filterPillsLiveData.value =
                Pair(SearchResultCurator.buildPillData(apiResponse.filterInfo), true)
            searchDisabledLiveData.value = apiResponse.disableSearch ?: false
        }
        // Hands hasMore and the response's postback params to the base handler. loadReviews asks
        // it for getPostBackParams on the next load-more.
        updateHasMore(apiResponse.hasMore ?: false)
        updatePostBackParams(apiResponse.postBackParams)
        loadingLiveData.postValue(false)
    }

    /**
     * True only when the EXTRA_PARAMS map in the presenter's extras has one of the two listed type
     * strings. A missing map, a non-map value or a missing type gives false. A type value that is
     * neither a String nor null throws ClassCastException.
     */
    fun isNutritionFlow(): Boolean {
        val params = (repository.extras?.getSerializable("EXTRA_PARAMS") as? MutableMap<*, *>)
        val type = params?.get("type") as String?
        return type == "nutrition_sku" ||
            type == "nutrition_variant"
    }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun postPaginationState(hasMore: Boolean, isError: Boolean) {
        paginationStateLiveData.postValue(Pair(hasMore, isError))
    }

    /**
     * Compares the new keys with the applied ones as sets, in both directions, so order and
     * duplicates are ignored. Example: applied {a, b} and new [b, a, a] gives no change and no
     * reload. New [a] counts as a change. A null or empty list skips the comparison and does a
     * fresh load with the current filters.
     */
    fun applyFilterKeys(filters: List<String>?) {
        if (!filters.isNullOrEmpty()) {
            // Snapshot of the filters before anything is replaced. It is passed to
            // onFiltersAppliedFromDialog as the previous set.
            val currentlyAppliedFilters = currentlyAppliedFilters
            filtersChanged = filters.containsAll(currentlyAppliedFilters).not() ||
                currentlyAppliedFilters.containsAll(filters).not()
            if (filtersChanged) {
                // Stores the new keys in a LinkedHashSet, which keeps their order, and then lets
                // the base handler apply them with empty extra collections.
                setStrippedFilterInfo(SearchData.StrippedFilterInfo("", LinkedHashSet(filters)))
                onFiltersAppliedFromDialog(currentlyAppliedFilters, HashSet(), HashMap())
            }
        } else {
            loadReviews(false)
        }
    }

    /**
     * Each start triggers a fresh load.
     */
    override fun onStart() {
        loadReviews(false)
    }

    /**
     * Dialogs opened by the base handler use the context from the screen's interaction.
     */
    override fun injectDialogContext(): Context? {
        return interaction.getContext3()
    }

    override fun setUpOSTour(view: WeakReference<View>, data: GuidedTourData?) {
        // No operation
    }

    /**
     * A null response is ignored, and isFirstPage keeps its value. A non-null response clears the
     * search keyword and, on reaching its last line, clears isFirstPage even when results is null.
     */
    override fun onReviewsLoaded(reviewList: ReviewApiResponseModel?) {
        val apiResponse = reviewList ?: return
        searchKeyword = null
        apiResponse.results?.let { zRVData ->
            if (!isLoadMore) {
                pageSections.clear()
            }
            // A new curator is created for each response and turns the raw results into list rows.
            val curator = FeedDataCurator.create(0)
            val curatedData = curator.curateData(zRVData)
            // The first page builds header rows from page sections and delays the review list.
            // Later pages publish at once.
            if (isFirstPage) {
                apiResponse.pageSections?.let { sections ->
                    var counter = 0
                    // Counts the reviews added so far, so separators go between reviews rather
                    // than above the first one, unless this page is being appended.
                    val data = ArrayList<UniversalRvData>()
                    val isNutritionFlow = isNutritionFlow()
                    sections.forEach { section ->
                        when (section?.type ?: return@forEach) {
                            "Review" -> {
                                (section.data as? Review)
                                    ?.let { TranslationReview(it) }
                                    ?.also { review ->
                                        if (counter > 0 || isLoadMore) {
                                            // Example: two Review sections give snippet, body,
                                            // actions, separator, snippet, body, actions.
                                            data.add(SeparatorDataFactory.createSeparatorData())
                                        }
                                        data.add(ReviewUserSnippetData(review).apply {
                                            isShowBottomSeparator = false
                                            showTopSeparator = false
                                        })
                                        data.add(ReviewRvData(review, resId))
                                        // A review whose id is 0 gets no social-action row.
                                        if (review.reviewId != 0) {
                                            data.add(ReviewSocialActionData(review))
                                        }
                                        counter++
                                    }
                            }
                            "RH_SCORES" -> {
                                // Each item becomes one horizontal card. An item that is not a
                                // ReviewSectionSingleItemData gives a card with null data. A
                                // single item whose data is not an RHScoreItemData throws
                                // ClassCastException.
                                val reviewSectionItemsData = section.data as? List<BaseReviewSectionItemData>
                                section.title?.also {
                                    data.add(
                                        RendererBuilder.createTextRenderer(
                                            ZTextViewItemData(
                                                text = it,
                                                layoutConfigData = LayoutConfigData(paddingTop = R.dimen.sushi_spacing_page_side, paddingBottom = R.dimen.sushi_spacing_page_side)
                                            ),
                                            null
                                        )
                                    )
                                }
                                val rvData = ArrayList<RHScoreItemRendererData>()
                                reviewSectionItemsData?.forEach {
                                    rvData.add(RHScoreItemRendererData((it as? ReviewSectionSingleItemData<*>)?.data as RHScoreItemData?))
                                }
                                // The horizontal list and the separator after it are added even
                                // when the item list is empty or null.
                                data.add(HorizontalRvData(rvData))
                                data.add(SeparatorDataFactory.createSeparatorData())
                            }
                            "MULTI_RATING" -> {
                                (section.data as? List<Nothing>)
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.also {
                                        // Added only for a non-empty list, so an empty rating
                                        // block adds no row.
                                        data.add(RestaurantRatingViewRendererData(it, LayoutConfigData().apply {
                                            marginStart = R.dimen.sushi_spacing_extra
                                            marginTop = R.dimen.sushi_spacing_macro
                                        }))
                                    }
                            }
                            "PAGE_HEADER" -> {
                                val header = section.data as? ResTabsHeaderData
                                val headerTitle = header?.headerTitle
                                val subtitle = header?.headerSubTitle
                                // The right button, when present, always gets the action with
                                // identifier 6.
                                val rightButton = header?.rightButton?.apply { clickAction = ActionItemData(actionIdentifier = 6) }
                                val rightIcon = header?.rightIcon
                                rightIcon?.apply {
                                    // A non-empty disabled string gives the icon a
                                    // ReviewDisabledActionData action. Otherwise the icon gets the
                                    // same identifier-6 action as the button.
                                    clickAction = header?.disabledString.takeIf { !it.isNullOrEmpty() }
                                        ?.let { ActionItemData(actionData = ReviewDisabledActionData(it)) }
                                        ?: ActionItemData(actionIdentifier = 6)
                                }
                                // The header image is null only when the is_orp_enabled preference
                                // is true and this is not the nutrition flow. In every other case
                                // the reviews badge drawable is used.
                                data.add(
                                    ResTabsHeaderRendererData(
                                        ResTabsHeaderData(
                                            headerTitle = headerTitle,
                                            headerSubTitle = subtitle,
                                            rightButton = rightButton,
                                            rightIcon = rightIcon,
                                            headerImageStaticResource = if (Prefs.getBoolean("is_orp_enabled", false) && isNutritionFlow.not()) null else R.drawable.rating_badge_reviews_header
                                        )
                                    )
                                )
                                // A custom separator follows the header only when its separator
                                // field is exactly 1.
                                if (header?.separator == 1) {
                                    RestaurantSectionItemsCurator.addSeperatorDataCustom(
                                        data,
                                        0,
                                        false,
                                        resId = R.dimen.sushi_spacing_femto,
                                        seperator = R.dimen.sushi_spacing_between_small
                                    )
                                }
                            }
                            "Ads" -> (section.data as? AdsData)?.apply {
                                // The ad heading row uses medium size and weight 400 with the
                                // primary text color.
                                val textSizeData = TextSizeData("medium", "400")
                                val textData = TextData(
                                    this.getHeader(),
                                    null,
                                    textSizeData
                                )
                                data.add(
                                    ZTextViewItemRendererData(
                                        ZTextViewItemData(text = textData, textColorAttr = android.R.attr.textColorPrimary)
                                    )
                                )
                                // Only snippets whose data is a SimpleRestaurantCardType1 are
                                // shown. Other snippet types are dropped.
                                this.getRestaurants()?.forEach { snippet ->
                                    val snippetData = snippet.snippetData
                                    if (snippetData is SimpleRestaurantCardType1) {
                                        data.add(snippetData)
                                    }
                                }
                            }
                            "UPLOADING_PROGRESS" -> {
                                // Outside the nutrition flow, this adds a placeholder row for
                                // upload progress.
                                if (isNutritionFlow.not()) data.add(DummyViewData(placeHolderType = "upload_progress_review"))
                            }
                            "TAGS_PILLS" -> {
                                val header1 = section.title
                                header1?.also {
                                    // The optional title row appears above the pills.
                                    RendererBuilder.addTextView(
                                        ZTextViewItemData(
                                            textData = ZTextData.create(
                                                type = 15,
                                                textData = it,
                                                textStyle = R.color.sushi_black
                                            ),
                                            layoutConfigData = LayoutConfigData(
                                                paddingStart = R.dimen.sushi_spacing_macro,
                                                paddingEnd = R.dimen.sushi_spacing_base,
                                                paddingTop = R.dimen.sushi_spacing_base
                                            )
                                        ), data, section.bgColor
                                    )
                                }
                                // The optional subtitle's start padding depends on whether the row
                                // now last in data is a pill row: between_large if it is, extra if
                                // not.
                                val header2 = section.subtitle
                                header2?.also {
                                    RendererBuilder.addTextView(
                                        ZTextViewItemData(
                                            textData = ZTextData.create(
                                                type = 14,
                                                textData = it,
                                                textStyle = R.color.sushi_grey_600
                                            ),
                                            layoutConfigData = LayoutConfigData(
                                                paddingStart = when (data.lastOrNull() is ReviewTagsPillData) {
                                                    true -> R.dimen.sushi_spacing_between_large
                                                    false -> R.dimen.sushi_spacing_extra
                                                },
                                                paddingEnd = R.dimen.sushi_spacing_macro,
                                                paddingTop = R.dimen.sushi_spacing_base
                                            )
                                        ), data, section.bgColor
                                    )
                                }

                                // Without a pill list, the title and subtitle rows stay but the
                                // pills and separator are skipped.
                                val tagList = section.data as? List<TagPill> ?: return@forEach
                                val addSeparator = section.separator == 1
                                val bgColorData = section.bgColor
                                // Defaults: at most 6 pills, and the row does not scroll.
                                val pillLimit = section.pillConfig?.maxPillLimit ?: 6
                                val enableScroll = section.pillConfig?.enableScroll ?: false

                                // A row followed by a separator gets toolbar_shadow_height as its
                                // end padding. Otherwise it gets base spacing.
                                val separator = if (addSeparator) {
                                    R.dimen.toolbar_shadow_height
                                } else {
                                    R.dimen.sushi_spacing_base
                                }

                                val paddingBottom = R.dimen.sushi_spacing_base
                                data.add(
                                    ReviewTagsPillData(
                                        tagList,
                                        null,
                                        true,
                                        pillLimit,
                                        isScrollable = enableScroll,
                                        bgColor = bgColorData,
                                        layoutConfigData = LayoutConfigData(
                                            paddingStart = R.dimen.sushi_spacing_femto,
                                            paddingEnd = separator,
                                            paddingTop = R.dimen.sushi_spacing_base,
                                            paddingBottom = paddingBottom
                                        )
                                    )
                                )
                                // The separator is added only when the section's separator field
                                // is exactly 1.
                                if (addSeparator) {
                                    RestaurantSectionItemsCurator.addSeperatorDataCustom(
                                        data,
                                        0,
                                        false,
                                        false,
                                        R.dimen.sushi_spacing_femto,
                                        R.dimen.sushi_spacing_between_small
                                    )
                                }
                            }
                            else -> {
                            }
                        }
                    }

                    // If the list ends on a pill row, a nano-spacing (4dp) spacer keeps the reviews below
                    // from touching the pills.
                    if (data.lastOrNull() is ReviewTagsPillData) {
                        data.add(ResSeperatorData(true, false, customHeight = com.application.zomato.R.dimen.sushi_spacing_nano))
                    }

                    // Posted only when the response has page sections. A first page without them
                    // still reaches the delayed update below.
                    cachedReviewsLiveData.postValue(Pair(data, isLoadMore))
                }
                // The review list is delayed 900 ms after the cached header rows are posted. This
                // lets the header rows show first, and handleSinglePageResponse reads them back
                // from cachedReviewsLiveData. Pending callbacks are removed in onCleared.
                reviewHandler.postDelayed(
                    ReviewUpdateRunnable(
                        curatedData,
                        this,
                        apiResponse
                    ), 900
                )
            } else {
                // Appended or later pages skip the header building and the delay.
                handleSinglePageResponse(curatedData, apiResponse)
            }
        }
        // Cleared for every non-null response, including those whose results are null.
        isFirstPage = false
    }

    /**
     * Stops the loading flag and posts an error resource. The refresh flag is true only when the
     * failed request was a fresh load.
     */
    override fun onError() {
        loadingLiveData.postValue(false)
        refreshLiveData.postValue(!isLoadMore)
        postPaginationState(false, false)
        reviewsResourceLiveData.postValue(Pair(Resource.error(), false))
    }

    /**
     * The pill is marked applied before the base handler runs. Then a review_filter_pill_tapped
     * event is sent with the restaurant id, pill id, pill text and review source.
     */
    override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
        data.isApplied = true
        super.onSuggestedPillClicked(data)
        val event = AnalyticsEvent.builder()
        event.eventName = "review_filter_pill_tapped"
        event.variable1 = resId.toString()
        event.variable2 = data.getID()
        event.variable3 = data.textData?.text
        event.variable4 = reviewSource
        AnalyticsTracker.trackEvent(event.build(), "")
    }

    /**
     * Mirrors onSuggestedPillClicked: the pill is marked not applied before delegating, and a
     * deselected event with the same variables is sent.
     */
    override fun onAppliedPillClicked(data: FilterObject.FilterItem) {
        data.isApplied = false
        super.onAppliedPillClicked(data)
        val event = AnalyticsEvent.builder()
        event.eventName = "review_filter_pill_deselected"
        event.variable1 = resId.toString()
        event.variable2 = data.getID()
        event.variable3 = data.textData?.text
        event.variable4 = reviewSource
        AnalyticsTracker.trackEvent(event.build(), "")
    }

    /**
     * Postback params are reset and the filters cleared before the load, so the new request starts
     * from the first page with no filters.
     */
    override fun onFilterDialogClearAllClicked(allFiltersList: List<FilterObject.FilterItem>?) {
        resetPostBackParams()
        clearAllFilters()
        loadReviews(false)
    }

    /**
     * Dropping pending callbacks keeps the delayed first-page update from running after the
     * ViewModel is cleared. The login listener registered in init is removed here.
     */
    override fun onCleared() {
        reviewHandler.removeCallbacksAndMessages(null)
        LoginBroadcastHelper.unregister(this)
        super.onCleared()
    }

    override fun refreshWithAppliedFilters() {
        // The old pills are cleared, with the flag false, before the fresh load posts new ones.
        filterPillsLiveData.value = Pair(null, false)
        loadReviews(false)
    }

    override fun removeFilterKey(filterKey: String, isUserRemoved: Boolean) {
        // Prunes selectedTags with the closure built from filterKey before the base handler
        // removes the key, so the next fetch does not resend that tag.
        selectedTags.removeAll(ReviewDisplayViewModelRemoveFilterKeyClosure(filterKey))
        super.removeFilterKey(filterKey, isUserRemoved)
    }

    /**
     * Builds the ViewModel from the arguments it holds.
     */
    class ReviewDisplayViewModelFactory(
        val resId: Int,
        private val bundle: Bundle?,
        private val interaction: ReviewDisplayInteraction,
        val resMenuSharedModel: RestaurantController
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes when the requested class is ReviewDisplayViewModel or one of its supertypes,
            // such as ViewModel. Any other class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(
                    ReviewDisplayViewModel::class.java
                )
            ) return ReviewDisplayViewModel(resId, bundle, interaction, resMenuSharedModel) as T
            throw IllegalArgumentException("Unknown class name")
        }
    }

    /**
     * Logging in triggers a fresh load.
     */
    override fun userHasLoggedIn() {
        loadReviews(false)
    }

    /**
     * Adds nothing to ContextHolder. getContext3, used for dialog context, comes from that
     * interface.
     */
    interface ReviewDisplayInteraction : ContextHolder
}
