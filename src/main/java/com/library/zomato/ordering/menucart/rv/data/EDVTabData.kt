/*
 * Immutable data for one tab. Its equality covers every field, including the selected and
 * clickable flags.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.nitro.menu.customisation.data.Active
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class EDVTabData(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    val icon: String?,
    val iconColor: String?,
    val tabDetails: Active?,
    val clickable: Boolean,
    val selected: Boolean
) : UniversalRvData
