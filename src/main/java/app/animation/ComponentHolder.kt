/*
 * Declares a holder class whose companion object has no members.
 */
package app.animation

class ComponentHolder {
    companion object {
    }
}
