/*
 * Callback for an error snippet's button, receiving its possibly null ButtonData.
 */
package app.ui.rv.snippets

import com.zomato.ui.lib.data.button.ButtonData

interface ErrorButtonListener {
    fun onErrorButtonClicked(buttonData: ButtonData?)
}
