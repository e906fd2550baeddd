/*
 * Renders SingleTileData rows. Each holder gets its own SingleTilePresenter holding the optional
 * TileItemListener, bound as the layout's contentData and paired with the binding in a
 * BaseViewHolder.
 */
package app.home.rv.singletile

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.tiles.tileitem.TileItemModel.TileItemListener
import app.orderrating.ui.SingleTileItemBinding
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.home.rv.singletile.SingleTileData

class SingleTileCreator(val listener: TileItemListener? = null) : DataBindingRenderer<UniversalRvData>(SingleTileData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SingleTileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val presenter = SingleTilePresenter(listener)
        // The presenter is set once here, at creation, and serves every item this holder later
        // shows.
        binding.setContentData(presenter)
        return BaseViewHolder<SingleTileData, SingleTilePresenter>(binding, presenter)
    }
}
