/*
 * Keeps one shared, observable holder of call-server states for the whole process.
 */
package app.dine.network

import com.library.zomato.ordering.menucart.models.CallServerStates
import androidx.lifecycle.MutableLiveData

object CallServerStateHolder {
    val callServerStates : MutableLiveData<CallServerStates> = MutableLiveData()
}
