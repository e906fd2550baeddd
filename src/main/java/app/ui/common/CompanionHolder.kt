/*
 * An empty class whose only member is an unnamed companion object.
 */
package app.ui.common

class CompanionHolder {
    companion object
}
