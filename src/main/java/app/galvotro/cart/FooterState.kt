/*
 * Holds the footer's visibility, enabled, expanded, text and dismiss/animation flags.
 */
package app.galvotro.cart

class FooterState(
    val visible: Boolean,
    val enabled: Boolean,
    val expanded: Boolean,
    val text: String,
    val buttonText: String,
    val dismissible: Boolean = false,
    val animated: Boolean = true
)
