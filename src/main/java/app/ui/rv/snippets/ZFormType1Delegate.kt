/*
 * Renders ZFormSnippetDataType1 with a FormSnippetView built in code, wired to the required
 * FormSnippetListener. The view fills the parent's width and wraps its height, and it is handed to
 * DelegatingViewHolder as both the view and its binder.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import form.snippet.FormSnippetListener
import form.snippet.FormSnippetView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder

class ZFormType1Delegate(
    private val interaction: FormSnippetListener
) : CardWidthRenderer<ZFormSnippetDataType1>(
    ZFormSnippetDataType1::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZFormSnippetDataType1> {
        val view = FormSnippetView(parent.context, interaction = interaction)
        // Layout params must be set here because the view is created in code rather than inflated
        // into the parent.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DelegatingViewHolder(view, view)
    }

}
