/*
 * Exposes the fragment's adapter as an AdapterProvider, so forwarded snippet interactions act on
 * the list the fragment shows.
 */
package app.edition.cardsuccess.ui

import app.edition.form.interaction.SnippetInteractionForwarder.AdapterProvider
import com.zomato.library.edition.cardsuccess.EditionCardSuccessFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class CardSuccessListener(private val fragment: EditionCardSuccessFragment) : AdapterProvider {
    override fun getAdapter(): UniversalAdapter {
        return fragment.adapter
    }
}
