/*
 * RecyclerView row for a text header with a title, a subtitle and a right icon. create inflates
 * payments_text_header_item. bind fills the three views from a TextHeader, applies optional title
 * styling and compacts the container for section headers. It also routes right-icon taps through
 * TextHeaderClickListener to BankOptionsModule.
 */
package x9.a.h.v.textheader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import common.ui.view.utils.CoroutineUtils
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.ui.android.iconFonts.IconFontTextView

class OptionClickCallback private constructor(view: View) : RecyclerView.ViewHolder(view){
    companion object{
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.payments_text_header_item, parent, false)
            return OptionClickCallback(view)
        }
    }

    private val title by CoroutineUtils.findLazyView<PaymentsTextView>(view, R.id.section_title)
    private val subtitle by CoroutineUtils.findLazyView<PaymentsTextView>(view, R.id.section_subtitle)
    private val rightIcon by CoroutineUtils.findLazyView<IconFontTextView>(view, R.id.section_right_icon)

    fun bind(option: TextHeader,callback: BankOptionsModule?) {
        CoroutineUtils.setTextOrHide(title, option.title)
        CoroutineUtils.setTextOrHide(subtitle, option.subtitle)
        CoroutineUtils.setIconOrHide(rightIcon, option.rightIcon)
        // When the appearance or color is null, the title's current styling is left as it is.
        option.titleTextApperance?.let {
            title.setTextAppearance(it)
        }
        option.titleTextColor?.let {
            title.setTextColor(it)
        }

        // Clearing both ConstraintLayout's own minimum height and View's minimum height, then
        // capping at 30dp, lets a section header shrink to fit its content.
        if(option.isSectionHeader) {
            val mContainer = itemView.findViewById<ConstraintLayout>(R.id.text_container)
            with(mContainer) {
                minHeight = 0
                minimumHeight = 0
                maxHeight = itemView.context.resources.getDimensionPixelSize(R.dimen.payments_30dp)
            }
        }

        // The listener is replaced on every bind, so the callback receives the header currently
        // shown. A null callback makes taps do nothing.
        rightIcon.setOnClickListener(TextHeaderClickListener(callback,option))
    }

    interface BankOptionsModule {
        fun onRightIconClicked(option: TextHeader)
    }
}
