/*
 * Scroll callback that gets the list, an item view that may be null, the adapter and the distance
 * from the card centre.
 */
package app.ui.snippet.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

interface ScrollListener {
    fun onItemScrolled(
        recyclerView: RecyclerView,
        view: View?,
        adapter: UniversalAdapter,
        distFromCardCentre: Float,
    )
}
