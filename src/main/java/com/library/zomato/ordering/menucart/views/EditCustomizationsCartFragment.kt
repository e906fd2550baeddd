/*
 * Edits a cart item's customisations on top of MenuCustomizationFragment and then applies the
 * result when the screen closes. newInstance packs the helper data and type into arguments, and
 * setupViewModel reads those arguments and builds the view model through
 * CustomisationViewModelFactory. setupRecyclerView shows the rows with a sticky section title,
 * unless filter-only mode is on. checkAndDismiss reads the instruction text and either updates the
 * order or adds the selected item to the cart, then always requests dismissal. viewModel9 is a
 * view onto the base class's viewModel field, so both always hold the same instance.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import com.library.zomato.ordering.data.CustomizationHelperData
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.data.AddAction
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.MenuCustomisationItemDecoration
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.cart.menu.CartProvider
import app.menu.curation.MenuDataProvider
import app.cart.menu.ProCartProvider
import app.menucart.provider.CustomisationViewModelFactory
import menucart.customisation.CartFlowActions
import menucart.customisation.CustomisationViewState
import app.restaurant.merchantpost.RestaurantController
import app.utils.KeyboardHelper
import app.ui.base.ComponentLocator
import app.stickyheader.TypedStickyHeaderDecoration
import app.ui.animation.ConfigurableSpacingDecoration
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

class EditCustomizationsCartFragment : MenuCustomizationFragment() {

    companion object {
        /**
         * Only "customization_type" is added here; the "position", "uuid", "action" and "filter"
         * keys read in setupViewModel must be put into the arguments by whoever needs them.
         */
        fun newInstance(
            customizationHelperData: CustomizationHelperData,
            customizationType: CustomizationType
        ): EditCustomizationsCartFragment {
            val fragment = EditCustomizationsCartFragment()
            val args = BaseMenuCustomizationFragment.createArguments(customizationHelperData)
            args.putSerializable("customization_type", customizationType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Does nothing; dependencies are instead pulled in setupViewModel through get and the
     * context's ComponentLocator.
     */
    override fun injectDependencies(context: Context) {}

    val stickyCallback2: StickyHeadContainer.DataCallback = object : StickyHeadContainer.DataCallback {
        override fun onStickyVisibilityChanged(isVisible: Boolean) {
        }

        // Scans from the first adapter row and shows the title of the first header row found. For
        // example, rows [text field, HeaderData "Base", SmallHeaderData "Size"] show "Base". If no
        // header exists, visibility is left as it was.
        override fun onDataChange(position: Int) {
            val itemCount = adapter.itemCount
            var i = 0
            while (i < itemCount) {
                val dataObject = adapter.getItemOrNull(i)
                if (dataObject is MenuCustomisationHeaderData || dataObject is MenuCustomisationSmallHeaderData) {
                    stickyHeadContainer.setVisibility(View.VISIBLE)
                    stickyMenuHeader.setVisibility(View.VISIBLE)
                    // Takes the title from whichever of the two header types matched.
                    title.setText((dataObject as? MenuCustomisationHeaderData)?.title
                            ?: (dataObject as? MenuCustomisationSmallHeaderData)?.title)
                    return
                }
                i++
            }
        }
    }

    // The sheet's view model is the one the customisation fragment holds
    private var viewModel9: MenuCustomisationViewModel?
        get() = viewModel
        set(value) {
            // Writing here sets the base class field, so base class code sees the view model built
            // in setupViewModel.
            viewModel = value
        }

    /**
     * Returns null before setupViewModel runs or when view model creation failed.
     */
    fun getViewModel2(): MenuCustomisationViewModel? {
        return viewModel9
    }

    private var cartFlowActions: CartFlowActions? = null
    private var addAction: AddAction? = null
    private var filterOnly: Boolean = false
    private var uuid: String? = null

    override fun setupViewModel() {
        // Defaults to 0 when the key or the whole arguments bundle is missing, and is passed to
        // the factory as its resource id.
        val resId = arguments?.getInt("position") ?: 0
        isOnlineOrdering = customizationHelperData.setupOnlineOrdering
        customizationType = arguments?.getSerializable("customization_type") as? CustomizationType
        uuid = arguments?.getString("uuid")
        addAction = arguments?.getSerializable("action") as? AddAction
        filterOnly = arguments?.getBoolean("filter", false) ?: false
        // The fragment is held weakly by the factory. Each lookup through the context yields null
        // when the context is not a ComponentLocator. A type that does not produce a
        // MenuCustomisationViewModel makes the cast give null.
        viewModel9 = CustomisationViewModelFactory(WeakReference(this),
                resId,
                get(ProCartProvider::class.java),
                (context as? ComponentLocator)?.get(CoroutineScope::class.java),
                (context as? ComponentLocator)?.get(RestaurantController::class.java),
                (context as? ComponentLocator)?.get(CartProvider::class.java),
                customizationHelperData)
                .createViewModel(customizationType ?: CustomizationType.Cart) as? MenuCustomisationViewModel

        // Without a view model the screen asks to close; the steps after this use ?. so they skip
        // quietly.
        if (viewModel9 == null) {
            requestDismiss()
        }

        viewModel9?.apply {
            videoListener = this@EditCustomizationsCartFragment.videoListener
            // The carousel is shown only in filter-only mode.
            showCarousel = filterOnly
        }

        cartFlowActions = (context as? ComponentLocator)?.get(CartFlowActions::class.java)
    }

    override fun setupRecyclerView() {
        adapter = UniversalAdapter(getAdapterDataList())
        recyclerView.adapter = adapter
        // Any touch on the list clears edit text focus, and returning false lets scrolling and
        // clicks proceed normally.
        recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                clearEditTextFocus()
                return false
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(ConfigurableSpacingDecoration(MenuCustomisationItemDecoration(adapter)))
        // Filter-only mode gets no sticky header decoration or callback, which matches the hidden
        // header set in onCreateView.
        if (!filterOnly) {
            recyclerView.addItemDecoration(TypedStickyHeaderDecoration(stickyHeadContainer,
                    listOf(MenuCustomisationSectionData::class.java, MenuCustomisationSmallHeaderData::class.java), false))
            stickyHeadContainer.setDataCallback(stickyCallback2)
        }
    }

    override fun checkAndDismiss() {
        rootView?.let {
            // Hides the keyboard before reading the text field, so it does not stay open after
            // dismissal.
            KeyboardHelper.hideKeyboardFromView(context, it)
        }
        // get the instruction text
        var customizationMessage: String? = null
        viewModel9?.apply {
            // Hands the first TextFieldData row to the view model, or null when the list has none.
            customizationMessage = handleTextInput(
                    this@EditCustomizationsCartFragment.adapter.items.firstOrNull { it is TextFieldData } as? TextFieldData)
        }
        if (!customizationMessage.isNullOrBlank()) {
            // The instruction is tracked only when it has non-blank text.
            viewModel9?.trackItemInstruction("cart")
        }
        when (addAction) {
            AddAction.MODIFY -> {
                viewModel9?.apply {
                    // Updates the existing order line with a quantity of 1 and the instruction
                    // text.
                    updateOrder(1, instructions = customizationMessage)
                }
            }
            else -> {
                // Covers every action other than MODIFY, including a null action. selectedItemLD
                // must hold an item here, because !! throws otherwise.
                viewModel9?.repository?.let { repository ->
                    val item = repository.selectedItemLD.value!!
                    // The message is attached before the validity check, so it is stored even when
                    // the item is not added.
                    repository.attachCustomisationMessage(item, customizationMessage)
                    // The item is added only if every group passes isGroupValid; an item with no
                    // groups always passes.
                    if (item.groups.all { zMenuGroup -> repository.isGroupValid(zMenuGroup) }) {
                        repository.addToCart(item, repository.quantity, repository.addSource,
                                this@EditCustomizationsCartFragment.uuid)
                    }
                }
            }
        }
        // Dismissal happens whatever branch ran and whether or not the add succeeded.
        requestDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class builds the views first, so the sticky header views exist before their
        // visibility is set from the current filterOnly value.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val visibility = if (filterOnly) View.GONE else View.VISIBLE
        stickyHeadContainer.setVisibility(visibility)
        stickyMenuHeader.setVisibility(visibility)
        return view
    }
}
