/*
 * Declares an empty class with an empty companion object, so it carries no behaviour.
 */
package app.ui.webview

class DialogDefaults {

    companion object
}
