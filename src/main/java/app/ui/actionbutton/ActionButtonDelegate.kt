/*
 * Builds holders for SnippetActionButtonData rows. It inflates ActionButtonBinding, sets a new
 * ActionButtonViewModel carrying the shared listener as the binding's data, and wraps the binding
 * and view model in a BaseViewHolder.
 */
package app.ui.actionbutton

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.ActionButtonBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.viewrender.snippetactionbutton.SnippetActionButtonData
import ui.rv.snap.BaseViewHolder

class ActionButtonDelegate(
    private val actionListener: ActionButtonListener,
) : DataBindingRenderer<SnippetActionButtonData>(SnippetActionButtonData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view takes its layout params from the parent, but attachToRoot is false so
        // RecyclerView attaches it itself.
        val binding =
            ActionButtonBinding.inflate(
                layoutInflater,
                parent,
                false
            )

        val viewModel = ActionButtonViewModel(actionListener)
        binding.setData(viewModel)

        return BaseViewHolder<SnippetActionButtonData, ActionButtonViewModel>(binding, viewModel)
    }
}
