/*
 * Suspend block that builds drawer data from the captured side-menu data and sets it on the drawer
 * LiveData of the view model held by sideMenuObserver.
 */
package com.application.zomato.tabbed.home

import app.home.data2.SideMenuData
import com.application.zomato.user.drawer.data.DynamicDrawerData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope

class HomeViewModelSpecialInlinedLetLambda2x1(val sideMenuData: SideMenuData, val sideMenuObserver: HomeViewModel.SideMenuObserver) :
    suspend (CoroutineScope) -> Unit {

    /**
     * LiveData.setValue is only allowed on the main thread, so the scope running this block must
     * dispatch there.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (sideMenuObserver.viewModel.drawerLive as MediatorLiveData<DynamicDrawerData>).value = DynamicDrawerData.create(sideMenuData)
    }
}
