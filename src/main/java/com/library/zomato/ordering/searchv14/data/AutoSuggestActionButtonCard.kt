/*
 * Snippet data for an autosuggest card that shows a title and a row of action buttons, parsed from
 * the title and action_buttons keys. It implements the recycler and snippet interfaces, so list
 * code reads its title, buttons, background colour and span layout through them. It is also one of
 * the autosuggest result item types.
 */
package com.library.zomato.ordering.searchv14.data

import com.zomato.ui.lib.utils.ListUtils
import app.rescard.data.HasActionButtons
import app.ui.snippet.contract.data.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.TitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * spanLayoutConfig and bgColor have no serialisation annotations and no defaults, so code that
 * builds the card must pass them. Both are var, so they can be changed afterwards.
 */
data class AutoSuggestActionButtonCard(

        @Expose
        @SerializedName("title")
        override val titleData: TextData?,

        @Expose
        @SerializedName("action_buttons")
        override val actionButtons: List<ButtonData>? = null,

        override var spanLayoutConfig: SpanLayoutConfig?,

        override var bgColor: ColorData?
        
) : BaseSnippetData(), UniversalRvData, ActionHolder, BackgroundColorItem, LayoutConfigHolder, TitleHolder, HasActionButtons, AutoSuggestData.TypeData.AutoInterface {

    /**
     * Span size per position is delegated to ListUtils.getItemSpan with this card.
     */
    override fun getItemSpan(position: Int): Int {
        return ListUtils.getItemSpan(this, position)
    }
}
