/*
 * Wraps a title ZTextViewItemData and an optional subtitle into one list item. It adds visibility,
 * a line limit, background and snippet colors, spacing, an inactive state, and the id and hash
 * used to compare items. The class and sideType are open, so subclasses can override sideType. The
 * four spacing values are not stored: each getter passes this object to a helper every time it is
 * read.
 */
package com.zomato.ui.lib.data.ztextview

import android.view.View
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.VideoStateData
import app.ui.rv.data.Inactivable
import app.ui.snippet.listener.ComparableItem
import f.j.b.f.h.a.um

import java.io.Serializable

/**
 * Only textViewItemData is required. visiblity defaults to View.VISIBLE and maxLines to
 * Int.MIN_VALUE, while bgColor, spacingConfiguration and isInactive can still be changed after
 * construction.
 */
open class ZTextViewItemRendererData(
        var textViewItemData: ZTextViewItemData,
        var visiblity: Int? = View.VISIBLE,
        var subtitleTextViewItemData: ZTextViewItemData? = null,
        val snippetBgColour: ZColorData? = null,
        override var bgColor: ColorData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null,
        override var isInactive: Boolean = false,
        var maxLines: Int = Int.MIN_VALUE,
        open val sideType: Int? = null,
        override val id: String? = null,
        override val comparisonHash: String? = null,
        val containerViewData: ContainerViewData? = null): UniversalRvData, BackgroundColorItem, Serializable,
        SpacingConfigurationHolder, VideoStateData, Inactivable, ComparableItem {
    override val bottomSpacing: Int
        get() = um.f1(this)
    override val leftSpacing: Int
        get() = um.y1(this)
    override val rightSpacing: Int
        get() = um.I1(this)
    override val topSpacing: Int
        get() = um.P1(this)
}
