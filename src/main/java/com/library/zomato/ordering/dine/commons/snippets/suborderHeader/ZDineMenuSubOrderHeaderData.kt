/*
 * Builds the list item for a dine suborder header from server data, so a recycler view can show a
 * header with an expand icon, an optional image, a pre-title, a title, up to five subtitles and a
 * tag. Two companion factories map a server model into this class: one takes a user's checkout
 * suborder, the other takes a bare header plus a caller-supplied id and expansion state. Both read
 * each header field through safe calls, so a missing header still yields an item whose text, icon
 * and tag wrappers are built from nulls. isExpanded and layoutConfigData are mutable, so code
 * holding the item can change them after creation.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderHeader

import app.ui.snippet.listener.Identifiable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.DineCheckoutCartUserSuborders
import com.library.zomato.ordering.dine.commons.DineSuborderHeader
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Row model for one suborder header; id satisfies Identifiable and spacingConfiguration satisfies
 * SpacingConfigurationHolder. Neither factory sets spacingConfiguration, so it stays null unless a
 * caller passes it. As set by fromUserSuborderData, imageContainerSize holds a dimension resource
 * id rather than a pixel count.
 */
data class ZDineMenuSubOrderHeaderData(
    override val id: String? = null,
    val expandIcon: ZIconData,
    val image: ZImageData? = null,
    val preTitle: ZTextData,
    val title: ZTextData,
    val subtitle: ZTextData,
    val subtitle1: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val subtitle3: ZTextData? = null,
    val subtitle4: ZTextData? = null,
    val tag: ZTagData,
    val bgColor: ZColorData? = null,
    var isExpanded: Boolean,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = null,
    val imageContainerSize: Int? = null,
) : UniversalRvData,
    SpacingConfigurationHolder,
    Identifiable {

    // Source object this item was built from; not part of equality.
    var networkData: Any? = null

    /**
     * The two factories style the same header fields differently: padding, the title colour, the
     * tag fallback colours, the background colour and the image container size. A change meant for
     * both kinds of header must be made in both factories.
     */
    companion object {

        /**
         * Maps a checkout suborder into a header row. The row is expanded only when the source
         * isExpanded equals 1; any other value gives a collapsed header. Padding uses the extra
         * spacing at top and bottom and the page-side spacing at start and end. The tag falls back
         * to grey fill and border colours when the server omits them, and bgColor is left null.
         */
        fun fromUserSuborderData(userSuborderData: DineCheckoutCartUserSuborders): ZDineMenuSubOrderHeaderData {
            return ZDineMenuSubOrderHeaderData(
                id = userSuborderData.id,
                expandIcon = ZIconData.create(
                    data = userSuborderData.header?.icon,
                    defaultColor = R.color.sushi_red_500
                ),
                image = ZImageData.fromImageData(userSuborderData.header?.image),
                preTitle = ZTextData.create(
                    23,
                    userSuborderData.header?.preTitle,
                    color = R.color.sushi_grey_500
                ),
                title = ZTextData.create(
                    24,
                    userSuborderData.header?.title
                ),
                subtitle = ZTextData.create(
                    24,
                    userSuborderData.header?.subtitle,
                    color = R.color.sushi_grey_700
                ),
                subtitle1 = ZTextData.create(
                    23,
                    userSuborderData.header?.subtitle1,
                    color = R.color.sushi_grey_500
                ),
                subtitle2 = ZTextData.create(
                    23,
                    userSuborderData.header?.subtitle2,
                    color = R.color.sushi_grey_500
                ),
                subtitle3 = ZTextData.create(
                    23,
                    userSuborderData.header?.subtitle3,
                    color = R.color.sushi_grey_500
                ),
                subtitle4 = ZTextData.create(
                    22,
                    userSuborderData.header?.subtitle4,
                    color = R.color.sushi_grey_700
                ),
                tag = ZTagData.fromTagData(
                    data = userSuborderData.header?.tag,
                    fallBackColorRes = R.color.sushi_grey_100,
                    borderFallBackColorRes = R.color.sushi_grey_600,
                    type = 0
                ),
                isExpanded = userSuborderData.isExpanded == 1,
                layoutConfigData = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_extra,
                    paddingBottom = R.dimen.sushi_spacing_extra,
                    paddingStart = R.dimen.sushi_spacing_page_side,
                    paddingEnd = R.dimen.sushi_spacing_page_side
                ),
                imageContainerSize = R.dimen.size_28
            ).also {
                // networkData is a body property, not a constructor parameter, so it has to be
                // assigned after construction. copy() rebuilds only constructor parameters, so a
                // copied item comes back with networkData null and loses its link to the source
                // suborder.
                it.networkData = userSuborderData
            }
        }

        /**
         * @param textColor when true the pre-title is shown in black instead of grey.
         */
        fun fromHeader(
            id: String?,
            isExpanded: Boolean,
            header: DineSuborderHeader?,
            bgColor: ColorData? = null,
            textColor: Boolean = false
        ): ZDineMenuSubOrderHeaderData {
            // Maps a bare header using the id and expansion state the caller supplies. Page-side
            // padding is applied on all four sides, imageContainerSize is left null and
            // networkData is never set. bgColor is wrapped in ZColorData only when one is given,
            // so passing null leaves bgColor null.
            return ZDineMenuSubOrderHeaderData(
                id = id,
                expandIcon = ZIconData.create(
                    data = header?.icon,
                    defaultColor = R.color.sushi_red_500
                ),
                image = ZImageData.fromImageData(header?.image),
                preTitle = ZTextData.create(
                    24,
                    header?.preTitle,
                    color = if (textColor) {
                        R.color.sushi_black
                    } else {
                        R.color.sushi_grey_500
                    }
                ),
                title = ZTextData.create(
                    22,
                    header?.title,
                    color = R.color.sushi_grey_500
                ),
                subtitle = ZTextData.create(
                    24,
                    header?.subtitle,
                    color = R.color.sushi_grey_500
                ),
                subtitle1 = ZTextData.create(
                    23,
                    header?.subtitle1,
                    color = R.color.sushi_grey_500
                ),
                subtitle2 = ZTextData.create(
                    23,
                    header?.subtitle2,
                    color = R.color.sushi_grey_500
                ),
                subtitle3 = ZTextData.create(
                    23,
                    header?.subtitle3,
                    color = R.color.sushi_grey_500
                ),
                subtitle4 = ZTextData.create(
                    23,
                    header?.subtitle4,
                    color = R.color.sushi_grey_500
                ),
                tag = ZTagData.fromTagData(header?.tag, type = 0),
                bgColor = bgColor?.let { ZColorData.create(it) },
                isExpanded = isExpanded,
                layoutConfigData = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_page_side,
                    paddingBottom = R.dimen.sushi_spacing_page_side,
                    paddingStart = R.dimen.sushi_spacing_page_side,
                    paddingEnd = R.dimen.sushi_spacing_page_side
                )
            )
        }
    }

}
