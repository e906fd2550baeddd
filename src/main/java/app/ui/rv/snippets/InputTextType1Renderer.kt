/*
 * Inflates layout_input_text_type_1 into InputTextViewHolder instances and binds ZInputTypeData to
 * them: BaseScaleRenderer's bindView runs first, then the holder's own bind.
 */
package app.ui.rv.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.switcher.InputTextViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.inputtext.ZInputTypeData

class InputTextType1Renderer(

) : BaseScaleRenderer<ZInputTypeData, InputTextViewHolder>(type = ZInputTypeData::class.java) {

    /**
     * With a null holder, super.bindView is still called but the holder bind is skipped.
     */
    override fun bindView(item: ZInputTypeData, holder: InputTextViewHolder?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): InputTextViewHolder {
        val context = parent.context
        // attachToRoot is false because RecyclerView attaches item views itself; parent still
        // supplies the layout params for the inflated root.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_input_text_type_1, parent, false)
        return InputTextViewHolder(itemView = view)
    }
}
