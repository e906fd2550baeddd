/*
 * Lets an implementer accept LifecycleCallbacks observers through its single addObserver method.
 */
package app.snippet.types

interface LifecycleSource {
    fun addObserver(observer: LifecycleCallbacks)
}
