/*
 * Serializable tab model with a title, an optional subtitle that defaults to null, and the
 * recycler-view items listed under the tab.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class SchedulingTimeTabData(val title: ZTextData?,
                                 val subtitle: ZTextData? = null,
                                 val list: List<UniversalRvData>?) : Serializable
