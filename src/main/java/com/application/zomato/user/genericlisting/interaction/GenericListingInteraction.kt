package com.application.zomato.user.genericlisting.interaction

import app.snippet.imagetext.type13.ImageTextType13View
import app.snippet.imagetext.type35.Type35ClickListener
import app.ui.callbacks.RestaurantClickListener
import app.ui.callbacks.TitleButtonListener
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9
import snippets.imagetext.type40.ImageTextType40Snippet

/**
 * What the generic listing's rows ask of the page: every row's tap, and the page's own way to
 * run a click action.
 */
interface GenericListingInteraction : RestaurantClickListener, ImageTextType13View.ImageTextType13Listener,
    ImageTextType40Snippet.Type40Interaction, Type35ClickListener, ZTextSnippetType9.Interaction, TitleButtonListener {

    fun performClickAction(actionItemData: ActionItemData?)
}
