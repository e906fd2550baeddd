/*
 * Renders FabListData rows in a RecyclerView. createViewHolder inflates a row and gives the holder
 * the adapter's click listener and both colors. bindView stores the data on the holder, sets its
 * texts and styles them by the highlight flag; the holder later uses that stored data to report
 * clicks.
 */
package menu.fab.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.util2.CommonHelpers
import com.zomato.ui.android.R
import com.zomato.ui.android.fab.MenuFab.FabListData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

internal class FabListAdapter(
    private val listener: FabListViewHolder.OnFabItemClickListener,
    val highlightColor: Int,
    val normalColor: Int
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(FabListData::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // The cast relies on the renderer being registered for FabListData, as the superclass
        // argument states; any other data would throw here.
        val fabListData: FabListData = data as FabListData
        val fabListViewHolder: FabListViewHolder? = holder as FabListViewHolder?

        super.bindView(fabListData, fabListViewHolder)

        if (fabListViewHolder != null) {
            fabListViewHolder.fabListData = fabListData
            fabListViewHolder.titleView.text = fabListData.title
            fabListViewHolder.subtitleView.text = fabListData.subTitle

            // Highlighted rows get text type 35 and highlightColor on both lines, other rows get
            // type 15 and normalColor. Each branch sets both lines, so a recycled holder never
            // keeps the other style.
            if (fabListData.isHighlighted) {
                fabListViewHolder.titleView.setTextViewType(35)
                fabListViewHolder.subtitleView.setTextViewType(35)
                fabListViewHolder.titleView.setTextColor(fabListViewHolder.highlightColor)
                fabListViewHolder.subtitleView.setTextColor(fabListViewHolder.highlightColor)
            } else {
                fabListViewHolder.titleView.setTextViewType(15)
                fabListViewHolder.subtitleView.setTextViewType(15)
                fabListViewHolder.titleView.setTextColor(fabListViewHolder.normalColor)
                fabListViewHolder.subtitleView.setTextColor(fabListViewHolder.normalColor)
            }
        }
    }

    override fun createViewHolder(parentView: ViewGroup): RecyclerView.ViewHolder {
        // The row is inflated without being attached to parentView, since the RecyclerView adds
        // row views itself.
        val inflater: LayoutInflater =
            CommonHelpers.layoutInflaterFrom(parentView, "parent")

        return FabListViewHolder(
            inflater.inflate(R.layout.menu_fab_list_row, parentView, false),
            listener,
            highlightColor,
            normalColor
        )
    }
}
