/*
 * Declares view-pager snippet data whose pages are Type2 items, marked as UniversalRvData.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class EditionImageTextCarouselSnippetType2Data :
    BaseViewPagerSnippetData<EditionImageTextCarouselSnippetType2ItemData>(), UniversalRvData
