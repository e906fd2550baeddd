/*
 * Declares a single check of whether something is currently active.
 */
package app.ui.base

interface ConditionChecker {
    fun isActive(): Boolean
}
