/*
 * Builds the menu list in a fixed order. newInstance stores the counter id, cart flag and source
 * in the arguments, and the lazy viewModel reads the counter id from them on first use.
 * onViewCreated binds the layout, wires the adapter, collapse controller, sticky header, fab and
 * buttons, attaches the observers to the view's lifecycle, and then calls reload. The binding
 * exists only between onCreateView and onDestroyView, so code that reads it after the view is gone
 * finds null.
 */
package com.library.tonguestun.faworderingsdk.menu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.collapse.CollapseController
import app.collapse.CollapseControllerImpl
import app.menu.delegate.counterfeature.CounterFeatureDelegate
import app.menu.delegate.menuheader.MenuHeaderDelegate
import app.menu.delegate.menuitem.MenuItemDelegate
import app.menu.fragment.ButtonObserver
import app.menu.fragment.CategoriesObserver
import app.menu.fragment.DeepLinkObserver
import app.menu.fragment.FabVisibilityObserver
import app.menu.fragment.MenuFabListener
import app.menu.fragment.SearchOpenObserver
import app.menu.fragment.StickyHeaderListener
import app.menu.fragment.TemperatureInfoObserver
import app.menu.remote.MenuFetcherImpl
import app.menucategory.MenuCategoryDelegate
import app.orderrating.ui.MenuFragmentBinding
import app.pill.PillDelegate
import app.rv.holders.HorizontalListRenderer
import app.counter.menu.MenuViewModel
import app.rentenix.menu.CounterMenuViewModel
import app.rentenix.menu.MenuApi
import app.snippet.imagetext.ImageTextRenderer
import app.snippets.linkabletextwithimage.LinkableTextDelegate
import app.snippets.nitrooverlay.NitroOverlayDelegate
import app.snippets.selectedcafe.SelectedCafeDelegate
import app.snippets.seperator.SeperatorDelegate
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.menu.rv.menuheader.MenuHeaderData
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.library.tonguestun.faworderingsdk.viewrender.menucategory.MenuCategoryData
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import unnamed.MenuFragmentClickListener
import java.util.concurrent.Executors

/**
 * The counter menu's list, which MenuActivity hosts under the tag "MenuFragment": it loads the
 * menu of the counter its arguments name (COUNTER_ID_BUNDLE_KEY) and lists the header, the
 * categories (collapsible, the open one sticky) and their items, with the fab of categories and
 * the checkout button. Its observers and listeners (app.menu.fragment) drive the views.
 */
class MenuFragment : Fragment() {

    companion object {
        /**
         * The tag MenuActivity passes when it adds this fragment.
         */
        const val TAG = "MenuFragment"

        @JvmStatic
        fun newInstance(counterId: String?, isFromCart: Boolean, fwSource: String?): MenuFragment =
            MenuFragment().apply {
                // The values go in the arguments rather than in fields, so they survive the system
                // recreating the fragment.
                arguments = Bundle().apply {
                    putString(MenuActivity.COUNTER_ID_BUNDLE_KEY, counterId)
                    putBoolean(MenuActivity.IS_FROM_CART_BUNDLE_KEY, isFromCart)
                    putString(MenuActivity.FW_SOURCE_BUNDLE_KEY, fwSource)
                }
            }
    }

    /**
     * Non-null only while the view exists. onDestroyView clears it so the fragment does not keep
     * the old view.
     */
    var binding: MenuFragmentBinding? = null

    /** The counter's menu; a cart switch (CartEventObserver) points its repository at another counter. */
    val viewModel: MenuViewModel by lazy {
        // A missing counter id becomes an empty string, and each repository gets its own
        // single-thread executor.
        val repository = CounterMenuViewModel(
            arguments?.getString(MenuActivity.COUNTER_ID_BUNDLE_KEY) ?: "",
            MenuFetcherImpl(FwRetrofitHelper.create(MenuApi::class.java)),
            Executors.newSingleThreadExecutor()
        )
        // The provider keeps one MenuViewModel per fragment scope across configuration changes.
        // The factory, and with it the repository built above, is used only when no view model
        // exists yet.
        ViewModelProvider(this, MenuViewModel.Factory(repository)).get(MenuViewModel::class.java)
    }

    val rvAdapter: UniversalAdapter by lazy {
        // The delegates cover the row kinds the menu list can contain. Pills appear only inside a
        // horizontal list row, which carries its own PillDelegate.
        UniversalAdapter(
            listOf(
                MenuHeaderDelegate(),
                SelectedCafeDelegate(viewModel),
                CounterFeatureDelegate(),
                LinkableTextDelegate(viewModel),
                MenuCategoryDelegate(viewModel),
                MenuItemDelegate(viewModel),
                SeperatorDelegate(),
                ImageTextRenderer(),
                NitroOverlayDelegate(),
                HorizontalListRenderer(listOf(PillDelegate(viewModel)))
            )
        )
    }

    /**
     * Created in onViewCreated around the adapter, so it is null before the first view is made.
     */
    var adapterController: CollapseController? = null

    val headerHelper = HeaderHelper()
    val stickyHelper = StickyHelper()

    /** The menu's header row is the one that shows the header block when it reaches the top. */
    class HeaderHelper {
        // Only a type check, so a null row is never a header.
        fun isHeader(data: UniversalRvData?): Boolean = data is MenuHeaderData
    }

    /** Category rows stick to the top while their items scroll under them. */
    class StickyHelper {
        /**
         * Only a type check, so a null row is never sticky.
         */
        fun isSticky(data: UniversalRvData?): Boolean = data is MenuCategoryData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.menu_fragment, container, false)
        binding = MenuFragmentBinding(null, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if onCreateView did not set a binding.
        val binding = binding ?: return
        // Ties the binding's updates to the view's lifecycle rather than the fragment's, so they
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setCategoryHeader(viewModel)
        binding.itemsList.layoutManager = LinearLayoutManager(context)
        binding.itemsList.adapter = rvAdapter
        // Built after the adapter is attached to the list, around that same adapter instance.
        adapterController = CollapseControllerImpl(rvAdapter)
        binding.stickyHeader.stickyListener = StickyHeaderListener(this)
        binding.menuFab.setupView(MenuFabListener(this))
        // Both taps use MenuFragmentClickListener, built with 0 for the icon text here and with 1
        // for the checkout button below.
        binding.iconText.setOnClickListener(MenuFragmentClickListener(0, this))
        binding.menuButton.setCheckoutClickListener(MenuFragmentClickListener(1, this))

        // Observers use viewLifecycleOwner, so they are removed with the view and a recreated view
        // does not get a second set.
        viewModel.menuRvData.observe(viewLifecycleOwner, CategoriesObserver(this))
        viewModel.priceData.observe(viewLifecycleOwner, ButtonObserver(this))
        viewModel.fabList.observe(viewLifecycleOwner, FabVisibilityObserver(this))
        viewModel.deeplinkUrl.observe(viewLifecycleOwner, DeepLinkObserver(this))
        viewModel.temperaturePopupEvent.observe(viewLifecycleOwner, TemperatureInfoObserver(this))
        viewModel.modalFilterEvent.observe(viewLifecycleOwner, SearchOpenObserver(this))
        // Called last, after every observer is attached, and again on each view creation.
        viewModel.reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held. The next view gets a new binding
        // from onCreateView.
        binding = null
    }
}
