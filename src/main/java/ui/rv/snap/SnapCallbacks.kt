/*
 * Callback contract for reporting the selected page index and attaching a ListAdapter.
 */
package ui.rv.snap

import androidx.recyclerview.widget.ListAdapter

interface SnapCallbacks {
    fun onPageSelected(index: Int)
    fun attachAdapter(adapter: ListAdapter<*, *>)
}
