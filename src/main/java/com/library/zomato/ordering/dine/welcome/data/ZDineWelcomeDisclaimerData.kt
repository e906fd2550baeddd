/*
 * Converts the welcome-page disclaimer into display models, accepting a null input and passing
 * null title and color to the create calls.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData

class ZDineWelcomeDisclaimerData(
    val disclaimerTitle: ZTextData? = null,
    val disclaimerBgColor: ZColorData? = null
){
    companion object {
        fun getFromNetworkData(data: DineWelcomeDisclaimerData?) = ZDineWelcomeDisclaimerData(
            disclaimerTitle = ZTextData.create(23, data?.title),
            disclaimerBgColor = ZColorData.create(
                 data?.bgColor
            )
        )
    }
}
