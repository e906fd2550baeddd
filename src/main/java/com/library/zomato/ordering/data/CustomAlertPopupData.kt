/*
 * Holds the content of a custom alert popup as one serializable value: title, subtitles, header,
 * image, action button, optional confetti overlay and a string-to-string tracking map, plus
 * tracking fields inherited from BaseTrackingData.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.AnimationData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData

import java.io.Serializable
import java.util.HashMap

/**
 * Every property has a default, so an empty instance can be built; the generated equals, hashCode
 * and copy use only these constructor properties, not the inherited tracking fields.
 */
data class CustomAlertPopupData(
    var title: TextData? = null,
    var subtitle: TextData? = null,
    var subtitle2: TextData? = null,
    var imageData: ImageData? = null,
    var actionButton: ButtonData? = null,
    var defaultTitleFontType: Int? = 38,
    var autoDismissTime: Int = 0,
    var overlayConfettiAnimation: AnimationData? = null,
    var shouldAddCustomSubtitlePadding: Boolean? = false,
    var showingPopupId: String? = null,
    var offerUnlockPopupType: String? = null,
    var popupPriority: Int? = null,
    var header: TextData? = null,
    var trackingHashMap : HashMap<String,String> = hashMapOf()
) : BaseTrackingData(), Serializable
