/*
 * Passes each emitted button data, null included, to the menu fragment's floating menu button,
 * then makes that button visible every time.
 */
package app.menucart.listeners

import android.view.View.VISIBLE
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.data.button.ButtonData
import androidx.lifecycle.Observer

class ButtonDataObserver<T>(private val fragment: MenuFragment) : Observer<ButtonData?> {
    override fun onChanged(buttonData: ButtonData?) {
        fragment.menuFab.updateButton(buttonData)
        fragment.menuFab.visibility = VISIBLE

    }
}
