/*
 * Wraps a value with a flag that marks it as consumed.
 */
package app.util3

open class Event<out T>(val content: T) {
    var handled: Boolean = false
}
