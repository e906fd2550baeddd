/*
 * Callbacks for checking field changes, toggling loading state and reaching the list adapter.
 */
package edition.cardsettings.interaction

import app.edition.form.interaction.SnippetInteractionForwarder

interface SettingsInteraction : SnippetInteractionForwarder.AdapterProvider {
    fun isValueChanged(id: String, value: String): Boolean
    fun setLoading(loading: Boolean)
}
