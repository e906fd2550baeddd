/*
 * Declares one method that returns a string identifier for the implementer.
 */
package app.identifier

interface StringIdentifiable {
    fun getStringIdentfier(): String
}
