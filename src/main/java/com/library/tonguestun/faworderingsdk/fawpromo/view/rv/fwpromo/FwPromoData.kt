/*
 * Holds one promo card's data as Gson fills it from JSON. Each field is bound to a response key
 * through @SerializedName, and @Expose keeps it visible when Gson filters by exposure. As a
 * UniversalRvData it can sit in a recycler list. Being Serializable lets it travel in a Bundle or
 * Intent, which is why the nested Applicability is Serializable too.
 */
package com.library.tonguestun.faworderingsdk.fawpromo.view.rv.fwpromo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import java.io.Serializable

class FwPromoData : UniversalRvData,Serializable{


    @Expose
    @SerializedName("title")
    var title:String?=null

    @Expose
    @SerializedName("image")
    var image:String?=null

    @Expose
    @SerializedName("sub_title")
    var subTitle:String?=null

    @Expose
    @SerializedName("top_tag")
    val tag:TagData?=null

    @Expose
    @SerializedName("sub_title2")
    val subTitle2:TextData?=null

    @Expose
    @SerializedName("sub_title3")
    val subTitle3:TextData?=null

    @Expose
    @SerializedName("images")
    val photos:List<ImageData>?=null

    @Expose
    @SerializedName("terms")
    var terms:List<String>?=null

    /**
     * offerId is a non-null Int, so a response without offer_id leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("offer_id")
    var offerId:Int = 0

    @Expose
    @SerializedName("voucher_code")
    var voucherCode:String?=null

    @Expose
    @SerializedName("apply_text")
    var applyText:String?=null

    @Expose
    @SerializedName("know_more_text")
    var knowMoreText:String?=null

    @Expose
    @SerializedName("applicability")
    var applicability:Applicability?=null

    class Applicability : Serializable{
        @Expose
        @SerializedName("is_applicable_promo")
        var isIsApplicablePromo:Boolean = false

        @Expose
        @SerializedName("error_message")
        var errorMessage:String?=null

    }


}
