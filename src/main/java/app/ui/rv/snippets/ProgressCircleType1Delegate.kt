/*
 * Renders ZProgressCircleDataType1 items in ZProgressCircleType1 views, forwarding numberOfItems
 * (default 1) to CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1
import com.zomato.ui.lib.organisms.snippets.progress.type1.ZProgressCircleType1

class ProgressCircleType1Delegate(numberOfItems: Int = 1) :
    CardWidthRenderer<ZProgressCircleDataType1>(
        ZProgressCircleDataType1::class.java,
        numberOfItems
    ) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZProgressCircleDataType1> {
        ZProgressCircleType1(parent.context).let {
            return DelegatingViewHolder(it, it)
        }
    }

    override fun bindView(
        item: ZProgressCircleDataType1,
        holder: DelegatingViewHolder<ZProgressCircleDataType1>?
    ) {
        super.bindView(item, holder)
        // After the base bind, the item goes to the holder's delegate; a null holder or delegate
        // skips it.
        holder?.delegate?.setData(item)
    }

}
