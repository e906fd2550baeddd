package app.search.blankstate

import androidx.databinding.BaseObservable
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData
import ui.rv.snap.ItemBinder

/**
 * View model of a separator row: keeps the separator data that the row's binding reads (visibility,
 * paddings, height, spacing) and tells the binding when the row gets new data.
 */
class ResSeparatorItemVM : BaseObservable(), ItemBinder<ResSeperatorData?> {
    @JvmField
    var data: ResSeperatorData? = null

    override fun setItem(item: ResSeperatorData?) {
        data = item
        notifyChange()
    }
}
