/*
 * Creates RecyclerView view holders for SnippetImageWithTwoTextData rows. It inflates
 * snippet_image_with_two_text through data binding, sets a new ImageWithTwoTextViewModel as the
 * layout's item variable, and pairs the binding with that model in a BaseViewHolder.
 */
package app.snippet.imagewithtwotext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.SnippetImageWithTwoTextBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.viewrender.snippetimagewithtwotext.SnippetImageWithTwoTextData
import ui.rv.snap.BaseViewHolder

class ImageWithTwoTextRenderer : DataBindingRenderer<SnippetImageWithTwoTextData>(SnippetImageWithTwoTextData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<SnippetImageWithTwoTextBinding>(layoutInflater, R.layout.snippet_image_with_two_text, parent, false)
        // A new model is made for each holder, so no two rows share one model.
        val viewModel  = ImageWithTwoTextViewModel()
        binding.item = viewModel
        return  BaseViewHolder<SnippetImageWithTwoTextData, ImageWithTwoTextViewModel>(binding , viewModel)
    }
}
