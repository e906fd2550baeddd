/*
 * Creates paragraph rows for ParagraphVRData. Each view holder is inflated from text_snippet and
 * bound through TextSnippetBinding. It is also given its own ParagraphViewModel, set as the
 * binding's item, so the layout reads its values from that model and the holder keeps the same
 * instance.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rv.holders.DataBindingRenderer
import app.restaurant.detail.ParagraphViewModel
import app.restaurant.viewholders.ParagraphViewHolder
import app.ui.binding3.TextSnippetBinding
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ParagraphVRData

class ParagraphVRRenderer : DataBindingRenderer<ParagraphVRData>(
        ParagraphVRData::class.java){

    override fun createViewHolder(parent: ViewGroup): ParagraphViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.text_snippet, parent, false)
        val binding = TextSnippetBinding.bind(view)
        val viewModel = ParagraphViewModel()
        binding.setItem(viewModel)
        return ParagraphViewHolder(view, binding, viewModel)
    }
}
