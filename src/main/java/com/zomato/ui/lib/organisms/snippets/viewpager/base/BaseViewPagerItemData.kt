/*
 * Base type for one page of a view-pager snippet. Every page carries a layoutConfigData that
 * starts as a fresh LayoutConfigData and can be replaced.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import app.ui.snippet.layout.LayoutConfigProvider
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.BaseSnippetData
import java.io.Serializable

open class BaseViewPagerItemData : BaseSnippetData(), Serializable, LayoutConfigProvider {
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
}
