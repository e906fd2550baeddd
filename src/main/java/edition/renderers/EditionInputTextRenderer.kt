/*
 * Renders edition API input fields in a RecyclerView using the shared input text layout and an
 * EditionInputViewHolder2. On each bind, the edition model is adapted into a ZInputTypeData that
 * the holder then draws.
 */
package edition.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.imagetext.EditionInputViewHolder2
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.form.models.EditionZAPIDataInputTypeData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class EditionInputTextRenderer(val interaction: EditionInputViewHolder2.EditionInputInteraction) : BaseScaleRenderer<EditionZAPIDataInputTypeData, RecyclerView.ViewHolder>(EditionZAPIDataInputTypeData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_input_text_type_1, parent, false)
        return EditionInputViewHolder2(view, interaction)
    }

    override fun bindView(data: EditionZAPIDataInputTypeData, t: RecyclerView.ViewHolder?) {
        val inputData = data as EditionZAPIDataInputTypeData
        super.bindView(inputData, t)
        (t as EditionInputViewHolder2?)?.let {
            // The holder keeps the original edition model as well as the adapted data built below.
            it.inputData = inputData
            // A new ZInputTypeData is built on every bind. Its layout config, loader flag and
            // current text must be copied in before bind, or the holder shows none of them.
            val inputType =  ZInputTypeData(inputData.editionInputTextData)
            inputType.layoutConfigData = inputData.layoutConfigData
            inputType.showLoader = inputData.showLoader
            inputType.text = inputData.text
            it.bind(inputType)
        }
    }

}
