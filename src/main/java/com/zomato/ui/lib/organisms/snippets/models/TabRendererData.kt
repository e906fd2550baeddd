/*
 * Mutable holder for a tab's title, end button and ready-built recycler items, filled in code
 * rather than parsed from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.EndButtonHolder
import app.ui.snippet.listener.TitleHolder
import java.io.Serializable

class TabRendererData : TitleHolder, EndButtonHolder, Serializable {
    override var titleData: TextData? = null
    override var endButton: ButtonData? = null
    /**
     * Every element must be Serializable for the holder to serialize.
     */
    var rvItemList: List<UniversalRvData>? = null
}
