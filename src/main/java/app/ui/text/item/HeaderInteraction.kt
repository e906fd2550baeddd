/*
 * Single callback for a header click, invoked by BackButtonClickListener.
 */
package app.ui.text.item

interface HeaderInteraction {
    fun onInteractionClicked()
}
