/*
 * Holds a horizontal row of recycler items together with its background colour, list type, snap
 * helper and spacing, so one model can stand in for a whole scrolling list. Each constructor
 * argument is copied into a mutable property, so callers can swap any of them after building.
 */
package com.zomato.library.edition.misc.models

import com.zomato.library.edition.form.interfaces.EditionFormRVData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.rv.data.HorizontalListContainer
import androidx.recyclerview.widget.SnapHelper
import java.io.Serializable

class EditionRvGridData(
    horizontalListItems: List<UniversalRvData>?,
    bgColor: ColorData? = null,
    listType: String? = null,
    snapHelperObject: SnapHelper? = null,
    spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData,
    BackgroundColorItem,
    SpacingConfigurationHolder,
    Serializable,
    EditionFormRVData,
    HorizontalListContainer {

    override var horizontalListItems: List<UniversalRvData>? = horizontalListItems

    override var bgColor: ColorData? = bgColor

    override var listType: String? = listType

    var snapHelperObject: SnapHelper? = snapHelperObject

    override var spacingConfiguration: SpacingConfiguration? = spacingConfiguration

    /**
     * The grouping fields below are not set by the constructor and start as false or null on every
     * new instance.
     */
    override var isChild: Boolean = false

    override var groupID: String? = null

    override var parentGroupID: String? = null

    /**
     * Internal, so only code in the same module can read or flip this flag.
     */
    internal var isTracked: Boolean = false
}
