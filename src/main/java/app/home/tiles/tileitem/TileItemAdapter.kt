/*
 * Renders TileData rows in a RecyclerView through data binding. Each created holder gets its own
 * TileItemModel as the layout's view model, and all those models share the one listener given to
 * the adapter.
 */
package app.home.tiles.tileitem

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.home.tiles.tileitem.TileItemModel.TileItemListener
import app.orderrating.ui.TileItemBinding
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.home.rv.tiles.tileitem.TileData

class TileItemAdapter internal constructor(listener: TileItemListener?) : DataBindingRenderer<UniversalRvData>(TileData::class.java) {
    private val listener: TileItemListener?
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding: TileItemBinding = TileItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val model = TileItemModel(listener)
        binding.setViewModel(model)
        return BaseViewHolder<ViewDataBinding, TileItemModel>(binding, model)
    }

    init {
        this.listener = listener
    }
}
