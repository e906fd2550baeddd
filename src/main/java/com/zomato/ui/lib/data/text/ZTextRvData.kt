/*
 * A list item wrapping one ZTextData, with mutable spacing, an inactive flag and a background
 * colour. It also carries a letter-spacing flag. Its four spacing values are computed by ListUtils
 * from the item itself.
 */
package com.zomato.ui.lib.data.text

import com.zomato.ui.lib.utils.ListUtils
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.VideoStateData
import app.ui.rv.data.Inactivable
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ZTextRvData @JvmOverloads constructor(
    val textData: ZTextData?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var isInactive: Boolean = false,
    override var bgColor: ColorData? = null,
    val shouldAddLetterSpacing: Boolean = false
) : UniversalRvData, SpacingConfigurationHolder, VideoStateData, Inactivable, BackgroundColorItem {
    /**
     * Each spacing getter asks ListUtils on every read instead of storing a value, passing this
     * item as the input.
     */
    override val leftSpacing: Int
        get() = ListUtils.resolveLeftSpacing(this)
    override val rightSpacing: Int
        get() = ListUtils.resolveRightSpacing(this)
    override val bottomSpacing: Int
        get() = ListUtils.resolveBottomSpacing(this)
    override val topSpacing: Int
        get() = ListUtils.resolveTopSpacing(this)
}
