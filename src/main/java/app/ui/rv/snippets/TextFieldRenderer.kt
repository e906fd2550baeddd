/*
 * Renders TextFieldData items as FormFieldView rows, passing the column count to the
 * CardWidthRenderer base. Each holder wraps one FormFieldView built with the shared interaction
 * callback and optional input filter, and partial rebinds push fresh data into that view.
 */
package app.ui.rv.snippets

import android.text.InputFilter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.form.textfield.FormFieldView
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class TextFieldRenderer(
    private val formFieldInteraction: FormFieldInteraction,
    private val inputFilter: InputFilter? = null,
    numColumns: Int = 1
) : CardWidthRenderer<TextFieldData>(TextFieldData::class.java, numColumns) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<TextFieldData> {
        // A null inputFilter is passed through unchanged as lengthFilter; rebindView relies on
        // this view being the holder's itemView.
        val formFieldView =
            FormFieldView(
                parent.context,
                interaction = formFieldInteraction,
                lengthFilter = inputFilter
            )
        formFieldView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        return DelegatingViewHolder(formFieldView, formFieldView)
    }

    override fun rebindView(
        data: TextFieldData,
        holder: DelegatingViewHolder<TextFieldData>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        // Only TextFieldData payloads trigger setData, and other payload types are ignored; the
        // safe calls and cast make it a no-op when the holder is null or its itemView is not a
        // FormFieldView.
        payloads.forEach {
            when (it) {
                is TextFieldData -> holder?.itemView
                    ?.let { it as? FormFieldView }?.setData(data)
            }
        }
    }

}
