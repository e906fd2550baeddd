/*
 * FAQ entry that Gson fills from JSON and that Android can pass between screens as a Parcelable.
 * The five string fields are written and read as a Parcel in one fixed order, and the CREATOR
 * rebuilds an instance through the Parcel constructor.
 */
package com.library.tonguestun.faworderingsdk.support.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SupportData() : Parcelable {
    @Expose
    @SerializedName("id")
    var id: String? = null
        private set

    @Expose
    @SerializedName("question")
    var question: String? = null
        private set

    @Expose
    @SerializedName("answer")
    var answer: String? = null
        private set

    @Expose
    @SerializedName("faq_type")
    var faqType: String? = null
        private set

    @Expose
    @SerializedName("category")
    var category: String? = null
        private set

    /**
     * Reads the fields in the same order writeToParcel writes them, so reordering either side
     * shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        question = parcel.readString()
        answer = parcel.readString()
        faqType = parcel.readString()
        category = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(question)
        parcel.writeString(answer)
        parcel.writeString(faqType)
        parcel.writeString(category)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to unparcel this type, so the companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<SupportData> {
        override fun createFromParcel(parcel: Parcel): SupportData {
            return SupportData(parcel)
        }

        override fun newArray(size: Int): Array<SupportData?> {
            return arrayOfNulls(size)
        }
    }
}
