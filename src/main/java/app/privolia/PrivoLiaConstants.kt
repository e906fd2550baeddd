/*
 * Declares an open subclass of ViewBindings that adds only an empty companion object.
 */
package app.privolia

import app.ui.view2.ViewBindings

open class PrivoLiaConstants : ViewBindings() {
    companion object
}
