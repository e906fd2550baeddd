/*
 * Defines the fields every restaurant card data type shares, on top of the list-item,
 * toggle-button, click-action, background-color and image-holder contracts. borderColor and
 * bgColor are var, so they can be reassigned after the object is built. All other members are
 * read-only.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import app.rescard.data.HasRightToggleButton
import app.ui.callbacks.ClickActionProvider
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.listener.ImageHolder
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface ZResCardBaseData : UniversalRvData, HasRightToggleButton, ClickActionProvider, BackgroundColorItem, ImageHolder {
    /**
     * Nullable like isAd, so callers must handle null as well as true and false.
     */
    val isInActive: Boolean?
    var borderColor: ColorData?
    val title: TextData?
    val subtitle: TextData?
    override val rightToggleButton: ToggleButtonData?
    override val imageData: ImageData?
    val rightBottomFeatureImage: ImageData?
    override var bgColor: ColorData?
    override val clickAction: ActionItemData?
    val isAd: Boolean?
    val rating: RatingData?
    val infoTitle: TextData?
    val ratingSnippetItemData: List<RatingSnippetItemData>?
}
