/*
 * Builds view holders for SnippetImageTextData rows using the text_with_image_item layout, whose
 * binding class is AbstractViewModelBinding. A new ImageTextDataType is set as the layout's item
 * variable and paired with the binding in a BaseViewHolder.
 */
package app.snippet.textwithimage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.AbstractViewModelBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.viewrender.snippetimagetext.SnippetImageTextData
import ui.rv.snap.BaseViewHolder

class TextWithImageRenderer : DataBindingRenderer<SnippetImageTextData>(SnippetImageTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<AbstractViewModelBinding>(
                layoutInflater, R.layout.text_with_image_item, parent, false)
        // ImageTextRenderer handles the same data type, but this renderer uses the
        // BaseItemViewModel-based ImageTextDataType instead of ImageTextViewModel.
        val viewModel = ImageTextDataType()
        binding.setItem(viewModel)
        return BaseViewHolder<SnippetImageTextData, ImageTextDataType>(binding, viewModel)
    }
}
