/*
 * Contract that fetches plan page data from request parameters, suspending until the result is
 * ready.
 */
package app.pro.planpage.ui

import com.application.zomato.pro.planPage.data.ProHomePageData

interface PlanPageRepository {
    suspend fun fetchPageData(params: Map<String, String>): ProHomePageData
}
