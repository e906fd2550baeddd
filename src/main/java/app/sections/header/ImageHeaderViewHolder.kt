/*
 * Shows one ImageHeader in a RecyclerView row and reports taps on its right icon. The constructor
 * is private, so holders come only from create, which inflates the row layout. bind then loads the
 * image, subtitle and icon into the views found by id, and attaches a click listener that carries
 * the bound item.
 */
package app.sections.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.utils.bindIcon
import app.ui.view.utils.bindText
import app.ui.view.utils.bindView
import app.ui.view.utils.loadImage
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.ui.android.iconFonts.IconFontTextView

class ImageHeaderViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    val titleImage by bindView<ImageView>(view, R.id.section_title_image)
    val subtitle by bindView<PaymentsTextView>(view, R.id.section_subtitle)
    val rightIcon by bindView<IconFontTextView>(view, R.id.section_right_icon)

    interface TopUpOptionsModule {
        fun onHeaderClick(header: ImageHeader)
    }

    companion object {
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.payments_image_header_item, parent, false)
            return ImageHeaderViewHolder(view)
        }
    }

    fun bind(item: ImageHeader, listener: TopUpOptionsModule?) {
        loadImage(titleImage, item.imageUrl)
        bindText(subtitle, item.subtitle)
        bindIcon(rightIcon, item.rightIcon)
        // This replaces the previous listener on every bind, so a recycled row reports the item it
        // now shows, not an earlier one.
        rightIcon.setOnClickListener(ImageHeaderClickListener(listener, item))
    }
}
