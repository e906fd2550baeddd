/*
 * Extends the active-state check with access to a nested checker, which may be null.
 */
package app.ui.base

interface ChildConditionProvider : ConditionChecker {
    fun getChild(): ConditionChecker?
}
