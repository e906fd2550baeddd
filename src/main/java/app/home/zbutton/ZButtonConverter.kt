/*
 * Turns a ButtonData into a ZButtonItemRendererData row and appends it to a list of recycler
 * items. The button uses -2 for width and height, a large dimension, and the same color for stroke
 * and fill. It gets page-side spacing on all four sides, and missing text becomes an empty string.
 */
package app.home.zbutton

import com.library.zomato.ordering.R
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ZButtonConverter {
    /**
     * Returns the result of ArrayList.add, which is always true, so the Boolean tells callers
     * nothing about failure.
     */
    fun addButtonItem(data: ButtonData, items: ArrayList<UniversalRvData>): Boolean {
        return items.add(
            ZButtonItemRendererData(
                zButtonItemData = ZButtonItemData(
                    widthType = -2,
                    heightType = -2,
                    buttonType = data.type,
                    buttonDimension = "large",
                    text = TextData(data.text ?: "", null, null),
                    prefixIcon = data.prefixIcon,
                    suffixIcon = data.suffixIcon,
                    action = data.clickAction,
                    strokeColor = data.color,
                    buttonColor = data.color,
                    layoutConfigData = LayoutConfigData(
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side
                    )
                )
            ).apply {
                // This runs inside apply before add, so the row joins the list only after its
                // tracking data has been extracted from the source button.
                extractAndSaveBaseTrackingData(data)
            }
        )
    }
}
