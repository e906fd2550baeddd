/*
 * Carries the body of a redirect call: the link's query parameters as strings plus a location
 * body, both filled in by GoToPathHandler before sending.
 */
package com.application.zomato.routers.data

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.search.api.SearchApi

@Keep
data class RedirectRequest(
        @SerializedName("redirect_params")
        @Expose
        val redirectParams: Map<String, String>,

        @SerializedName("location")
        @Expose
        val location: SearchApi.SearchUrls.LocationPostBody
)
