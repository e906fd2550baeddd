/*
 * Responds to a pin selection on a range bar by updating the fragment's selected item and the
 * bar's header text. It then gives the presenter a rating key set made of this listener's key and
 * the chosen item's key.
 */
package app.filter.search

import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.android.rangebar.ZVerticalRangeBar
import com.zomato.ui.lib.atom.ZTextView
import app.collections.ListUtils

class RangeBarLabelListener(private val key: String, private val fragment: FilterV14Fragment, 
    index: Int, 
    private val items: List<FilterObject.FilterItem>) : 
    ZVerticalRangeBar.OnPinSelectedListener {
    override fun onPinSelected(i: Int) {
        // Pins map one place lower into the list, so pin 1 reads items[0].
        val filterItem: FilterObject.FilterItem? = ListUtils.getOrNull(this.items, i - 1)
        this.fragment.selectedItem = filterItem
        val textView = this.fragment.view?.findViewById<ZTextView>(R.id.rangeBarHeaderTitle)
        if (textView != null) {
            // A missing item or missing text still shows the suffix, producing " +".
            val str = filterItem?.textData?.text ?: ""
            val sb = StringBuilder()
            sb.append(str)
            sb.append(" +")
            textView.setText(sb.toString())
        }
        val itemKey = filterItem?.key
        // The header is updated before this check, so it changes even when no keys are set.
        if (filterItem == null || itemKey == null) {
            return
        }
        val presenter = this.fragment.presenter
        if (presenter != null) {
            // If both keys are equal, the set holds one entry.
            val hashSet = HashSet<String>()
            hashSet.add(this.key)
            hashSet.add(itemKey)
            presenter.setRatingKeys(hashSet)
        }
    }
}
