/*
 * Wraps one user entry as an identifiable recycler list item and builds it from the DineUserItem
 * network model, turning server text and image data into display wrappers and integer flags into
 * booleans.
 */
package com.library.zomato.ordering.dine.commons.snippets.userItemView

import com.library.zomato.ordering.dine.commons.DineUserItem
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.snippet.listener.Identifiable

/**
 * isSelected, isEnabled and disableClick are var, so they can change after the item is built,
 * while every other field is fixed.
 */
data class ZDineUserItem(
        override val id: String? = null,
        val title: ZTextData? = null,
        val subtitle: ZTextData? = null,
        val image: ZImageData? = null,
        var isSelected: Boolean,
        var isEnabled: Boolean,
        val clickAction: ActionItemData? = null,
        val containerSize: Int? = null,
        var disableClick: Boolean = false
) : Identifiable, UniversalRvData {
    companion object {
        /**
         * Only a flag equal to 1 gives true for isSelected and isEnabled, and any other value
         * gives false. The optional integer becomes containerSize, and disableClick keeps its
         * default of false.
         */
        fun fromNetworkData(networkData: DineUserItem, integer: Int? = null) = ZDineUserItem(
                networkData.id,
                ZTextData.create(
                        xml_type = 23, textData = networkData.title),
                ZTextData.create(
                        xml_type = 22, textData = networkData.subtitle),
                ZImageData.fromImageData(networkData.image),
                networkData.isSelected == 1,
                networkData.isEnabled == 1,
                networkData.clickAction,
                integer
        )
    }
}
