/*
 * Pairs two required texts for one row, with optional layout configs defaulting to null.
 */
package com.library.tonguestun.faworderingsdk.viewrender.snippethorizontaltextlist

import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * As a data class, two instances are equal when all four properties are equal, unlike the plain
 * classes beside it, which compare by identity.
 */
data class SnippetHorizontalTwoTextData(val leftTextData : ZTextData,
                                        val rightTextData: ZTextData,
                                        val leftLayoutConfigData: LayoutConfigData? = null,
                                        val rightLayoutConfigData: LayoutConfigData? = null):UniversalRvData
