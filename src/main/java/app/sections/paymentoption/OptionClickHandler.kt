/*
 * Renders one PaymentOption as a RecyclerView row and routes its clicks. create inflates the row
 * layout. bind then sets enabled state, texts with optional colours, the loader and dimming, and
 * replaces both click handlers. A row can be tapped only when its option is active and has an
 * action, while the right icon only needs it to be active. Callbacks go to a nullable
 * BankItemClickListener, so with no listener, clicks do nothing.
 */
package app.sections.paymentoption

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.utils.bindColouredText
import app.ui.view.utils.bindIcon
import app.ui.view.utils.bindText
import app.ui.view.utils.bindView
import app.ui.view.utils.loadImage
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.ui.android.iconFonts.IconFontTextView

class OptionClickHandler private constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val container by bindView<ConstraintLayout>(view, R.id.container)
    private val optionLogo by bindView<ImageView>(view, R.id.option_logo)
    private val title by bindView<PaymentsTextView>(view, R.id.title)
    private val subtitle by bindView<PaymentsTextView>(view, R.id.subtitle)
    private val subtitle2 by bindView<PaymentsTextView>(view, R.id.subtitle2)
    private val description by bindView<PaymentsTextView>(view, R.id.description)
    private val refreshLoader by bindView<ProgressBar>(view, R.id.refresh_loader)
    private val rightIcon by bindView<IconFontTextView>(view, R.id.right_icon)

    interface BankItemClickListener {
        fun onOptionClick(container: View, item: PaymentOption)
        fun onRightIconClick(item: PaymentOption)
    }

    companion object {
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.payments_payment_option_item, parent, false)
            return OptionClickHandler(view)
        }
    }

    fun bind(item: PaymentOption, listener: BankItemClickListener?) {

        // For example, status true with a null action leaves the row disabled but the right icon
        // enabled.
        container.isEnabled = item.status && item.action != null
        rightIcon.isEnabled = item.status

        loadImage(optionLogo, item.imageUrl)
        bindText(title, item.title)
        bindColouredText(subtitle, item.subtitle, item.subtitleColour)
        bindColouredText(subtitle2, item.subtitle2, item.subtitle2Colour)
        bindColouredText(description, item.description, item.descriptionColour)
        bindIcon(rightIcon, item.rightIcon)

        // GONE rather than INVISIBLE, so the loader takes no space when nothing is refreshing.
        refreshLoader.visibility =
            if (item.refreshingLoader) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Dims each direct child of the container to half opacity for an inactive option. Active
        // options reset alpha to 1, which recycled holders need so an earlier dimming does not
        // carry over.
        repeat(container.childCount) {
            container.getChildAt(it).alpha = if (item.status) {
                1f
            } else {
                .5f
            }
        }

        // The view passed on is the container itself, which the listener gets together with the
        // item.
        container.setOnClickListener { listener?.onOptionClick(it, item) }

        rightIcon.setOnClickListener { listener?.onRightIconClick(item) }
    }
}
