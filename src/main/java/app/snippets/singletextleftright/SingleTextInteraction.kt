/*
 * Declares callbacks for taps on a left-right text row's text and on its action.
 */
package app.snippets.singletextleftright

interface SingleTextInteraction {
    fun onTextClicked(data: Any?)
    fun onActionClicked(data: Any?)
}
