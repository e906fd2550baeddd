package app.faw.buttons

import androidx.lifecycle.MutableLiveData
import com.application.zomato.foodatwork.fawButtonSnippet.FawHomeButtonsData
import com.zomato.ui.lib.data.button.ButtonData
import ui.rv.snap.BaseViewModel

/**
 * The two-button row's view model (layout_faw_home_button_snippet): the row's buttons and side
 * padding, and the listener its taps go to.
 */
class FawHomeButtonsViewModel(@JvmField val listener: FawHomeButtonsListener?) :
    BaseViewModel<FawHomeButtonsData?>() {

    @JvmField
    val leftButton = MutableLiveData<ButtonData>()

    @JvmField
    val rightButton = MutableLiveData<ButtonData>()

    @JvmField
    val padding = MutableLiveData<Int>()

    override fun setItem(item: FawHomeButtonsData?) {
        leftButton.value = item?.leftButton
        rightButton.value = item?.rightButton
        padding.value = item?.horizontalPadding ?: 0
        // The binding reads the three values again (it may have no lifecycle owner to hear them).
        notifyChange()
    }
}
