/*
 * A mutable flag that BaseEditionScreen sets once it has opened a sheet.
 */
package app.edition.form.interaction

class InteractionState {
    var handled: Boolean = false
}
