/*
 * Parcelable launch arguments for PostOrderActivity: tab id, API method, previous page type,
 * instructions and cancel reason id. writeToParcel writes the four strings and then one int, and
 * the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.library.zomato.ordering.postorder

import android.os.Parcel
import android.os.Parcelable

data class PostOrderActivityStater @JvmOverloads constructor(
    val tabId: String?,
    val apiMethod: String?,
    val previousPageType: String? = null,
    val instructions: String ? = null,
    val cancelReasonId: Int? = null
): Parcelable{
    /**
     * Reads must follow the write order exactly; a missing cancel reason comes back as the -1
     * written for it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabId)
        parcel.writeString(apiMethod)
        parcel.writeString(previousPageType)
        parcel.writeString(instructions)
        // -1 is written when no cancel reason is set
        parcel.writeInt(cancelReasonId ?: -1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostOrderActivityStater> {
        override fun createFromParcel(parcel: Parcel): PostOrderActivityStater {
            return PostOrderActivityStater(parcel)
        }

        override fun newArray(size: Int): Array<PostOrderActivityStater?> {
            return arrayOfNulls(size)
        }
    }

}
