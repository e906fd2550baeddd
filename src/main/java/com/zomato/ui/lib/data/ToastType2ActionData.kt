/*
 * Holds a Gson-mapped toast payload: title and subtitle text, an optional button, two icons, an
 * image, underlined text and a click action, plus ttl and position kept as raw strings. It is also
 * tracking data, an action and a background-colored item.
 */
package com.zomato.ui.lib.data

import app.ui.recycler.decor.BackgroundColorItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData

/**
 * bgColor implements the BackgroundColorItem property and stays mutable, as does clickAction.
 * Title, subtitle and bgColor have no defaults, so Kotlin callers must pass them. The context
 * field is also read under the key "context" and is 0 when it is not supplied.
 */
data class ToastType2ActionData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("ttl") val ttl: String? = null,
    @Expose @SerializedName("position") val position: String? = null,
    @Expose @SerializedName("icon2") val iconData2: IconData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("underlined_text") val underlinedText: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("context") var context: Int = 0
) : BaseTrackingData(), ActionData, BackgroundColorItem
