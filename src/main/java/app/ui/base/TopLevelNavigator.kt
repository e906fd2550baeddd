/*
 * Declares navigation to the top level, returning a Boolean outcome.
 */
package app.ui.base

interface TopLevelNavigator {
    fun goToTopLevel(): Boolean
}
