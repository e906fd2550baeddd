/*
 * Holds the thank-you page content mapped from JSON by Gson. Each field is nullable and is read
 * under its snake_case key. It implements Serializable so it can travel through intent extras and
 * fragment arguments.
 */
package com.application.zomato.red.thankyoupage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

data class BeldaVikModel(
        @Expose
        @SerializedName("action_button")
        val actionButton: ActionButton?,
        @Expose
        @SerializedName("action_button2")
        val actionButton2: ActionButton?,
        @Expose
        @SerializedName("banner_image_url")
        val bannerImageUrl: String?,
        @Expose
        @SerializedName("greeting_subtext")
        val greetingSubText: String?,
        @Expose
        @SerializedName("greeting_text")
        val greetingText: String?,
        @Expose
        @SerializedName("plan_text")
        val planText: String?,
        @Expose
        @SerializedName("profile_image_url")
        val profileImageUrl: String?,
        @Expose
        @SerializedName("validity_text")
        val validityText: String?,
        @Expose
        @SerializedName("footer_text")
        val footerText: String?,
        @Expose
        @SerializedName("cross_click_deeplink")
        val crossClickDeepLink: String?
): BaseTrackingData(), Serializable {
        /**
         * Has to be Serializable because it is nested in a Serializable model. Otherwise,
         * serializing the model would throw NotSerializableException.
         */
        data class ActionButton(
                @Expose
                @SerializedName("deeplink")
                val deeplink: String?,
                @Expose
                @SerializedName("icon")
                val icon: String?,
                @Expose
                @SerializedName("title")
                val title: String?
        ): Serializable
}
