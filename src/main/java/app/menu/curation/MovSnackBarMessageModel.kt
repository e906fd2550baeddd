/*
 * Holds the colour, image, text and nullable cart-enabled flag of one snack bar message.
 */
package app.menu.curation

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData

data class MovSnackBarMessageModel(
    val color: ColorData?,
    val isCartEnabled: Boolean?,
    val img: ZImageData?,
    val textData: ZTextData?
)
