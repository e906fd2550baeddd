/*
 * Footer row with a single PaymentsButton. create inflates payments_section_footer_item. bind
 * shows the footer text through CoroutineUtils.setTextOrHide and wires the button so a tap reaches
 * WalletOptionsModule.onFooterClicked with the bound footer.
 */
package x9.a.h.v.sectionfooter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.ui.view.utils.CoroutineUtils
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.paymentkit.R

class SectionFooterViewHolder private constructor(val view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.payments_section_footer_item, parent, false)
            return SectionFooterViewHolder(view)
        }
    }

    private val button by CoroutineUtils.findLazyView<PaymentsButton>(view, R.id.section_footer)

    interface WalletOptionsModule {
        fun onFooterClicked(data: SectionFooter)
    }

    fun bind(footer: SectionFooter, listener: WalletOptionsModule?) {
        CoroutineUtils.setTextOrHide(button, footer.text)
        // A new listener is set on every bind, so a recycled holder reports the footer it now
        // shows rather than an earlier one.
        button.setOnClickListener(FooterClickListener(listener, footer))
    }
}
