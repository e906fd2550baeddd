/*
 * Holds the FAQ section item set through setItem and exposes its first two tags and banner image
 * as non-null strings for binding.
 */
package app.plan.viewmodel

import app.list.item.LegacyItem
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import ui.rv.snap.BaseViewModel

class FaqSectionViewModel(val listener: FaqSectionViewModel.FaqSectionActions?): BaseViewModel<Any?>() {

    var data: ItemFaqSectionData? = null

    interface FaqSectionActions: LegacyItem {
        fun onSectionClick(data: ItemFaqSectionData)
    }

    fun getFirstTag(): String {
        // Missing data or tags count as size 0, so an empty string is returned; with only one tag,
        // getSecondTag also returns an empty string.
        if (data?.data?.tags?.size ?: 0 >= 1)
            return data?.data?.tags?.get(0) ?: ""
        return ""
    }

    fun getSecondTag(): String {
        if (data?.data?.tags?.size ?: 0 >= 2)
            return data?.data?.tags?.get(1) ?: ""
        return ""
    }

    fun getBannerImage(): String {
        return data?.data?.bannerImage ?: ""
    }

    /**
     * A null item is ignored, which keeps the previous data and sends no change notification.
     */
    override fun setItem(item: Any?) {
        (item as ItemFaqSectionData?)?.let {
            data = it
            notifyChange()
        }
    }
}
