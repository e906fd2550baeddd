/*
 * Declares the callback a tab snippet item uses to report a click.
 */
package app.snippet.snackbar.type2.action

interface TabSnippetItemClickListener {
    fun onTabSnippetItemClicked(item: TabSnippetItemData?)
}
