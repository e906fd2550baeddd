/*
 * Lets overlay data be placed in a universal recycler view list.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class UniversalOverlayData : NitroOverlayData(), UniversalRvData
