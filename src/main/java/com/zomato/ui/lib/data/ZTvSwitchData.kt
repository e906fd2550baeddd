/*
 * Recycler row holding a mutable selected position alongside optional switch titles.
 */
package com.zomato.ui.lib.data

import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ZTvSwitchData(var selectedPosition: Int, var titles: List<TextData>? = null) :
    UniversalRvData
