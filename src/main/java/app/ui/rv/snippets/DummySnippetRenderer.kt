/*
 * Renders DummyViewData items as a holder around a bare View made from the parent's context, with
 * no layout params or content set here.
 */
package app.ui.rv.snippets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.lib.organisms.snippets.helper.DummyViewData

class DummySnippetRenderer : BaseScaleRenderer<DummyViewData, RecyclerView.ViewHolder>(DummyViewData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DummySnippetViewHolder(View(parent.context))
    }

    /**
     * Only delegates to the base renderer; nothing from the item is applied.
     */
    override fun bindView(item: DummyViewData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
    }

    class DummySnippetViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)
}
