/*
 * Holds a list of child rows shown as one horizontal row.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class HorizontalRvFlexData(val horizontalListItems: List<UniversalRvData>): UniversalRvData
