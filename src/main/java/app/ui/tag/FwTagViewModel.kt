/*
 * Exposes the bound FwTagData as LiveData. setItem casts the object, sets tagData directly and
 * calls notifyChange. Because it sets the value directly, it must run on the main thread.
 */
package app.ui.tag

import com.library.tonguestun.faworderingsdk.viewrender.ztag.FwTagData
import androidx.lifecycle.MutableLiveData
import ui.rv.snap.BaseViewModel

class FwTagViewModel(val listener : FwTagListener? = null) : BaseViewModel<Any>(){

    val tagData = MutableLiveData<FwTagData>()

    override fun setItem(o: Any) {
        val item = o as FwTagData
        tagData.value = item
        notifyChange()
    }
}
