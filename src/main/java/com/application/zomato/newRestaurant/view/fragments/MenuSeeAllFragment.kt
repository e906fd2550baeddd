/*
 * Shows a restaurant's menus in a recycler view, using one of two paths picked by the
 * "is_orp_enabled" preference. When the preference is on, a RestaurantMenuPresenter loads the menu
 * through a Retrofit-backed repository, and its LiveData is observed by
 * MenuSeeAllResourceObserver, which feeds a UniversalAdapter. When it is off, MenuThumbData rows
 * are built from the already-held MenuTypeStore.menuTypes and given to a MenuThumbAdapter. That
 * adapter reports taps back through onSelectionChanged, which packs a gallery bundle for the
 * subclass's openMenuGallery and tracking hooks. Views are found through rootView, so setupViews
 * and StatusViews work only after onCreateView has inflated the layout.
 */
package com.application.zomato.newRestaurant.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.uiHelpers.RestaurantSpacingConfigurationProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem
import com.zomato.ui.android.progressView.ZProgressView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.binding2.PageHeaderLayoutBinding
import app.utils.CollectionUtils
import app.utils.Prefs
import app.utils.ResourceHelper
import app.host.callbacks.RestaurantScreenCallbacks
import app.host.callbacks.RestaurantInteractor
import restaurant.obp.menu.MenuApiService
import restaurant.obp.menu.ObpMenuRepository
import restaurant.obp.menu.RestaurantMenuContract
import restaurant.obp.menu.RestaurantMenuPresenter
import restaurant.obp.menu.createAdapterDelegates
import app.restaurant.menuseeall.MenuSeeAllResourceObserver
import app.restaurant.menuseeall.MenuSeeAllSpanProvider
import app.restaurant.menuseeall.MenuSeeAllColorProvider
import app.restaurant.menu.adapter.MenuThumbAdapter
import app.restaurant.menu.MenuTypeStore
import ui.pageheader.PageHeaderViewModel
import app.ui.recycler.decor.DividerItemDecoration
import app.common.ActivityUtils

/**
 * Subclasses supply the analytics calls and decide how the menu gallery is opened; this class
 * handles loading, layout and building the gallery bundle.
 */
abstract class MenuSeeAllFragment : BaseFragment(), MenuThumbAdapter.SelectionCallback {
    private var restaurantName: String? = null
    private var restaurantAddress: String? = null
    private var restaurantPhone: String? = null
    protected var restaurantId = 0
    private var shouldAddHeader = true
    private var rootView: View? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
        private set
    var statusViews: StatusViews? = null
    private var bundle: Bundle? = null
    private var menuViewModel: RestaurantMenuContract? = null
    var adapter: UniversalAdapter? = null
    private var interaction: RestaurantScreenCallbacks? = null
    private var hostListener: RestaurantInteractor? = null
    private var triggerIdentifier: String = ""
    /**
     * The host must implement RestaurantInteractor; any cast failure is rethrown as
     * IllegalAccessException, so attaching to another host crashes at once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostListener =
            try {
                context as RestaurantInteractor
            } catch (e: Exception) {
                throw IllegalAccessException(
                    "The host activity needs to implement " + RestaurantInteractor::class.java.simpleName
                )
            }
    }

    /**
     * Returns null before onCreateView has run, because rootView is only set there.
     */
    fun findRootViewById(id: Int): View? {
        return rootView?.findViewById(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state is preferred over arguments; onSaveInstanceState copies this same bundle
        // out, so after recreation the same keys are read again.
        bundle = savedInstanceState ?: arguments

        bundle?.let {
            triggerIdentifier = it.getString("trigger_identifier", "") ?: ""
            bundle?.let {
                // Restaurant details come only from the nested gallery bundle; without it
                // restaurantId stays 0, the name, address and phone stay null, and the header flag
                // stays true.
                it.getBundle("BUNDLE_FOR_MENU_GALLERY")?.let { bundle ->
                    restaurantId = bundle.getInt("RESTAURANT_ID", ZERO)
                    restaurantName = bundle.getString("RESTAURANT_NAME")
                    restaurantAddress = bundle.getString("RESTAURANT_ADDRESS")
                    restaurantPhone = bundle.getString("RESTAURANT_PHONE")
                    shouldAddHeader = bundle.getBoolean("SHOULD_ADD_HEADER", true)
                }
            }
        }
        // The presenter receives the original arguments, not the restored bundle chosen above.
        menuViewModel =
            RestaurantMenuPresenter(ObpMenuRepository(RetrofitHelper.createService(MenuApiService::class.java)), arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_menu_see_all, container, false)
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Re-saves every key that was read in onCreate, including the nested gallery bundle, so a
        // recreated fragment gets the same restaurant.
        bundle?.let {
            outState.putAll(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This preference picks the presenter-driven path; the else branch reads only from
        // MenuTypeStore and makes no network call.
        if (Prefs.getBoolean("is_orp_enabled", false)) {
            // setupViews creates statusViews, so it has to run before showLoading.
            setupViews()
            statusViews?.showLoading()
            // The cast below always holds, since interaction was just assigned this concrete type.
            interaction = RestaurantAdapterInteractionImpl(hostListener)
            adapter = UniversalAdapter(createAdapterDelegates(interaction as RestaurantAdapterInteractionImpl))

            recyclerView?.apply {
                addItemDecoration(DividerItemDecoration(MenuSeeAllColorProvider(this@MenuSeeAllFragment)))
                isNestedScrollingEnabled = true
                // Replaces the vertical LinearLayoutManager set in setupViews with a grid whose
                // span sizes come from MenuSeeAllSpanProvider.
                layoutManager =
                    SpanLayoutConfigGridLayoutManager(
                        this@MenuSeeAllFragment.requireContext(),
                        itemLookup = MenuSeeAllSpanProvider(this@MenuSeeAllFragment)
                    )
                adapter = this@MenuSeeAllFragment.adapter
                setHasFixedSize(true)
                // Each view setup gets a new, unshared pool of recycled views.
                this@MenuSeeAllFragment.adapter?.setRecycledViewPool(RecyclerView.RecycledViewPool())
                this@MenuSeeAllFragment.adapter?.let {
                    val spacingProvider =
                        RestaurantSpacingConfigurationProvider(
                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            it
                        )
                    addItemDecoration(ConfigurableSpacingDecoration(spacingProvider))
                }
            }

            // The observer is bound to the view lifecycle, so it stops receiving updates when the
            // view is destroyed.
            menuViewModel?.getResources()?.observe(viewLifecycleOwner, MenuSeeAllResourceObserver(this))
            // The id is sent as a string; it is "0" when the arguments held none.
            menuViewModel?.loadMenu(restaurantId.toString())
        } else {
            setupViews()
            statusViews!!.showLoading()
            val menuTypes = MenuTypeStore.menuTypes
            if (menuTypes != null) {
                // Reuses a MenuThumbAdapter that is already attached, if there is one; otherwise
                // it creates one with this fragment as the selection callback.
                val adapter = recyclerView?.adapter as MenuThumbAdapter?
                    ?: MenuThumbAdapter(this).also { recyclerView?.adapter = it }
                val tempListForThumbData = ArrayList<MenuThumbData>(1)

                if (!CollectionUtils.isNullOrEmpty(menuTypes)) {
                    for (menuType in menuTypes) {
                        // Menu types with no menus are skipped. Each menu adds a thumb URL, a full
                        // URL and its type's label, so the three lists stay index-aligned: a type
                        // "Food" with 3 menus gives 3 thumbs, 3 URLs and labels
                        // ["Food","Food","Food"].
                        if (CollectionUtils.isNullOrEmpty(menuType?.menus).not()) {
                            val thumbUrls = ArrayList<String>(menuType?.menus?.size ?: 0)
                            val menuUrls = ArrayList<String?>(menuType?.menus?.size ?: 0)
                            val menuLabels = ArrayList<String?>(menuType?.menus?.size ?: 0)
                            for (menuModel in menuType!!.menus) {
                                thumbUrls.add(menuModel.thmubUrl)
                                menuUrls.add(menuModel.url)
                                menuLabels.add(menuType.label)
                            }
                            val temp: Array<String?> = menuUrls.toTypedArray()
                            val menuTypeLabels = menuLabels.toTypedArray()
                            if (!CollectionUtils.isNullOrEmpty(thumbUrls)) {
                                val thumbData = MenuThumbData(menuType.label, thumbUrls, temp, menuTypeLabels)
                                // The thumb row is flagged to get bottom padding before it is
                                // added to the list.
                                thumbData.setBottomPadding(true)
                                tempListForThumbData.add(thumbData)
                            }
                        }
                    }
                }
                // Runs even when no row was built, which leaves the list empty.
                adapter.replaceItems(tempListForThumbData)
                // The progress view is hidden at once here instead of being faded out as in
                // showError.
                statusViews!!.progressView!!.visibility = View.GONE
            } else {
                statusViews!!.let {
                    if (MenuTypeStore.menuTypes != null && MenuTypeStore.menuTypes!!.size > 0) {
                        it.messageOverlay?.animate()?.alpha(0f)?.setDuration(200L)?.start()
                        it.progressView?.animate()?.alpha(0f)?.setDuration(200L)?.start()
                    }
                }
                // menuTypes was null on this branch, so showError shows the message overlay rather
                // than a toast.
                statusViews!!.showError(ResourceHelper.getString(R.string.data_parsing_error))
            }
        }
    }

    /**
     * Rebuilds statusViews and rebinds recyclerView on every call; the caller in onViewCreated may
     * later swap the layout manager.
     */
    fun setupViews() {
        statusViews = StatusViews()
        recyclerView = findRootViewById(R.id.recyclerViewMenuSeeAll) as? ZTouchInterceptRecyclerView
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager

        var childViewToAdd: View?
        val mainLayout = findRootViewById(R.id.fragmentRootView) as LinearLayout?
        mainLayout?.run {
            if (childCount > 1) {
                for (i in childCount - 1 downTo 0) {
                    this.removeViewAt(i)
                }
            }
            // The page header is shown only on the non-preference path, and only when
            // SHOULD_ADD_HEADER was not set to false.
            if (shouldAddHeader && !Prefs.getBoolean("is_orp_enabled", false)) {
                val mViewModel = PageHeaderViewModel(PageHeaderItem(restaurantName, restaurantAddress))
                childViewToAdd =
                    LayoutInflater.from(this@MenuSeeAllFragment.context).inflate(R.layout.page_header_layout, null)
                val binding: PageHeaderLayoutBinding = PageHeaderLayoutBinding.bind(childViewToAdd)
                binding.setViewModel(mViewModel)
                // The header is added only while it has no parent, since addView throws for a view
                // that already belongs to another parent.
                if (childViewToAdd != null && childViewToAdd!!.parent == null) {
                    this.addView(childViewToAdd, 0 /* index */)
                }
            }
        }
    }

    /**
     * menus and titles are the full URL and label arrays of the tapped row, and index is the
     * tapped image's position in them. These are packed together with the restaurant id and phone.
     */
    override fun onSelectionChanged(menus: Array<String?>, index: Int, titles: Array<String?>) {
        // Starts from the nested gallery bundle held in saved state when there is one, so any
        // extra keys it holds are passed on to the gallery as well.
        val galleryBundle: Bundle = bundle?.getBundle("BUNDLE_FOR_MENU_GALLERY") ?: Bundle()
        galleryBundle.putInt("res_id", restaurantId)
        galleryBundle.putString("res_phone", restaurantPhone)
        galleryBundle.putStringArray("photos", menus)
        galleryBundle.putInt("position", index)
        galleryBundle.putString("type", "menu")
        galleryBundle.putStringArray("title", titles)
        galleryBundle.putString(
            "source",
            "SOURCE_RESTAURANT_PAGE"
        )

        openMenuGallery(galleryBundle)
        // Tracking runs after the gallery is requested, with both the tapped index and the trigger
        // identifier read in onCreate.
        trackIndexedEvent("menu_overlay", index)
        trackEvent("opened_menu", triggerIdentifier)
    }

    /**
     * Looks up its views in init, so an instance must be created only after rootView is inflated;
     * every view is nullable and left alone if the layout lacks it.
     */
    inner class StatusViews {
        val messageOverlay: View?
        val messageText: TextView?
        val progressView: ZProgressView?

        fun showError(errorString: String?) {
            // When menus are already loaded and the fragment is attached to a valid activity, the
            // error appears as a toast over the content; otherwise the message text is set and the
            // overlay fades in.
            val menuTypes = MenuTypeStore.menuTypes

            progressView?.animate()?.alpha(0f)?.setDuration(200L)?.start()

            if (menuTypes != null && menuTypes.size > 0 && isAdded && !ActivityUtils.isActivityInvalid(
                    activity
                )
            ) {
                Toast.makeText(context, errorString, Toast.LENGTH_LONG).show()
            } else {
                messageText?.text = errorString
                messageOverlay?.animate()?.alpha(1f)?.setDuration(300L)?.start()
            }
        }

        /**
         * Fades the progress view in and the message overlay out, the reverse of showError.
         */
        fun showLoading() {
            progressView?.animate()?.alpha(1f)?.setDuration(100L)?.start()
            messageOverlay?.animate()?.alpha(0f)?.setDuration(200L)?.start()
        }

        /**
         * The overlay starts fully transparent, so an error shows up only through the fade-in in
         * showError.
         */
        init {
            messageOverlay = findRootViewById(R.id.message_overlay)
            messageText = findRootViewById(R.id.message_text) as TextView?
            progressView = findRootViewById(R.id.progress_view) as ZProgressView?
            messageOverlay?.alpha = 0f
        }
    }

    /**
     * Called with the event name "opened_menu" and the trigger identifier from the arguments.
     */
    abstract fun trackEvent(event: String?, title: String?)

    /**
     * Called with "menu_overlay" and the tapped image's position.
     */
    abstract fun trackIndexedEvent(eventName: String?, index: Int)

    /**
     * Receives the filled gallery bundle; never passed null from this class.
     */
    abstract fun openMenuGallery(b: Bundle?)

    companion object {
        // Default restaurant id when the gallery bundle has no RESTAURANT_ID.
        private const val ZERO = 0
    }
}
