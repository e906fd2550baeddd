/*
 * An empty class whose only member is an empty companion object.
 */
package f.a.a.a.fullscreen.state

class FullScreenStateHolder {
    companion object
}
