/*
 * Holds the text, expandable flag and drawable name for a dropdown header row.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class DropdownHeaderData(var title: String?, var subtitle : String?, var expandable: Boolean, var dropdownDrawable: String?) :
    UniversalRvData {
}
