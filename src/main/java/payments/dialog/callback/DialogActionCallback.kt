/*
 * Two-method callback interface splitting a primary action from a secondary action, and
 * implementers must supply both.
 */
package payments.dialog.callback

interface DialogActionCallback {
    fun onPrimaryAction()

    fun onSecondaryAction()
}
