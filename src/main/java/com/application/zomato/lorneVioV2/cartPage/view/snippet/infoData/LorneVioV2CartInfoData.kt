/*
 * Carries an info row's title, background color, layout settings and a bottom separator flag that
 * defaults to false. Unlike the other cart snippets here, it does not implement
 * SpacingConfigurationHolder, so it has no spacing field.
 */
package com.application.zomato.lorneVioV2.cartPage.view.snippet.infoData

import app.ui.snippet.listener.ComparableItem
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class LorneVioV2CartInfoData(
    override val id: String,
    override val comparisonHash: String,
    val titleData: ZTextData? = null,
    val bgColor: ZColorData? = null,
    val showBottomSeparator: Boolean = false,
    val layoutConfig: LayoutConfigData? = null
): UniversalRvData,
    ComparableItem {

    companion object;
}
