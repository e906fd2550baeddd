package com.zomato.library.edition.misc.models

import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Open so other space items can reuse it with a different height.
 */
open class EditionSpaceData(
    // this is in the form of dimension resource which will be used as a padding for a space item
    val heightPadding: Int = R.dimen.sushi_spacing_extra
): UniversalRvData
