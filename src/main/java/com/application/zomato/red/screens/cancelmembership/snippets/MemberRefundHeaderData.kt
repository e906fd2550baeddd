package com.application.zomato.red.screens.cancelmembership.snippets

import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Header data; [type] selects the size of the header image.
 */

class MemberRefundHeaderData(val title: ZTextData?, val subTitle: ZTextData, val imageData: ImageData?, val type: Int = 0) : UniversalRvData
