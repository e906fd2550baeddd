/*
 * A Runnable that hides a MessageActionHolder by calling setVisible(false).
 */
package app.menucart.listeners

import app.ui.triangle.MessageActionHolder

class ToggleFalseRunnable(val target: MessageActionHolder) : Runnable {
    override fun run() {
        target.setVisible(false)
    }
}
