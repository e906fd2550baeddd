/*
 * Binds ZInputTypeData rows into EditionInputViewHolders inflated from the type-1 input layout.
 * bindView casts the item and holder, runs the base binding first, then passes the data to the
 * holder's bind.
 */
package app.edition.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.imagetext.EditionInputViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class InputTextDelegate : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(ZInputTypeData::class.java) {

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val data = item as ZInputTypeData
        val mHolder = holder as EditionInputViewHolder?

        super.bindView(data, mHolder)

        // Safe call: a null holder gets only the base binding above.
        mHolder?.bind(data)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        EditionInputViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_input_text_type_1, parent, false)
        )

}
