/*
 * Parcelable bundle of a page title, a page type and a string list, which the membership screen
 * reads under INIT_MODEL.
 */
package com.application.zomato.gold.membership

import android.os.Parcel
import android.os.Parcelable

data class GoldNotesData(val stringList: ArrayList<String>, val pageTitle: String, val pageType: Int) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them; the !! throws if the list or
     * the title comes back null.
     */
    constructor(parcel: Parcel) : this(parcel.createStringArrayList()!!, parcel.readString()!!, parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(stringList)
        parcel.writeString(pageTitle)
        parcel.writeInt(pageType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GoldNotesData> {
        const val INIT_MODEL = "init_model"

        override fun createFromParcel(parcel: Parcel): GoldNotesData = GoldNotesData(parcel)

        override fun newArray(size: Int): Array<GoldNotesData?> = arrayOfNulls(size)
    }
}
