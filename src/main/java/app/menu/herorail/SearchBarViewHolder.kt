/*
 * Sends taps on the search bar and on the whole row to SearchBarListener.onSearchBarClicked; both
 * listeners are wired once in init, so binding needs no setup.
 */
package app.menu.herorail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.molecules.VSearchBar

class SearchBarViewHolder(val listener: SearchBarListener, itemView: View) : RecyclerView.ViewHolder(itemView){

    interface SearchBarListener {
        fun onSearchBarClicked()
    }

    /**
     * Nullable, so a layout without search_bar keeps only the row click.
     */
    val searchBar: VSearchBar? = itemView.findViewById(R.id.search_bar)

    init {
        searchBar?.setDisabledWithClickListener(View.OnClickListener {
            listener.onSearchBarClicked()
        })
        itemView.setOnClickListener {
            listener.onSearchBarClicked()
        }
    }
}
