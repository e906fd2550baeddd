/*
 * Runs one tab of a restaurant page inside a collapsing-toolbar layout: a main list, an image
 * carousel, and optionally a child tab fragment. Setup is split across lifecycle calls. onAttach
 * takes the host as RestaurantInteractor, onCreate builds the presenter from the fragment
 * arguments, and onViewInflated wires views, adapters and the presenter observer. bindViewState
 * stores the view model; until then every flowOrp check reads null and takes the non-flowOrp
 * branch. List data arrives from the serialized arguments list, the presenter, and review
 * callbacks. Toolbar styling switches between the expanded style (applyErrorState) and the
 * collapsed style (updateTabState), following appBarState.
 */
package com.application.zomato.newRestaurant.obp

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.UploadProgressData
import com.application.zomato.newRestaurant.uiHelpers.RestaurantSpacingConfigurationProvider
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.data.BookmarkUserActionButtonData
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import com.library.zomato.ordering.restaurant.data.CarouselData
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.molecules.ShimmerView
import com.zomato.ui.lib.organisms.snippets.helper.DummyViewData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPrimaryTextColor
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setMarginsInPx
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.binding3.CollapsingToolbarBinding
import app.host.callbacks.RestaurantInteractor
import app.host.callbacks.RestaurantScreenCallbacks
import app.host.callbacks.RestaurantSearchView
import app.host.calls.ClickListener
import app.main.core.restaurant.interaction.ReviewTagsReceiver
import app.tour2.ReviewPageParent
import restaurant.obp.menu.ShimmerDismissRunnable as DelayedLoad
import restaurant.obp.menu.MenuApiService
import restaurant.obp.menu.AppBarOffsetListener
import restaurant.obp.menu.createAdapterDelegates
import restaurant.obp.menu.MenuResourceObserver
import restaurant.obp.menu.RestaurantMenuContract
import restaurant.obp.menu.RestaurantMenuPresenter
import restaurant.obp.menu.ObpMenuRepository
import restaurant.obp.menu.MenuItemsListener
import restaurant.obp.menu.MenuSpanSizeProvider
import app.tabs.pager.TabPagerHelper
import app.feed.items.FeedItemBase
import app.restaurant.detail.RestaurantShopfrontViewModel
import app.tracking2.TrackingHelper
import app.utils.ResourceHelper
import app.ui.WindowUtils
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import app.video.toro.selector.PlaybackSelector
import app.video.toro.selector.NoOpMarker
import app.ui.animation.ConfigurableSpacingDecoration
import app.menucart.rv.delegates.RefreshMenuShimmerDelegate as CarouselItemRenderer
import app.rv.holders.HorizontalListRenderer
import app.restaurant.corefeatures.RestaurantCoreFeatureDelegate
import kotlin.math.abs

class ObpBaseFragment : LazyStubFragment(), RestaurantSearchView, MenuItemsListener, ClickListener, ReviewPageParent,
    ReviewTagsReceiver {

    /**
     * Null until onViewInflated, so every view access goes through safe calls.
     */
    var binding: CollapsingToolbarBinding? = null
    /**
     * The host activity, cast in onAttach and cleared in onDetach; in the flowOrp case, loaded
     * items are handed to it instead of to this fragment's list.
     */
    private var listener: RestaurantInteractor? = null
    /**
     * The main list adapter, created in onViewInflated and shared by whichever container
     * setupVideoContainer wires; showError and showFilters swap rows in it by index.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Feeds the image carousel recycler, which gets a single HorizontalRvData row built in
     * onViewInflated.
     */
    var carouselAdapter: UniversalAdapter? = null
    /**
     * The recycler inside binding.imageCarousel, which carouselAdapter is attached to.
     */
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    /**
     * Set only by bindViewState.
     */
    private var viewModel: RestaurantShopfrontViewModel? = null
    /**
     * Child tab fragment built from the support bundle; showSearchableTags and showLoading act
     * only when it is a ReviewDisplayFragment.
     */
    private var tabFragment: Fragment? = null

    /**
     * Built from listener in onViewInflated before the adapter, because both adapters cast it to
     * RestaurantAdapterInteractionImpl for their delegates.
     */
    private var interaction: RestaurantScreenCallbacks? = null
    /**
     * Created once per instance in onCreate, with the fragment arguments.
     */
    var presenter: RestaurantMenuContract? = null

    /**
     * Starts as EXPANDED so onClick3 applies the transparent style until an offset
     * listener reports another state.
     */
    var appBarState = AppBarStateChangeListener.State.EXPANDED

    private var isFlagSet = false

    /**
     * Argument keys. tabIdKey selects the shimmer, the review-tab styling and the child fragment;
     * recyclerWrapperKey holds a serialized ResOBPRecyclerviewWrapper; supportBundleKey is the
     * bundle handed to TabPagerHelper; isDynamicTabKey picks the header-container path.
     */
    companion object {
        const val tabIdKey = "FRAGMENT_TAB_ID"
        const val recyclerWrapperKey = "FRAGMENT_RECYCLER_VIEW_WRAPPER"
        const val supportBundleKey = "FRAGMENT_SUPPORT_BUNDLE"
        const val isDynamicTabKey = "IS_DYNAMIC_TAB"
        const val resIdKey = "RES_ID"

        // Bit 0 of flag makes the toolbar fall back to VISIBLE instead of the given visibility.
        @JvmStatic
        fun updateTabState(obpBaseFragment: ObpBaseFragment, visibility: Int, flag: Int) {
            var visibility = visibility
            if (flag and 1 != 0) visibility = View.VISIBLE
            obpBaseFragment.context?.let { context ->
                if (obpBaseFragment.viewModel?.flowOrp == true) {
                    obpBaseFragment.binding?.toolbar?.visibility = View.GONE
                    return
                }
                obpBaseFragment.binding?.toolbar?.visibility = visibility
                obpBaseFragment.binding?.leftIcon?.setTextColor(context.getPrimaryTextColor())
                obpBaseFragment.binding?.titleText?.visibility = View.VISIBLE
                obpBaseFragment.binding?.titleText?.text = obpBaseFragment.viewModel?.searchText
                obpBaseFragment.binding?.titleText?.setTextColor(context.getPrimaryTextColor())
                obpBaseFragment.binding?.toolbar?.setBackgroundColor(Color.WHITE)
                obpBaseFragment.binding?.rightIcon?.visibility = View.GONE
                obpBaseFragment.binding?.rightIcon?.setTextColor(context.getPrimaryTextColor())
                obpBaseFragment.updateReviewTabStyle(context)
                ViewUtils.setStatusBarColor(obpBaseFragment.activity, R.color.transparent)
                obpBaseFragment.activity?.let { WindowUtils.setLightStatusBar(it) }
            }
        }
    }

    /** The collapsed toolbar style; the toolbar shows with [visibility] (shown when not given). */
    fun updateTabState(visibility: Int = View.VISIBLE) = updateTabState(this, visibility, 0)

    override fun showSearchableTags(searchableTags: ArrayList<SearchableTag>?) {
        // A null tag list returns before the review fragment is touched.
        val fragment = tabFragment as? ReviewDisplayFragment
        fragment?.updateSelectedTags(searchableTags ?: return)
    }

    /**
     * Replaces the first UploadProgressData whose state type equals errorTabId with a
     * DummyViewData placeholder of that type at the same index; showFilters later turns such a
     * placeholder back into an upload row.
     */
    override fun showError(errorTabId: String) {
        val currentList = adapter?.items ?: return

        // Example: items [header, UploadProgressData of type "A"] with errorTabId "A" gives index
        // 1, so that row becomes DummyViewData("A"). With no match, the list is left unchanged.
        val index = currentList.indexOfFirst { (it as? UploadProgressData)?.state?.type == errorTabId }
        if (index < 0) {
            return
        }

        adapter?.removeItemAt(index)
        adapter?.insertItem(DummyViewData(placeHolderType = errorTabId), index)
        binding?.contentContainer?.requestLayout()
    }

    override fun onSearchCleared() {
        // findViewHolderForAdapterPosition returns null when the basic-info row is not currently
        // bound, in which case the reset is skipped.
        val currentList = adapter?.items ?: return
        val index = currentList.indexOfFirst { it is RestaurantBasicInfoRendererData }
        if (index < 0) {
            return
        }
        (binding?.contentContainer?.findViewHolderForAdapterPosition(index) as? RestaurantBasicInfoViewHolder)?.resetRatingRotation()
    }

    override fun onItemsLoaded(items: List<UniversalRvData>) {
        // Applies the items 700 ms later on a Handler for the calling thread's Looper. With
        // flowOrp the content container is hidden and the host's list gets the items; otherwise
        // this tab's list is replaced and relaid.
        Handler().postDelayed(Runnable {
            if (viewModel?.flowOrp == true) {
                binding?.contentContainer?.visibility = View.GONE
                listener?.updateItems(items)
            } else {
                adapter?.replaceItems(items)
                binding?.contentContainer?.requestLayout()
            }
        }, 700)
    }

    /**
     * The Reviews tab's first page: its header rows (rating summary, tag pills) are this tab's list, above its reviews.
     * On the menu-cart page (flowOrp) the host's list is the MENU tab's, so the rows take this list, set up here.
     */
    override fun onReviewsFetched(reviews: List<UniversalRvData>?) {
        // Outside flowOrp the rows go through onItemsLoaded and its delay; null reviews do nothing
        // on either path.
        if (viewModel?.flowOrp != true) return onItemsLoaded(reviews ?: return)
        // onViewInflated leaves contentContainer unwired in flowOrp, so it is wired on the first
        // call here; the adapter check stops later calls from adding the decorations again.
        binding?.contentContainer?.let { if (it.adapter == null) setupVideoContainer(it); it.visibility = View.VISIBLE }
        adapter?.replaceItems(reviews ?: return)
    }

    /** Tags picked in review search filter the tab's reviews. */
    override fun onTagsSelected(tags: ArrayList<SearchableTag>) = showSearchableTags(tags)

    /**
     * EXPANDED applies the expanded style; COLLAPSED applies the collapsed style with flag 1, so
     * the toolbar is forced visible. Any other state leaves the toolbar as it is.
     */
    override fun onClick3() {
        when (appBarState) {
            AppBarStateChangeListener.State.EXPANDED -> {
                applyErrorState()
            }
            AppBarStateChangeListener.State.COLLAPSED -> {
                updateTabState(this, View.VISIBLE, 1)
            }
            else -> {
            }
        }
    }

    /**
     * Takes the selected tags from the review fragment's activity when it implements TagsProvider
     * and applies them as filter keys; when it does not, null is passed.
     */
    override fun showLoading() {
        val fragment = tabFragment as? ReviewDisplayFragment
        var appliedKeysList: List<String>? = null
        if (fragment != null) {
            val api = fragment.activity as? ReviewDisplayFragment.TagsProvider
            appliedKeysList = api?.getSelectedTags()
            fragment.viewModel?.applyFilterKeys(appliedKeysList)
        }
    }

    /**
     * Starts the rating rotation on the bound basic-info holder using the trailing blocks of its
     * header data. It is skipped when that data is not RestaurantHeaderExtraData or the holder is
     * not bound.
     */
    override fun hideSearch() {
        val currentList = adapter?.items ?: return

        val index = currentList.indexOfFirst { it is RestaurantBasicInfoRendererData }
        if (index < 0) {
            return
        }

        val headerData =
            (adapter?.getItemOrNull(index) as? RestaurantBasicInfoRendererData)?.restaurantBasicInfoData?.headerData
        val listTrailingBlockData = (headerData?.data as? RestaurantHeaderExtraData)?.trailingBlocks

        listTrailingBlockData?.let {
            (binding?.contentContainer?.findViewHolderForAdapterPosition(index) as? RestaurantBasicInfoViewHolder)?.startRatingRotation(
                it as? ArrayList<ZTrailingBlockData>
            )
        }
    }

    /**
     * Search enablement is shown only as the bookmark glyph: true gives the filled icon.
     */
    override fun setSearchEnabled(enable: Boolean) {
        setBookmarkLabel(enable)
    }

    /**
     * Scans the list in order and acts on the first match only. An UploadProgressData row gets a
     * change notification carrying filterItem as payload. A DummyViewData whose placeholder type
     * equals filterItem.type is replaced by UploadProgressData(filterItem). Example: [Dummy("B"),
     * Upload] with type "B" replaces index 0, but [Upload, Dummy("B")] only notifies index 0.
     */
    override fun showFilters(filterItem: FeedItemBase?) {
        filterItem ?: return
        val currentList = adapter?.items ?: return
        currentList.forEachIndexed { position, item ->
            if (item is UploadProgressData) {
                adapter?.notifyItemChanged(position, filterItem)
                // This is a non-local return out of showFilters, so iteration stops right after
                // the list is touched.
                return
            } else if (item is DummyViewData && item.placeHolderType == filterItem.type) {
                adapter?.removeItemAt(position)
                adapter?.insertItem(
                    UploadProgressData(filterItem),
                    position
                )
                binding?.contentContainer?.requestLayout()
                return
            }
        }
    }

    /**
     * Null when the argument is absent or is not a ResOBPRecyclerviewWrapper.
     */
    fun getWrapperItems(): List<UniversalRvData>? {
        return (arguments?.getSerializable(
            recyclerWrapperKey
        ) as? ResOBPRecyclerviewWrapper)?.recyclerViewList
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a RestaurantInteractor fails the cast, which is rethrown as
        // IllegalAccessException naming the required interface.
        listener = try {
            context as RestaurantInteractor
        } catch (e: Exception) {
            throw IllegalAccessException("The host activity needs to implement ${RestaurantInteractor::class.java.simpleName}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = RestaurantMenuPresenter(
            ObpMenuRepository(RetrofitHelper.createService(MenuApiService::class.java)), arguments
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host references so they do not outlive the attachment.
        listener = null
        interaction = null
    }

    /**
     * Wires a video-capable container to the shared adapter, so adapter must already exist. It
     * sets no cache manager, uses the top player selector and a grid layout manager that reads
     * items from adapter, and adds a divider and a spacing decoration. Each call adds decorations
     * again and gives the adapter a new view pool, so each container should be wired once.
     */
    private fun setupVideoContainer(container: Container) {
        container.setCacheManager(NoOpMarker.NONE)
        container.setPlayerSelector(PlaybackSelector.TOP_SELECTOR)
        container.addItemDecoration(DividerItemDecoration(object : DividerItemDecoration.ColorProvider {
            // Rows implementing BackgroundColorItem give their bgColor resolved against the
            // context; other rows give null.
            override fun colorForPosition(position: Int): Int? {
                (adapter?.items?.getOrNull(position) as? BackgroundColorItem)?.bgColor?.let { colorData ->
                    return context?.getColorFromData(colorData)
                }
                return null
            }
        }))
        container.isNestedScrollingEnabled = true
        container.layoutManager =
            SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = object :
                SpanLayoutConfigGridLayoutManager.ItemLookup {
                override fun getItem(position: Int): UniversalRvData? {
                    return adapter?.getItemOrNull(position)
                }
            })
        container.adapter = adapter
        container.setHasFixedSize(true)
        adapter?.setRecycledViewPool(RecyclerView.RecycledViewPool())
        adapter?.let {
            container.addItemDecoration(
                ConfigurableSpacingDecoration(
                    RestaurantSpacingConfigurationProvider(
                        betweenSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                        adapter = it
                    )
                )
            )
        }
    }

    override fun getLayoutResourceId() = R.layout.collapsing_toolbar_layout_res_obp

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding = getViewBinding() as CollapsingToolbarBinding?
        arguments?.let {
            // Photos and review tabs get their own shimmer layouts; other tab ids keep the
            // layout's default.
            when (it.getString(tabIdKey)) {
                TabEnum.TAB_TYPE_PHOTOS.id -> this.view?.findViewById<ShimmerView>(R.id.shimmerLayout)
                    ?.setShimmerLayout(R.layout.photos_tab_shimmer)
                TabEnum.TAB_TYPE_REVIEW.id -> this.view?.findViewById<ShimmerView>(R.id.shimmerLayout)
                    ?.setShimmerLayout(R.layout.review_tab_shimmer)
                else -> {}
            }
        }

        interaction = RestaurantAdapterInteractionImpl(listener)

        // flowOrp hides the app bar and toolbar, adds a top margin to the shimmer, and tags
        // tracking with "orp"; the other branch wires back navigation, bookmarking and scroll
        // listeners.
        if (viewModel?.flowOrp == true) {
            binding?.appBar?.visibility = View.GONE
            binding?.toolbar?.visibility = View.GONE
            this.view?.findViewById<ShimmerView>(R.id.shimmerLayout).setMarginsFromResources(
                topMargin = R.dimen.sushi_spacing_macro
            )
            TrackingHelper.currentSource = "orp"
        } else {
            binding?.leftIcon?.setOnClickListener {
                activity?.onBackPressed()
            }
            binding?.actionIcon?.setOnClickListener {
                activity?.onBackPressed()
            }
            // On the review tab, the action icon becomes a close glyph and the bookmark icon is
            // hidden.
            if (arguments?.getString(tabIdKey) == TabEnum.TAB_TYPE_REVIEW.id) {
                binding?.rightIcon?.visibility = View.GONE
                binding?.actionIcon?.text = context?.getString(R.string.close_icon)
                binding?.actionIcon?.setOnClickListener {
                    activity?.onBackPressed()
                }
            }
            // The host must be a ListContainerActivity here, or the cast throws on click.
            binding?.rightIcon?.setOnClickListener {
                (activity as ListContainerActivity).onBookmarkToggled()
            }
            // AppBarOffsetListener is registered only when not in bottom-sheet mode.
            if (viewModel?.sharedData?.bundle?.getBoolean("IS_BOTTOM_SHEET_MODE") != true) {
                binding?.appBar?.addOnOffsetChangedListener(AppBarOffsetListener(this))
            }
            binding?.appBar?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    // The check skips a zero scroll range, which would make the fraction NaN or
                    // infinite. Example: offset -150 with range 300 gives 0.5.
                    if (appBarLayout.totalScrollRange > 0) {
                        viewModel?.setCarouselOffset(abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat())
                    }
                }
            })
            TrackingHelper.currentSource = "review_page"
        }
        binding?.setItem(viewModel)
        adapter = UniversalAdapter(createAdapterDelegates(interaction as RestaurantAdapterInteractionImpl))
        // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed.
        presenter?.getResources()?.observe(viewLifecycleOwner, MenuResourceObserver<List<UniversalRvData>>(this))
        // Dynamic tabs show and wire headerContainer and hide contentContainer. Other tabs hide
        // both; contentContainer is revealed later by the toolbar post below, or wired in
        // onReviewsFetched for flowOrp.
        if (arguments?.getBoolean(isDynamicTabKey, false) == true) {
            binding?.headerContainer?.let {
                it.visibility = View.VISIBLE
                binding?.contentContainer?.visibility = View.GONE
                setupVideoContainer(it)
            }
        } else {
            binding?.contentContainer?.let {
                it.visibility = View.GONE
                binding?.headerContainer?.visibility = View.GONE
                if (viewModel?.flowOrp != true) setupVideoContainer(it)
            }
        }

        recyclerView = binding?.imageCarousel?.recycler
        carouselAdapter = UniversalAdapter(
            listOf(
                HorizontalListRenderer(
                    listOf(
                        CarouselItemRenderer(),
                        RestaurantCoreFeatureDelegate((interaction as RestaurantAdapterInteractionImpl), true)
                    )
                )
            )
        )
        if (viewModel?.flowOrp != true) {
            // The coordinator is pushed below the status bar, and after layout the content's top
            // margin is set to the toolbar's measured height so the list starts under the toolbar;
            // the content is made visible only then.
            binding?.coordinator?.apply {
                setMarginsInPx(topMargin = ViewUtils.getStatusBarHeight())
            }
            binding?.toolbar?.post {
                (binding?.contentContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.setMargins(
                        it.leftMargin,
                        binding?.toolbar?.measuredHeight ?: 0,
                        it.rightMargin,
                        it.bottomMargin
                    )
                }
                binding?.contentContainer?.requestLayout()
                binding?.contentContainer?.visibility = View.VISIBLE
            }
        }
        // Dynamic tabs load through the presenter. Other tabs show the content frame, schedule the
        // serialized list after 700 ms outside flowOrp, and add the child tab fragment.
        if (arguments?.getBoolean(isDynamicTabKey, false) == true) {
            loadTabData()
        } else {
            binding?.contentFrame?.visibility = (View.VISIBLE)
            if (viewModel?.flowOrp != true) {
                getWrapperItems()?.let { list ->
                    Handler().postDelayed(DelayedLoad(this, list), 700)
                }
            }
            if (viewModel?.flowOrp == true) {
                val bottomPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                binding?.contentFrame?.let { frameLayout ->
                    frameLayout.setPadding(
                        frameLayout.paddingLeft,
                        frameLayout.paddingTop,
                        frameLayout.paddingRight,
                        bottomPadding
                    )
                }
            }
            val it = arguments
            // Non-null only when arguments exist, the tab id is non-empty, and a support bundle is
            // present.
            tabFragment = if (it != null) {
                val tabId = it.getString(tabIdKey)
                if (tabId?.isNotEmpty() == true) {
                    val bundle = it.getBundle(supportBundleKey)
                    if (bundle != null) {
                        val returnFragment =
                            TabPagerHelper.getTabViewHolderFragment(tabId, bundle)
                        returnFragment
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }

            tabFragment?.let {
                // isFinishing == false is also false when activity is null, so no transaction is
                // made then.
                if (activity?.isFinishing == false) {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.add(R.id.frame_layout, tabFragment!!, null)
                    transaction.commit()
                }
            }
        }

        // The bookmark glyph starts from the shared data's bookmark button state when one exists.
        viewModel?.sharedData?.getUserActionButton(UserActionButton.TYPE_BOOKMARK)?.let {
            (it as? BookmarkUserActionButtonData)?.bookmarked?.let { enabled ->
                setBookmarkLabel(enabled)
            }
        }

        recyclerView?.visibility = View.VISIBLE
        // Carousel entries come from the first "RES_OBP" section item's CarouselData; when it is
        // absent, the list still holds one HorizontalRvData with no items.
        val data = viewModel?.sharedData?.getSectionItems("RES_OBP")?.getOrNull(0)
        val carouselDataList =
            ((data as? RestaurantSectionSingleItemData<*>)?.data as? CarouselData)?.featureCarousel
        val items = ArrayList<RestaurantCoreFeatureItemData>()
        carouselDataList?.mapTo(items) {
            RestaurantCoreFeatureItemData(
                title = it.title?.text,
                subtitle = it.subtitle?.text,
                imageUri = it.image,
                type = it.type,
                shouldAddBackground = false,
                deeplink = it.deepLink
            )
        }
        val list = arrayListOf<UniversalRvData>()
        list.add(
            HorizontalRvData(ArrayList(items))
        )
        (list.getOrNull(0) as? HorizontalRvData)?.shouldAddDecoration = false
        carouselAdapter?.let {
            recyclerView?.let { recyclerView ->
                recyclerView.layoutManager =
                    SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = MenuSpanSizeProvider(it, this, list))
                recyclerView.adapter = it
                recyclerView.setHasFixedSize(true)
                it.setRecycledViewPool(RecyclerView.RecycledViewPool())
            }
            it.setItems(list)
        }
        // Acts only if position 0 is already bound and its item view is a RecyclerView; otherwise
        // view1 is null and nothing is removed.
        val view1 = recyclerView?.findViewHolderForAdapterPosition(0)?.itemView as? RecyclerView
        view1?.removeItemDecorationAt(0)
    }

    /**
     * Review tab: action icon shown in yellow; any other tab: action icon hidden and set to black.
     */
    fun updateReviewTabStyle(context: Context) {
        if (arguments?.getString(tabIdKey) == TabEnum.TAB_TYPE_REVIEW.id) {
            binding?.actionIcon?.visibility = View.VISIBLE
            binding?.actionIcon?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.sushi_yellow_300
                )
            )
        } else {
            binding?.actionIcon?.visibility = View.GONE
            binding?.actionIcon?.setTextColor(ContextCompat.getColor(context, R.color.sushi_black))
        }
    }

    fun setBookmarkLabel(enabled: Boolean) {
        if (enabled) {
            binding?.rightIcon?.text = ResourceHelper.getString(R.string.bookmark_fill_icon)
        } else {
            binding?.rightIcon?.text = ResourceHelper.getString(R.string.bookmark_icon)
        }
    }

    /**
     * Can run with binding still null, in which case only the view-model field, the carousel item
     * and the presenter items take effect. The serialized list goes to the presenter when present.
     */
    override fun bindViewState(viewModel: RestaurantShopfrontViewModel) {
        this.viewModel = viewModel
        binding?.imageCarousel?.setViewmodel(viewModel.carouselAdapter)
        viewModel.carouselAdapter.setItem(viewModel.sharedData?.buildPhotoHeader())
        binding?.titleText?.text = viewModel.searchText
        (binding?.toolbar?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = ViewUtils.getStatusBarHeight()

        val items = getWrapperItems()
        if (items != null) {
            presenter?.setItems(items)
        }
    }

    /**
     * Hides the empty view and content frame, then asks the presenter for this tab, passing ""
     * when no tab id is given.
     */
    fun loadTabData() {
        binding?.noContentView?.visibility = View.GONE
        presenter?.onTabSelected(arguments?.getString(tabIdKey, "") ?: "")
        binding?.contentFrame?.visibility = View.GONE
    }

    /**
     * Expanded style: transparent toolbar, black icons, title and bookmark hidden, transparent
     * light status bar; nothing happens without a context.
     */
    fun applyErrorState() {
        context?.let { context ->
            binding?.leftIcon?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.sushi_black
                )
            )
            binding?.toolbar?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            )
            binding?.titleText?.visibility = View.GONE
            binding?.rightIcon?.visibility = View.GONE
            updateReviewTabStyle(context)
            binding?.rightIcon?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.sushi_black
                )
            )
            ViewUtils.setStatusBarColor(activity, R.color.transparent)
            activity?.let { WindowUtils.setLightStatusBar(it) }
        }
    }
}
