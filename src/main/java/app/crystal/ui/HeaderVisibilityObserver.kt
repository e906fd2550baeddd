/*
 * Switches the fragment's header between a filled state and an empty state from an observed list.
 * A non-empty list shows the icon, makes title, subtitle and icon clickable, and hands the items
 * to rvAdapter. A null or empty list, or a missing adapter, hides the icon, clears the adapter's
 * items and turns clickability off.
 */
package app.crystal.ui

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class HeaderVisibilityObserver(
    val fragment: CrystalFragmentV2,
) : Observer<MutableList<*>?> {
    override fun onChanged(value: MutableList<*>?) {
        // Null and zero-size lists count alike, so both null and [] lead to the empty state.
        val isEmpty = value.isNullOrEmpty()
        if (!isEmpty) {
            fragment.requireView().findViewById<ZIconFontTextView?>(R.id.header_icon)!!
                .visibility = View.VISIBLE
            fragment.requireView().findViewById<ZTextView?>(R.id.header_subtitle)!!.isClickable =
                true
            fragment.requireView().findViewById<ZTextView?>(R.id.header_title)!!.isClickable = true
            fragment.requireView().findViewById<ZIconFontTextView?>(R.id.header_icon)!!
                .isClickable = true
            // Without an adapter the header falls back to its empty state below.
            fragment.rvAdapter?.let {
                it.replaceItems(value as List<UniversalRvData>)
                // Returning here skips the empty-state block below.
                return
            }
        }
        // Reached for empty input or a null adapter; in the adapter case, the clickable flags set
        // above are switched back off.
        fragment.requireView().findViewById<ZIconFontTextView?>(R.id.header_icon)!!
            .visibility = View.GONE
        fragment.rvAdapter?.replaceItems(emptyList<UniversalRvData>())
        fragment.requireView().findViewById<ZTextView?>(R.id.header_subtitle)!!.isClickable =
            false
        fragment.requireView().findViewById<ZTextView?>(R.id.header_title)!!.isClickable = false
        fragment.requireView().findViewById<ZIconFontTextView?>(R.id.header_icon)!!
            .isClickable = false
    }
}
