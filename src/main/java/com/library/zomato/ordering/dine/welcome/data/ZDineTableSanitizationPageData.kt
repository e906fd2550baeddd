/*
 * Turns the network bottom-sheet data for table sanitization into display models. Title and
 * subtitle go through ZTextData.create, and the image falls back to a transparent color. pollDelay
 * and stateButton pass through unchanged.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.library.zomato.ordering.R
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

class ZDineTableSanitizationPageData(
    val pollDelay: Long? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val image: ZImageData? = null,
    val stateButton: DineTableStateButton? = null
) : Serializable {
    companion object {
        /**
         * Needs a non-null networkData, and passes codes 26 and 15 to ZTextData.create.
         */
        fun getFromNetworkData(networkData: DineTableSanitizationPageData) = ZDineTableSanitizationPageData(
            pollDelay = networkData.pollDelay,
            title = ZTextData.create(26, networkData.title),
            subtitle = ZTextData.create(15, networkData.subtitle),
            image = ZImageData.fromImageData(
                networkData.image,
                fallBackColorRes = R.color.color_transparent
            ),
            stateButton = networkData.stateButton
        )
    }
}
