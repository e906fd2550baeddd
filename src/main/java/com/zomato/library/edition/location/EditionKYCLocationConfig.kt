/*
 * Holds the message, button and optional image for the location bottom sheet; it is Serializable
 * so it can travel in a Bundle.
 */
package com.zomato.library.edition.location

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

data class EditionKYCLocationConfig(
    val messageData: ZTextData,
    val buttonData: ButtonData,
    val imageData: ImageData? = null
):Serializable
