/*
 * Turns raw snippet responses into list items and prepares form state after an activation attempt.
 * mapSnippets hands non-empty responses to SearchResultCurator, and buildErrorText picks the red
 * text shown under a form. editMatchingForm uses compareBlockZFormSnippetDataType1 to find the
 * form that a button update belongs to, then resets that form in place using buildErrorText.
 */
package com.application.zomato.pro.membership.domain

import app.promo.data.GoldActivationResponse
import app.utils.ResourceHelper
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import pro.membership.state.SnippetMapper

class ProMembershipCuratorImpl() : SnippetMapper {
    /**
     * Two forms match when their formActionIdentifier values are equal, so a null form and a form
     * with a null identifier also match.
     */
    val compareBlockZFormSnippetDataType1: (ZFormSnippetDataType1?, ZFormSnippetDataType1?) -> Boolean =
        { first, second ->
            first?.formActionIdentifier == second?.formActionIdentifier
        }

    override suspend fun mapSnippets(rawResponse: List<SnippetResponseData>?): List<UniversalRvData> {
        // Null and empty input both return an empty list without calling the curator.
        if (rawResponse.isNullOrEmpty()) {
            return emptyList()
        }
        return SearchResultCurator.curate(rawResponse)
    }

    fun buildErrorText(response: GoldActivationResponse?): ZTextData {
        // Without a message from the response, a "success" status shows nothing and anything else a generic error
        val message = response?.response?.message ?: if (response?.response?.status == "success")
            "" else ResourceHelper.getString(R.string.go_activation_redeem_error_msg)
        return ZTextData.create(type = 11, text = message, colorRes = R.color.sushi_red_500)
    }

    fun editMatchingForm(
        rvItems: List<UniversalRvData>,
        buttonFormUpdateData: ZFormSnippetDataType1?
    ): List<Pair<Int, UniversalRvData>> {
        // The result holds at most one (index, item) pair, and because the form is changed in
        // place the caller's list already shows the new state.
        return ArrayList<Pair<Int, UniversalRvData>>().apply {
            val matchingFormIndex =
                rvItems.indexOfFirst { it is ZFormSnippetDataType1 && compareBlockZFormSnippetDataType1(it, buttonFormUpdateData) }
            if (matchingFormIndex != -1) {
                val matchingForm = rvItems.getOrNull(matchingFormIndex)
                (matchingForm as? ZFormSnippetDataType1)?.apply {
                    editable = true
                    showLoader = false
                    // With a null response this always gives the generic redeem error string.
                    message = buildErrorText(null)
                }
                matchingForm?.let { add(Pair(matchingFormIndex, it)) }
            }
        }
    }
}
