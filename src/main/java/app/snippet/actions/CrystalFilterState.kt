/*
 * Declares one predicate, test, that accepts or rejects a given string.
 */
package app.snippet.actions

interface CrystalFilterState {
    fun test(items: String): Boolean
}
