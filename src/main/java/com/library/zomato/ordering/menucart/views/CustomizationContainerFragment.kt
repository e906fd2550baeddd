/*
 * Hosts dish search customisation in a bottom sheet. On activity creation it builds a
 * DishSearchCartDelegate from the serialized CustomizationHelperData in its arguments. That
 * delegate feeds a fragment scoped DishSearchCartViewModel. The fragment then shows a single
 * DishSearchMenuCustomizationFragment child for that item. Children that ask get for a
 * ProCartProvider receive this view model's repo, so they share its cart.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.menucart.listeners.CustomizationCartObserver
import app.cart.menu.DishSearchCartDelegate
import app.cart.menu.ProCartProvider
import menucart.customisation.DishSearchCartViewModel
import app.common.ActivityUtils
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment

class CustomizationContainerFragment : BaseBottomSheetProviderFragment(),
    DishSearchMenuCustomizationFragment.DishSearchCustomisationListener {

    var viewModel: DishSearchCartViewModel? = null

    companion object {}

    // Child fragments asking for the cart provider get the dish search repository
    override fun <T> get(clazz: Class<T>): T? {
        // isAssignableFrom is true for ProCartProvider itself or any supertype of it; if viewModel
        // is still null this returns null.
        return if (clazz.isAssignableFrom(ProCartProvider::class.java))
            viewModel?.repo as T
        else
            super.get(clazz)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val cartItem = arguments?.getSerializable("customizationHelperData") as? CustomizationHelperData
        // Without helper data, the id becomes an empty string and the restaurant id below falls
        // back to 0.
        val id = cartItem?.itemId ?: ""
        val model = cartItem?.actionItemData as DishSearchCartDataModel?
        val menuItem = cartItem?.menuItem
        val dataSource = DishSearchCartDelegate(
            id,
            menuItem,
            model,
            MenuCartSharedModelImpl(MenuCartInitModel(model?.resId ?:0, OrderType.DELIVERY, false))
        )
        // Scoped to this fragment, so repeated calls return the same view model, and the cart
        // observer follows this fragment's lifecycle.
        viewModel = ViewModelProvider(this, DishSearchCartViewModel.Factory(dataSource))
            .get(DishSearchCartViewModel::class.java).apply {
                cartItems?.observe(
                    this@CustomizationContainerFragment,
                    CustomizationCartObserver(this@CustomizationContainerFragment)
                )
            }
        val itemid = viewModel?.repo?.itemId ?: ""
        // The tag check stops a second child being shown when the fragment manager has already
        // restored one.
        if (childFragmentManager.findFragmentByTag("DishSearchMenuCustomizationFragment") == null) DishSearchMenuCustomizationFragment().apply {
            // The child receives only the repo's item id, position 0 and the Menu customisation
            // type.
            arguments = BaseMenuCustomizationFragment.createArguments(CustomizationHelperData(itemid))
                .apply { putInt("position",0) }
                .apply { putSerializable("customization_type", CustomizationType.Menu) }
        }.show(childFragmentManager,"DishSearchMenuCustomizationFragment")
    }


    override fun onDismiss() {
        // Closes only while the activity is valid and the dialog is showing; allowing state loss
        // avoids an exception after state has been saved.
        if (!ActivityUtils.isActivityInvalid(activity) && dialog?.isShowing == true) dismissAllowingStateLoss()
    }
}
