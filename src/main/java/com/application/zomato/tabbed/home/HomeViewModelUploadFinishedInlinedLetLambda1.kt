/*
 * Suspend block that turns the captured side-menu data into drawer data and sets it as the value
 * of the view model's drawer LiveData.
 */
package com.application.zomato.tabbed.home

import app.home.data2.SideMenuData
import com.application.zomato.user.drawer.data.DynamicDrawerData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope

class HomeViewModelUploadFinishedInlinedLetLambda1(val sideMenuData: SideMenuData, val viewModel: HomeViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.drawerLive as MediatorLiveData<DynamicDrawerData>).value = DynamicDrawerData.create(sideMenuData)
    }
}
