/*
 * Describes a status card, read from JSON, with an image, styled title, subtitle and description
 * texts, button settings, promo fields, a deeplink and tracking text. The three texts are
 * TextModel values, so each carries its own colour. Suggested restaurants come as a list of
 * SuggestedRestaurantsContainer entries. The card is Serializable so it can be passed whole
 * between components.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key subtitle2 fills description, not a second subtitle. isRunnr and buttonState are
 * integer flags that default to 0 when omitted in a Kotlin constructor call. actionType is the
 * only mutable field, so it can be changed after parsing. Being a data class gives the card value
 * equality and copy.
 */
data class StatusCard(@SerializedName("image")
                      @Expose
                      val image: String?,

                      @SerializedName("title")
                      @Expose
                      val title: TextModel?,

                      @SerializedName("subtitle")
                      @Expose
                      val subtitle: TextModel?,

                      @SerializedName("subtitle2")
                      @Expose
                      val description: TextModel?,

                      @SerializedName("is_runnr")
                      @Expose
                      val isRunnr: Int = 0,

                      @SerializedName("button_theme")
                      @Expose
                      val buttonTheme: String?,

                      @SerializedName("promo_image")
                      @Expose
                      val promo_image: String?,

                      @SerializedName("promo_offer")
                      @Expose
                      val promo_offer: String?,

                      @SerializedName("deeplink")
                      @Expose
                      val deeplink: String?,

                      @SerializedName("button_text")
                      @Expose
                      val buttonText: String?,

                      @SerializedName("button_state")
                      @Expose
                      val buttonState: Int = 0,

                      @SerializedName("delivery_time")
                      @Expose
                      val deliveryTimeText: String?,

                      @SerializedName("tracking_text")
                      @Expose
                      val trackingText: String?,

                      @SerializedName("action_type")
                      @Expose
                      var actionType: String?,

                      @SerializedName("suggested_restaurants")
                      @Expose
                      val suggestedRestaurants: ArrayList<SuggestedRestaurantsContainer>?) : Serializable
