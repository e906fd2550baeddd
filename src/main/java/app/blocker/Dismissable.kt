/*
 * Single dismiss hook, implemented by BlockerDialogController and called by
 * AppBlockerManager.onCreate.
 */
package app.blocker

interface Dismissable {
    fun dismiss()
}
