/*
 * Declares the type-5 pager snippet as the base pager-data holder typed to type-5 items, usable as
 * a list row.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

open class ViewPagerSnippetType5Data : BaseViewPagerSnippetData<ViewPagerSnippetType5ItemData>(), UniversalRvData
