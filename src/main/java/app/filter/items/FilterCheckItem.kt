/*
 * Filter row for a ZCheckLabel that shows the bound data's text with a separator and no subtitle
 * or image, and passes check changes to the callback. setItem must run before any getter is
 * called, because data is lateinit.
 */
package app.filter.items

import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData
import com.zomato.ui.android.buttonsNew.ZCheckLabel
import ui.rv.snap.BaseViewModel

class FilterCheckItem(
    private val callback: FilterActionCallback
) : BaseViewModel<Any>(), ZCheckLabel.CheckLabelItem {

    private lateinit var data: FilterInnerItemData

    override fun getTitle(): CharSequence? {
        return data.text
    }

    override fun getSubTitle(): CharSequence? {
        return null
    }

    override fun isShowSeparator(): Boolean {
        return true
    }

    override fun getImageUrl(): String? {
        return null
    }

    override fun isChecked(): Boolean {
        return data.isSelected
    }

    /**
     * This does not write isSelected: it only calls onCheckItemSelected when the requested state
     * differs, so the callback's owner must update the data.
     */
    override fun setChecked(checked: Boolean) {
        if (data.isSelected != checked) {
            callback.onCheckItemSelected(data)
        }
    }

    override fun setItem(item: Any) {
        data = item as FilterInnerItemData
        notifyChange()
    }
}
