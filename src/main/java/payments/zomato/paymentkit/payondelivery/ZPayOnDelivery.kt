/*
 * Gson model for one pay-on-delivery option: each property is tied to its JSON key through Expose
 * and SerializedName, and Serializable lets the object travel in a Bundle or Intent extra.
 */
package payments.zomato.paymentkit.payondelivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id is non-null; subtitle, colour of subtitle, description, status and image URL can change
 * after parsing, while display name and description colour stay fixed.
 */
class ZPayOnDelivery(@field:Expose @field:SerializedName("id") val id: Int, @field:Expose
@field:SerializedName("display_name") val displayName: String?, @field:Expose
                     @field:SerializedName("subtitle") var subtitle: String?, @field:Expose
                     @field:SerializedName("subtitle_color") var subtitleColor: String?, @field:Expose
                     @field:SerializedName("description") var description: String?, @field:Expose
                     @field:SerializedName("description_color") val descriptionColor: String?, @field:Expose
                     @field:SerializedName("status") var status: Int?, @field:Expose
                     @field:SerializedName("img_url") var imageUrl: String?) : Serializable
