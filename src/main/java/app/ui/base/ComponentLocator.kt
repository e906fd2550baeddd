/*
 * Declares a lookup of an object by its class; the result may be null.
 */
package app.ui.base

interface ComponentLocator {
    fun <T> get(className: Class<T>): T?
}
