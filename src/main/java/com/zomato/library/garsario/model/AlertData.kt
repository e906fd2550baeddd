/*
 * AlertData is a Gson-mapped alert payload shared by all alert kinds: text parts, images, up to
 * three buttons, blocking and dismiss settings. Each annotated field binds to the JSON key in its
 * @SerializedName, and @Expose marks it for Gson setups that exclude unannotated fields. It is
 * Serializable so it can travel in Bundles and Intents, and open so specific alert types can
 * extend it. Every mapped field is nullable and stays null when its key is absent.
 */
package com.zomato.library.garsario.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.AnimationData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

/**
 * Common Alert Data, that shares fields among all types of alerts.
 */
open class AlertData : BaseTrackingData(), Serializable {

    /**
     * The property name differs from the key, so renaming the key in JSON breaks parsing but
     * renaming the property does not.
     */
    @SerializedName("id")
    @Expose
    var alertId: String? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("message")
    @Expose
    var message: TextData? = null

    @SerializedName("header")
    @Expose
    var header: TextData? = null

    /**
     * Kept as a raw string; no allowed values are checked here.
     */
    @SerializedName("alignment")
    @Expose
    var alignment: String? = null

    @SerializedName("bg_image")
    @Expose
    var bgImage: ImageData? = null

    @SerializedName("image")
    @Expose
    var image: ImageData? = null

    @SerializedName("full_image")
    @Expose
    var fullImage: ImageData? = null

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null

    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null

    @SerializedName("subtitle2")
    @Expose
    var subtitle2: TextData? = null

    /**
     * Outside code cannot assign subtitle3; Gson fills it through reflection.
     */
    @SerializedName("subtitle3")
    @Expose
    var subtitle3: TextData? = null
        private set

    @SerializedName("subtitle4")
    @Expose
    var subtitle4: TextData? = null
        private set

    @SerializedName("positive_action")
    @Expose
    var positiveAction: ButtonData? = null

    @SerializedName("negative_action")
    @Expose
    var negativeAction: ButtonData? = null

    @SerializedName("neutral_action")
    @Expose
    var neutralAction: ButtonData? = null

    /**
     * Nullable, so an absent key stays null and is distinct from an explicit false.
     */
    @SerializedName("is_blocking")
    @Expose
    var isBlocking: Boolean? = null

    @SerializedName("bottom_container")
    @Expose
    var bottomContainer: AlertBottomContainer? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    // Separator visibilities, not part of the serialized payload

    var separator1Visibility = 0

    var separator2Visibility = 0

    var separator3Visibility = 0

    /**
     * Holds a dismiss action type and a time in seconds.
     */
    @SerializedName("auto_dismiss_data")
    @Expose
    var autoDismissData: AutoDismissData? = null

    /**
     * Zero or negative counts are not rejected here.
     */
    @SerializedName("taps_to_dismiss")
    @Expose
    var tapsToDismiss: Int? = null

    @SerializedName("overlay_animation")
    @Expose
    var overlayAnimation: AnimationData? = null
}
