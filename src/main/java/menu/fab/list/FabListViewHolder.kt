/*
 * One fab menu row: it finds its title and subtitle views, gives the row a ripple background, and
 * turns row clicks into onItemClick calls carrying the data the adapter last bound.
 */
package menu.fab.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.fab.MenuFab.FabListData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView

class FabListViewHolder(root: View,
                                 private val listener: FabListViewHolder.OnFabItemClickListener,
                                 val highlightColor: Int,
                                 val normalColor: Int) : RecyclerView.ViewHolder(root) {
    val titleView: ZTextView = root.findViewById(R.id.title)
    val subtitleView: ZTextView = root.findViewById(R.id.subtitle)

    /**
     * Set by the adapter on each bind; until then, clicks are ignored.
     */
    internal var fabListData: FabListData? = null

    init {
        ViewUtils.setRippleBackground(root, ResourceUtils.getColor(R.color.color_transparent), 0f,
                ResourceUtils.getColor(R.color.grey_nitro_feedback))

        root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                fabListData?.let {
                    // adapterPosition is read at click time, so it reflects moves made since the
                    // bind.
                    listener.onItemClick(it, adapterPosition)
                }
            }
        })
    }

    /**
     * FabItemClickRelay implements this and collapses the menu before forwarding the click.
     */
    interface OnFabItemClickListener {
        fun onItemClick(fabListData: FabListData, position: Int)
    }
}
