/*
 * Builds UI-library view models from server data. One builder makes a horizontal list that wraps
 * each cell with shared spacing and a group id. The other makes a single-text renderer whose
 * alignment sets its gravity.
 */
package app.edition.form.interaction

import android.view.Gravity
import com.zomato.library.edition.R
import com.zomato.ui.lib.data.cell.CellData
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData

object EditionRvDataFactory {

    /**
     * Null snippets give an empty horizontal list. Each cell gets listType as its group id and the
     * extra spacing dimension, and the same listType is set on the returned list.
     */
    fun buildHorizontalRv(snippets: List<CellData>?, listType: String?): HorizontalRvData {
        val cellList = ArrayList<ZCellData>()
        snippets?.forEach { cellData ->
            cellList.add(
                ZCellData(cellData = cellData, cellGroupID = listType)
                    .apply { layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_extra) }
            )
        }
        // toList copies the cells, so the returned data does not share the builder's ArrayList.
        val horizontalRvData = HorizontalRvData(horizontalListItems = cellList.toList())
        horizontalRvData.listType = listType
        return horizontalRvData
    }

    fun buildTextViewRenderer(
        title: TextData,
        fontColor: Int = Int.MIN_VALUE,
        fontSize: Int = 25,
    ): ZTextViewItemRendererData {
        // The alignment sets both layout gravity and text gravity, and a null alignment falls back
        // to Gravity.START. fontColor defaults to Int.MIN_VALUE and fontSize to 25; both are
        // passed straight to ZTextData.create.
        val gravity = title.alignment?.let { getGravityFromAlignment(it) } ?: Gravity.START
        return ZTextViewItemRendererData(
            ZTextViewItemData(
                textData =
                    ZTextData.create(
                        textData = title,
                        textSize = fontSize,
                        textColor = fontColor,
                    ),
                textColorAttr = android.R.attr.textColorPrimary,
                layoutConfigData =
                    LayoutConfigData(
                        layoutGravity = gravity,
                        gravity = gravity,
                    ),
            ),
        )
    }
}
