/*
 * Forwards each AlertData it receives into the given MediatorLiveData by setting value, which
 * LiveData requires to happen on the main thread.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import com.zomato.library.garsario.model.AlertData

class CartFragmentViewModelAlertDialogEventClosure1x1(val liveData: MediatorLiveData<AlertData>) : (AlertData) -> Unit {

    override fun invoke(it: AlertData) {
        liveData.value = it
    }
}
