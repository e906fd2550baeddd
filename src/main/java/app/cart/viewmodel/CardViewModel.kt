/*
 * Binding model for a dropdown header: setItem copies the header's fields with empty or false
 * defaults, and the toggle click flips a private expanded flag.
 */
package app.cart.viewmodel

import android.view.View
import app.snippet.types.DebouncedClickListener
import com.zomato.ui.android.recyclerViews.universalRV.models.DropdownHeaderData
import ui.rv.snap.BaseViewModel

class CardViewModel(private val listener: VideoPlayerListener?) : BaseViewModel<DropdownHeaderData?>() {
    private var headerData: DropdownHeaderData? = null
    var title: String = ""
    var subtitle: String = ""
    var expandable: Boolean = false
    /**
     * Starts false and is not reset by setItem, so a new header keeps the previous toggle state.
     */
    private var expanded: Boolean = false
    var dropdownDrawable: String = ""

    override fun setItem(item: DropdownHeaderData?) {
        headerData = item
        title = headerData?.title ?: ""
        subtitle = headerData?.subtitle ?: ""
        expandable = headerData?.expandable ?: false
        dropdownDrawable = headerData?.dropdownDrawable ?: ""
        notifyChange()
    }

    // The listener gets the state from before the toggle
    val toggleClickListener: DebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View) {
            val data = headerData

            // Clicks on a null or non-expandable header do nothing. For example, the first click
            // reports false and sets expanded to true, and the second click reports true.
            if (data?.expandable == true) {
                listener?.onExpandChanged(expanded)
                expanded = !expanded
            }
        }
    }

    interface VideoPlayerListener {
        fun onExpandChanged(expanded: Boolean)
    }
}
