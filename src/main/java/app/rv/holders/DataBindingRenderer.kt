package app.rv.holders

import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import ui.rv.snap.BaseViewHolder

/**
 * For holders that take their data through setData, or through a data binding's view model
 * (BaseViewHolder.bind).
 */
abstract class DataBindingRenderer<DATA : UniversalRvData>(type: Class<out DATA>) :
    BaseScaleRenderer<DATA, RecyclerView.ViewHolder>(type) {

    @Suppress("UNCHECKED_CAST")
    override fun bindView(item: DATA, c1: RecyclerView.ViewHolder?) {
        // The base bind runs first, so the content description and animator are set before the
        // holder gets its data.
        super.bindView(item, c1)
        when (c1) {
            is DataReceiver<*> -> (c1 as DataReceiver<DATA>).setData(item)
            is BaseViewHolder<*, *> -> (c1 as BaseViewHolder<DATA, *>).bind(item)
        }
    }
}
