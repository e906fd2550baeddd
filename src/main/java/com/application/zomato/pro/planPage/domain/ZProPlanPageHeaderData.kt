/*
 * Groups the plan page header's top, middle and bottom containers, each nullable and defaulting to
 * null.
 */
package com.application.zomato.pro.planPage.domain

import java.io.Serializable

data class ZProPlanPageHeaderData(
    val topContainer: ZProPlanPageHeaderTopContainer? = null,
    val middleContainer: ZProPlanPageHeaderMiddleContainer? = null,
    val bottomContainer: ZProPlanPageHeaderBottomContainer? = null
) : Serializable {
    companion object
}
