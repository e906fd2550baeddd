package com.zomato.ui.lib.organisms.snippets.imagetext.v2type8

import app.ui.recycler.decor.ActionHolder
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * An item of the v2 image-text type 8 snippet. The app reads no field of its own from it, so it
 * keeps only what every snippet item carries.
 */
class V2ImageTextSnippetDataType8 : BaseSnippetData(), UniversalRvData, ActionHolder
