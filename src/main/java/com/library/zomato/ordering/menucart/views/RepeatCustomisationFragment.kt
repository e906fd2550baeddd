/*
 * Reuses the change-customisation sheet for repeating an item. It shows a cart item row, a small
 * header and a footer, and builds a CustomizationViewModel of type Repeat through
 * CustomisationViewModelFactory. Its dependencies come from the hosting context when that context
 * is a ComponentLocator. The single add button is replaced by a bottom pair whose clicks go to
 * RepeatCustomisationClickListener, told apart by index.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationHelperData

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cart.delegates.CartOrderItemRenderer
import app.cart.menu.CartProvider
import app.cart.menu.ProCartProvider
import app.menucart.provider.CustomisationViewModelFactory
import app.menucart.rv.delegates.FooterDelegate
import app.menucart.rv.delegates.MenuCustomisationSmallHeaderDelegate
import app.restaurant.merchantpost.RestaurantController
import app.rv.holders.BaseScaleRenderer
import app.ui.base.ComponentLocator
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import menucart.customisation.CartFlowActions
import menucart.customisation.CustomizationViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference
import unnamed.RepeatCustomisationClickListener

open class RepeatCustomisationFragment : ChangeCustomizationFragment() {

    /**
     * Looked up in setupViewModel; it stays null when the context is not a ComponentLocator or
     * provides no CartFlowActions.
     */
    var presenter: CartFlowActions? = null

    /**
     * Renderers are registered in this order; the cart item renderer reads the view model, so it
     * depends on the current viewModel.
     */
    override fun getAdapterDataList(): MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        return mutableListOf<BaseScaleRenderer<*, *>>().apply {
            this.add(CartOrderItemRenderer(viewModel, customizationHelperData.customisationBottomSheetColorConfig?.menuItemColorConfig))
            this.add(MenuCustomisationSmallHeaderDelegate())
            this.add(FooterDelegate())
        }
    }

    override fun setupViewModel() {
        // Stays 0 when there are no arguments, and getInt also returns 0 for a missing key; the
        // value is passed to the factory as position.
        var customizationAction = 0
        arguments?.let {
            customizationAction = it.getInt("customization_action")
        }
        get(ProCartProvider::class.java)?.let {
            viewModel = CustomisationViewModelFactory(
                WeakReference<ViewModelStoreOwner>(this),
                0,
                menuRepository = get(ProCartProvider::class.java),
                coroutineScope = (context as? ComponentLocator)?.get(CoroutineScope::class.java),
                cacheManager = (context as? ComponentLocator)?.get(RestaurantController::class.java),
                cartStore = (context as? ComponentLocator)?.get(CartProvider::class.java),
                customisationHelperData = customizationHelperData,
                position = customizationAction).createViewModel(CustomizationType.Repeat) as? CustomizationViewModel
        }
        presenter = (context as? ComponentLocator)?.get(CartFlowActions::class.java)
    }

    override fun setupAddButton() {
        buttonContainer?.visibility = View.GONE
        buttonContainer?.visibility = View.GONE
        buttonContainerBottom?.visibility = View.VISIBLE
        // Index 0 marks the left button and 1 the right, so one listener class can handle both
        // buttons with this fragment as context.
        buttonLeft?.setOnClickListener(RepeatCustomisationClickListener(0, this))
        buttonRight?.setOnClickListener(RepeatCustomisationClickListener(1, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Arguments come from BaseMenuCustomizationFragment.createArguments, so the parent setup
         * reads the same keys it writes.
         */
        fun getInstance(customizationHelperData: CustomizationHelperData): RepeatCustomisationFragment =
            RepeatCustomisationFragment().apply { arguments = BaseMenuCustomizationFragment.createArguments(customizationHelperData) }
    }
}
