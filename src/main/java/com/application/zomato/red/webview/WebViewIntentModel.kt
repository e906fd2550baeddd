/*
 * Holds the settings for a web page screen: the required url plus an optional title, toolbar,
 * share-button, zoom, color and footer texts. It is Parcelable, so it can be written to and
 * rebuilt from an Android Parcel. writeToParcel writes the fields one by one, and the Parcel
 * constructor (called through CREATOR) reads them back. A Parcel stores no field names, so both
 * methods must keep the same order.
 */
package com.application.zomato.red.webview

import android.os.Parcel
import android.os.Parcelable

class WebViewIntentModel : Parcelable {
    val disableZoom: Boolean
    val primaryColor: String?
    val primaryColorDark: String?
    val showShareButton: Boolean
    val showToolbar: Boolean
    val subtitle: String?
    val textColor: String?
    val title: String?
    val url: String
    val footerText: String?
    val cancelText: String?
    val source: String?

    @JvmOverloads
    constructor(url: String, title: String? = null, showToolbar: Boolean = false, showShareButton: Boolean = false, disableZoom: Boolean = false, primaryColor: String? = null, primaryColorDark: String? = null, textColor: String? = null, subtitle: String? = null, footerText: String? = null, cancelText: String? = null, source: String? = null) {
        // @JvmOverloads gives Java callers one constructor per trailing default, so Java code can
        // pass just url, or url and title, and so on.
        this.url = url
        this.title = title
        this.showToolbar = showToolbar
        this.showShareButton = showShareButton
        this.disableZoom = disableZoom
        this.primaryColor = primaryColor
        this.primaryColorDark = primaryColorDark
        this.textColor = textColor
        this.subtitle = subtitle
        this.footerText = footerText
        this.cancelText = cancelText
        this.source = source
    }

    /**
     * This order is the parcel layout: url, title, the three flags, then the seven optional
     * strings. The Parcel constructor below must read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.url)
        dest.writeString(this.title)
        // Each Boolean is written as one byte, 1 or 0; the reader treats any non-zero byte as
        // true.
        dest.writeByte(if (this.showToolbar) 1.toByte() else 0.toByte())
        dest.writeByte(if (this.showShareButton) 1.toByte() else 0.toByte())
        dest.writeByte(if (this.disableZoom) 1.toByte() else 0.toByte())
        dest.writeString(this.primaryColor)
        dest.writeString(this.primaryColorDark)
        dest.writeString(this.textColor)
        dest.writeString(this.subtitle)
        dest.writeString(this.footerText)
        dest.writeString(this.cancelText)
        dest.writeString(this.source)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    constructor(`in`: Parcel) {
        // url is non-null, so the !! throws a NullPointerException if this slot of the parcel
        // holds null.
        this.url = `in`.readString()!!
        this.title = `in`.readString()
        this.showToolbar = `in`.readByte().toInt() != 0
        this.showShareButton = `in`.readByte().toInt() != 0
        this.disableZoom = `in`.readByte().toInt() != 0
        this.primaryColor = `in`.readString()
        this.primaryColorDark = `in`.readString()
        this.textColor = `in`.readString()
        this.subtitle = `in`.readString()
        this.footerText = `in`.readString()
        this.cancelText = `in`.readString()
        this.source = `in`.readString()
    }

    /**
     * Shorthand that sets showShareButton and disableZoom to false and leaves subtitle,
     * footerText, cancelText and source null.
     */
    constructor(url: String, title: String, showToolbar: Boolean, primaryColor: String, primaryColorDark: String, textColor: String) : this(url, title, showToolbar, false, false, primaryColor, primaryColorDark, textColor)

    /**
     * Android finds this object by the name CREATOR to rebuild instances; newArray returns an
     * array of null slots.
     */
    companion object CREATOR : Parcelable.Creator<WebViewIntentModel> {

        override fun createFromParcel(source: Parcel): WebViewIntentModel {
            return WebViewIntentModel(source)
        }

        override fun newArray(size: Int): Array<WebViewIntentModel?> {
            return arrayOfNulls<WebViewIntentModel>(size)
        }
    }
}
