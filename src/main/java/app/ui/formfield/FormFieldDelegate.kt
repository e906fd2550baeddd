/*
 * Creates holders for SnippetFormFieldData rows. It inflates FormFieldBinding, builds a
 * FormFieldViewModel with the change listener and the optional focus listener, sets it as the
 * binding's formData, and wraps the binding and view model in a BaseViewHolder.
 */
package app.ui.formfield

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.FormFieldBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData
import ui.rv.snap.BaseViewHolder

class FormFieldDelegate(
    private val listener: FormFieldChangeListener,
    private val focusListener: FormFieldFocusListener? = null,
) : DataBindingRenderer<UniversalRvData>(SnippetFormFieldData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            FormFieldBinding.inflate(
                layoutInflater,
                parent,
                false
            )

        val viewModel = FormFieldViewModel(listener, focusListener)
        binding.setFormData(viewModel)

        return BaseViewHolder<SnippetFormFieldData, FormFieldViewModel>(binding, viewModel)
    }
}
