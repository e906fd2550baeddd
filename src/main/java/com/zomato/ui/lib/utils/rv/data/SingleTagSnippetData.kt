/*
 * Wraps one required tag with an optional click action that defaults to null.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTagData

data class SingleTagSnippetData(val tagData : ZTagData, val clickAction : ActionItemData? = null) : UniversalRvData
