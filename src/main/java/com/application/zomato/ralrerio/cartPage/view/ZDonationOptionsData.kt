/*
 * Holds the title, subtitle and image texts for one list row and forwards every SelectableItem and
 * PostKeyHolder call to the two delegates passed in, so selection state lives in those objects
 * rather than here.
 */
package com.application.zomato.ralrerio.cartPage.view

import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.data.ImageDataProvider
import app.ui.data.SubtitleProvider
import app.ui.data.TitleDataProvider
import app.ui.snippet.listener.PostKeyHolder
import app.ui.snippet.listener.SelectableItem

/**
 * The generated copy reuses the same delegate references, so a copy and its source share one
 * selection state.
 */
data class ZDonationOptionsData(
    override val zTitleData: ZTextData?,
    override val zSubtitle: ZTextData?,
    override val zImageData: ZImageData?,
    private val selectableItemDelegate: SelectableItem,
    private val postKeyDelegate: PostKeyHolder,
    val shouldRemoveSeparator: Boolean = false
) : BaseTrackingData(),
    TitleDataProvider,
    SubtitleProvider,
    ImageDataProvider,
    SelectableItem by selectableItemDelegate,
    UniversalRvData,
    PostKeyHolder by postKeyDelegate
