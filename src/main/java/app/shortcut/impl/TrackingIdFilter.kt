package app.shortcut.impl

import app.shortcut.ShortcutModel
import java.util.function.Predicate

/**
 * The controller argument is not stored or read.
 */
class TrackingIdFilter<T>(controller: ShortcutController?, val trackingId: String) :
    Predicate<T> {

    /**
     * matches the shortcut whose id equals [trackingId]
     */
    override fun test(model: T): Boolean = (model as ShortcutModel).id == trackingId

}
