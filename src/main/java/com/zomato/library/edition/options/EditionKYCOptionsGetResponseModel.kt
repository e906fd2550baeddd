/*
 * Gson-mapped response of the form request, adding a KYC card, a location popup and a banner to
 * the base form response. Gson writes each value into a private field that is read through a
 * getter-only property, so callers cannot replace it; a key absent from the JSON leaves its
 * property null.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.misc.models.EditionTitleBGModel

class EditionKYCOptionsGetResponseModel: EditionFormGetResponseModel() {
    @SerializedName("edition_kyc_card")
    @Expose
    private var _kycCardData: EditionKYCCardData? = null
    val kycCardData get() = _kycCardData

    @SerializedName("location_popup")
    @Expose
    private var _locationModel: EditionRequestLocationModel? = null
    val locationModel get() = _locationModel

    @SerializedName("banner")
    @Expose
    private var _bannerData: EditionTitleBGModel? = null
    val bannerData get() = _bannerData
}
