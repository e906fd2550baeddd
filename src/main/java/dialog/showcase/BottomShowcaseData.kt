package dialog.showcase

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData

/**
 * The block under the showcase image: its title, subtitle, buttons laid out in [orientation]
 * ("horizontal" or otherwise vertical) and background colour.
 */
data class BottomShowcaseData(
    val title: ZTextData?,
    val subtitle: ZTextData?,
    val buttons: List<ButtonData?>,
    val orientation: String,
    val bgColor: ColorData?
)
