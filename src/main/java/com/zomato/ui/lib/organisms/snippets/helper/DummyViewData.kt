/*
 * A plain list item holding a background color, a span layout config, a placeholder type and an
 * id. Implementing the recycler interfaces lets it sit in universal lists, and its var fields can
 * be changed after creation.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import app.ui.snippet.listener.Identifiable
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class DummyViewData(
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val placeHolderType: String? = null,
    override val id: String? = null
) : ActionHolder, BackgroundColorItem, LayoutConfigHolder, UniversalRvData, Identifiable
