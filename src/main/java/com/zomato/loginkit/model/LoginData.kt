/*
 * Pairs an email with a password as a Parcelable, so the pair can be passed in Android Intents or
 * Bundles.
 */
package com.zomato.loginkit.model

import android.os.Parcel
import android.os.Parcelable

data class LoginData(val email: String, val password: String) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. The !! throws if a string
     * comes back null, which the non-null properties rule out on the write side.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(email)
        writeString(password)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginData> = object : Parcelable.Creator<LoginData> {
            override fun createFromParcel(source: Parcel): LoginData = LoginData(source)
            override fun newArray(size: Int): Array<LoginData?> = arrayOfNulls(size)
        }
    }
}
