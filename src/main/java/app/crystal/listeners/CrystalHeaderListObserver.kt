/*
 * Observes the switch-order list and toggles the header between an interactive state and an empty
 * state. A non-empty list shows the header icon, makes the title, subtitle and icon clickable, and
 * hands the items to switchOrderAdapter. A null or empty list hides the icon, clears the adapter
 * and turns those clicks off. The header views are fetched through the fragment's cached view
 * lookup.
 */
package app.crystal.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CrystalHeaderListObserver<T>(val fragment: CrystalFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast is unchecked: a value that is not a list throws ClassCastException, and element
        // types are never verified.
        val switchCrystalData = value as List<UniversalRvData>?
        val objects = if (switchCrystalData.isNullOrEmpty()) null else switchCrystalData
        // Falls back to the empty state when there are no items or no adapter to show them.
        objects?.let {
            (fragment.`_$_findCachedViewById`(R.id.header_icon) as ZIconFontTextView).visibility = View.VISIBLE
            (fragment.`_$_findCachedViewById`(R.id.header_subtitle) as ZTextView).isClickable = true
            (fragment.`_$_findCachedViewById`(R.id.header_title) as ZTextView).isClickable = true
            (fragment.`_$_findCachedViewById`(R.id.header_icon) as ZIconFontTextView).isClickable = true
            fragment.switchOrderAdapter?.replaceItems(it)
        } ?: run {
            (fragment.`_$_findCachedViewById`(R.id.header_icon) as ZIconFontTextView).visibility = View.GONE
            // Replacing the items with an empty list, rather than skipping the call, clears any
            // rows left from an earlier emission.
            fragment.switchOrderAdapter?.replaceItems(listOf())
            (fragment.`_$_findCachedViewById`(R.id.header_subtitle) as ZTextView).isClickable = false
            (fragment.`_$_findCachedViewById`(R.id.header_title) as ZTextView).isClickable = false
            (fragment.`_$_findCachedViewById`(R.id.header_icon) as ZIconFontTextView).isClickable = false
        }
    }
}
