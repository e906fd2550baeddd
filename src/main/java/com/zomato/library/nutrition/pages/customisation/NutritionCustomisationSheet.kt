/*
 * A bottom sheet where the user customises one nutrition menu item. It builds its sheet data from
 * the fragment arguments, taking the matching item out of NutritionCartManager and keeping it next
 * to a deep copy. It lists the view model's rows through a multi-delegate adapter. pageType
 * decides the bottom area: a stepper with an add-to-order button, a cart button with an
 * add-new-customisation button, or up to two select buttons. It subscribes to the view model's
 * LiveData and an event coroutine before calling refreshCustomisation. User actions come back
 * through handleAction, the select callbacks and onAdd/onRemove.
 */
package com.zomato.library.nutrition.pages.customisation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.nutrition.cartButton.NutritionCartButton
import com.library.zomato.ordering.nutrition.cartButton.NutritionCartButtonData
import com.library.zomato.ordering.nutrition.models.NutritionMenuItem
import com.library.zomato.ordering.views.GenericSpacingDecorationProvider
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.library.nutrition.views.customisationVariantAdded.CustomisationVariantAdditionData
import com.zomato.library.nutrition.views.customisationVariantAdded.CustomisationVariantAdditionView
import com.zomato.library.nutrition.views.singleSelectView.SingleSelectMenuItem
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setPaddingFromResources
import com.zomato.ui.lib.utils.setZTextData
import app.ui.animation.ConfigurableSpacingDecoration
import app.items.SeparatorDelegate
import app.menucart.rv.delegates.MenuCustomisationSectionDelegate
import app.nutrition.customisation.AddToOrderClickListener
import app.nutrition.customisation.ButtonEnabledObserver
import app.nutrition.customisation.ButtonTextObserver
import app.nutrition.customisation.CustomisationExceptionHandler
import app.nutrition.customisation.CustomisationItemsObserver
import app.nutrition.customisation.CustomisationViewModel
import app.nutrition.customisation.CustomisationViewModelFactory
import app.nutrition.customisation.DismissClickListener
import app.nutrition.customisation.StepperObserver
import app.nutrition.customisation.ToastObserver
import app.nutrition.singleselect.SingleSelectListener
import app.nutrition.singleselect.SingleSelectMenuDelegate
import app.nutrition.variant.CustomisationVariantAdapter
import app.common.ActivityUtils
import navigation.photos.ServiceHolder
import unnamed.NutritionCustomisationClickListener
import unnamed.NutritionSheetClickListener
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NutritionCustomisationSheet :
    BaseBottomSheetProviderFragment(),
    SingleSelectListener,
    CustomisationVariantAdditionView.Interaction,
    CoroutineScope {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others. Dispatchers.Main
     * lets launched blocks touch views directly. The whole scope is cancelled in onDestroy.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Delegating the CoroutineScope contract to the private scope means every bare launch call in
     * this class runs on that main-thread supervisor scope.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Non-null only when the attached context implements ItemSelectionListener. Cleared in
     * onDetach so the sheet does not keep a reference to a detached host.
     */
    private var listener: ItemSelectionListener? = null

    /**
     * Evaluated once, on first access. A missing or wrong-typed "sheet_data" argument, or a skuId
     * with no entry in the cart manager's map, yields NutritionCustomisationSheetData(-1) instead.
     */
    private val sheetDataLazy: NutritionCustomisationSheetData by lazy {
        (arguments?.getSerializable("sheet_data") as? NutritionCustomisationSheetData)?.let {
            // When the skuId is found, this lookup also removes the entry from
            // NutritionCartManager.menuItems, so that map no longer holds the item while the sheet
            // does.
            val originalMenuItem = NutritionCartManager.menuItems[it.skuId]
            if (originalMenuItem != null)
                NutritionCartManager.menuItems.remove(it.skuId)
            originalMenuItem?.let { item ->
                it.originalMenuItem = item
                // The header, handleAction and the deeplink/select actions all read copyMenuItem,
                // so they work from this deep copy rather than the stored original.
                it.copyMenuItem = item.deepCopy()
                it
            }
        } ?: return@lazy NutritionCustomisationSheetData(-1)
    }
    /**
     * The factory is given this fragment, and the instance is requested under the
     * NutritionCustomisationVMImpl class with the fragment as ViewModelStoreOwner. Repeated calls
     * therefore return the same instance for this fragment.
     */
    private val viewModelLazy: CustomisationViewModel by lazy {
        ViewModelProvider(
            this,
            CustomisationViewModelFactory(this)
        )[NutritionCustomisationVMImpl::class.java]
    }
    /**
     * SingleSelectMenuDelegate and CustomisationVariantAdapter receive this fragment, which
     * implements SingleSelectListener and CustomisationVariantAdditionView.Interaction.
     */
    private val adapterLazy: UniversalAdapter by lazy {
        val delegates = listOf(
            SeparatorDelegate(),
            SingleSelectMenuDelegate(this),
            CustomisationVariantAdapter(this),
            MenuCustomisationSectionDelegate()
        )

        UniversalAdapter(delegates)
    }

    /**
     * Each accessor's first call triggers the matching lazy initialisation, including the cart-map
     * removal in sheetDataLazy.
     */
    fun getSheetData() = sheetDataLazy
    fun getViewModel() = viewModelLazy
    fun getAdapter() = adapterLazy

    internal val sheetRatio = 0.8

    /**
     * Assigned only for pageType 1; for other page types it stays null, and updateCartButton then
     * changes nothing.
     */
    private var cartButton: NutritionCartButton? = null

    /**
     * The adapter rows are adjusted before the view model is told. Passing true makes
     * addCuratedPages search for this item's curated rows and remove them.
     */
    override fun onItemSelected(item: SingleSelectMenuItem) {
        addCuratedPages(item, true)
        getViewModel().onItemSelected(item)
    }

    /**
     * Passing false makes addCuratedPages insert this item's curated rows, provided the adapter
     * already has at least one row.
     */
    override fun onItemUnselected(item: SingleSelectMenuItem) {
        addCuratedPages(item, false)
        getViewModel().onItemUnselected(item)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement the interface leaves listener null. The
        // select action then only dismisses.
        listener = context as? ItemSelectionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is discarded; the layout is inflated here with attachToRoot false,
        // because the fragment manager attaches the returned view itself.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(
            R.layout.fragment_nutrition_customisation,
            container,
            false
        )
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the add-new-button action, the event-observing coroutine and
        // pending cart-button updates once the fragment is destroyed.
        coroutineScope.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val closeButton = view.findViewById<ZIconFontTextView>(R.id.closeButton)
        closeButton.setOnClickListener(DismissClickListener(this))

        // Header
        val header = getSheetData().copyMenuItem.displayData
        // header may be null when the copy has no displayData. The icon, title and subtitle are
        // then set from null data.
        view.findViewById<ZIconFontTextView>(R.id.icon).setIconViewData(header?.iconData)
        view.findViewById<ZTextView>(R.id.title)
            .setZTextData(ZTextData.create(36, header?.title))
        view.findViewById<ZTextView>(R.id.subtitle)
            .setZTextData(
                ZTextData.create(23, header?.subtitle, textColorId = R.color.sushi_grey_700)
            )

        // Recycler View
        val recyclerView = view.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The spacing decoration is built from this same adapter instance, so it sees the same
        // item list the recycler view displays.
        recyclerView.adapter = getAdapter()
        val decoration = ConfigurableSpacingDecoration(
            GenericSpacingDecorationProvider(getAdapter())
        )
        recyclerView.addItemDecoration(decoration)

        // Bottom Button Container
        when (getSheetData().pageType) {
            // pageType 0 shows the add-or-edit container with a stepper and an add-to-order
            // button.
            0 -> {
                val bottomButtonContainer =
                    view.findViewById<LinearLayout>(R.id.add_or_edit_button_container)
                bottomButtonContainer?.visibility = View.VISIBLE
                view.findViewById<View>(R.id.bottomContainerTopSeparator)?.visibility = View.VISIBLE
                val stepper = view.findViewById<ZStepper>(R.id.stepper_nutrition)
                stepper.setEnabledColors(
                    resources.getColor(R.color.sushi_black),
                    resources.getColor(R.color.sushi_red_500),
                    resources.getColor(R.color.sushi_red_500),
                    resources.getColor(R.color.sushi_red_050)
                )
                stepper.stepperV2.setStepperSize(5)
                // The view model acts as the stepper's interface, so stepper presses go straight
                // to it. StepperObserver feeds the stepper value back from getStepperValue.
                stepper.setStepperInterface(
                    getViewModel()
                )
                val addToOrderButton = view.findViewById<ZButton>(R.id.addToOrderButton)
                addToOrderButton.setOnClickListener(
                    AddToOrderClickListener(
                        this
                    )
                )
            }

            // pageType 1 shows the listing container and hides the top separator. It uses a cart
            // button with checkout plus an add-new-customisation button.
            1 -> {
                cartButton = view.findViewById(R.id.nutritionCartButton)

                val mainContainer =
                    view.findViewById<LinearLayout>(R.id.listing_button_container)
                mainContainer?.visibility = View.VISIBLE
                view.findViewById<View>(R.id.bottomContainerTopSeparator)?.visibility = View.GONE

                view.findViewById<ZButton>(R.id.addNewCustomizationButton).apply {
                    setOnClickListener(NutritionCustomisationClickListener(0, this@NutritionCustomisationSheet))
                    val spacing = R.dimen.sushi_spacing_base
                    val spacingMacro = R.dimen.sushi_spacing_macro
                    setPaddingFromResources(spacing, R.dimen.sushi_spacing_extra, spacing, spacingMacro)
                    // Inside apply the receiver is the ZButton, but launch resolves to the sheet's
                    // own CoroutineScope. This work is therefore cancelled with the fragment.
                    launch { UpdateAddNewCustomizationButtonAction(this@NutritionCustomisationSheet).run() }
                }
                cartButton?.setCheckoutClickListener(NutritionCustomisationClickListener(1, this))
                // Fills the cart button once right away.
                updateCartButton()
            }

            // pageType 2 shows two select buttons. If pageTypeData is not the select type, data is
            // null, and both buttons and both click listeners receive null.
            2 -> {
                view.findViewById<LinearLayout>(R.id.selectBottomContainer).visibility = View.VISIBLE
                view.findViewById<View>(R.id.bottomContainerTopSeparator)?.visibility = View.VISIBLE
                val data = getSheetData()
                    .pageTypeData as? NutritionCustomisationSheetSelectPageTypeData

                view.findViewById<ZButton>(R.id.selectBottomContainerButton)
                    .setDataWithVisibility(data?.buttonData)
                view.findViewById<ZButton>(R.id.selectBottomContainerButton2)
                    .setDataWithVisibility(data?.buttonData2)
                // Both listeners share the same data and differ only by index, 0 for the first
                // button and 1 for the second.
                view.findViewById<ZButton>(R.id.selectBottomContainerButton)
                    .setOnClickListener(
                        NutritionSheetClickListener(
                            0, this, data
                        )
                    )
                view.findViewById<ZButton>(R.id.selectBottomContainerButton2)
                    .setOnClickListener(
                        NutritionSheetClickListener(
                            1, this, data
                        )
                    )
            }
        }

        // Subscribe to data
        getViewModel().getPageDataLD().observe(viewLifecycleOwner, CustomisationItemsObserver(this))
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not duplicated when the view is recreated.
        getViewModel().getButtonText().observe(viewLifecycleOwner, ButtonTextObserver(this))
        getViewModel().isAddToOrderEnabled().observe(viewLifecycleOwner, ButtonEnabledObserver(this))
        getViewModel().getToastMessage().observe(viewLifecycleOwner, ToastObserver(this))
        getViewModel().getStepperValue().observe(viewLifecycleOwner, StepperObserver(this))

        // Uncaught failures in the event-observing block go to CustomisationExceptionHandler.
        // Under the SupervisorJob they do not cancel the other coroutines in this scope.
        launch(
            CustomisationExceptionHandler(CoroutineExceptionHandler.Key)
        ) {
            NutritionCustomisationSheetObserveEventsClosure7(this@NutritionCustomisationSheet).invoke(this)
        }

        // kickstart
        getViewModel().refreshCustomisation()
    }

    /**
     * Removal, when removeSelected is true, scans for the row equal to the first curated item and
     * drops that many rows from there. For example, rows [A,B,C,D] with curated [C,D] match at
     * index 2 and leave [A,B]. Insertion, when false, happens on the first iteration and then
     * returns. With no rows the loop never runs, so nothing is inserted.
     */
    private fun addCuratedPages(item: SingleSelectMenuItem, removeSelected: Boolean) {
        getAdapter().items.forEachIndexed { index, any ->
            if (removeSelected) {
                // Matching uses equals. A null or empty curatedItems list never matches, so
                // nothing is removed.
                if (item.curatedItems?.getOrNull(0) == any) {
                    getAdapter().removeItemRange(index, item.curatedItems!!.size)
                    return
                }
            } else {
                item.curatedItems?.let { items ->
                    getAdapter().insertItems(items)
                }
                return
            }
        }
    }

    /**
     * The guard ensures requireActivity is only called while the fragment is attached and its
     * activity is alive, because it would throw otherwise. Only extraData of type
     * NutritionMenuItem is added, with quantity 1.
     */
    override fun onAdd(currentData: CustomisationVariantAdditionData) {
        if (isAdded && activity != null &&
            !requireActivity().isFinishing &&
            !requireActivity().isDestroyed
        ) {
            val menuItem = currentData.extraData as? NutritionMenuItem
            menuItem?.let {
                NutritionCartManager.addMenuItem(requireActivity(), menuItem, 1, getSheetData())
            }
        }
    }

    /**
     * Same guard as onAdd. The item is removed through the cart manager together with this sheet's
     * data.
     */
    override fun onRemove(currentData: CustomisationVariantAdditionData) {
        if (isAdded && activity != null &&
            !requireActivity().isFinishing &&
            !requireActivity().isDestroyed
        ) {
            val menuItem = currentData.extraData as? NutritionMenuItem
            menuItem?.let {
                NutritionCartManager.removeMenuItem(it, getSheetData())
            }
        }
    }

    /**
     * Implemented by the hosting context to receive the item chosen with the select action.
     */
    interface ItemSelectionListener {
        fun onMenuItemSelected(item: NutritionMenuItem)
    }

    /**
     * Rebuilds the cart button data from NutritionCartManager using the sheet metadata. Exceptions
     * are swallowed by SheetExceptionHandler.
     */
    fun updateCartButton() {
        launch(
            SheetExceptionHandler()
        ) {
            cartButton?.setData(
                NutritionCartButtonData.createFromNutritionCartManager(getSheetData().metadata)
            )
        }
    }

    companion object {
        @JvmStatic
        fun handleAction(sheet: NutritionCustomisationSheet, actionData: ActionItemData?) {
            actionData?.let {
                when (actionData.actionType) {
                    "nutrition_menu_item_view_action" -> {
                        // The deeplink opens only while the sheet is attached and its activity is
                        // alive. The sheet is dismissed either way, even when there is no
                        // deeplink.
                        sheet.getSheetData().copyMenuItem.getOrNull()?.deeplink?.let { deeplink ->
                            if (sheet.isAdded && sheet.activity != null &&
                                !sheet.requireActivity().isFinishing &&
                                !sheet.requireActivity().isDestroyed
                            ) {
                                ActivityUtils.openDeeplink(
                                    sheet.requireActivity(),
                                    deeplink,
                                    null
                                )
                            }
                        }
                        sheet.dismiss()
                    }
                    "nutrition_menu_item_select_action" -> {
                        // The copy, not the original, goes to the host listener before dismissing.
                        sheet.getSheetData().copyMenuItem.getOrNull()?.let { item ->
                            sheet.listener?.onMenuItemSelected(item)
                        }
                        sheet.dismiss()
                    }
                    "dismiss" -> sheet.dismiss()
                    else -> {
                        // Any other action type is forwarded to ServiceHolder.instance when it
                        // exists and the activity is usable; the sheet is not dismissed.
                        if (sheet.isAdded && sheet.activity != null &&
                            !sheet.requireActivity().isFinishing &&
                            !sheet.requireActivity().isDestroyed
                        ) {
                            ServiceHolder.instance
                                ?.handleAction(sheet.requireActivity(), actionData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Installed only by updateCartButton. Failures in that coroutine are dropped without affecting
     * the sheet's other coroutines.
     */
    class SheetExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failures while refreshing the cart button are ignored.
        }
    }
}
