/*
 * Loader styles that LorneVioV2RefreshCartActionData.loaderType can name.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import java.io.Serializable

/**
 * Gson's default enum mapping matches JSON strings to these lowercase constant names exactly.
 */
enum class LorneVioV2LoaderType : Serializable{
    full_page,
    shimmer_right_container
}
