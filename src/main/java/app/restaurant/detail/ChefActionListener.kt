/*
 * Callback that a chef details row uses to report a tap on its action.
 */
package app.restaurant.detail

interface ChefActionListener {
    fun onChefActionClicked()
}
