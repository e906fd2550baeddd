/*
 * Declares the drawer header and bottom-button state as LiveData, covering header image, title,
 * subtitle, alignment and background, and the button's data, visibility, layout and text and icon
 * sizes. It also declares callbacks for a bottom-button click and for tracking feature taps.
 */
package app.drawer.handlers

import android.util.TypedValue
import androidx.lifecycle.LiveData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

interface DrawerViewModelInterface {

    fun trackFeaturesTapped()

    fun getHeaderImage(): LiveData<ImageData?>

    fun getHeaderTitle(): LiveData<TextData?>

    fun getHeaderSubtitle(): LiveData<TextData?>

    fun getCenterAligned(): LiveData<Boolean?>

    fun getSelectableBackground(): LiveData<TypedValue?>

    fun getBottomButton(): LiveData<ButtonData?>

    fun onBottomButtonClicked()

    fun getBottomButtonVisibility(): LiveData<Int?>

    fun getButtonLayoutConfig(): LiveData<LayoutConfigData?>

    fun getHeaderImageVisibility(): LiveData<Int?>

    fun getBottomButtonTextSize(): LiveData<Int?>

    fun getBottomButtonIconSize(): LiveData<Int?>

}
