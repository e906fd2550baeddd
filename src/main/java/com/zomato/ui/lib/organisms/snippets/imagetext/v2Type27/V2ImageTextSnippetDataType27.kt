package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.stepper.StepperData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.Subtitle2Item
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder

/**
 * Model class for the v2 image text snippet of type 27.
 *
 * @property imageData image data of the snippet
 * @property iconData of the snippet.
 * @property ratingData is a type of [RatingSnippetItemData] which holds the data for the rating snippet.
 * @property titleData text data that is the heading of the snippet
 * @property subtitleData text data which is the subtitle of the snippet
 * @property subtitle2Data text data which is the subtitle2 of the snippet.
 * @property subtitle3Data text data which is the subtitle3 of the snippet.
 * @property subtitle4Data text data which is the subtitle4 of the snippet.
 * @property subtitle5Data text data which is the subtitle5 of the snippet.
 * @property subtitle6Data text data which is the subtitle6 of the snippet.
 * @property stepper holds data for stepper to be added to the snippet
 * @property actionItemData is a click action to support some operation after clicking the snippet
 *
 */
class V2ImageTextSnippetDataType27(
    @SerializedName("image") @Expose
    override val imageData: ImageData? = null,
    @SerializedName("icon") @Expose
    val iconData: IconData? = null,
    @SerializedName("rating_snippet") @Expose
    val ratingData: RatingSnippetItemData? = null,
    @SerializedName("title") @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose
    val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5") @Expose
    val subtitle5Data: TextData? = null,
    @SerializedName("subtitle6") @Expose
    val subtitle6Data: TextData? = null,
    @SerializedName("stepper") @Expose
    val stepper: StepperData? = null,
    @SerializedName("click_action") @Expose
    val actionItemData: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : BaseSnippetData(),
    ActionHolder,
    UniversalRvData,
    Subtitle2Item,
    ImageHolder,
    LayoutConfigHolder
