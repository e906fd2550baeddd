/*
 * Creates view holders for SnippetTwoTextData rows. It inflates snippet_two_text through its
 * TextItemBindingBase binding, sets a new TwoTextViewModel as the layout's viewModel variable, and
 * wraps both in a BaseViewHolder.
 */
package app.snippet.twotext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.TextItemBindingBase
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.viewrender.snippettwotext.SnippetTwoTextData
import ui.rv.snap.BaseViewHolder

class TwoTextRenderer : DataBindingRenderer<SnippetTwoTextData>(SnippetTwoTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<TextItemBindingBase>(layoutInflater,R.layout.snippet_two_text, parent, false)
        val viewModel = TwoTextViewModel()
        binding.viewModel = viewModel
        // The holder is typed with Any? items to match TwoTextViewModel's BaseViewModel<Any?>
        // parameter, not SnippetTwoTextData.
        return BaseViewHolder<Any?, TwoTextViewModel>(binding, viewModel)
    }
}
