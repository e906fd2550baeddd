/*
 * Renders FooterSnippetType1Data rows as a single rounded image. createViewHolder inflates the
 * layout through DataBindingUtil and keeps the binding in a BindingViewHolder. bindView casts the
 * generic row data, lets the base renderer bind first, and then sets the footer image on the
 * binding's image view.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.viewholders.BindingViewHolder
import app.rv.holders.BaseScaleRenderer
import app.ui.binding3.RoundedImageBinding
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.application.zomato.R

class FooterSnippetType1Renderer : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(FooterSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<RoundedImageBinding>(
                LayoutInflater.from(parent.context), R.layout.item_footer_type_1,
                parent, false)
        return BindingViewHolder(binding)
    }

    override fun bindView(
        data: UniversalRvData,
        viewHolder: RecyclerView.ViewHolder?
    ) {
        // The cast throws ClassCastException if a row of another type reaches this renderer. The
        // base class is registered with FooterSnippetType1Data as its data class.
        val item = data as FooterSnippetType1Data
        super.bindView(data, viewHolder as BindingViewHolder?)

        (viewHolder as BindingViewHolder?)?.binding?.let {
            // The footer image is handed to setImageDataOrHideDefault. When the holder or binding
            // is null, this step is skipped.
            it.roundedImageView.run { setImageDataOrHideDefault(item.footerImage) }
        }
    }
}
