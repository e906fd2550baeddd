/*
 * A bottom-sheet search screen. After the activity is created, it gets a tab view model scoped to
 * this fragment and fills a RecyclerView adapter with that view model's menu rows. It observes the
 * item list, the loader and item-update events, and only then starts a load. The search bar
 * forwards text changes through a listener, and the keyboard is opened on setup and hidden on
 * pause. Colours come from an optional serialized config in the arguments; if the config or
 * context is absent, the search bar falls back to its defaults.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.tracking.MenuAnalyticsTracker
import menucart.customisation.MenuTabBaseContract
import menucart.customisation.MenuViewModel
import app.menucart.listeners.MenuFilterItemDecoration
import app.menucart.listeners.MenuSearchBarListener
import app.menucart.listeners.SearchResultsObserver
import app.menucart.listeners.SearchTextObserver
import app.menucart.listeners.SearchTouchListener
import app.utils.KeyboardHelper
import app.analytics5.EventObserver as FunctionObserver
import app.ui.view.helpers.ViewHelpers
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.lib.R as LibR
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import android.widget.TextView
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.molecules.VSearchBar

class MenuSearchFragment : BaseBottomSheetProviderFragment() {

    /**
     * These view getters call findViewById on every access and go through requireView, so they
     * throw if used before the view exists or after it is destroyed.
     */
    private val root: View
        get() = requireView().findViewById(R.id.root)
    private val header: View
        get() = requireView().findViewById(R.id.header)
    private val title: TextView
        get() = requireView().findViewById(R.id.title)
    private val closeButton: ZIconFontTextView
        get() = requireView().findViewById(R.id.closeButton)
    private val searchBar: VSearchBar
        get() = requireView().findViewById(R.id.searchBar)
    private val recyclerView: RecyclerView
        get() = requireView().findViewById(R.id.recyclerView)

    companion object {
        // The config may be null; it is stored under the same key that onActivityCreated reads
        // back, and a null config leaves the search bar on its defaults.
        fun newInstance(searchBottomSheetColorConfig: SearchBottomSheetColorConfig?): MenuSearchFragment =
            MenuSearchFragment().apply {
                arguments = Bundle().apply { putSerializable("EXTRA_COLOR_CONFIG", searchBottomSheetColorConfig) }
            }
    }

    /**
     * Stays null until onActivityCreated receives a MenuViewModel; while it is null, the adapter
     * and observers are never set up.
     */
    var viewModel: MenuTabBaseContract? = null
    var adapter: UniversalAdapter? = null

    /**
     * Inflates with the app theme and no parent, so no layout params from the container are
     * applied.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(ContextThemeWrapper(activity, R.style.AppTheme), R.layout.fragment_menu_search, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        get(MenuViewModel::class.java)?.let { menuViewModel ->
            viewModel = ViewModelProvider(this@MenuSearchFragment,
                    MenuTabFragmentViewModelImpl.Factory("search_tab_id",
                            menuViewModel,
                            MenuAnalyticsTracker))
                    .get(MenuTabFragmentViewModelImpl::class.java)
        }

        // The list setup needs both a view model and an attached activity; if either is missing,
        // the whole block is skipped.
        viewModel?.takeIf { activity != null }?.let {
            adapter = UniversalAdapter(it.menuState.buildRvData(MenuRvInteractionImpl(activity!!, "key_interaction_source_menu", it.getTabProvider())))
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            it.getTabItems().observe(viewLifecycleOwner, FunctionObserver<List<UniversalRvData>> { list ->
                when {
                    // An empty list clears the adapter rather than replacing its items.
                    list.isEmpty() -> adapter?.clear()
                    else -> adapter?.replaceItems(list)
                }
            })

            // These observers are tied to viewLifecycleOwner, so they stop receiving values once
            // the view is destroyed.
            it.showLoader.observe(viewLifecycleOwner, SearchTextObserver<Boolean>(this))

            // They are registered before retryLoad below, so the load's results reach them.
            it.updateItemEvent.observe(viewLifecycleOwner, SearchResultsObserver(this))

            // load
            it.retryLoad()

            recyclerView.setOnTouchListener(SearchTouchListener(this))
            recyclerView.addItemDecoration(MenuFilterItemDecoration())
        }

        // The Done action and a text listener are set, and the field is focused before the
        // keyboard is toggled open.
        searchBar.setImeOptions(EditorInfo.IME_ACTION_DONE)
        searchBar.setOnTextChangeListener(MenuSearchBarListener(this))
        searchBar.setEditTextFocus(true)

        activity?.let { KeyboardHelper.toggleKeyboard(it) }

        closeButton.run {
            ViewHelpers.setupCloseButton(this)
            setOnClickListener { dismiss() }
        }

        (arguments?.getSerializable("EXTRA_COLOR_CONFIG") as? SearchBottomSheetColorConfig)?.let { config ->
            context?.getColorFromData(config.bgColor)?.let { root.setBackgroundColor(it) }
            // Each colour is applied only when getColorFromData returns a value, so missing config
            // fields keep the layout's colours.
            context?.getColorFromData(config.headerColorConfig?.bgColor)?.let { header.setBackgroundColor(it) }
            context?.getColorFromData(config.headerColorConfig?.titleTextColor)?.let { title.setTextColor(it) }
            context?.getColorFromData(config.headerColorConfig?.iconColor)?.let { closeButton.setTextColor(it) }
            context?.getColorFromData(config.searchColorConfig?.textColor)?.let { searchBar.setTextColor(it) }
            context?.getColorFromData(config.searchColorConfig?.iconColor)?.let { searchBar.setIconColor(it) }
            // With a context, the defaults fall back to the background and grey 200 colours with
            // pico spacing. The inner elvis covers a null context, and the outer one covers a
            // missing config.
            context?.let { context ->
                searchBar.setupDefaults(
                        context.getColorFromData(config.searchColorConfig?.bgColor)
                                ?: ContextCompat.getColor(context, LibR.color.z_color_background),
                        context.getColorFromData(config.searchColorConfig?.borderColor)
                                ?: ContextCompat.getColor(context, LibR.color.sushi_grey_200),
                        context.getPixelOffset(LibR.dimen.sushi_spacing_pico))
                // The search bar's own background falls back to transparent when the config has no
                // search background colour.
                searchBar.setBackgroundColor(context.getColorFromData(config.searchColorConfig?.bgColor)
                        ?: ContextCompat.getColor(context, LibR.color.color_transparent))
            } ?: searchBar.setupDefaults()
        } ?: searchBar.setupDefaults()
    }

    /**
     * Focus is cleared first so the field does not reopen the keyboard.
     */
    fun hideKeyboard() {
        searchBar.setEditTextFocus(false)
        KeyboardHelper.hideKeyboard(context, root)
    }

    /**
     * Hides the keyboard whenever the fragment pauses, so it does not stay open after leaving.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }
}
