/*
 * Holds the views of a notify-me row and sets up its nested list of snippets. The header, title,
 * subtitle and button views are only looked up here; this class neither fills them nor feeds items
 * to snippetAdapter.
 */
package app.restaurant.viewholders

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.helper.GridItemDecoration
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.ui.rv.snippets.ImageTextType8Delegate

class NotifyMeSnippetViewHolder(itemView: View, val interactionListener: RestaurantAdapterInteractionImpl) : RecyclerView.ViewHolder(itemView) {
    val containerView: View = itemView
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val notifyMeButton: ZButton = itemView.findViewById(R.id.notifyMeButton)
    val snippetViewHeader: ZTextView = itemView.findViewById(R.id.snippetViewHeader)
    val snippetViewHeaderSubtitle: ZTextView = itemView.findViewById(R.id.snippetViewHeaderSubtitle)
    val snippetRecyclerView : RecyclerView = itemView.findViewById(R.id.snippetRv)
    val snippetAdapter : UniversalAdapter

    init {
        // The adapter gets a single delegate built with the shared interaction listener, so it
        // renders only the item types that delegate handles.
        val snippetData = listOf(
                ImageTextType8Delegate(interactionListener, 2)
        )
        snippetAdapter = UniversalAdapter(snippetData)
        // With clipToPadding off, items scroll into the list's padding instead of being cut off at
        // its edge.
        snippetRecyclerView.clipToPadding = false
        // A grid with one span and horizontal orientation acts as a single row that scrolls
        // sideways.
        snippetRecyclerView.layoutManager = GridLayoutManager(itemView.rootView.context, 1, RecyclerView.HORIZONTAL, false)
        snippetRecyclerView.adapter = snippetAdapter
        snippetRecyclerView.addItemDecoration(GridItemDecoration(snippetRecyclerView.context))
    }
}
