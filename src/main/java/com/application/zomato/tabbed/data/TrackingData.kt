/*
 * Carries a trigger identifier, a page and an optional Int value between Android components as a
 * Parcelable.
 */
package com.application.zomato.tabbed.data

import android.os.Parcel
import android.os.Parcelable

class TrackingData (
    val triggerIdentifier: String,
    val triggerPage: String,
    val triggerValue : Int? = null
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; the !! throws if either string
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(triggerIdentifier)
        parcel.writeString(triggerPage)
        // writeValue records the value's type, so a null Int comes back as null.
        parcel.writeValue(triggerValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TrackingData> {
        override fun createFromParcel(parcel: Parcel): TrackingData {
            return TrackingData(parcel)
        }

        override fun newArray(size: Int): Array<TrackingData?> {
            return arrayOfNulls(size)
        }
    }

}
