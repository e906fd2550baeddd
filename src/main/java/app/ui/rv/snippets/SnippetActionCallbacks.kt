/*
 * Pair of no-argument callbacks for a snippet's primary and secondary actions.
 */
package app.ui.rv.snippets

interface SnippetActionCallbacks {
    fun onPrimaryAction()

    fun onSecondaryAction()
}
