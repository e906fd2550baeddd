/*
 * Row model for an accordion in a universal recycler list, holding its display fields and its
 * expansion state.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * isExpanded is the only mutable field, so expansion can be toggled on the same instance;
 * childCount defaults to 0.
 */
data class AccordionType2Data(
    var isExpanded:Boolean = false,
    val isCollapsible:Boolean = false,
    val image: ImageData? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val bottomButton: ButtonData? = null,
    val childCount:Int = 0
):UniversalRvData, Serializable
