package app.rv.holders

import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * For holders that take their data through setData.
 */
abstract class DataBindingRenderer<DATA : UniversalRvData, VH>(type: Class<out DATA>) :
    BaseScaleRenderer<DATA, VH>(type) where VH : RecyclerView.ViewHolder, VH : DataReceiver<DATA> {

    override fun bindView(item: DATA, c1: VH?) {
        // The base bind runs first, so the content description and animator are set before the
        // holder gets its data.
        super.bindView(item, c1)
        c1?.setData(item)
    }
}
