/*
 * Creates holders for SnippetTextButtonData rows. It inflates TextButtonBindingBase, gives a new
 * TextButtonViewModel the delegate's click listener, and wraps the binding and view model in a
 * BaseViewHolder.
 */
package app.ui.textbutton

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.TextButtonBindingBase
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.viewrender.snippetextbutton.SnippetTextButtonData
import ui.rv.snap.BaseViewHolder

class TextButtonDelegate(
    val listener: TextButtonViewModel.TextButtonClickListener
) : DataBindingRenderer<SnippetTextButtonData>(SnippetTextButtonData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            TextButtonBindingBase.inflate(
                layoutInflater,
                parent,
                false
            )

        val viewModel = TextButtonViewModel()
        // The listener is a settable property rather than a constructor argument, so it is
        // assigned before the view model is handed to the binding.
        viewModel.listener = listener
        binding.viewModel = viewModel

        return BaseViewHolder<SnippetTextButtonData, TextButtonViewModel>(binding, viewModel)
    }
}
