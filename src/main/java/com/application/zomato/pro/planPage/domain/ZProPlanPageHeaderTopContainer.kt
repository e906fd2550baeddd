/*
 * Top header container holding three optional images, bgImage, image1 and image2, each defaulting
 * to null.
 */
package com.application.zomato.pro.planPage.domain

import com.zomato.ui.lib.data.text.ZImageData

import java.io.Serializable

data class ZProPlanPageHeaderTopContainer(
    val bgImage: ZImageData? = null,
    val image1: ZImageData? = null,
    val image2: ZImageData? = null,
) : Serializable { companion object}
