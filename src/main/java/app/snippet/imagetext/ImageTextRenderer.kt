/*
 * Creates view holders for SnippetImageTextData rows. It inflates snippet_image_text, binds a new
 * ImageTextViewModel as the layout's billItemData variable, and hands the binding and the model to
 * BaseViewHolder.
 */
package app.snippet.imagetext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.SnippetImageTextBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.viewrender.snippetimagetext.SnippetImageTextData
import ui.rv.snap.BaseViewHolder

class ImageTextRenderer : DataBindingRenderer<SnippetImageTextData>(SnippetImageTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // parent only supplies layout params here, because RecyclerView attaches the view itself.
        val binding = DataBindingUtil.inflate<SnippetImageTextBinding>(layoutInflater,R.layout.snippet_image_text, parent, false)
        // Each created holder gets its own model, so recycled rows never share one.
        val viewModel = ImageTextViewModel()
        binding.setBillItemData(viewModel)
        return BaseViewHolder<SnippetImageTextData, ImageTextViewModel>(binding, viewModel)
    }
}
