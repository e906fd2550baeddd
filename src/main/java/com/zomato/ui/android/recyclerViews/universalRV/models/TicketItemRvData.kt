/*
 * Holds the texts and numeric id for one ticket row as a universal recycler view item.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class TicketItemRvData(
    val id: Int,
    val titleText: String,
    val subtitleText: String,
    val dateText: String,
    val guestText: String,
    val buttonText: String
) :
    UniversalRvData
