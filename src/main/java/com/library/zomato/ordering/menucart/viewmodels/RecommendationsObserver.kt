/*
 * Reacts to a recommendations fetch only on success. It clears the view model's dismiss signal,
 * builds recommendation rows through the action handler, and publishes them wrapped in a new
 * MutableLiveData. The data and the target are chosen by whether the id of the stored
 * recommendation is found in the cart's menu map.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um

class RecommendationsObserver(val liveData: MediatorLiveData<LiveData<List<UniversalRvData>>>,
                              val model: CartFragmentViewModel) : Observer<Resource<CartRecommendationsResponse>> {
    override fun onChanged(it: Resource<CartRecommendationsResponse>) {
        if (it.status == Resource.Status.SUCCESS) {
            model.dismissSignal.value = null
            val menu = model.cartRepo.menuMap
            val currentRecResId = um.J1(model.cartRepo.recommendedData?.orderItemsData?.items, 0)?.itemId
            // A known id keeps the stored recommendedData, ignores this response, and posts to the
            // view model's itemsLiveData. A null id, or one missing from the menu, takes the else
            // branch.
            if (currentRecResId?.let { menu[it] } != null) {
                val list = ArrayList<UniversalRvData>()
                model.actionHandler.addRecommendations(model.cartRepo.recommendedData, list)
                if (list.isNotEmpty()) {
                    model.itemsLiveData.value = MutableLiveData<List<UniversalRvData>>(list)
                }
            } else {
                val list = ArrayList<UniversalRvData>()
                val data = it.data
                // The response replaces the stored data before rows are built, so the id lookup on
                // the next success reads these items.
                model.cartRepo.recommendedData = data
                model.actionHandler.addRecommendations(model.cartRepo.recommendedData, list)
                // An empty row list posts nothing, so observers keep the previous rows.
                if (list.isNotEmpty()) {
                    liveData.value = MutableLiveData<List<UniversalRvData>>(list)
                }
            }

        }
    }
}
