/*
 * Models a card snippet built from an image, a top section and a bottom section of one shared
 * section type, a button and a background color. Each part is read by its JSON key and is null
 * when absent, and as UniversalRvData the card can be an item in a recycler data list.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import java.io.Serializable

/**
 * showElevation is read from the key elevation, and since it is Boolean? a missing key yields null
 * rather than false; buttonData also carries EditionButtonData's edition click action and disabled
 * flag.
 */
data class EditionCardSnippetType1Data(@SerializedName("image")
                                       @Expose
                                       val cardImage: ImageData?,
                                       @SerializedName("top_section")
                                       @Expose
                                       val topSection: EditionCardSnippetType1Section?,
                                       @SerializedName("bottom_section")
                                       @Expose
                                       val bottomSection: EditionCardSnippetType1Section?,
                                       @SerializedName("button")
                                       @Expose
                                       val buttonData: EditionButtonData?,
                                       @SerializedName("elevation")
                                       @Expose
                                       val showElevation: Boolean?,
                                       @SerializedName("bg_color")
                                       @Expose
                                       val bgColor: ColorData?) : Serializable, UniversalRvData, ActionHolder
