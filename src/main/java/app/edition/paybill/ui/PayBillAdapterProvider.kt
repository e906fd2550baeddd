/*
 * Hands the pay-bill fragment's adapter to the snippet interaction forwarder. It reads the adapter
 * on each request instead of capturing it once.
 */
package app.edition.paybill.ui

import app.edition.form.interaction.SnippetInteractionForwarder
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class PayBillAdapterProvider(
    val fragment: EditionPayBillFragment,
) : SnippetInteractionForwarder.AdapterProvider {
    override fun getAdapter(): UniversalAdapter? = fragment.adapter
}
