package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.data.ErrorType1Data
import app.ui.rv.snippets.ErrorButtonClickHandler
import app.ui.rv.snippets.ErrorButtonListener
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getScreenHeight
import com.zomato.ui.lib.utils.setContinuousIconTextDefault
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ErrorType1Renderer(
    val actionListener: ErrorButtonListener? = null,
) : BaseScaleRenderer<ErrorType1Renderer.ErrorType1RVData, SimpleViewHolder>(
    ErrorType1RVData::class.java,
) {

    data class ErrorType1RVData(val errorData: ErrorType1Data) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): SimpleViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val root: View = inflater.inflate(R.layout.layout_error_type_1, parent, false)

        return SimpleViewHolder(root).apply {
            this.itemView.findViewById<ZRoundedImageView>(R.id.errorImage).apply {
                // Width is 30% of screen height, so 2000 px gives 600 px, and the image scales
                // with screen size.
                layoutParams.width = (itemView.context.getScreenHeight() * 30) / 100
            }
        }
    }

    override fun bindView(item: ErrorType1RVData, holder: SimpleViewHolder?) {
        super.bindView(item, holder)

        // A remote image is used only when the url is non-empty; otherwise a local resource is
        // tried, and if neither is set the image is hidden.
        if (item.errorData.imageData?.url != null
            && item.errorData.imageData?.url?.isNotEmpty() == true
        ) {
            holder?.itemView?.findViewById<ZRoundedImageView>(R.id.errorImage)?.setImageDataOrHideDefault(item.errorData.imageData)
        } else if (item.errorData.image != null) {
            // Rebound holders may have hidden the image earlier, so visibility must be restored
            // before setting the resource.
            holder?.itemView?.findViewById<ZRoundedImageView>(R.id.errorImage)?.visibility = View.VISIBLE
            holder?.itemView?.findViewById<ZRoundedImageView>(R.id.errorImage)?.setImageResource(item.errorData.image!!)
        } else {
            holder?.itemView?.findViewById<ZRoundedImageView>(R.id.errorImage)?.visibility = View.GONE
        }

        // Title and subtitle get fixed type sizes and grey colours here, and the item data only
        // provides the text.
        holder?.itemView?.findViewById<ZTextView>(R.id.errorMessage).setZTextDataDefault(
            ZTextData.create(23, item.errorData.titleData, textColorRes = R.color.sushi_grey_900)
        )
        holder?.itemView?.findViewById<ZTextView>(R.id.errorSubtitle)
            .setZTextDataDefault(ZTextData.create(22, item.errorData.subtitleData, textColorRes = R.color.sushi_grey_800))

        // The button appears only when it has non-empty text, and every branch sets visibility so
        // a recycled holder does not keep an earlier state.
        if (item.errorData.getButton()?.text?.isNotEmpty() == true) {
            holder?.itemView?.findViewById<ZButton>(R.id.button)?.visibility = View.VISIBLE
            holder?.itemView?.findViewById<ZButton>(R.id.button)?.apply {
                // When the data gives no usable colour, the button falls back to red.
                setContinuousIconTextDefault(
                    text = item.errorData.getButton()?.text,
                    submitTextColor = holder.itemView.context.getColorFromData(item.errorData.getButton()?.color)
                        ?: ContextCompat.getColor(holder.itemView.context, R.color.sushi_red_500),
                    actionSubmitTitleDefault = item.errorData.getButton()?.suffixIcon?.code,
                    actionCancelTitleDefault = item.errorData.getButton()?.prefixIcon?.code,
                    iconSizeDefault = holder.itemView.context.getPixelOffset(R.dimen.sushi_textsize_300).toFloat()
                )
            }
            // The click listener is set again on every bind, so the handler always refers to the
            // item currently shown.
            holder?.itemView?.findViewById<ZButton>(R.id.button)?.setOnClickListener(ErrorButtonClickHandler(this@ErrorType1Renderer, holder, item))
        } else {
            holder?.itemView?.findViewById<ZButton>(R.id.button)?.visibility = View.GONE
        }
    }
}
