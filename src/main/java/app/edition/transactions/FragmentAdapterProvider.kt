/*
 * Lets the snippet interaction forwarder reach the fragment's adapter, which is read from the
 * fragment on every call.
 */
package app.edition.transactions

import com.zomato.library.edition.transactions.EditionTransactionsFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.edition.form.interaction.SnippetInteractionForwarder

class FragmentAdapterProvider(private val fragment: EditionTransactionsFragment) : SnippetInteractionForwarder.AdapterProvider {
    override fun getAdapter(): UniversalAdapter {
        return fragment.adapter
    }
}
