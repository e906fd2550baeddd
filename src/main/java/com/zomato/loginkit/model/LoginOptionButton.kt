/*
 * Gson model of one login option button: a type string and its title text, both nullable and null
 * by default.
 */
package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginOptionButton(
        @SerializedName("type")
        @Expose
        val type: String? = null,
        @SerializedName("title")
        @Expose
        val title: LoginOptionButtonTextData? = null) : Serializable
