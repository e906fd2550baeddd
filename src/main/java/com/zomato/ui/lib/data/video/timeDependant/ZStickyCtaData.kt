/*
 * Section item holding a ZTextData title and subtitle plus a button, with no Gson annotations on
 * its fields.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData

class ZStickyCtaData(
        var title: ZTextData? = null,

        var subtitle: ZTextData? = null,

        var button: ButtonData? = null
) : VideoTimeDependantSectionItem()
