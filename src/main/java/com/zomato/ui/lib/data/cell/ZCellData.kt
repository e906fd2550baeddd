/*
 * Wraps a parsed CellData with the things a list needs to show it: a group id, layout and span
 * settings, a UI state and one drawing style for each of the unselected, selected and disabled
 * states. The cell data and group id are fixed once the object is built. The three styles, the
 * state and the width are mutable, so callers can replace them per item.
 */
package com.zomato.ui.lib.data.cell

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.layout.LayoutConfigProvider
import app.ui.snippet.state.UiState

open class ZCellData(val cellData: CellData?, val cellGroupID: String? = null) : UniversalRvData, LayoutConfigProvider, LayoutConfigHolder {

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
    override var spanLayoutConfig: SpanLayoutConfig? = null
    /**
     * Every new item starts as UiState.Idle until a caller sets another state.
     */
    var state: UiState = UiState.Idle
    var disableSelectAnimation: Boolean = false

    /**
     * Each style holds resource ids rather than resolved colours or pixel sizes, plus a text
     * colour that ZColorData.create builds from a name and a value string.
     */
    var unselectedStateUI: CellUI = CellUI(
        R.color.sushi_grey_300,
        R.dimen.dimen_point_five,
        R.color.sushi_white,
        ZColorData.create(ColorData("black", "100")),
        R.dimen.corner_radius_base
    )

    /**
     * The stroke and background share the same red, so a selected cell is drawn as a filled block
     * with white text.
     */
    var selectedStateUI: CellUI = CellUI(
        R.color.sushi_red_500,
        R.dimen.dimen_point_five,
        R.color.sushi_red_500,
        ZColorData.create(ColorData("white", "100")),
        R.dimen.corner_radius_base
    )

    var disabledStateUI: CellUI = CellUI(
        R.color.sushi_grey_300,
        R.dimen.dimen_point_five,
        R.color.sushi_grey_200,
        ZColorData.create(ColorData("black", "100")),
        R.dimen.corner_radius_base
    )

    // Colour and dimension resources used to draw the cell in one state
    data class CellUI(
        var strokeColor: Int,
        var strokeWidth: Int,
        var bgColor: Int,
        var textColor: ZColorData,
        var cornerRadius: Int
    )

    companion object {}

    /**
     * The width is stored as a dimension resource id, not in pixels.
     */
    var width: Int = R.dimen.cell_width
}
