/*
 * Maps a full ticket card into type-3 ticket card display data. Title and subtitle are wrapped as
 * ZTextData with the primary and secondary text colour attributes. The image goes through
 * ZImageData.fromImageData. Type, sponsor flag, button data and background colour are copied
 * across as they are.
 */
package com.application.zomato.galvotro.v2.curator

import com.application.zomato.galvotro.v2.data.ZLFullTicketCardData
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType3
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

object TicketPageCurator {

    /**
     * Each call builds a new card and a new spacing object, and the spacing object reports
     * Int.MIN_VALUE on all four sides.
     */
    fun curateTicketCard(data: ZLFullTicketCardData) : ZLTicketCardDataType3 {
        return ZLTicketCardDataType3(
            type = data.type,
            isSponsor = data.isSponsor,
            title = ZTextData.create(
                23,
                data.title,
                textColorAttr = android.R.attr.textColorPrimary
            ),
            subtitle = ZTextData.create(
                21,
                data.subtitle,
                textColorAttr = android.R.attr.textColorSecondary
            ),
            imageData = ZImageData.fromImageData(data.imageData),
            buttonData = data.buttonData,
            bgColor = data.bgColor,
            spacingConfiguration = object : SpacingConfiguration{
                override val leftSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val topSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val rightSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val bottomSpacing: Int get() {
                    return Int.MIN_VALUE
                }
            }
        )
    }
}
