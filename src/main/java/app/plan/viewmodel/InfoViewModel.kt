/*
 * Holds the InfoData to bind, starting from an all-empty placeholder until a non-null item
 * replaces it and notifies observers.
 */
package app.plan.viewmodel

import app.membership.model.benefit.InfoData
import ui.rv.snap.BaseViewModel

class InfoViewModel: BaseViewModel<Any?>() {

    @JvmField
    var infoData: InfoData = InfoData("", "", "", "", "")

    override fun setItem(item: Any?) {
       (item as InfoData?)?.let {
           infoData = it
           notifyChange()
       }
    }
}
