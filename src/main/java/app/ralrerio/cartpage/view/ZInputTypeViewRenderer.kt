/*
 * Renders input text items in a recycler list by inflating the input text layout into an
 * InputTextViewHolder and binding each item to it after the base renderer's own binding.
 */
package app.ralrerio.cartpage.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.ralrerio.cartPage.view.ZInputTypeFIData
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.rv.holders.BaseScaleRenderer
import app.switcher.InputTextViewHolder as ZInputTypeViewHolder
import com.application.zomato.R

class ZInputTypeViewRenderer : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(ZInputTypeFIData::class.java) {
    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // The item is cast to ZInputTypeData, so any other item type reaching this renderer
        // throws.
        val inputTypeData = data as ZInputTypeData
        val viewHolder = holder as ZInputTypeViewHolder?
        super.bindView(inputTypeData, viewHolder)
        // With a null holder the base binding still runs but this bind is skipped.
        viewHolder?.bind(inputTypeData)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_input_text_type_1, parent, false)
        return ZInputTypeViewHolder(view)
    }

}
