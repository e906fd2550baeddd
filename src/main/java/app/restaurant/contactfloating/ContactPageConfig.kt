/*
 * Mutable holder for an optional ContactPageState. The no-argument constructor starts it as null.
 */
package app.restaurant.contactfloating

class ContactPageConfig(
    @JvmField
    var config: ContactPageState?
) {
    constructor() : this(null)

}
