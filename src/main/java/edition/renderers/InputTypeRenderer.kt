/*
 * Renders EditionZInputTypeData rows with the same input text layout as the API input renderer.
 * Its InputTextViewHolder takes no interaction callback and binds the edition model directly, with
 * no conversion.
 */
package edition.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.switcher.InputTextViewHolder
import com.zomato.library.edition.form.models.EditionZInputTypeData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class InputTypeRenderer : BaseScaleRenderer<EditionZInputTypeData, RecyclerView.ViewHolder>(EditionZInputTypeData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_input_text_type_1, parent, false)
        return InputTextViewHolder(view)
    }

    override fun bindView(data: EditionZInputTypeData, t: RecyclerView.ViewHolder?) {
        val editionInputTypeData = data as EditionZInputTypeData
        super.bindView(editionInputTypeData, t)
        (t as InputTextViewHolder?)?.let {
            // The model is passed through unchanged after the base renderer's own binding has run.
            it.bind(editionInputTypeData)
        }
    }

}
