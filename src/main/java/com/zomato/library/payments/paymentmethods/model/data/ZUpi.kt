/*
 * Models one UPI payment option that Gson fills from JSON and that acts as a BankListener of type
 * UPI. Most values sit in nullable private fields or have private setters, and the public
 * read-only views turn null into an empty string. The optional popupData feeds the dialog getters
 * at the end, which fall back to the app's ok and cancel strings when no button titles were sent.
 */
package com.zomato.library.payments.paymentmethods.model.data

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.payments.R
import app.payments.banks.model.BankListener
import app.utils.ResourceUtils
import java.io.Serializable

class ZUpi : Serializable, BankListener {
    /**
     * Fixed to UPI, so code reading methodType off a BankListener can tell this option apart from
     * other kinds.
     */
    override val methodType: PaymentMethodType
        get() = PaymentMethodType.UPI

    @SerializedName("android_package")
    @Expose
    var androidPackage: String? = null
        private set
    @SerializedName("description")
    @Expose
    private var descriptionValue: String? = null

    val description: String
        get() = descriptionValue ?: ""

    @SerializedName("description_color")
    @Expose
    private var descriptionColorValue: String? = null
    val descriptionColor: String
        get() = descriptionColorValue ?: ""

    @SerializedName("display_name")
    @Expose
    var displayName: String? = null
        private set

    /**
     * The empty default holds only while the key is absent; a JSON null can still land here, so
     * imageUrl coalesces again.
     */
    @SerializedName("image_url")
    @Expose
    private var imageUrlValue: String? = ""

    val imageUrl: String
        get() = imageUrlValue ?: ""

    @SerializedName("popup_data")
    @Expose
    var popupData: PopupData? = null

    @SerializedName("status")
    @Expose
    var status: Int = 0
        private set

    @SerializedName("subtitle")
    @Expose
    private var subtitleValue: String? = null
    val subtitle: String
        get() = subtitleValue ?: ""

    @SerializedName("subtitle_color")
    @Expose
    private var subtitleColorValue: String? = null
    val subtitleColor: String
        get() = subtitleColorValue ?: ""

    @SerializedName("upi_id")
    @Expose
    var upiId: Int = 0
        private set

    @SerializedName("user_preferred")
    @Expose
    var userPreferred: Int = 0
        private set

    @SerializedName("vault")
    @Expose
    var vault: String? = null
        private set

    @SerializedName("visible")
    @Expose
    var visible: Int = 0
        private set

    var paymentType = ""

    /**
     * A non-empty message gets " \n" appended so text placed after it starts on a new line, for
     * example "Pay now" becomes "Pay now \n"; a null popup or empty message gives an empty string.
     */
    val dialogText: String
        get() {
            var message = popupData?.message ?: ""
            if (!TextUtils.isEmpty(message)) {
                message = message + " \n"
                return message
            }
            return ""
        }

    val popUpTitle: String
        get() = popupData?.title ?:""

    /**
     * The elvis operator replaces only null, so an empty continueTitle or closeTitle from the
     * server is returned as is and does not fall back to the resource string.
     */
    val positivePopupText: String
        get() = popupData?.continueTitle ?: ResourceUtils.getString(R.string.ok)

    val negativePopupText: String
        get() = popupData?.closeTitle ?: ResourceUtils.getString(R.string.cancel)
}
