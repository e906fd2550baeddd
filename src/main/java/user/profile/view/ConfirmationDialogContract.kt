/*
 * Contract a confirmation dialog implementation supplies: its layout, texts, buttons and image as
 * a String, plus handlers for the yes and no clicks.
 */
package user.profile.view

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData

interface ConfirmationDialogContract {
    fun getLayoutResId(): Int
    fun getTitle(): ZTextData?
    fun getSubDescription(): ZTextData?

    fun getYesButton(): ButtonData?
    fun getNoButton(): ButtonData?

    fun getDescription(): ZTextData?

    fun getImage(): String?

    fun onYesClicked()

    fun onNoClicked()
}
