/*
 * Click listener that passes the footer it was built with to an optional callback. A null callback
 * makes the tap do nothing.
 */
package x9.a.h.v.sectionfooter

import android.view.View

class FooterClickListener(
    private val listener: SectionFooterViewHolder.WalletOptionsModule?,
    private val footer: SectionFooter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener?.onFooterClicked(footer)
    }
}
