/*
 * Shows a vertical list of item rows inside one recycler row and passes row clicks on to the host
 * through the interaction. The adapter's only renderer gets this holder as its callback, so each
 * row asks it for the selected id and the colors, and both answers come from the interaction. On a
 * click the host hears of it first, then every row is re-bound with a payload carrying the clicked
 * id.
 */
package app.snippet.lanromex.type2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.snippet.lanromex.type2.LanroMexSnippetType2ViewHolder.LanroMexSnippetType2ViewHolderInteraction
import app.shared.utils.common.helpers.extensions.ListUtils
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.lanromex.type2.LanroMexSnippetType2ColorConfigurationData
import com.zomato.ui.lib.organisms.snippets.lanromex.type2.LanroMexSnippetType2ItemData
import com.zomato.ui.lib.organisms.snippets.lanromex.type2.LanroMexSnippetType2TabData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class LanroMexType2ViewHolder(
    itemView: View,
    private val interaction: LanroMexType2Interaction?,
    orientation: Int
) : RecyclerView.ViewHolder(itemView),
    LanroMexSnippetType2ViewHolderInteraction {

    val adapter : UniversalAdapter =
        UniversalAdapter(listOf(LanroMexSnippetType2Renderer(this)))

    /**
     * Set by whoever binds this holder; its id is the key passed to resolveTabId and the parent
     * tab id reported on clicks.
     */
    var tabData : LanroMexSnippetType2TabData? = null

    /**
     * A null interaction or a null tab id does not fail here; both go through toNonNullString.
     */
    override fun getSelectedId(): String {
        return ListUtils.toNonNullString(interaction?.resolveTabId(ListUtils.toNonNullString(tabData?.id)))
    }

    override fun getColorConfiguration() : LanroMexSnippetType2ColorConfigurationData? {
        return interaction?.getColorConfiguration()
    }

    interface LanroMexType2Interaction {
        fun onItemChanged(item: LanroMexSnippetType2ItemData, parentTabId : String?)

        fun resolveTabId(id: String): String

        fun getColorConfiguration(): LanroMexSnippetType2ColorConfigurationData?
    }

    init {
        // Looked up as nullable, so a layout without recycler_view skips all setup.
        val recyclerView: RecyclerView? = itemView.findViewById(R.id.recycler_view)
        recyclerView?.run {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@LanroMexType2ViewHolder.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // The same inset goes on the left and right of each row; top and bottom keep
                    // what super set.
                    outRect.left = itemView.context.getPixelOffset(R.dimen.plan_widget_spacing)
                    outRect.right = outRect.left
                }
            })
        }
    }

    override fun onItemClick(item: LanroMexSnippetType2ItemData) {
        interaction?.onItemChanged(item, tabData?.id)

        // Notify every item with the clicked item's id as payload
        val payload = LanroMexSnippetType2ItemSelectedPayload(ListUtils.toNonNullString(item.id))
        // Every index is notified, not just the clicked one, so all rows receive the new id and
        // can redraw their selected state through a partial bind.
        adapter.getItems().forEachIndexed { index, universalRvData ->
            adapter.notifyItemChanged(index, payload)
        }
    }
}
