/*
 * Builds RecyclerView view holders for SnippetHorizontalTwoTextData rows. It inflates the
 * horizontal_two_textview layout through data binding, attaches a fresh HorizontalTwoTextDataType
 * as the layout's data variable, and wraps both in a BaseViewHolder.
 */
package app.snippet.horizontaltwotext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.HorizontalTwoTextviewBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.viewrender.snippethorizontaltextlist.SnippetHorizontalTwoTextData
import ui.rv.snap.BaseViewHolder

class HorizontalTwoTextRenderer : DataBindingRenderer<SnippetHorizontalTwoTextData>(SnippetHorizontalTwoTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view itself, so parent only
        // supplies layout params.
        val binding = DataBindingUtil.inflate<HorizontalTwoTextviewBinding>(
                layoutInflater, R.layout.horizontal_two_textview, parent, false)
        // A new model is made for each created holder, so no two holders share a model instance.
        val viewModel = HorizontalTwoTextDataType()
        binding.setData(viewModel)
        return BaseViewHolder<SnippetHorizontalTwoTextData, HorizontalTwoTextDataType>(binding, viewModel)
    }
}
