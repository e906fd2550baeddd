/*
 * Holds a transaction entry with an integer shouldShow flag, a title, an image and a deeplink.
 * None of these is nullable in Kotlin, and each is read from its matching JSON key.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserTransaction(

        @SerializedName("should_show")
        @Expose
        val shouldShow: Int,

        @SerializedName("title")
        @Expose
        val title: String,

        @SerializedName("image")
        @Expose
        val image: String,

        @SerializedName("deeplink")
        @Expose
        val deeplink: String) : Serializable
