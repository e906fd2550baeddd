/*
 * Callback for a tapped search item; any of its arguments may be null.
 */
package app.search.fragment.listeners

import android.view.View

interface SearchItemClickListener {
    fun onSearchItemClicked(query: String?, id: String?, view: View?, trackingData: String?)
}
