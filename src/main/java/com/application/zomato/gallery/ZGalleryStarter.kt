/*
 * Carries a gallery's photo id list, selected index and total count between Android components as
 * a Parcelable. writeToParcel writes the list and then the two ints, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.application.zomato.gallery

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class ZGalleryStarter(
    val photoId: ArrayList<String>,
    val selectedIndex: Int,
    val totalCount: Int
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order, and the !! throws if the parcel held a null list.
     */
    constructor(source: Parcel) : this(
        source.createStringArrayList()!!,
        source.readInt(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(photoId)
        dest.writeInt(selectedIndex)
        dest.writeInt(totalCount)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZGalleryStarter> = object : Parcelable.Creator<ZGalleryStarter> {
            override fun createFromParcel(source: Parcel): ZGalleryStarter = ZGalleryStarter(source)
            override fun newArray(size: Int): Array<ZGalleryStarter?> = arrayOfNulls(size)
        }
    }
}
