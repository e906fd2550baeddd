/*
 * Runs one step of MenuCartActivity's view model setup, picked by index: 0 builds the presenter, 1
 * subscribes to it and 2 starts it. Step 2 relies on step 0 having set the presenter; if it is
 * unset, the safe call does nothing.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl
import androidx.lifecycle.ViewModelProvider

class MenuCartViewModelInitTask(private val index: Int, private val owner: Any, private val arg1: Any?) : Runnable {
    override fun run() {
        when (index) {
            0 -> {
                // initModel must already be set, or the !! throws.
                val menuInitModel = (owner as MenuCartActivity).initModel!!
                // A missing resId argument falls back to 0.
                val resId = arg1 as Int? ?: 0
                val sharedModel = MenuCartSharedModelImpl(menuInitModel)
                // A ViewModelProvider scoped to the activity returns the stored instance if one
                // exists, so the factory only builds a view model when none is stored.
                val viewModel = ViewModelProvider(owner, MenuCartViewModelImpl.ViewModelFactory(sharedModel, resId)).get(MenuCartViewModelImpl::class.java)
                owner.presenter = viewModel
            }
            1 -> {
                (owner as MenuCartActivity).observeViewModel()
            }
            2 -> {
                (owner as MenuCartActivity).presenter?.start()
            }
            else -> throw NullPointerException()
        }
    }
}
