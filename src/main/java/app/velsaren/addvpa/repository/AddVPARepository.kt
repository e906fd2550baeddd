/*
 * Two LiveData channels carry a save reply or a failure flag from the network callback to the view
 * model.
 */
package app.velsaren.addvpa.repository

import androidx.lifecycle.MutableLiveData
import app.velsaren.addvpa.model.AddVPAResponse

class AddVPARepository {
    var response: MutableLiveData<AddVPAResponse> = MutableLiveData<AddVPAResponse>()
    var failure: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    companion object
}
