/*
 * Holds the cart's user-details block, which Gson fills field by field from the names on each
 * property: a title, subtitle, right button, user object, tour, background color, id and contact
 * id.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.User
import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.Identifiable

class CartUserInfoData : UniversalRvData, Identifiable {
  @SerializedName("title")
  @Expose
  var title: TextData? = null

  @SerializedName("user_details")
  @Expose
  var user: User? = null

  @SerializedName("subtitle")
  @Expose
  var subtitle: TextData? = null

  @SerializedName("right_button")
  @Expose
  var rightButton: ButtonData? = null

  @SerializedName("tour_object")
  @Expose
  var tourData: TourData? = null
    /**
     * Only this class, or Gson setting fields by reflection, can assign the tour; bgColor below is
     * handled the same way, and other code can only read both.
     */
    private set

  @SerializedName("bg_color")
  @Expose
  var bgColor: ColorData? = null
    private set

  @SerializedName("id")
  @Expose
  override var id: String? = null

  @SerializedName("contact_id")
  @Expose
  var contactId: String? = null
}
