/*
 * Creates recycler holders for CheckBoxModel rows, each a CheckBoxFieldView wired to the given
 * FormFieldInteraction; binding is left to CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import field.checkbox.CheckBoxFieldView

class TextRenderer(
    private val formFieldInteraction: FormFieldInteraction,
    viewWidth: Int = 1
) : CardWidthRenderer<CheckBoxModel>(CheckBoxModel::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<CheckBoxModel> {
        val view = CheckBoxFieldView(parent.context, formFieldInteraction = formFieldInteraction)
        // Fills the parent's width and wraps its height; viewWidth goes to the parent renderer but
        // is not used for sizing here.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DelegatingViewHolder<CheckBoxModel>(view)
    }

}
