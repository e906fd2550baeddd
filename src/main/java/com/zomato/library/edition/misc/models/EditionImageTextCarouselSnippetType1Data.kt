/*
 * Wraps view-pager snippet data whose pages are Type1 items and adds a spacing setting.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class EditionImageTextCarouselSnippetType1Data :
    BaseViewPagerSnippetData<EditionImageTextCarouselSnippetType1ItemData>(),
    UniversalRvData,
    SpacingConfigurationHolder {
    /**
     * Starts as null. It is a var, so callers can assign it after construction.
     */
    override var spacingConfiguration: SpacingConfiguration? = null

}
