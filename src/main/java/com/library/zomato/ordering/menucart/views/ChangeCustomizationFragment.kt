/*
 * Runs a customisation bottom sheet that changes an existing cart item rather than adding a new
 * one. setupViewModel builds a CustomizationViewModel of type Change from the ProCartProvider and
 * the services the host context locates. observeViewModel relays each of the view model's events
 * to the host's CustomizationCommunicator. injectDependencies must therefore have run first,
 * because communicator is lateinit. The add button is hidden and the close button is shown.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.merchantpost.RestaurantController
import app.helpers.base.functions.handlers.common.canDismiss
import app.menucart.provider.CustomisationViewModelFactory
import app.cart.menu.CartProvider
import app.cart.menu.ProCartProvider
import app.menucart.rv.delegates.FooterDelegate
import app.menucart.rv.delegates.MenuCustomisationSmallHeaderDelegate
import app.cart.delegates.CartOrderItemRenderer
import menucart.customisation.CustomisationViewState
import menucart.customisation.CustomizationViewModel
import app.ui.base.ComponentLocator
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.data.AddAction
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope

open class ChangeCustomizationFragment : BaseMenuCustomizationFragment() {

    override var viewModel: CustomizationViewModel? = null

    companion object {
        fun newInstance(customizationHelperData: CustomizationHelperData): ChangeCustomizationFragment =
            ChangeCustomizationFragment().apply { arguments = BaseMenuCustomizationFragment.createArguments(customizationHelperData) }
    }

    /**
     * The host context must implement this, and each callback receives the CustomizationHelperData
     * carried by one view model event.
     */
    interface CustomizationCommunicator {
        fun onItemSelected(helperData: CustomizationHelperData)
        fun onItemCustomised(helperData: CustomizationHelperData)
        fun onItemAdded(helperData: CustomizationHelperData)
        fun onItemUpdated(helperData: CustomizationHelperData)
        fun onCartItemChanged(helperData: CustomizationHelperData)
        fun onNewItemAdded(data: CustomizationHelperData)
    }

    /**
     * Set only in injectDependencies, and read in the observers, which would throw if they fired
     * before it was assigned.
     */
    lateinit var communicator: CustomizationCommunicator

    override fun setupViewModel() {
        // Defaults to 0 when there are no arguments or the key is absent, and is passed to the
        // factory as its last argument.
        val customizationAction = arguments?.getInt("customization_action") ?: 0
        // When no ProCartProvider is found, viewModel stays null and every later viewModel?. call
        // in this class, including the dismiss check and all observers, does nothing.
        if (get(ProCartProvider::class.java) != null) {
            var viewModelProvider = CustomisationViewModelFactory(
                WeakReference<ViewModelStoreOwner>(this),
                0,
                get(ProCartProvider::class.java),
                (context as? ComponentLocator)?.get(CoroutineScope::class.java),
                (context as? ComponentLocator)?.get(RestaurantController::class.java),
                (context as? ComponentLocator)?.get(CartProvider::class.java),
                customizationHelperData,
                customizationAction
            )
            // The safe cast leaves viewModel null if the factory returns a different type for
            // CustomizationType.Change.
            viewModel = viewModelProvider.createViewModel(CustomizationType.Change) as? CustomizationViewModel
        }
    }

    override fun setupAddButton() {
        // The change flow offers no add button, so its container is removed from layout.
        buttonContainer?.visibility = View.GONE
    }

    override fun showCloseButton() {
        closeButtonContainer.visibility = View.VISIBLE
    }

    override fun injectDependencies(context: Context) {
        // A host context that does not implement CustomizationCommunicator makes attaching throw.
        if (context is CustomizationCommunicator) communicator = context
        else throw Exception("CoreFeaturesInteractionListener not attached")
    }

    override fun checkAndDismiss() {
        viewModel?.let {
            // Dismisses only when canDismiss accepts the current view model, and never when
            // viewModel is null.
            if (canDismiss(it)) {
                requestDismiss()
            }
        }
    }

    /**
     * The adapter renders cart order items coloured by the bottom sheet's menu item colour config,
     * plus small headers and a footer.
     */
    override fun getAdapterDataList(): MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        return mutableListOf(
            CartOrderItemRenderer(
                viewModel,
                customizationHelperData.customisationBottomSheetColorConfig?.menuItemColorConfig
            ),
            MenuCustomisationSmallHeaderDelegate(),
            FooterDelegate()
        )
    }

    override fun observeViewModel() {
        // The list is copied into a new ArrayList, so the adapter never holds the LiveData's own
        // list.
        viewModel?.itemList?.observe(viewLifecycleOwner, Observer { itemList ->
            adapter?.replaceItems(ArrayList(itemList))
        })

        viewModel?.finishEvent?.observe(viewLifecycleOwner, Observer {
            dismiss()
        })

        // Each event below is forwarded only when its itemId is not blank, and blank ids are
        // silently dropped.
        viewModel?.itemEvent?.observe(viewLifecycleOwner, Observer {
            if (it.itemId.isNotBlank())
                communicator.onItemCustomised(it)
        })

        viewModel?.dineoutEvent?.observe(viewLifecycleOwner, Observer {
            if (it.itemId.isNotBlank())
                communicator.onItemAdded(it)
        })

        viewModel?.comboEvent?.observe(viewLifecycleOwner, Observer {
            if (it.itemId.isNotBlank()) communicator.onItemUpdated(it)
        })

        viewModel?.boxEvent?.observe(viewLifecycleOwner, Observer {
            if (it.itemId.isNotBlank()) communicator.onCartItemChanged(it)
        })

        // The payload is marked filterVR and ADD_NEW before the id check, so it is mutated even
        // when it is not forwarded.
        viewModel?.popupEvent?.observe(viewLifecycleOwner, Observer {
            it.filterVR = true
            it.addAction = AddAction.ADD_NEW
            if (it.itemId.isNotBlank()) {
                communicator.onNewItemAdded(it)
            }
        })
        // This is the only event that also closes the sheet, and it calls requestDismiss(false)
        // after notifying the host.
        viewModel?.cakeItemEvent?.observe(viewLifecycleOwner, Observer {
            if (it.itemId.isNotBlank()) {
                communicator.onItemSelected(it)
                requestDismiss(false)
            }
        })
    }
}
