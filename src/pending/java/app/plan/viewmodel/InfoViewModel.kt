package app.plan.viewmodel

import com.library.zomato.ordering.data.InfoData
import ui.rv.snap.BaseViewModel

class InfoViewModel: BaseViewModel<Any?>() {

    /**
     * Starts with empty strings so bindings read non-null values before setItem.
     */
    var data: InfoData = InfoData("", "", "", "", "")

    override fun setItem(item: Any?) {
       (item as InfoData?)?.let {
           data = it
           notifyChange()
       }
    }
}
