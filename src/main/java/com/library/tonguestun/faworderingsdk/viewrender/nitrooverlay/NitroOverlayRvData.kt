/*
 * Lets NitroOverlayData overlay state sit in a UniversalRvData list.
 */
package com.library.tonguestun.faworderingsdk.viewrender.nitrooverlay

import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class NitroOverlayRvData: NitroOverlayData(), UniversalRvData
